/*
 * Narrows the well-mastered knowledge points to one student, exam and subject. The subject is a
 * primitive int, so leaving it unset gives 0.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 掌握较好的知识点 请求参数
 */
public class GetKnowWellKnowledgePointBean {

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
