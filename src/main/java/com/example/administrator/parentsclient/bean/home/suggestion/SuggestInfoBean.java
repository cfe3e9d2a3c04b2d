/*
 * Carries the learning advice response: one entry per subject with the student's own practice
 * count, the class average and a list of knowledge items.
 */
package com.example.administrator.parentsclient.bean.home.suggestion;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 学习建议 返回结果
 */
public class SuggestInfoBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int subjectId;
        private String subjectName;
        /**
         * The student's practice is an int count while the class figure is a float average, so a
         * pair like 7 against 6.5 can be held exactly.
         */
        private int personalAmountPractice;
        private float classAverageAmountPractice;
        private List<KnowledgeListBean> knowledgeList;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getPersonalAmountPractice() {
            return personalAmountPractice;
        }

        public float getClassAverageAmountPractice() {
            return classAverageAmountPractice;
        }

        public List<KnowledgeListBean> getKnowledgeList() {
            return knowledgeList;
        }

        /**
         * Empty subclass: its fields and getters are exactly those of Response.KnowledgeListBean,
         * and it only gives the nested type its own name here.
         */
        public static class KnowledgeListBean extends com.example.administrator.parentsclient.bean.Response.KnowledgeListBean {
        }
    }
}
