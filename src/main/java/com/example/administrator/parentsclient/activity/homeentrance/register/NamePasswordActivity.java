/*
 * Second registration step: it collects a user name and password and forwards them, together with
 * the phone number received from the previous screen, to BoundStudentActivity. Every edit in
 * either field runs the text watcher. The watcher turns "both filled" into a message code and
 * posts it to a main-looper handler, which recolours the underlines and switches the next button
 * on or off. Result codes link the screens: the back button returns 10 to the caller, and a 20
 * coming back from the next screen is passed up as 20 so the whole chain closes.
 */
package com.example.administrator.parentsclient.activity.homeentrance.register;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.UiUtil;

/**
 * 设置用户名、密码
 */
public class NamePasswordActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.line_name)
    View lineName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_visual)
    ImageView ivVisual;
    @BindView(R.id.line_password)
    View linePassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * False means the password is masked. Each iv_visual click flips it and swaps the icon and
     * transformation method to match.
     */
    private boolean visibleFlag = false;

    /* ------------------------------- 重写Activity生命周期的方法 ----------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_password);
        ButterKnife.bind(this);
        initView();
    }

    /********************************************* 初始化加载view *****************************************************/

    /**
     * 初始化加载view
     */
    private void initView() {
        tvTitle.setText(UiUtil.getString(R.string.P0103_title_name_password));
        etName.addTextChangedListener(registerTextWatch);
        etPassword.addTextChangedListener(registerTextWatch);
        // The fields start empty, so next starts disabled. Only the handler's what == 0 branch
        // makes it clickable again.
        tvNext.setClickable(false);
    }

    @OnClick({R.id.ll_header_left, R.id.tv_next, R.id.iv_visual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_header_left:
                // Result 10 makes RegisterActivity's onActivityResult roll back its captcha, SMS
                // code and countdown state.
                setResult(10);
                finish();
                break;
            //下一步
            case R.id.tv_next:
                Intent intent = new Intent();
                intent.setClass(this, BoundStudentActivity.class);
                // The phone number is passed straight through from the incoming intent. Name and
                // password are sent as typed, without trimming.
                intent.putExtra("phone", getIntent().getStringExtra("phone"));
                intent.putExtra("name", etName.getText().toString());
                intent.putExtra("password", etPassword.getText().toString());
                // Only the result code is examined on return (see onActivityResult), so request
                // code 10 is not used to tell callers apart.
                startActivityForResult(intent, 10);
                break;
            //密码是否可见
            case R.id.iv_visual:
                // Visible → masked uses PasswordTransformationMethod. Masked → visible uses
                // HideReturnsTransformationMethod, which shows the characters as plain text.
                if (visibleFlag) {
                    ivVisual.setImageResource(R.drawable.visible_pwd);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibleFlag = false;
                } else {
                    ivVisual.setImageResource(R.drawable.invisible_pwd);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleFlag = true;
                }
                etPassword.postInvalidate();
                //光标移到文字末尾
                CharSequence text = etPassword.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
        }
    }

    /********************************************* 是否输入框为空判断 *****************************************************/

    /**
     * 是否输入框为空判断
     */
    private boolean registerInfoEmpty() {
        // Returns true when either field fails StringUtil.isNotEmpty(..., true). For example, name
        // "Li" with an empty password gives true, which leads to what = 1 and a disabled button.
        if (!StringUtil.isNotEmpty(etName.getText().toString(), true) ||
                !StringUtil.isNotEmpty(etPassword.getText().toString(), true)) {
            return true;
        } else {
            return false;
        }
    }

    /********************************************* 文本框文本变化监听 *****************************************************/

    /**
     * 文本框文本变化监听
     */
    private TextWatcher registerTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 0 means both fields are filled and 1 means at least one is empty. handleMessage
            // switches on exactly these two values.
            int what = 0;
            if (registerInfoEmpty()) {
                what = 1;
            }
            Message msg = Message.obtain();
            msg.what = what;
            // The UI change is posted to the main looper rather than applied inside the watcher,
            // so it runs on a later pass of the main message loop.
            mainHander.sendMessage(msg);
        }
    };

    /********************************************* 主线程的handler *****************************************************/

    /**
     * 主线程的handler
     */
    private Handler mainHander = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each underline is coloured from its own field's current text, separately from
            // msg.what. So one line can turn to the base colour while the button stays disabled.
            if (StringUtil.isNotEmpty(etName.getText().toString(), true)) {
                lineName.setBackgroundColor(UiUtil.getColor(R.color.base));
            } else {
                lineName.setBackgroundColor(UiUtil.getColor(R.color.disabled));
            }
            if (StringUtil.isNotEmpty(etPassword.getText().toString(), true)) {
                linePassword.setBackgroundColor(UiUtil.getColor(R.color.base));
            } else {
                linePassword.setBackgroundColor(UiUtil.getColor(R.color.disabled));
            }
            switch (msg.what) {
                case 0:
                    tvNext.setBackgroundResource(R.drawable.round_orange_5dp);
                    tvNext.setClickable(true);
                    break;
                case 1:
                    tvNext.setBackgroundResource(R.drawable.round_disabled_5dp);
                    tvNext.setClickable(false);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 20 is re-sent upward so that RegisterActivity also finishes and the whole registration
        // flow closes together.
        switch (resultCode) {
            //结束activity
            case 20:
                setResult(20);
                finish();
                break;
        }
    }
}
