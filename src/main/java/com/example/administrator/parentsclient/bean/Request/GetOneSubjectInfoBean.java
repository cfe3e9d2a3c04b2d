/*
 * Like GetProgressInfoBean but adds subjectId, which limits the progress view to one subject;
 * subjectId defaults to 0 if never set.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 单科成绩进步 请求参数
 */
public class GetOneSubjectInfoBean {

    private String studentNo;
    private String examId;
    private int subjectId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
