/*
 * One past exam with its code, name, time and score, read through getters only.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 历次考试列表项
 */
public class SelectExamHistoryInfoResultDataListBean {

    private String examCode;
    private String examName;
    /**
     * A primitive long, so a missing value reads as 0 rather than null.
     */
    private long examTime;
    private String examScore;

    public String getExamCode() {
        return examCode;
    }

    public String getExamName() {
        return examName;
    }

    public long getExamTime() {
        return examTime;
    }

    public String getExamScore() {
        return examScore;
    }
}
