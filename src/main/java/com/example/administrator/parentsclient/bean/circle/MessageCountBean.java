/*
 * Unread counts for the message page: meta reports success, and data holds three separate counters
 * for friend requests, received comments and received likes.
 */
package com.example.administrator.parentsclient.bean.circle;

/**
 * 消息页的未读数
 */
public class MessageCountBean {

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
         * Primitive ints, so a missing counter reads as 0, the same as nothing unread. Summing
         * them gives a total, for example 2 + 1 + 0 = 3.
         */
        private int friendValidationCount; //好友申请
        private int articleReviewsCount; //收到的评论
        private int articlePraiseCount; //收到的赞

        public int getFriendValidationCount() {
            return friendValidationCount;
        }

        public int getArticleReviewsCount() {
            return articleReviewsCount;
        }

        public int getArticlePraiseCount() {
            return articlePraiseCount;
        }
    }
}
