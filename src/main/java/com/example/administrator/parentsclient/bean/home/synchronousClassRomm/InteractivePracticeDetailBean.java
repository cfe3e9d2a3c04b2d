/*
 * Model for the interactive practice detail view. Unlike the response beans beside it, it does not
 * extend ResultBean and has a setter for every field, so a caller can fill it one field at a time.
 * It joins a title, the addresses of the question description images and one QuestionBean per
 * question.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

/**
 * 互动练习详情：题目描述图片和各题作答情况
 */
public class InteractivePracticeDetailBean {

    private String title;
    /**
     * The setter stores the given list itself, not a copy, so later changes to the caller's list
     * show up here too.
     */
    private List<String> questionImg;
    private List<QuestionBean> questionList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getQuestionImg() {
        return questionImg;
    }

    public void setQuestionImg(List<String> questionImg) {
        this.questionImg = questionImg;
    }

    public List<QuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * One question's outcome. Every field is a string, including the type id and correctness, so
     * checks against them need equals rather than ==, plus a null check for fields never set.
     */
    public static class QuestionBean {

        private String questionNo;
        private String questionTypeId;
        /**
         * questionCorrect is a string, not a boolean, so which values mean right or wrong, and
         * what null means, is left to the caller.
         */
        private String questionCorrect;
        private String questionRightAnswer;
        private String questionMyAnswer;
        /**
         * questionAnswerList can hold several answer entries for one question, next to the single
         * questionMyAnswer string; the two are set independently and nothing keeps them in step.
         */
        private List<String> questionAnswerList;

        public String getQuestionNo() {
            return questionNo;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(String questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public String getQuestionCorrect() {
            return questionCorrect;
        }

        public void setQuestionCorrect(String questionCorrect) {
            this.questionCorrect = questionCorrect;
        }

        public String getQuestionRightAnswer() {
            return questionRightAnswer;
        }

        public void setQuestionRightAnswer(String questionRightAnswer) {
            this.questionRightAnswer = questionRightAnswer;
        }

        public String getQuestionMyAnswer() {
            return questionMyAnswer;
        }

        public void setQuestionMyAnswer(String questionMyAnswer) {
            this.questionMyAnswer = questionMyAnswer;
        }

        public List<String> getQuestionAnswerList() {
            return questionAnswerList;
        }

        public void setQuestionAnswerList(List<String> questionAnswerList) {
            this.questionAnswerList = questionAnswerList;
        }
    }
}
