/*
 * Lets the user set a new password for the phone number passed in the "phone" extra, then reports
 * the outcome to the caller through a result code. Each of the two password fields has a clear
 * icon, shown only while the field has text, and an eye icon that switches between plain and
 * masked display. The finish button checks both fields locally and only then calls updatePassword,
 * which sends the phone and password to the server. On a confirmed change the screen returns
 * result 10, while the header back button returns result 20 instead.
 */
package com.example.administrator.parentsclient.activity.homeentrance.password;

import android.os.Bundle;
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
import com.example.administrator.parentsclient.bean.Request.UpdatePasswordBean;
import com.example.administrator.parentsclient.bean.Response.UpdatePasswordResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

public class NewPwdActivity extends BaseActivity {


    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_check_password)
    EditText etCheckPassword;
    @BindView(R.id.iv_visual1)
    ImageView ivVisual1;
    @BindView(R.id.iv_clear1)
    ImageView ivClear1;
    @BindView(R.id.iv_visual2)
    ImageView ivVisual2;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;

    /**
     * Track whether each field currently shows plain text. Both start false, matching the masked
     * default, and each eye click flips its flag along with the icon and transformation.
     */
    private boolean visibleFlag1 = false;
    private boolean visibleFlag2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.P0111_title_new_password);

        // Each watcher only toggles its clear icon: GONE when the field becomes empty (including
        // after a clear click) and VISIBLE otherwise.
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0){
                    ivClear1.setVisibility(View.GONE);
                }else {
                    ivClear1.setVisibility(View.VISIBLE);
                }
            }
        });
        etCheckPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0){
                    ivClear2.setVisibility(View.GONE);
                }else {
                    ivClear2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Called only after onViewClicked has checked that both fields are non-empty, at least six
     * characters long and equal, so sending the confirmation field's text is the same as sending
     * the new password.
     */
    private void updatePassword(){
        UpdatePasswordBean updatePasswordBean = new UpdatePasswordBean();
        updatePasswordBean.setPhone(getIntent().getStringExtra("phone"));
        updatePasswordBean.setPassword(etCheckPassword.getText().toString());

        // The loading indicator is dismissed in every callback, so each of success, fail and
        // netError must keep its cancelLoading call.
        showLoading();

        new HttpImpl().updatePassword(new HttpInterface() {
            @Override
            public void success(String data) {
                cancelLoading();
                // Stays null if Gson throws, in which case the null check below skips all feedback
                // and the screen simply stays open.
                UpdatePasswordResultBean resultBean = null;
                try {
                    Gson gson = new Gson();
                    resultBean = gson.fromJson(data, UpdatePasswordResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        // A successful meta with a false data flag means the request went through
                        // but the password was not changed, so the user sees an error and stays
                        // here.
                        if (!resultBean.isData()) {
                            ToastUtil.showText(UiUtil.getString(R.string.P0111_change_err));
                        }else {
                            // Result 10 tells RetrievePwdActivity to close as well, which ends the
                            // whole retrieval flow.
                            setResult(10);
                            finish();
                        }
                    } else {
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
                }
            }

            // Failures and network errors only dismiss the loading indicator; no message is shown
            // here.
            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, updatePasswordBean);
    }

    @OnClick({R.id.ll_header_left, R.id.tv_finish, R.id.iv_clear1, R.id.iv_clear2, R.id.iv_visual1, R.id.iv_visual2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                // Result 20 makes RetrievePwdActivity reset its form and codes rather than close.
                setResult(20);
                finish();
                break;
            case R.id.tv_finish:
                // Checks run in order and stop at the first failure: new password empty,
                // confirmation empty, either one shorter than six, then mismatch. For example,
                // "abc12" and "abc123" fail on length before the mismatch check is reached.
                if (!StringUtil.isNotEmpty(etNewPassword.getText().toString(), true)){
                    ToastUtil.showText(UiUtil.getString(R.string.P0111_empty_new_password));
                }else if (!StringUtil.isNotEmpty(etCheckPassword.getText().toString(), true)){
                    ToastUtil.showText(UiUtil.getString(R.string.P0111_empty_check_password));
                }else if (etNewPassword.getText().toString().length() < 6 || etCheckPassword.getText().toString().length() < 6){
                    ToastUtil.showText(UiUtil.getString(R.string.P0111_length_password));
                }else if (!etNewPassword.getText().toString().equals(etCheckPassword.getText().toString())){
                    ToastUtil.showText(UiUtil.getString(R.string.P0111_dif_password));
                }else {
                    updatePassword();
                }
                break;
            case R.id.iv_clear1:
                etNewPassword.setText("");
                break;
            case R.id.iv_clear2:
                etCheckPassword.setText("");
                break;
            case R.id.iv_visual1:
                // When plain text is showing this goes back to masking; otherwise it shows the
                // text.
                if (visibleFlag1) {
                    ivVisual1.setImageResource(R.drawable.visible_pwd);
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibleFlag1 = false;
                } else {
                    ivVisual1.setImageResource(R.drawable.invisible_pwd);
                    etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleFlag1 = true;
                }
                // Switching the transformation method can reset the caret, so the selection is
                // moved back to the end of the text and typing continues where it left off.
                etNewPassword.postInvalidate();
                CharSequence text = etNewPassword.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.iv_visual2:
                if (visibleFlag2) {
                    ivVisual2.setImageResource(R.drawable.visible_pwd);
                    etCheckPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibleFlag2 = false;
                } else {
                    ivVisual2.setImageResource(R.drawable.invisible_pwd);
                    etCheckPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleFlag2 = true;
                }
                etCheckPassword.postInvalidate();
                CharSequence text2 = etCheckPassword.getText();
                if (text2 instanceof Spannable) {
                    Spannable spanText = (Spannable) text2;
                    Selection.setSelection(spanText, text2.length());
                }
                break;
        }
    }

}
