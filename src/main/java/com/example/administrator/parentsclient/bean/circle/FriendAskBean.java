/*
 * Response to sending a friend request: meta plus an int result code.
 */
package com.example.administrator.parentsclient.bean.circle;

/**
 * 好友申请的返回
 */
public class FriendAskBean {

    private MetaBean meta;
    /**
     * A primitive, so an absent value reads as 0, which differs from the 1 that marks a sent
     * request.
     */
    private int data; //1：已发出好友申请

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
