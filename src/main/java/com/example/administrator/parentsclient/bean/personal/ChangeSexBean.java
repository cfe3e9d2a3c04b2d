/*
 * Holds the reply to changing gender: a meta block with a success flag and message, and a data
 * block carrying its own message text.
 */
package com.example.administrator.parentsclient.bean.personal;

/**
 * 修改性别的返回
 */
public class ChangeSexBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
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
         * A second message separate from meta's; the two may differ, so callers must pick which
         * one to show.
         */
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
