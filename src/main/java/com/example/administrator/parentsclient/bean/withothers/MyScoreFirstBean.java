/*
 * Holds the reply for your own subject scores. The data is a list of groups of subject-and-score
 * entries: group 0 holds your own scores, and the first entry of group 2 carries the avatar
 * location.
 */
package com.example.administrator.parentsclient.bean.withothers;

import java.util.List;

/**
 * 我的各科成绩：/api/studyWithFriend/selectMyScoreForPhone
 * data 是分组的列表：第 0 组是我的各科成绩，第 2 组第一项带头像
 */
public class MyScoreFirstBean {

    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {

        private String subjectTitle;
        private float subjectScore;
        /**
         * Only set on the entry the reply fills it for, so it is null on ordinary score entries.
         */
        private String headImgUrl;

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public float getSubjectScore() {
            return subjectScore;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
