/*
 * Carries the phone number together with the SMS code to be checked; both stay null until their
 * setters are called.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 校验短信验证码 请求参数
 */
public class CheckSmsVerifyCodeBean {

    private String phone;
    private String smsVerifyCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }
}
