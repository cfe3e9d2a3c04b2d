/*
 * Asks for the exam names of one student within a time range. startTime and endTime are plain
 * strings, so the caller decides their format.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 考试名称列表 请求参数
 */
public class GetExamNameListBean {

    private String studentNo;
    private String startTime;
    private String endTime;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
