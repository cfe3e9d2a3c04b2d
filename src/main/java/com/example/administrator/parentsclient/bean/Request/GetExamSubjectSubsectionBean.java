/*
 * Selects a student, exam and subject, plus the grade and class, for the score-band distribution.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 单科分数段分布 请求参数
 */
public class GetExamSubjectSubsectionBean {

    private String studentNo;
    private String examId;
    private int subjectId;
    private String gradeId;
    private String classId;
    /**
     * Boxed Integer, the only nullable number here, so it can be left unset while subjectId always
     * holds a value, 0 by default.
     */
    private Integer subjectCategory;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectCategory(Integer subjectCategory) {
        this.subjectCategory = subjectCategory;
    }
}
