/*
 * Combines the parent's own sign-up fields with a student's account credentials in one request.
 * The password field is the parent's, and it is separate from pwd.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 注册 请求参数（学号+密码绑定学生）
 */
public class RegisterBean {

    private String phone;
    private String name;
    private String password;
    private String appFlag; //家长端为 "P"
    private String userId;  //学生账号：学校id + 学号
    private String pwd;     //学生密码

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
