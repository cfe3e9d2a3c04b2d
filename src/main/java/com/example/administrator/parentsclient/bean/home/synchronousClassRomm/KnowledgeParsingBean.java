/*
 * Carries the knowledge-point analysis: data wraps a list with, for each knowledge point, the
 * number of lost questions, the lost and total scores, the personal and class scoring rates and a
 * difficulty degree. Every field in an entry has a setter, so a caller can adjust entries after
 * they are read.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 知识点解析 返回结果
 */
public class KnowledgeParsingBean extends ResultBean {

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

            private String knowledgeName;
            /**
             * lostQueNum, lostScore and totalScore are boxed Integer and Float, so they can be
             * null; unboxing one into int or float arithmetic without a check throws
             * NullPointerException.
             */
            private Integer lostQueNum;
            private Float lostScore;
            private Float totalScore;
            /**
             * The two rates and the difficulty are primitive doubles, so an absent value reads as
             * 0.0 and looks the same as a true zero.
             */
            private double personalScoreRate;
            private double classScoreRate;
            private double difficultyDegree;

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public Integer getLostQueNum() {
                return lostQueNum;
            }

            /**
             * Accepts null, so a caller can clear the count without a separate flag.
             */
            public void setLostQueNum(Integer lostQueNum) {
                this.lostQueNum = lostQueNum;
            }

            public Float getLostScore() {
                return lostScore;
            }

            public void setLostScore(Float lostScore) {
                this.lostScore = lostScore;
            }

            public Float getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(Float totalScore) {
                this.totalScore = totalScore;
            }

            public double getPersonalScoreRate() {
                return personalScoreRate;
            }

            public void setPersonalScoreRate(double personalScoreRate) {
                this.personalScoreRate = personalScoreRate;
            }

            public double getClassScoreRate() {
                return classScoreRate;
            }

            public void setClassScoreRate(double classScoreRate) {
                this.classScoreRate = classScoreRate;
            }

            public double getDifficultyDegree() {
                return difficultyDegree;
            }

            public void setDifficultyDegree(double difficultyDegree) {
                this.difficultyDegree = difficultyDegree;
            }
        }
    }
}
