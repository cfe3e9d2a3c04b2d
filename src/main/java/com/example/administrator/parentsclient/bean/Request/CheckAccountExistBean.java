/*
 * Holds the single phone number sent when asking whether an account exists.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 检查账号是否存在 请求参数
 */
public class CheckAccountExistBean {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
