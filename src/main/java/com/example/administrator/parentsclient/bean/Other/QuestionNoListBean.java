/*
 * Describes one question in the question-analysis number list: its number, type, answer type and
 * check flag, the class and grade score ratings, and the question text, answer, analysis and the
 * student's own answer. Every field is a plain property with a getter and a setter, filled by the
 * caller. No field is computed here, and nothing checks how the fields relate to each other.
 */
package com.example.administrator.parentsclient.bean.Other;

/**
 * 试题分析 题号列表项
 */
public class QuestionNoListBean {

    /**
     * A String, so the question number is shown exactly as given.
     */
    private String no;
    private int type;
    private int answerType;
    /**
     * A mutable flag kept with the question so list state can be read back from the bean.
     */
    private boolean check;
    /**
     * The class and grade ratings are Strings, so they are shown as given rather than computed
     * here.
     */
    private String classScoreSumRating;
    private String gradeScoreSumRating;
    private String questionContent;
    private String questionAnswer;
    private String analysis;
    private String myAnswer;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getClassScoreSumRating() {
        return classScoreSumRating;
    }

    public void setClassScoreSumRating(String classScoreSumRating) {
        this.classScoreSumRating = classScoreSumRating;
    }

    public String getGradeScoreSumRating() {
        return gradeScoreSumRating;
    }

    public void setGradeScoreSumRating(String gradeScoreSumRating) {
        this.gradeScoreSumRating = gradeScoreSumRating;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }
}
