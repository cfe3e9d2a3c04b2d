/*
 * Holds one subject's score comparison: a personal score, a total, grade and class averages, and
 * the subject's identity, each with a plain getter and setter. The Float fields start as null,
 * while examScore, an int, starts as 0, so an unset value looks different depending on the field.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 获取考试成绩对比
 */

public class GetAllScoreListResultDataBean {

    private Float allAvgScore;  // 年级平均分
    /**
     * Being an int, an unset score reads as 0 and cannot be told apart from a real zero. Setting
     * it from a fractional score such as 87.5 needs a cast that drops the fraction, giving 87.
     */
    private int examScore;     // 个人分数

    /**
     * 科目总分
     */
    private Float totalScore;
    private Float gradeAverageScore;
    /**
     * Unboxing any of these Float fields into a float while it is still null throws
     * NullPointerException, so readers should check for null first.
     */
    private Float subjectScores;
    private Float classAverageScore;
    private String subjectName;
    private String subjectId;

    public Float getAllAvgScore() {
        return allAvgScore;
    }

    public void setAllAvgScore(Float allAvgScore) {
        this.allAvgScore = allAvgScore;
    }

    public int getExamScore() {
        return examScore;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Float getSubjectScores() {
        return subjectScores;
    }

    public void setSubjectScores(Float subjectScores) {
        this.subjectScores = subjectScores;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Float getGradeAverageScore() {
        return gradeAverageScore;
    }

    public void setGradeAverageScore(Float gradeAverageScore) {
        this.gradeAverageScore = gradeAverageScore;
    }

    public Float getClassAverageScore() {
        return classAverageScore;
    }

    public void setClassAverageScore(Float classAverageScore) {
        this.classAverageScore = classAverageScore;
    }
}
