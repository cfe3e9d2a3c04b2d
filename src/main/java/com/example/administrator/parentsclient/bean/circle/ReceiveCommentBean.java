/*
 * Response for comments the user has received: a meta block with success flag and message, and a
 * data object wrapping a list of comment entries. Each entry names the commenter (uid, name,
 * avatar) and gives the comment text, its time, and the id and text of the post it answers. Fields
 * have getters only and stay null, false or 0 when absent from the payload.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 收到的评论列表
 */
public class ReceiveCommentBean {

    private MetaBean meta;
    /**
     * There are two levels of nesting, so callers must check both data and its list for null
     * before iterating.
     */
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String uid;
            private String articleInfoId;
            private String name;
            private String headImageUrl;
            private String comment;
            private long createTime; //评论时间（毫秒）
            private String articleContent; //被评论的动态

            public String getUid() {
                return uid;
            }

            public String getArticleInfoId() {
                return articleInfoId;
            }

            public String getName() {
                return name;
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

            public String getArticleContent() {
                return articleContent;
            }
        }
    }
}
