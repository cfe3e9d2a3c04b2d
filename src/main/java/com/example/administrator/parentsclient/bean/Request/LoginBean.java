/*
 * Holds the credentials and app flag for one login call; all three are strings and stay null until
 * set.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 登录请求：/api/user/appLogin
 */
public class LoginBean {

    private String userId;
    private String password;
    private String appFlag; //家长端为 "P"

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }
}
