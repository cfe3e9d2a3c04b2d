/*
 * Only the destination phone number is needed to request an SMS code.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 发送短信验证码 请求参数
 */
public class SendSmsVerifyCodeBean {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
