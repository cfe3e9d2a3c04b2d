/*
 * Holds one question's full analysis: bank id, number, type, content, analysis, difficulty,
 * answer, the student's score and answer, class, grade and student ratings, subject id, and lists
 * of option and knowledge beans. Every field has a plain getter and setter with no checks or
 * derived values. Numeric data is split across types: scores are Float, ratings Double, difficulty
 * and ids text, and subjectId an int. Readers must therefore handle null for the wrapper types and
 * 0 for the int.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetExamQuestionAnalysisNewResultDataBean {

    /**
     * questionBankId : 54721
     * anwser : ["= 3.1x 或 3.1x+0"]
     * difficultyLevel : 0.5346
     * questionType : 填空
     * classScoreSumRating : 0.81332266331
     * gradeScoreSumRating : 0.11232266331
     * studentScoreSumRating : null
     * knowledgeList : [{"knowledge_code":"E1-FG5-KP11","knowledge_name":"长度的测量"}]
     * questionContent : <p>单位换算:3.1km=______m</p>
     * optionsInfoWithBLOBs : []
     */
    private Float questionSco;
    /**
     * questionNum and questionBankId are Strings, so ordering by them is lexical: under
     * String.compareTo, "10" sorts before "9".
     */
    private String  questionNum;
    private String questionBankId;
    /**
     * difficultyLevel is text, so a value such as "0.75" must be parsed before difficulties can be
     * compared.
     */
    private String difficultyLevel;
    private String questionType;
    private String studentAnwser;
    private String studentAnwserPath;
    /**
     * The three ratings are Double wrappers that start as null; unboxing a null into double throws
     * NullPointerException.
     */
    private Double classScoreSumRating;
    private Double gradeScoreSumRating;
    private Double studentScoreSumRating;
    /**
     * questionContent and questionAnalysis are returned exactly as stored; any markup in them is
     * neither parsed nor stripped here.
     */
    private String questionContent;
    private String questionAnalysis;
    /**
     * subjectId is an int, so it reads 0 until set, unlike the String identifiers, which read
     * null.
     */
    private int subjectId;
    /**
     * studentScore is declared after this getter; it is a Float, so it can be null while
     * questionSco holds a value.
     */
    public Float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(Float studentScore) {
        this.studentScore = studentScore;
    }

    private Float studentScore ;
    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }
    /**
     * Here questionSco is a Float, while GetExamQuestionAnalysisNBeanResultDataBean keeps it as a
     * String, so values cannot move between the two without conversion.
     */
    public Float getQuestionSco() {
        return questionSco;
    }

    public void setQuestionSco(Float questionSco) {
        this.questionSco = questionSco;
    }


    public String getQuestionBankId() {
        return questionBankId;
    }

    public void setQuestionBankId(String questionBankId) {
        this.questionBankId = questionBankId;
    }


    public String getAnwser() {
        return anwser;
    }

    public void setAnwser(String anwser) {
        this.anwser = anwser;
    }

    /**
     * Both lists start as null, not empty, so a reader that iterates them must check for null. The
     * setters keep the caller's list reference rather than a copy.
     */
    private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;
    private List<KnowledgeListBean> knowledgeList;
    private String anwser;
    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getStudentAnwser() {
        return studentAnwser;
    }

    public void setStudentAnwser(String studentAnwser) {
        this.studentAnwser = studentAnwser;
    }

    public String getStudentAnwserPath() {
        return studentAnwserPath;
    }

    public void setStudentAnwserPath(String studentAnwserPath) {
        this.studentAnwserPath = studentAnwserPath;
    }


    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public Double getClassScoreSumRating() {
        return classScoreSumRating;
    }

    public void setClassScoreSumRating(Double classScoreSumRating) {
        this.classScoreSumRating = classScoreSumRating;
    }

    public Double getGradeScoreSumRating() {
        return gradeScoreSumRating;
    }

    public void setGradeScoreSumRating(Double gradeScoreSumRating) {
        this.gradeScoreSumRating = gradeScoreSumRating;
    }

    public Double getStudentScoreSumRating() {
        return studentScoreSumRating;
    }

    public void setStudentScoreSumRating(Double studentScoreSumRating) {
        this.studentScoreSumRating = studentScoreSumRating;
    }

    public List<KnowledgeListBean> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
        return optionsInfoWithBLOBs;
    }

    public void setOptionsInfoWithBLOBs(List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs) {
        this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
    }


}
