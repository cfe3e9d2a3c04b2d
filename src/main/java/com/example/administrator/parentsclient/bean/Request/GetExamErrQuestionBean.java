/*
 * Filters the report by xkdm, xsxjh and a time window given as two strings. xkdm is a primitive
 * int and stays 0 when it is not set.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 成绩单（进步分析）请求参数
 */
public class GetExamErrQuestionBean {

    private int xkdm;
    private String xsxjh;
    private String startTime;
    private String endTime;

    public void setXkdm(int xkdm) {
        this.xkdm = xkdm;
    }

    public void setXsxjh(String xsxjh) {
        this.xsxjh = xsxjh;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
