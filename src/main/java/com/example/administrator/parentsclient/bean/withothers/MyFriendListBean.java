/*
 * Holds the reply listing study friends: a list of entries with the friend's student number, name
 * and avatar location.
 */
package com.example.administrator.parentsclient.bean.withothers;

import java.util.List;

/**
 * 一起学习的好友列表
 */
public class MyFriendListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The friend's student number, the value that identifies the friend in a compare request.
         */
        private String studentNoTwo; //好友学号
        private String studentNoTwoName;
        private String headImageUrl;

        public String getStudentNoTwo() {
            return studentNoTwo;
        }

        public String getStudentNoTwoName() {
            return studentNoTwoName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    }
}
