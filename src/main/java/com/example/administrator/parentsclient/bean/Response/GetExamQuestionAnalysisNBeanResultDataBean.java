/*
 * Holds one question's result for a student: question number, type and score, the student's answer
 * and answer path, and class and grade ratings, each with a plain getter and setter. Scores and
 * answers are Strings, while the two ratings are Float. Fields are declared in several places
 * between the accessors.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetExamQuestionAnalysisNBeanResultDataBean {


    /**
     * classScoreSumRating : null
     * gradeScoreSumRating : null
     * studentScore : 12.0
     */

     private Float classScoreSumRating;
    private Float gradeScoreSumRating;
    /**
     * studentScore is text, so numeric work needs parsing first: Float.parseFloat("12.0") gives
     * 12.0f, and parsing null throws NullPointerException.
     */
    private String studentScore;

    /**
     * Returns questionSco, which is declared below; like studentScore it is text, not a Float like
     * the ratings.
     */
    public String getQuestionSco() {
        return questionSco;
    }

    public void setQuestionSco(String questionSco) {
        this.questionSco = questionSco;
    }

    /**
     * questionSco : 12.0
     * questionNum : 1
     * questionType : 单选
     * studentAnwser : A
     * studentAnwserPath : null
     */

    private String questionSco;
    private String questionNum;
    private String questionType;

    public String getStudentAnwser() {
        return studentAnwser;
    }

    public void setStudentAnwser(String studentAnwser) {
        this.studentAnwser = studentAnwser;
    }

    private String studentAnwser;
    /**
     * studentAnwserPath stays null unless setStudentAnwserPath is called with a value.
     */
    private String studentAnwserPath;

    public Float getClassScoreSumRating() {
        return classScoreSumRating;
    }

    public void setClassScoreSumRating(Float classScoreSumRating) {
        this.classScoreSumRating = classScoreSumRating;
    }

    public Float getGradeScoreSumRating() {
        return gradeScoreSumRating;
    }

    public void setGradeScoreSumRating(Float gradeScoreSumRating) {
        this.gradeScoreSumRating = gradeScoreSumRating;
    }

    public String getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(String studentScore) {
        this.studentScore = studentScore;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getStudentAnwserPath() {
        return studentAnwserPath;
    }

    public void setStudentAnwserPath(String studentAnwserPath) {
        this.studentAnwserPath = studentAnwserPath;
    }
}
