/*
 * Reply to posting a comment or a like: meta with success flag and message, plus an integer
 * result. The result reads as 0 when the payload omits it.
 */
package com.example.administrator.parentsclient.bean.circle;

/**
 * 评论/点赞的返回
 */
public class SendCommentOrZanBean {

    private MetaBean meta;
    private int data; //1：成功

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
