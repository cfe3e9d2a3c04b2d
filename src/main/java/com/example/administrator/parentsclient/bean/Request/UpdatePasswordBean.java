/*
 * The phone number picks the account, and password carries the new value to store.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 修改（找回）密码 请求参数
 */
public class UpdatePasswordBean {

    private String phone;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
