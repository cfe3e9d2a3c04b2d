/*
 * Carries the detail of a paper pushed to a parent, with its own meta instead of extending
 * ResultBean. meta reports success and a message, and data holds the paper's title, marks, score,
 * times and a list of questions. Each question has content, analysis, full marks, a right-or-wrong
 * flag and sub-questions. Each sub-question holds its text, up to ten options, the correct answer,
 * the student's answer and up to five answer images. Nothing here is writable, and most values are
 * strings, so numeric use needs parsing.
 */
package com.example.administrator.parentsclient.bean.papers;

import java.util.List;

/**
 * 家长推送试卷详情：/api/parentTestAssembly/getParentTestAssemblyDetail
 */
public class ParentPagerDetailBean {

    /**
     * Nothing here ties data to meta, so a caller checks isSuccess first and still has to check
     * data for null.
     */
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Has the same fields as ExportKnowQuesListBean.MetaBean but is a separate type, so one cannot
     * be passed where the other is expected.
     */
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

        private String pushTitle;
        /**
         * fullMarks and paperScore are strings, so comparisons need parsing: as text, "85" sorts
         * after "100", but as numbers 85 is less than 100.
         */
        private String fullMarks;
        private String paperScore;
        /**
         * The three times are strings, so ordering them or computing a duration needs parsing
         * first.
         */
        private String pushTime;
        private String startTime;
        private String endTime;
        private List<DetailInfoBean> detailInfo;

        public String getPushTitle() {
            return pushTitle;
        }

        public String getFullMarks() {
            return fullMarks;
        }

        public String getPaperScore() {
            return paperScore;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<DetailInfoBean> getDetailInfo() {
            return detailInfo;
        }

        public static class DetailInfoBean {

            /**
             * questionNum is a string, so it can hold labels that are not plain numbers, and it
             * sorts as text, e.g. "10" before "2".
             */
            private String questionNum;
            private String questionContent;
            private String questionAnalysis;
            /**
             * Each question has its own fullMarks string, separate from the paper-level fullMarks
             * above.
             */
            private String fullMarks;
            /**
             * rightWrongFlg is an int that defaults to 0, so an absent flag reads the same as
             * whatever 0 stands for.
             */
            private int rightWrongFlg;
            /**
             * A question can hold several sub-questions; the list reads null, not empty, when it
             * was never assigned.
             */
            private List<SubQuestionInfoListBean> subQuestionInfoList;

            public String getQuestionNum() {
                return questionNum;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public String getQuestionAnalysis() {
                return questionAnalysis;
            }

            public String getFullMarks() {
                return fullMarks;
            }

            public int getRightWrongFlg() {
                return rightWrongFlg;
            }

            public List<SubQuestionInfoListBean> getSubQuestionInfoList() {
                return subQuestionInfoList;
            }

            /**
             * Fixed fields optionA to optionJ cap a sub-question at ten options; letters after the
             * last option read null and need skipping.
             */
            public static class SubQuestionInfoListBean {

                private String questionInfo;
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
                private String questionAnswer;
                /**
                 * questionAnswer and studentAnswer are both strings, so marking a part means
                 * comparing them with equals and a null check for an unanswered part.
                 */
                private String studentAnswer;
                /**
                 * Five fixed image fields instead of a list cap a student's answer at five
                 * pictures; unused slots read null, so a caller collects the non-null ones in
                 * order.
                 */
                private String answerImage1;
                private String answerImage2;
                private String answerImage3;
                private String answerImage4;
                private String answerImage5;

                public String getQuestionInfo() {
                    return questionInfo;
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

                public String getStudentAnswer() {
                    return studentAnswer;
                }

                public String getAnswerImage1() {
                    return answerImage1;
                }

                public String getAnswerImage2() {
                    return answerImage2;
                }

                public String getAnswerImage3() {
                    return answerImage3;
                }

                public String getAnswerImage4() {
                    return answerImage4;
                }

                public String getAnswerImage5() {
                    return answerImage5;
                }
            }
        }
    }
}
