/*
 * Combines a student, a subject, an exam and a time window given as two strings to ask for
 * knowledge-point warnings.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 知识点预警 请求参数
 */
public class GetWeChatKnowledgePointWarningBean {

    /**
     * Named studentNumber, unlike the studentNo used by the other request beans, so values copied
     * between them must go through a different setter.
     */
    private String studentNumber;
    private int subjectId;
    private String startTime;
    private String endTime;
    private String examId;

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
