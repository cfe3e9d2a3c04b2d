/*
 * Response made of the inherited meta plus four float rates: the student's interaction rate and
 * answer accuracy rate, each paired with an average. Missing values read as 0.
 */
package com.example.administrator.parentsclient.bean.home.feedback;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 学生最近课堂表现 返回结果
 */
public class StudentRecentClassroomBehaviorBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Nothing here fixes whether rates are fractions or percentages. A 0 from a missing field
         * looks the same as a real zero rate.
         */
        private float interactiveRate;
        private float answerAccuracyRate;
        private float avgInteractiveRate;
        private float avgAnswerAccuracyRate;

        public float getInteractiveRate() {
            return interactiveRate;
        }

        public float getAnswerAccuracyRate() {
            return answerAccuracyRate;
        }

        public float getAvgInteractiveRate() {
            return avgInteractiveRate;
        }

        public float getAvgAnswerAccuracyRate() {
            return avgAnswerAccuracyRate;
        }
    }
}
