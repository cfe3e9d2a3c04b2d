/*
 * First registration step: it checks a phone number, a locally drawn image captcha and an SMS code
 * before moving on to NamePasswordActivity. The captcha answer is kept lowercased in realCode and
 * compared on the client; the SMS code is checked by the server through HttpImpl. A 60-second
 * TimeCount drives the "get SMS code" button. The countdown, the text watcher and the failure
 * paths all share timeFlag to decide whether that button may be clickable. Result 20 from the next
 * screen finishes this one, and result 10 rolls everything back to its starting state.
 */
package com.example.administrator.parentsclient.activity.homeentrance.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.CheckSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Request.SendSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Response.CheckSmsVerifyCodeResultBean;
import com.example.administrator.parentsclient.bean.Response.CheckSmsVerifyCodeResultDataBean;
import com.example.administrator.parentsclient.bean.Response.SendSmsVerifyCodeResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.interfaces.TimeCountInterface;
import com.example.administrator.parentsclient.utils.Code;
import com.example.administrator.parentsclient.utils.TimeCount;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopExitWindow;
import com.google.gson.Gson;

/**
 * 注册——输入手机号和验证码
 */
public class RegisterActivity extends BaseActivity{
    @BindView(R.id.ll_header_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.tv_header_right)
    TextView tvLogin;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcode)
    EditText etIdCode;
    @BindView(R.id.iv_getidcode)
    ImageView ivGetIdCode;
    @BindView(R.id.et_idcode_msg)
    EditText etIdCodeMsg;
    @BindView(R.id.tv_getidcode_msg)
    TextView tvGetIdCodeMsg;

    /**
     * Built in initView before any click can reach it. Start, onFinish and cancel are then called
     * from the click handler, the request callbacks, the popup and onActivityResult.
     */
    private TimeCount time;
    /**
     * True while the countdown is ticking. The text watcher keeps the SMS button disabled while it
     * is true, and every stop path clears it.
     */
    private boolean timeFlag = false;
    /**
     * The lowercased answer to the image captcha, replaced each time getIdCode draws a new one.
     */
    private String realCode;
    private ShowPopExitWindow alertExitWindow;
    /* ------------------------------- 重写Activity生命周期的方法 ----------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }
    /********************************************* 初始化加载view *****************************************************/
    /**
     * 初始化加载view
     */
    private void initView() {
        llLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText(UiUtil.getString(R.string.P0102_title_register));
        tvLogin.setTextColor(UiUtil.getColor(R.color.base));
        tvLogin.setText(UiUtil.getString(R.string.P0102_tv_login));
        tvLogin.setVisibility(View.INVISIBLE);
        // The header-left view was made invisible earlier in this method; this line leaves it
        // visible, so the back button works.
        llLeft.setVisibility(View.VISIBLE);
        //刷新验证码
        getIdCode();
        //设置倒计时的时间和回调函数
        time = new TimeCount(60000, 1000, new TimeCountInterface() {
            @Override
            public void tick(long millisUntilFinished) {
                tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_disabled_5dp);
                tvGetIdCodeMsg.setClickable(false);
                tvGetIdCodeMsg.setText(millisUntilFinished / 1000 + "S");
                timeFlag = true;
            }

            @Override
            public void finish() {
                tvGetIdCodeMsg.setText(UiUtil.getString(R.string.P0102_btn_get_identify));
                // The button is re-enabled only if the phone still has 11 characters and the
                // countdown had actually ticked. If finish runs when timeFlag is already false
                // (for example after onActivityResult or the popup cleared it), the button stays
                // disabled.
                if (etPhone.getText().toString().length() == 11 && timeFlag) {
                    tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_orange_5dp);
                    tvGetIdCodeMsg.setClickable(true);
                } else {
                    tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_disabled_5dp);
                    tvGetIdCodeMsg.setClickable(false);
                }
                // Cleared so the next text edit can enable the button through the watcher.
                timeFlag = false;
            }
        });
        etPhone.addTextChangedListener(textWatcher);
        etIdCode.addTextChangedListener(textWatcher);
        etIdCodeMsg.addTextChangedListener(textWatcher);
        tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_disabled_5dp);
        tvGetIdCodeMsg.setClickable(false);
    }
    /********************************************* 获取验证码 *****************************************************/
    /**
     * 获取验证码
     */
    private void getIdCode() {
        Bitmap bitmap = Code.getInstance().createBitmap();
        ivGetIdCode.setImageBitmap(bitmap);
        // Lowercased so that the comparison in onViewClicked ignores case.
        realCode = Code.getInstance().getCode().toLowerCase();
    }
    @OnClick({R.id.ll_header_left, R.id.tv_next, R.id.iv_getidcode, R.id.tv_getidcode_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_header_left:
                finish();
                break;
            //下一步
            case R.id.tv_next:
                // Only the character count is checked. Any 11 characters pass, digits or not.
                if (etPhone.length() != 11) {
                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_phone_empty));
                } else if (!etIdCode.getText().toString().toLowerCase().equals(realCode)) {
                    ToastUtil.showText(UiUtil.getString(R.string.P0102_dif_idcode));
                } else {
                    //接口请求
                    checkSmsVerifyCode();
                }
                break;
            //重新获取验证码
            case R.id.iv_getidcode:
                getIdCode();
                break;
            //获取短信验证码
            case R.id.tv_getidcode_msg:
                if (etPhone.getText().length() == 11) {
                    // The countdown starts before the request is sent. The fail and netError
                    // callbacks, and the popup's exit, stop it again.
                    time.start();
                    sendSmsVerifyCode();
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_phone_empty));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            //结束activity
            case 20:
                finish();
                break;
            //滚回初始状态
            case 10:
                // Reached when NamePasswordActivity's back button returns 10. Countdown, both code
                // fields and the captcha are reset, and the SMS button is shown as disabled.
                time.onFinish();
                time.cancel();
                timeFlag = false;
                etIdCode.setText("");
                etIdCodeMsg.setText("");
                getIdCode();
                tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_disabled_5dp);
                break;
        }
    }
    /********************************************* textwatcher监听 *****************************************************/
    /**
     * 文本变化监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs for edits in any of the three fields, but only the phone length and timeFlag
            // decide the button state. Typing in the code fields while the countdown runs
            // therefore keeps it disabled.
            if (etPhone.getText().toString().length() == 11
                    && !timeFlag) {
                tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_orange_5dp);
                tvGetIdCodeMsg.setClickable(true);
            } else {
                tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_disabled_5dp);
                tvGetIdCodeMsg.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /********************************************* 发送短信验证码 *****************************************************/

    /**
     * 网络请求——发送短信验证码
     */
    private void sendSmsVerifyCode() {
        SendSmsVerifyCodeBean sendSmsVerifyCodeBean = new SendSmsVerifyCodeBean();
        sendSmsVerifyCodeBean.setPhone(etPhone.getText().toString());
        // Every callback below calls cancelLoading, so the indicator is dismissed whether the
        // request succeeds, fails or has no network.
        showLoading();
        new HttpImpl().sendSmsVerifyCode(new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                SendSmsVerifyCodeResultBean sendSmsVerifyCodeResultBean = null;
                try {
                    Gson gson = new Gson();
                    sendSmsVerifyCodeResultBean = gson.fromJson(result,SendSmsVerifyCodeResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The bean stays null if Gson threw. That case is treated the same as a
                // server-side failure.
                if (sendSmsVerifyCodeResultBean != null) {
                    if (sendSmsVerifyCodeResultBean.getMeta().isSuccess()) {
                        //成功
                        ToastUtil.showText(UiUtil.getString(R.string.P0102_btn_get_identify_success));
                    } else {
                        //失败
                        showBusyOperationPopWindow();
                    }
                } else {
                    showBusyOperationPopWindow();
                }
            }

            @Override
            public void fail(String result) {
                // Stops the countdown and clears timeFlag before showing the popup, so the button
                // can become clickable again on the next phone edit.
                time.onFinish();
                time.cancel();
                timeFlag = false;
                cancelLoading();
                showBusyOperationPopWindow();
            }

            @Override
            public void netError() {
                time.onFinish();
                time.cancel();
                timeFlag = false;
                cancelLoading();
                showBusyOperationPopWindow();
            }
        }, sendSmsVerifyCodeBean);
    }
    /********************************************* 按钮操作频繁的PopOperationWindow *****************************************************/

    /**
     * 按钮操作频繁的PopOperationWindow
     */
    private void showBusyOperationPopWindow() {
        // The exit callback closes the popup and stops the countdown as well, so dismissing it
        // ends any 60-second wait.
        alertExitWindow = new ShowPopExitWindow(this, 8, UiUtil.getString(R.string.P0102_btn_get_identify_all_too_often), new ShowPopExitWindow.ExitInterface() {
            @Override
            public void exit() {
                alertExitWindow.closePopUpWindow();
                if (time != null) {
                    time.onFinish();
                    time.cancel();
                }
                timeFlag = false;
            }

        }, true);

        alertExitWindow.showAtLocationPopupWindow();
    }
    /********************************************* 检查短信验证码网络请求 *****************************************************/

    /**
     * 检查短信验证码
     */
    private void checkSmsVerifyCode() {
        CheckSmsVerifyCodeBean checkSmsVerifyCodeBean = new CheckSmsVerifyCodeBean();
        checkSmsVerifyCodeBean.setPhone(etPhone.getText().toString());
        // Sends the SMS code the user typed, not the image captcha, which was already checked
        // locally.
        checkSmsVerifyCodeBean.setSmsVerifyCode(etIdCodeMsg.getText().toString());
        showLoading();
        new HttpImpl().checkSmsVerifyCode(new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                CheckSmsVerifyCodeResultBean checkSmsVerifyCodeResultBean = null;
                CheckSmsVerifyCodeResultDataBean checkSmsVerifyCodeResultDataBean = null;
                try {
                    Gson gson = new Gson();
                    checkSmsVerifyCodeResultBean = gson.fromJson(result, CheckSmsVerifyCodeResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Gson gson = new Gson();
                    // The data field is parsed a second time as its own JSON object. If the first
                    // parse left the outer bean null, the resulting exception is caught here and
                    // the data bean stays null.
                    checkSmsVerifyCodeResultDataBean = gson.fromJson(checkSmsVerifyCodeResultBean.getData(), CheckSmsVerifyCodeResultDataBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (checkSmsVerifyCodeResultDataBean != null) {
                    // The status from the inner data replaces the outer code, so the switch below
                    // branches on the server's inner status.
                    checkSmsVerifyCodeResultBean.setCode(checkSmsVerifyCodeResultDataBean.getStatus());
                }
                if (checkSmsVerifyCodeResultBean != null && checkSmsVerifyCodeResultBean.getMeta() != null) {
                    if (checkSmsVerifyCodeResultBean.getMeta().isSuccess()) {
                        //成功
                        if (checkSmsVerifyCodeResultBean.getData() != null) {
                            // String.valueOf lets numeric statuses such as 200 and text statuses
                            // such as "binded" share one switch. For example, status 467 shows the
                            // too-many-attempts toast, and any unlisted status shows the generic
                            // check-failed message.
                            switch (String.valueOf(checkSmsVerifyCodeResultBean.getCode())) {
                                case "200":
                                    //验证码正确
                                    Intent intent = new Intent();
                                    intent.setClass(RegisterActivity.this, NamePasswordActivity.class);
                                    intent.putExtra("phone", etPhone.getText().toString());
                                    // Request code 10. The result code NamePasswordActivity sends
                                    // back (10 or 20) decides whether this screen resets or
                                    // finishes.
                                    startActivityForResult(intent, 10);
                                    break;
                                case "binded":
                                    //用户已存在
                                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_user_exist));
                                    break;
                                case "408":
                                case "468":
                                    //验证码无效或者过期
                                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_code_error));
                                    break;
                                case "467":
                                    //操作过多
                                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_beyond_times));
                                    break;
                                default:
                                    //验证失败
                                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_check_error));
                                    break;
                            }
                        }
                    } else {
                        //失败
                        ToastUtil.showText(checkSmsVerifyCodeResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String result) {
                // On an HTTP failure or network error only the loading indicator is hidden, and no
                // message is shown to the user.
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, checkSmsVerifyCodeBean);
    }
}
