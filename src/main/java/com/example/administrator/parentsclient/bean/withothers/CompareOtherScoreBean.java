/*
 * Holds the reply for comparing scores with another student: a list of groups, each a list of
 * subject-and-score entries, with the other student's scores in group 1.
 */
package com.example.administrator.parentsclient.bean.withothers;

import java.util.List;

/**
 * 和随机同学/好友比成绩的返回，data 是分组的列表，第 1 组是对方各科成绩
 */
public class CompareOtherScoreBean {

    /**
     * Nested lists: the outer index picks a group, the inner list holds per-subject entries, so
     * get(1) is the other student's list.
     */
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {

        private String subjectTitle;
        private float subjectScore;

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public float getSubjectScore() {
            return subjectScore;
        }
    }
}
