/*
 * Carries per-question answers for an interactive practice: each entry has the question number,
 * type id, correct rate, right answer, submitted answer and answer pictures.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 互动练习各题作答 返回结果
 */
public class PracticeQuestionAnswerBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String questionNum;
        private String questionTypeId;
        /**
         * correctRate is a string, so numeric use needs parsing, with null handled first.
         */
        private String correctRate;
        private String rightAnswer;
        private String commitAnswer;
        /**
         * Nothing initializes this list, so it reads null rather than empty when it was never
         * assigned.
         */
        private List<String> answerPictureList;

        public String getQuestionNum() {
            return questionNum;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public String getCommitAnswer() {
            return commitAnswer;
        }

        public List<String> getAnswerPictureList() {
            return answerPictureList;
        }
    }
}
