/*
 * Holds the reply to binding a student: a meta block with a success flag and message, and a data
 * block carrying a message text.
 */
package com.example.administrator.parentsclient.bean.personal;

/**
 * 绑定学生的返回
 */
public class BindStudentBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {

        /**
         * A primitive, so it reads as false when the reply omits it, which looks the same as a
         * failure.
         */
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

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
