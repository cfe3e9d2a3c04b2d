/*
 * Holds the home page score figures for one subject: the student's score, the class's highest
 * score and the full mark. Every value is fixed at construction and can be changed later through
 * plain setters.
 */
package com.example.administrator.parentsclient.bean.home.suggestion;

/**
 * 首页 各科的成绩
 */

public class HomeVariousDisciplinesScoreBean {
    private String subjectName;//科目名字
    private float myScore;//我的成绩
    private float classHighestScore;//班级最高成绩
    private float totalScore;//满分成绩

    /**
     * The order is subject name, own score, class highest, full mark; the three floats have the
     * same type, so swapping them compiles without error and gives wrong figures.
     */
    public HomeVariousDisciplinesScoreBean(String subjectName, float myScore, float classHighestScore, float totalScore) {
        this.subjectName = subjectName;
        this.myScore = myScore;
        this.classHighestScore = classHighestScore;
        this.totalScore = totalScore;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public float getMyScore() {
        return myScore;
    }

    public void setMyScore(float myScore) {
        this.myScore = myScore;
    }

    public float getClassHighestScore() {
        return classHighestScore;
    }

    public void setClassHighestScore(float classHighestScore) {
        this.classHighestScore = classHighestScore;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
