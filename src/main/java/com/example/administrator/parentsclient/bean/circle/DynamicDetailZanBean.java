/*
 * Like list for a post's detail page: meta reports success, and data.list holds each liker's uid,
 * name and avatar URL. There is no total field, so the only count available here is the list's
 * size.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 动态详情的点赞列表
 */
public class DynamicDetailZanBean {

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
         * Null when not filled; treat null like an empty list before iterating or calling size().
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String uid;
            private String name;
            private String headImageUrl;

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }
        }
    }
}
