/*
 * New-paper twin of GetExamQuestionAnalysisNBean, with the same school, student, exam and subject
 * fields. Only the class differs, and subjectId stays 0 if never set.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 试题分析（新试卷）请求参数
 */
public class GetExamQuestionAnalysisNewBean {

    private String schoolId;
    private String studentId;
    private String examId;
    private int subjectId;

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
