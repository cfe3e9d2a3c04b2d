/*
 * Same parent fields as RegisterBean, but the student is named by ID card number and name instead
 * of by account and password.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 注册（身份证号绑定学生）请求参数
 */
public class RegisterNewBean {

    private String phone;
    private String name;
    private String password;
    private String appFlag; //家长端为 "P"
    /**
     * Together with studentName, it takes the place of RegisterBean's userId and pwd pair.
     */
    private String studentIdCard;
    private String studentName;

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

    public void setStudentIdCard(String studentIdCard) {
        this.studentIdCard = studentIdCard;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
