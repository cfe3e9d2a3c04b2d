/*
 * Comment list for a post's detail page. meta carries success, and data carries a total count and
 * the comments. Each comment has an author id, a name, an avatar, the text, a time and the name of
 * the person replied to.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 动态详情的评论列表
 */
public class DynamicDetailCommentBean {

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
         * Set separately from list, so nothing here keeps it equal to list.size(); a missing value
         * reads as 0.
         */
        private int size; //评论总数
        private List<ListBean> list;

        public int getSize() {
            return size;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String uid;
            private String createUser;
            private String headImageUrl;
            private String comment;
            /**
             * A primitive long, so an absent time reads as 0, the epoch.
             */
            private long createTime; //评论时间（毫秒）
            /**
             * Check for both null and empty to tell a reply from a top-level comment.
             */
            private String discussantName; //被回复的人，评论动态本身时为空

            public String getUid() {
                return uid;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getComment() {
                return comment;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDiscussantName() {
                return discussantName;
            }
        }
    }
}
