/*
 * Response for a list of wrong-answer questions, with data wrapping a list of question rows.
 * Unlike most responses in this package it has no meta block, so callers cannot read a success
 * flag from it. Each row carries the question id, its score, the content and analysis path
 * strings, a list of option sets, a list of knowledge ids, two counters, and the student's answer
 * text and answer image. The exam variant extends this class, so any field added here also appears
 * in exam results.
 */
package com.example.administrator.parentsclient.bean.error;

import java.util.List;

/**
 * 错题列表返回（作业、随堂测试的错题；考试错题 ErrorExamFragmentBean 同形，继承本类）
 */
public class ErrorHomeworkFragmentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String questionBankId;
            /**
             * Kept as a String, so numeric use needs parsing and must cope with null or
             * non-numeric text.
             */
            private String questionSco; //题目分值
            private String questionContentPathStr;
            private String questionAnalysisPathStr;
            /**
             * Each set already holds up to ten options and an answer, yet this is a list, so
             * callers must handle null, empty or several sets.
             */
            private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;
            private List<KnowledgeListBean> knowledgeList;
            private int totalRevisedQuantity; //累计订正次数
            private int totalRepeatedExercises; //累计重练次数
            private String ksdanr; //学生答案
            /**
             * Typed as Object, so its runtime type depends on how the payload is read. Callers
             * must check it with instanceof before casting.
             */
            private Object ksdatplj; //学生答案图片路径

            public String getQuestionBankId() {
                return questionBankId;
            }

            public String getQuestionSco() {
                return questionSco;
            }

            public String getQuestionContentPathStr() {
                return questionContentPathStr;
            }

            public String getQuestionAnalysisPathStr() {
                return questionAnalysisPathStr;
            }

            public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
                return optionsInfoWithBLOBs;
            }

            public List<KnowledgeListBean> getKnowledgeList() {
                return knowledgeList;
            }

            public int getTotalRevisedQuantity() {
                return totalRevisedQuantity;
            }

            public int getTotalRepeatedExercises() {
                return totalRepeatedExercises;
            }

            public String getKsdanr() {
                return ksdanr;
            }

            public Object getKsdatplj() {
                return ksdatplj;
            }

            /**
             * Options are fixed named fields A through J. A question with fewer options leaves the
             * remaining fields null, so display code must skip null slots.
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

            /**
             * Holds only a knowledge id, with no name.
             */
            public static class KnowledgeListBean {

                private String knowledgeId;

                public String getKnowledgeId() {
                    return knowledgeId;
                }
            }
        }
    }
}
