/*
 * Holds one subject's score summary: the student's score, the total, class and grade averages and
 * highest scores, two difference values, and a flag choosing between class and grade averages.
 * Every value is a stored field. Nothing here computes the averages, highest scores or
 * differences, so the caller must set each one.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetMyScoreListBean {

    /**
     * subjectName:课程名字
     * classGradeFlag:标志位(true 班级平均分, false 为年纪平均分)
     * classAverageScore : 班级平均分
     * examScore : 个人分数
     * totalScore : 总分
     * gradeAverageScore : 年纪平均分
     * theDifference : 个人分数与平均分的差值
     * theTotalDifference : 总分-个人分数
     *classHighestScore:班级最高分
     * gradeHighestScore:年级最高分
     */


    private String subjectName;
    /**
     * A primitive boolean, so it reads false until set, which the class comment maps to the grade
     * average.
     */
    private boolean classGradeFlag;
    /**
     * 班级平均分
     */
    private Float classAverageScore;
    /**
     * 个人分数
     */
    private Float examScore;
    /**
     * 总分
     */
    private Float totalScore;
    /**
     * 年级平均分
     */
    private Float gradeAverageScore;
    /**
     * 个人分数与平均分的差值
     */
    private Float theDifference;

    /**
     * 总分-个人分数
     */
    private Float theTotalDifference;
    /**
     * 班级最高分
     */
    private Float classHighestScore;
    /**
     * 年级最高分
     */
    private Float gradeHighestScore;


    public String getSubjectName() {
        return subjectName;
    }
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Float getClassAverageScore() {
        return classAverageScore;
    }

    public void setClassAverageScore(Float classAverageScore) {
        this.classAverageScore = classAverageScore;
    }

    /**
     * A Float wrapper, so it is null until set; unboxing null into float throws
     * NullPointerException.
     */
    public Float getExamScore() {
        return examScore;
    }

    public void setExamScore(Float examScore) {
        this.examScore = examScore;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Float getGradeAverageScore() {
        return gradeAverageScore;
    }

    public void setGradeAverageScore(Float gradeAverageScore) {
        this.gradeAverageScore = gradeAverageScore;
    }

    public Float getTheDifference() {
        return theDifference;
    }

    /**
     * Stores the value as given; it is not recalculated if examScore or an average changes later.
     */
    public void setTheDifference(Float theDifference) {
        this.theDifference = theDifference;
    }

    public Float getTheTotalDifference() {
        return theTotalDifference;
    }

    /**
     * Not derived here. With totalScore 100 and examScore 85 the class comment implies 15, but
     * this field keeps whatever was last set, or null.
     */
    public void setTheTotalDifference(Float theTotalDifference) {
        this.theTotalDifference = theTotalDifference;
    }

    public Float getClassHighestScore() {
        return classHighestScore;
    }

    public void setClassHighestScore(Float classHighestScore) {
        this.classHighestScore = classHighestScore;
    }


    public Float getGradeHighestScore() {
        return gradeHighestScore;
    }

    public void setGradeHighestScore(Float gradeHighestScore) {
        this.gradeHighestScore = gradeHighestScore;
    }



    /**
     * The boolean getter uses the is prefix, so the matching property name is classGradeFlag.
     */
    public boolean isClassGradeFlag() {
        return classGradeFlag;
    }

    public void setClassGradeFlag(boolean classGradeFlag) {
        this.classGradeFlag = classGradeFlag;
    }
}
