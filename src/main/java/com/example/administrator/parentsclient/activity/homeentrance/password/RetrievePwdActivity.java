/*
 * Runs the first step of password retrieval: the user enters an 11-character phone number, a
 * 4-character image code drawn locally, and a 4-character SMS code. The image code is checked on
 * the device against realCode. The SMS code is then checked by the server, after which
 * checkAccountExist confirms that the phone has an account and opens NewPwdActivity with the phone
 * as an extra. A shared text watcher enables the next and send-SMS buttons, while a 60-second
 * countdown keeps the send button disabled through timeFlag. The result from NewPwdActivity either
 * closes this screen or resets the form.
 */
package com.example.administrator.parentsclient.activity.homeentrance.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.CheckAccountExistBean;
import com.example.administrator.parentsclient.bean.Request.CheckSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Request.SendSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Response.CheckAccountExistResultBean;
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
import com.google.gson.Gson;

public class RetrievePwdActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_getidcode)
    ImageView ivGetIdCode;
    @BindView(R.id.et_idcode)
    EditText etIdCode;
    @BindView(R.id.et_idcode_msg)
    EditText etIdCodeMsg;
    @BindView(R.id.tv_getidcode_msg)
    TextView tvGetIdCodeMsg;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Lower-cased text of the image code currently shown; it is replaced every time getIdCode
     * draws a new one.
     */
    private String realCode;
    /**
     * True while the SMS countdown is running. The text watcher reads it so that typing in a field
     * cannot re-enable the send button mid-countdown.
     */
    private boolean timeFlag = false;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pwd);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText(UiUtil.getString(R.string.P0110_title_retrieve_password));

        // Draws the first image code before any input, so realCode is set before the next button
        // can be used.
        getIdCode();

        // Counts down 60 seconds in 1-second steps; a tick with 59000 ms left shows "59S". When it
        // ends, the send button is re-enabled only if the phone field still holds exactly 11
        // characters.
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
                tvGetIdCodeMsg.setText(UiUtil.getString(R.string.P0110_tv_get_identify));
                if (etPhone.getText().toString().length() == 11) {
                    tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_orange_5dp);
                    tvGetIdCodeMsg.setClickable(true);
                } else {
                    tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_disabled_5dp);
                    tvGetIdCodeMsg.setClickable(false);
                }
                timeFlag = false;
            }
        });

        // One watcher serves all three fields because it re-evaluates both buttons from the full
        // form state, whichever field changed.
        etPhone.addTextChangedListener(textWatcher);
        etIdCode.addTextChangedListener(textWatcher);
        etIdCodeMsg.addTextChangedListener(textWatcher);

        // Both buttons start disabled because all fields start empty and the watcher only runs
        // after a change.
        tvNext.setClickable(false);
        tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_disabled_5dp);
        tvGetIdCodeMsg.setClickable(false);
    }

    /**
     * Draws a new image code and stores its lower-cased text, which makes the later comparison
     * case-insensitive; for example, shown "aB3x" and typed "AB3X" both become "ab3x".
     */
    private void getIdCode() {
        ivGetIdCode.setImageBitmap(Code.getInstance().createBitmap());
        realCode = Code.getInstance().getCode().toLowerCase();
    }

    private void checkSmsVerifyCode() {
        CheckSmsVerifyCodeBean bean = new CheckSmsVerifyCodeBean();
        bean.setPhone(etPhone.getText().toString());
        bean.setSmsVerifyCode(etIdCodeMsg.getText().toString());

        showLoading();

        new HttpImpl().checkSmsVerifyCode(new HttpInterface() {
            @Override
            public void success(String data) {
                cancelLoading();
                CheckSmsVerifyCodeResultBean resultBean = null;
                CheckSmsVerifyCodeResultDataBean dataBean = null;
                try {
                    Gson gson = new Gson();
                    resultBean = gson.fromJson(data, CheckSmsVerifyCodeResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The response's data field is itself parsed as a second JSON object. If the first
                // parse failed, the getData call throws inside this try and dataBean stays null.
                try {
                    Gson gson = new Gson();
                    dataBean = gson.fromJson(resultBean.getData(), CheckSmsVerifyCodeResultDataBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // When the nested object parsed, its status replaces the code, so the switch below
                // reads the server status, such as "binded", rather than the outer code.
                if (dataBean != null){
                    resultBean.setCode(dataBean.getStatus());
                }
                if (resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        if (resultBean.getData() != null) {
                            // Converting to a string lets numeric and text statuses share one
                            // switch. "200" or "binded" continue to the account check, "408" and
                            // "468" mean a wrong code, and anything else shows a generic check
                            // error.
                            switch (String.valueOf(resultBean.getCode())) {
                                case "200":
                                case "binded":  // 绑定成功的情况
                                    checkAccountExist();
                                    break;
                                case "408":
                                case "468":
                                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_code_error));
                                    break;
                                case "467":  // 超过最大验证次数
                                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_beyond_times));
                                    break;
                                default:
                                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_check_error));
                                    break;
                            }
                        }
                    } else {
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, bean);
    }

    /**
     * Runs only after the SMS code passes. It asks the server whether the phone has an account,
     * and an empty data string means it does not.
     */
    private void checkAccountExist(){
        CheckAccountExistBean checkAccountExistBean = new CheckAccountExistBean();
        checkAccountExistBean.setPhone(etPhone.getText().toString());

        showLoading();

        new HttpImpl().checkAccountExist(new HttpInterface() {
            @Override
            public void success(String data) {
                cancelLoading();
                CheckAccountExistResultBean resultBean = null;
                try {
                    Gson gson = new Gson();
                    resultBean = gson.fromJson(data, CheckAccountExistResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        if ("".equals(resultBean.getData())) {
                            ToastUtil.showText(UiUtil.getString(R.string.P0110_msg_account_not_exist));
                        }else {
                            Intent intent = new Intent();
                            intent.setClass(RetrievePwdActivity.this, NewPwdActivity.class);
                            intent.putExtra("phone", etPhone.getText().toString());
                            // Request code 10 is passed, but onActivityResult acts on the result
                            // code alone: 10 closes this screen and 20 resets it.
                            startActivityForResult(intent, 10);
                        }
                    } else {
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, checkAccountExistBean);
    }

    /**
     * Only reports server-side refusals; on success nothing is shown, and fail or netError just
     * dismiss loading.
     */
    private void sendSmsVerifyCode(){
        SendSmsVerifyCodeBean bean = new SendSmsVerifyCodeBean();
        bean.setPhone(etPhone.getText().toString());

        showLoading();

        new HttpImpl().sendSmsVerifyCode(new HttpInterface() {
            @Override
            public void success(String data) {
                cancelLoading();
                SendSmsVerifyCodeResultBean resultBean = null;
                try {
                    Gson gson = new Gson();
                    resultBean = gson.fromJson(data, SendSmsVerifyCodeResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (resultBean != null) {
                    if (!resultBean.getMeta().isSuccess()) {
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, bean);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Runs on every change to any of the three fields. Next needs the exact lengths 11, 4 and
        // 4, so a ten-character phone entry keeps it disabled.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (etPhone.getText().toString().length() == 11
                    && etIdCode.getText().toString().length() == 4
                    && etIdCodeMsg.getText().toString().length() == 4) {
                tvNext.setBackgroundResource(R.drawable.round_orange_5dp);
                tvNext.setClickable(true);
            } else {
                tvNext.setBackgroundResource(R.drawable.round_disabled_5dp);
                tvNext.setClickable(false);
            }
            // The send button also needs the countdown to be idle, since timeFlag is true from the
            // first tick until finish.
            if (etPhone.getText().toString().length() == 11 && timeFlag == false) {
                tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_orange_5dp);
                tvGetIdCodeMsg.setClickable(true);
            } else {
                tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_disabled_5dp);
                tvGetIdCodeMsg.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @OnClick({R.id.ll_header_left, R.id.iv_getidcode, R.id.tv_getidcode_msg, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.iv_getidcode:
                getIdCode();
                break;
            case R.id.tv_getidcode_msg:
                if (etPhone.getText().length() != 11) {
                    ToastUtil.showText(UiUtil.getString(R.string.P0102_msg_phone_empty));
                } else {
                    // The countdown is started before the request, so its ticks disable the button
                    // while the SMS is sent; it does not wait for the server reply.
                    time.start();
                    sendSmsVerifyCode();
                }
                break;
            case R.id.tv_next:
                // A wrong image code clears the field and draws a new code, so each drawn code
                // gets one attempt. A match moves on to the server check of the SMS code.
                if (!(etIdCode.getText().toString().toLowerCase()).equals(realCode)) {
                    ToastUtil.showText(UiUtil.getString(R.string.P0110_dif_idcode));
                    etIdCode.setText("");
                    getIdCode();
                } else {
                    checkSmsVerifyCode();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 10:
                finish();
                break;
            case 20:
                // Stops the countdown and clears both code fields with a fresh image code, so a
                // new SMS code must be requested; next is disabled because its codes are now
                // empty.
                time.onFinish();
                time.cancel();
                timeFlag = false;
                etIdCode.setText("");
                etIdCodeMsg.setText("");
                getIdCode();

                tvNext.setBackgroundResource(R.drawable.round_disabled_5dp);
                tvNext.setClickable(false);
                tvGetIdCodeMsg.setBackgroundResource(R.drawable.round_disabled_5dp);
                break;
        }
    }

}
