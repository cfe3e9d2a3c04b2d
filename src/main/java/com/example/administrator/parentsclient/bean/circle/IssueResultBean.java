/*
 * Response to publishing a post: meta plus the new post's id.
 */
package com.example.administrator.parentsclient.bean.circle;

/**
 * 发表动态的返回
 */
public class IssueResultBean {

    private MetaBean meta;
    /**
     * Null when not filled, so check meta success before using it as an id.
     */
    private String data; //新动态的 id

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
