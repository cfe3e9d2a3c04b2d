/*
 * Holds a response made of a meta block (success flag and message) and a list of person records
 * with names, avatar, chat id and flags. Nothing in this class assigns the fields, so each one
 * keeps its Java default (null, false or 0) unless it is filled from outside, for example by
 * reflection. Callers should check meta first and guard against a null or empty data list.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 某人的资料（动态列表页顶部）
 */
public class PersonalDynamicListBean {

    private MetaBean meta;
    /**
     * This is a list even though it describes one person, so code that reads the first element
     * must handle a null or empty list.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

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

        private String name;
        private String childName;
        private String memoName;
        private String headImageUrl;
        private String sex; //60：男，61：女
        private String huanxinId;
        /**
         * No meaning is recorded here for teacherFlag's values. An unset field reads as 0.
         */
        private int teacherFlag;
        private int friendFlag; //0：不是好友，1：是好友

        public String getName() {
            return name;
        }

        public String getChildName() {
            return childName;
        }

        public String getMemoName() {
            return memoName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getSex() {
            return sex;
        }

        public String getHuanxinId() {
            return huanxinId;
        }

        public int getTeacherFlag() {
            return teacherFlag;
        }

        public int getFriendFlag() {
            return friendFlag;
        }
    }
}
