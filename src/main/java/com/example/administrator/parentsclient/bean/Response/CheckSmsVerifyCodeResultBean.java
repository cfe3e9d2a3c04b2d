/*
 * Holds the raw data string from the server next to code. code has a setter so that a caller can
 * store the status it pulls out of that string.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 校验短信验证码 返回结果；data 是一段 JSON 字符串（CheckSmsVerifyCodeResultDataBean），
 * 其中的 status 由调用方取出后放进 code
 */
public class CheckSmsVerifyCodeResultBean extends ResultBean {

    private String data;
    /**
     * The only field here with a setter; it stays null until a caller fills it.
     */
    private String code;

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
