/*
 * Carries the consolidation exercise response with its own meta instead of extending ResultBean.
 * meta gives success and a message, and data lists groups of questions, each with a use flag and
 * question ids paired with their scores.
 */
package com.example.administrator.parentsclient.bean.papers;

import java.util.List;

/**
 * 错题巩固练习（导出）返回：/api/errorbook/getconsolidationExercises
 */
public class ExportKnowQuesListBean {

    private MetaBean meta;
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class MetaBean {

        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {

        /**
         * useFlag is a string, so a check against it needs equals rather than == and should allow
         * for null.
         */
        private String useFlag; //"0"：不导出
        private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;

        public String getUseFlag() {
            return useFlag;
        }

        public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }
    }

    public static class OptionsInfoWithBLOBsBean {

        private String questionBankId;
        /**
         * Scores arrive as strings, so adding them up means parsing each one and handling null or
         * non-numeric text.
         */
        private String questionSco; //题目分值

        public String getQuestionBankId() {
            return questionBankId;
        }

        public String getQuestionSco() {
            return questionSco;
        }
    }
}
