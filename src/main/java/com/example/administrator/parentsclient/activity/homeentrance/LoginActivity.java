/*
 * Login screen whose submit button is enabled only while both username and password hold text; it
 * also toggles password visibility and links to registration and password recovery. Edits to
 * either field go through loginTextWatch, which posts a message to mainHander. The handler
 * recolours the field underlines and enables or disables tvLogin from the message code. Submitting
 * builds a LoginBean and sends it through HttpImpl. On a successful reply it stores the login
 * data, opens MainActivity and finishes this activity.
 */
package com.example.administrator.parentsclient.activity.homeentrance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.homeentrance.password.RetrievePwdActivity;
import com.example.administrator.parentsclient.activity.homeentrance.register.RegisterActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.push.PushUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.line_username)
    View lineUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_visual)
    ImageView ivVisual;
    @BindView(R.id.line_password)
    View linePassword;
    @BindView(R.id.tv_header_right)
    TextView tvRegist;
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.ll_header_left)
    LinearLayout llBack;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * True while the password is shown as plain text; it starts false, and each tap on iv_visual
     * flips it together with the icon and the field's transformation method.
     */
    private boolean visibleFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tv_forget_password, R.id.tv_header_right, R.id.tv_login, R.id.iv_visual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_visual:
                if (visibleFlag) {
                    ivVisual.setImageResource(R.drawable.invisible_pwd);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibleFlag = false;
                } else {
                    ivVisual.setImageResource(R.drawable.visible_pwd);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleFlag = true;
                }
                etPassword.postInvalidate();
                // Changing the transformation method can move the cursor, so the selection is set
                // back to the end of the current text; the Spannable check guards the cast.
                CharSequence text = etPassword.getText();
                if (text instanceof Spannable) {
                    Spannable mSpannable = (Spannable) text;
                    Selection.setSelection(mSpannable, text.length());
                }
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_forget_password:
                Intent intent1 = new Intent();
                intent1.setClass(this, RetrievePwdActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_header_right:
                Intent intent = new Intent();
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }


    private void initView() {
        // The username comes from getUserId only when the launching intent carries isExit equal to
        // "no". A missing extra gives null, which fails the equals check and falls through to
        // getExitUserId.
        if(getIntent() != null && "no".equals(getIntent().getStringExtra("isExit"))) {
            etUsername.setText(SharePreferenceUtil.getUserId());
        } else {
            etUsername.setText(SharePreferenceUtil.getExitUserId());
        }
        // The watchers are attached after the prefill above, so that setText does not trigger
        // them; the button keeps the disabled state set below until the first edit.
        etUsername.addTextChangedListener(loginTextWatch);
        etPassword.addTextChangedListener(loginTextWatch);
        tvTitle.setText(UiUtil.getString(R.string.P0101_title_login));
        tvRegist.setText(UiUtil.getString(R.string.P0101_tv_registe));
        tvRegist.setVisibility(View.VISIBLE);
        tvRegist.setTextColor(UiUtil.getColor(R.color.base_orange));
        llBack.setVisibility(View.INVISIBLE);
        tvLogin.setBackgroundResource(R.drawable.round_disabled_5dp);
        tvLogin.setClickable(false);
    }


    private TextWatcher loginTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Code 0 means both fields have text and 1 means at least one is empty. For example,
            // username "abc" with an empty password gives 1, which the handler turns into a
            // disabled button.
            int type = 0;
            if (loginInfoEmpty()) {
                type = 1;
            }
            // Message.obtain takes a pooled message instead of allocating a new one on every
            // keystroke.
            Message msg = Message.obtain();
            msg.what = type;
            mainHander.sendMessage(msg);
        }
    };

    /**
     * True when either field fails StringUtil.isNotEmpty with its second argument true; the
     * handler repeats the same check per field to pick the underline colours.
     */
    private boolean loginInfoEmpty() {
        return !StringUtil.isNotEmpty(etUsername.getText().toString(), true)
                || !StringUtil.isNotEmpty(etPassword.getText().toString(), true);
    }

    /**
     * Bound to the main looper so the view updates run on the UI thread. Underline colours are
     * recomputed from the fields on every message, while the button state comes only from
     * msg.what.
     */
    private Handler mainHander = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (StringUtil.isNotEmpty(etUsername.getText().toString(), true)) {
                lineUsername.setBackgroundColor(UiUtil.getColor(R.color.base));
            } else {
                lineUsername.setBackgroundColor(UiUtil.getColor(R.color.disabled));
            }
            if (StringUtil.isNotEmpty(etPassword.getText().toString(), true)) {
                linePassword.setBackgroundColor(UiUtil.getColor(R.color.base));
            } else {
                linePassword.setBackgroundColor(UiUtil.getColor(R.color.disabled));
            }
            // Any code other than 0 or 1 leaves the button as it was.
            switch (msg.what) {
                case 0:
                    tvLogin.setBackgroundResource(R.drawable.round_orange_5dp);
                    tvLogin.setClickable(true);
                    break;
                case 1:
                    tvLogin.setBackgroundResource(R.drawable.round_disabled_5dp);
                    tvLogin.setClickable(false);
                    break;
            }
        }
    };

    private void login() {
        LoginBean loginBean = new LoginBean();
        loginBean.setUserId(etUsername.getText().toString());
        loginBean.setPassword(etPassword.getText().toString());
        SharePreferenceUtil.setValue(this,"pwd",etPassword.getText().toString());
        loginBean.setAppFlag("P");

        // The loading indicator opened here is closed first in each of the three callbacks, so
        // every outcome dismisses it.
        showLoading();
        HttpImpl httpimpl = new HttpImpl();
        httpimpl.login(new HttpInterface() {
            @Override
            public void success(String str) {

                cancelLoading();
                LoginResultBean loginResultBean = null;
                // A parse failure is only printed and leaves loginResultBean null, so malformed
                // JSON gets the same network-error toast as a failed request.
                try {
                    loginResultBean = new Gson().fromJson(str, LoginResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loginResultBean == null || loginResultBean.getMeta() == null) {
                    ToastUtil.showText(R.string.net_err_content);
                    return;
                }
                // A reply that has meta but with isSuccess false shows the server's own message
                // instead of the generic error.
                if (loginResultBean.getMeta().isSuccess()) {
                    SharePreferenceUtil.setLoginInfo(loginResultBean);
                    Intent intent = new Intent();
                    // The "notify" extra is passed on to MainActivity only when this activity was
                    // itself started with notify set to "notify".
                    if(getIntent() != null && "notify".equals(getIntent().getStringExtra("notify"))){
                        intent.putExtra("notify","notify");
                    }
                    intent.setClass(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    SharePreferenceUtil.login();//记录用户登录情况
                    SharePreferenceUtil.setPwd(LoginActivity.this, etPassword.getText().toString());
                    MyApplication.getInstance().Loginhuanxin();
                    PushUtil.setAlias(LoginActivity.this, SharePreferenceUtil.getMipush());
                    // Finishing after startActivity removes the login screen, so going back from
                    // MainActivity does not return here.
                    LoginActivity.this.finish();

                } else {

                    ToastUtil.showText(loginResultBean.getMeta().getMessage());

                }

            }

            @Override
            public void fail(String str) {
                cancelLoading();
                // fail and netError show the same generic toast; only success tells a server-side
                // rejection apart.
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }
        }, loginBean);
    }
}
