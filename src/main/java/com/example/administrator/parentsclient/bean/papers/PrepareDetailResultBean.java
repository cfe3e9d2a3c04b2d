/*
 * Holds the parsed reply that lists the questions of an assembled paper. Each question entry
 * carries its text, analysis, score, a selection flag and a list of option records; each option
 * record has up to ten lettered choices plus the answer. The fields are private and, apart from
 * setQuestionNum, have no constructors or setters, so only reflection can fill them when the reply
 * is deserialized.
 */
package com.example.administrator.parentsclient.bean.papers;

import java.util.List;

/**
 * 组卷试题详情返回（EditPaperDetailActivity）
 */
public class PrepareDetailResultBean {

    /**
     * Stays null when the reply has no data, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String paperTitle;
        private String questionBankId;
        /**
         * Held as text, not a number. It is the only field with a setter, so callers can renumber
         * a question after parsing without touching the rest of the entry.
         */
        private String questionNum;
        private String questionContent;
        private String questionAnalysis;
        /**
         * A primitive int, so it reads as 0 when the reply omits it; a score of 0 and a missing
         * score look the same.
         */
        private int questionPoint; //分值
        /**
         * A string flag compared by value: "1" means chosen, and any other value, including null,
         * means not chosen.
         */
        private String useFlag; //"1"：组卷时选用
        private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;

        public String getPaperTitle() {
            return paperTitle;
        }

        public String getQuestionBankId() {
            return questionBankId;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public int getQuestionPoint() {
            return questionPoint;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }

        /**
         * One option record with fixed slots optionA to optionJ. Slots a question does not use are
         * left null, so callers must skip null slots instead of relying on a count.
         */
        public static class OptionsInfoWithBLOBsBean {

            private String optionInfo;
            private String optionA;
            private String optionB;
            private String optionC;
            private String optionD;
            private String optionE;
            private String optionF;
            private String optionG;
            private String optionH;
            private String optionI;
            private String optionJ;
            /**
             * The answer is kept as raw text next to the choices.
             */
            private String questionAnswer;

            public String getOptionInfo() {
                return optionInfo;
            }

            public String getOptionA() {
                return optionA;
            }

            public String getOptionB() {
                return optionB;
            }

            public String getOptionC() {
                return optionC;
            }

            public String getOptionD() {
                return optionD;
            }

            public String getOptionE() {
                return optionE;
            }

            public String getOptionF() {
                return optionF;
            }

            public String getOptionG() {
                return optionG;
            }

            public String getOptionH() {
                return optionH;
            }

            public String getOptionI() {
                return optionI;
            }

            public String getOptionJ() {
                return optionJ;
            }

            public String getQuestionAnswer() {
                return questionAnswer;
            }
        }
    }
}
