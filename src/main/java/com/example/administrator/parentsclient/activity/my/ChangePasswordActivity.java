/*
 * Collects the old password, the new one and a repeat, and checks them locally in a fixed order,
 * stopping at the first failure with its own toast. Only when every check passes does it send the
 * old and new values to the server. If meta reports success, the returned message is shown. When
 * the data flag is also true, it calls SharePreferenceUtil.login and saves the new password. The
 * screen then closes.
 */
package com.example.administrator.parentsclient.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.ModifyPasswordBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ValidatorUtil;
import com.google.gson.Gson;

/**
 * Function:修改密码Activity
 */

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.rl_add_old_pwd)
    RelativeLayout rlAddOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.rl_add_new_pwd)
    RelativeLayout rlAddNewPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @BindView(R.id.rl_again_pwd)
    RelativeLayout rlAgainPwd;
    /**
     * Filled on each finish tap and read later by changePwdPost, both for the request and by the
     * success callback, which saves newPwd.
     */
    private String oldPwd, newPwd, againPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_finish:
                // Read again on every tap, so edits made after a failed check are picked up.
                oldPwd = etOldPwd.getText().toString();
                newPwd = etNewPwd.getText().toString();
                againPwd = etAgainPwd.getText().toString();
                //修改密码的点击事件 判断一致性
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.showText(R.string.old_pwd_cant_empty);
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showText(R.string.new_pwd_cant_empty);
                    return;
                }
                // The new password must pass ValidatorUtil.isPassword before the repeat is even
                // checked for emptiness.
                if (!ValidatorUtil.isPassword(newPwd)) {
                    ToastUtil.showText(R.string.new_pwd_have_special_spelling);
                    return;
                }
                if (TextUtils.isEmpty(againPwd)) {
                    ToastUtil.showText(R.string.again_pwd_cant_empty);
                    return;
                }
                if (!ValidatorUtil.isPassword(againPwd)) {
                    ToastUtil.showText(R.string.again_pwd_have_special_spelling);
                    return;
                }
                // The new password must differ from the old one; this is checked before comparing
                // it with the repeat.
                if (oldPwd.equals(newPwd)) {
                    ToastUtil.showText(R.string.new_pwd_and_old_pwd_input_same);
                    return;
                }
                // Because the check above returns when old equals new, the first half is always
                // true here, so this fires whenever new and repeat differ.
                if (!oldPwd.equals(newPwd) && !newPwd.equals(againPwd)) {
                    ToastUtil.showText(R.string.new_pwd_and_again_pwd_input_different);
                    return;
                }
                // Reached only after every earlier check has passed, so the request is always sent
                // at this point.
                if (!oldPwd.equals(newPwd) && newPwd.equals(againPwd)) {
                    changePwdPost();
                }
                break;
            default:
                break;

        }
    }

    /**
     * 修改密码
     */
    private void changePwdPost() {
        new HttpImpl().getModifyPassword(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                ModifyPasswordBean msgBean = gson.fromJson(response, ModifyPasswordBean.class);
                if (msgBean.getMeta().isSuccess()) {

                    ToastUtil.showText("" + msgBean.getData().getMessage());
                    // This flag decides whether login state and the stored password are updated.
                    // After a meta success the screen closes either way.
                    if (msgBean.getData().isIfTrue()) {
                        SharePreferenceUtil.login();
                        SharePreferenceUtil.setPwd(ChangePasswordActivity.this, newPwd);
                    }
                    finish();
                } else {
                    // On meta failure a fixed error string is shown and the screen stays open for
                    // another try.
                    ToastUtil.showText(R.string.change_pwd_error);
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, oldPwd, newPwd);
    }
}
