/*
 * A student and an exam select the subject list; GetExamSubjectNameBean extends this class without
 * adding any fields.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 考试科目列表 请求参数
 */
public class GetSubjectBean {

    private String studentNo;
    private String examId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
