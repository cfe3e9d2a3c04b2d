/*
 * Holds the reply listing schools: a meta block with a success flag and message, and a list of
 * entries, each a numeric id with a school name.
 */
package com.example.administrator.parentsclient.bean.personal;

import java.util.List;

/**
 * 学校列表
 */
public class ChooseSchoolBean {

    private MetaBean meta;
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

        /**
         * A primitive int, unlike the string ids used elsewhere, so a missing id reads as 0.
         */
        private int id;
        private String schoolName;

        public int getId() {
            return id;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
