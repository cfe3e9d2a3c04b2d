/*
 * Serves two roles. As a response it carries a list of questions, each with its content, analysis
 * and one or more option sets. As a list item its own num, id and currect fields label a single
 * question number. Nothing in the class links data to num, id and currect, so a caller reads only
 * the fields of the role the object plays.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 试题列表 返回结果；列表项本身也用作题号（num, id, currect）
 */
public class QuestionSerialNumberBean extends ResultBean {

    private List<DataBean> data;
    /**
     * num, id and currect have getters but no setters or constructor, so their values come only
     * from outside the class's own methods, and all three read null until assigned.
     */
    private String num;
    private String id;
    private String currect;

    public List<DataBean> getData() {
        return data;
    }

    public String getNum() {
        return num;
    }

    public String getId() {
        return id;
    }

    public String getCurrect() {
        return currect;
    }

    public static class DataBean {

        private String questionNum;
        private String questionContent;
        private String questionAnalysis;
        /**
         * optionsInfoList is a list, so one question may carry several option sets, each with its
         * own info text, options and answer.
         */
        private List<OptionsInfoListBean> optionsInfoList;

        public String getQuestionNum() {
            return questionNum;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public List<OptionsInfoListBean> getOptionsInfoList() {
            return optionsInfoList;
        }

        /**
         * Fixed fields optionA to optionJ cap a set at ten options; unused letters read null, so a
         * caller walking A to J has to skip nulls.
         */
        public static class OptionsInfoListBean {

            /**
             * questionOptionsId identifies the option set itself, apart from the question's
             * questionNum.
             */
            private String questionOptionsId;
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
             * questionAnswer is a string whose format is not fixed here; a comparison against it
             * needs equals and a null check.
             */
            private String questionAnswer;

            public String getQuestionOptionsId() {
                return questionOptionsId;
            }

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
