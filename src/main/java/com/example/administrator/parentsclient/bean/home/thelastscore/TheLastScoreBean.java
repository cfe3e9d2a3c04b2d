/*
 * Carries the latest exam results as a list; each entry holds exam-level figures (name, student
 * score, class high score, full score) next to one subject's name, score, high score and full
 * score.
 */
package com.example.administrator.parentsclient.bean.home.thelastscore;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 最近一次考试成绩 返回结果
 */
public class TheLastScoreBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String examName;
        /**
         * Exam-level figures are strings while subject figures are floats, so the two need
         * different handling: exam values need parsing and a null check, while an absent subject
         * value simply reads 0.
         */
        private String studentScore;
        private String classHighScore;
        private String examFullScore;
        private String subjectName;
        /**
         * The three subject figures are floats, so values such as 92.5 keep their fraction, and an
         * absent one is indistinguishable from 0.
         */
        private float subjectScore;
        private float subjectHighScore;
        private float subjectFullScore;

        public String getExamName() {
            return examName;
        }

        public String getStudentScore() {
            return studentScore;
        }

        public String getClassHighScore() {
            return classHighScore;
        }

        public String getExamFullScore() {
            return examFullScore;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public float getSubjectScore() {
            return subjectScore;
        }

        public float getSubjectHighScore() {
            return subjectHighScore;
        }

        public float getSubjectFullScore() {
            return subjectFullScore;
        }
    }
}
