/*
 * Overall progress needs only a student and an exam; GetOneSubjectInfoBean adds a subject for the
 * single-subject view.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 成绩进步 请求参数
 */
public class GetProgressInfoBean {

    private String studentNo;
    private String examId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
