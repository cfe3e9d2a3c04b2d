/*
 * Holds one question's marks for a knowledge-point view: title, number and marks lost, total mark,
 * the student's and the class's marks, and difficulty, all as Strings.
 */
package com.example.administrator.parentsclient.bean.synchronousClassRomm;

//知识点bean
public class KnowLedgeBean {
    /**
     * Every field is a String, so numeric values such as marks must be parsed before any
     * arithmetic, and parsing an empty or null value fails.
     */
    private String questionTitle;
    private String lossNum;
    private String lossMark;
    private String totalMark;
    private String ownHaveMark;
    private String classHaveMark;
    private String questionDifficulty;

    /**
     * Leaves every field null; callers fill it through the setters afterwards.
     */
    public KnowLedgeBean() {
    }

    /**
     * All seven parameters are Strings, so swapping two arguments still compiles and silently puts
     * values in the wrong fields; the order is title, lossNum, lossMark, totalMark, ownHaveMark,
     * classHaveMark, difficulty.
     */
    public KnowLedgeBean(String questionTitle, String lossNum, String lossMark, String totalMark, String ownHaveMark, String classHaveMark, String questionDifficulty) {
        this.questionTitle = questionTitle;
        this.lossNum = lossNum;
        this.lossMark = lossMark;
        this.totalMark = totalMark;
        this.ownHaveMark = ownHaveMark;
        this.classHaveMark = classHaveMark;
        this.questionDifficulty = questionDifficulty;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getLossNum() {
        return lossNum;
    }

    public void setLossNum(String lossNum) {
        this.lossNum = lossNum;
    }

    public String getLossMark() {
        return lossMark;
    }

    public void setLossMark(String lossMark) {
        this.lossMark = lossMark;
    }

    public String getTotalMark() {
        return totalMark;
    }

    public void setTotalMark(String totalMark) {
        this.totalMark = totalMark;
    }

    public String getOwnHaveMark() {
        return ownHaveMark;
    }

    public void setOwnHaveMark(String ownHaveMark) {
        this.ownHaveMark = ownHaveMark;
    }

    public String getClassHaveMark() {
        return classHaveMark;
    }

    public void setClassHaveMark(String classHaveMark) {
        this.classHaveMark = classHaveMark;
    }

    public String getQuestionDifficulty() {
        return questionDifficulty;
    }

    public void setQuestionDifficulty(String questionDifficulty) {
        this.questionDifficulty = questionDifficulty;
    }
}
