/*
 * Response to liking or unliking a micro course; only meta comes back, so success and message are
 * all that can be checked.
 */
package com.example.administrator.parentsclient.bean.circle;

/**
 * 微课点赞/取消点赞的返回
 */
public class MicroClassLikeOrDislikeBean {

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
