/*
 * A student, exam and subject select the per-question scoring rates for one subject; the int
 * subjectId is 0 when left unset.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 单科题目得分率 请求参数
 */
public class GetSubjectScoringRateBean {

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
