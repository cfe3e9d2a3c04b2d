/*
 * Response to deleting a notice or post: meta plus an int result.
 */
package com.example.administrator.parentsclient.bean.circle;

/**
 * 删除通知/动态的返回
 */
public class NoticeListDeleteBean {

    private MetaBean meta;
    /**
     * A primitive, so an absent value reads as 0, unlike the 1 that marks a deletion.
     */
    private int data; //1：已删除

    public MetaBean getMeta() {
        return meta;
    }

    public int getData() {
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
