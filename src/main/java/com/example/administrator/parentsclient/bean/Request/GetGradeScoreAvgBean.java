/*
 * Needs only a student and an exam; no subject is set because the averages cover every subject.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 各科年级平均分 请求参数
 */
public class GetGradeScoreAvgBean {

    private String studentNo;
    private String examId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
