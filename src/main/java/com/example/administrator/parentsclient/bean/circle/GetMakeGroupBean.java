/*
 * Group creation response: meta plus the new group's id as a string.
 */
package com.example.administrator.parentsclient.bean.circle;

/**
 * 建群的返回：/api/huanxin/createGroup
 */
public class GetMakeGroupBean {

    private MetaBean meta;
    /**
     * Null when not filled, so check meta success before using it as an id.
     */
    private String data; //新群的 id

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
