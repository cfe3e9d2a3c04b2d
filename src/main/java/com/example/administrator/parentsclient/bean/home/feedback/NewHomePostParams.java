/*
 * Request body written only through setters: a student number and a date range held as plain
 * strings. Nothing checks the date format or that fromDate comes before toDate.
 */
package com.example.administrator.parentsclient.bean.home.feedback;

/**
 * 首页最近课堂表现 请求参数
 */
public class NewHomePostParams {

    private String studentNo;
    private String fromDate;
    private String toDate;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
