/*
 * Holds one subject's values for a radar chart: its name, the total score, the student's score and
 * the class average, each stored and returned unchanged by plain accessors.
 */
package com.example.administrator.parentsclient.bean.Other;

/**
 * Description: 雷达图科目分数和百分率
 */
public class SubjectPointListBean {
    private String subjectName;//科目名称
    /**
     * These fields are boxed Float and Integer values and stay null until set. Unboxing an unset
     * getter result into a float or int throws NullPointerException, and mixing the Integer
     * examScore with the Float fields in arithmetic promotes the result to float.
     */
    private Float totalScore;//总分数
    private Integer examScore;//分数
    private Float classAvg;//班级平均分数

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Integer getExamScore() {
        return examScore;
    }

    public void setExamScore(Integer examScore) {
        this.examScore = examScore;
    }

    public Float getClassAvg() {
        return classAvg;
    }

    public void setClassAvg(Float classAvg) {
        this.classAvg = classAvg;
    }
}
