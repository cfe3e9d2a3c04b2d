/*
 * Holds one question's figures for the synchronous classroom: title, loss count, loss mark, total
 * mark, the student's mark, the class's mark and difficulty. Every value is kept as a String and
 * never parsed, so callers must convert it before doing any arithmetic or comparison.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

public class KnowLedgeBean {
    private String questionTitle;
    private String lossNum;
    private String lossMark;
    private String totalMark;
    private String ownHaveMark;
    private String classHaveMark;
    private String questionDifficulty;

    /**
     * All seven parameters are Strings, so their order is the only safeguard; passing the
     * student's mark and the class's mark the wrong way round still compiles.
     */
    public KnowLedgeBean(String questionTitle, String lossNum, String lossMark, String totalMark, String ownHaveMark,String classHaveMark, String questionDifficulty) {
        this.questionTitle = questionTitle;
        this.lossNum = lossNum;
        this.lossMark = lossMark;
        this.totalMark = totalMark;
        this.ownHaveMark = ownHaveMark;
        this.classHaveMark=classHaveMark;
        this.questionDifficulty = questionDifficulty;
    }

    /**
     * Leaves all seven fields null until the setters are called; a caller reading a field before
     * then gets null.
     */
    public KnowLedgeBean() {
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
