/*
 * Request body for checking whether a student already exists. It has only setters because the
 * object is written out rather than read.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 学生是否已存在的请求：/api/personal/appExistStudentByIdCard、/api/personal/appExistStudent
 * 学号方式填 userId（学校id + 学号）和 pwd，身份证方式填 studentIdCard 和 studentName
 */
public class AppExistStudentBean {

    /**
     * Fields left unset stay null, so one object carries only the fields of the chosen lookup,
     * either the student number and password or the ID card and name.
     */
    private String userId;
    private String pwd;
    private String studentIdCard;
    private String studentName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setStudentIdCard(String studentIdCard) {
        this.studentIdCard = studentIdCard;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
