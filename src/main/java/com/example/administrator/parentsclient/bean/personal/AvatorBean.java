/*
 * Holds the reply to uploading an avatar: a meta block with a success flag and message, and the
 * new avatar location as a plain string.
 */
package com.example.administrator.parentsclient.bean.personal;

/**
 * 上传头像的返回
 */
public class AvatorBean {

    private MetaBean meta;
    /**
     * The new avatar location; it is only meaningful when meta reports success.
     */
    private String data; //新头像地址

    public MetaBean getMeta() {
        return meta;
    }

    public String getData() {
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
}
