/*
 * Shape of the parsed data string; status is the value that ends up in
 * CheckSmsVerifyCodeResultBean's code.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 校验短信验证码 返回的 data 内容
 */
public class CheckSmsVerifyCodeResultDataBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
