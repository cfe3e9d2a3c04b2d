/*
 * Response to marking a notice as read; it carries only meta, so success and message are the whole
 * result.
 */
package com.example.administrator.parentsclient.bean.circle;

/**
 * 通知标为已读的返回
 */
public class NoticeReadBean {

    /**
     * Null when not filled, so null-check it before calling isSuccess().
     */
    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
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
