/*
 * The user's groups: meta reports success, and data is a flat list of groups, each with an id, a
 * name and an avatar URL.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 我的群列表
 */
public class GroupsListBean {

    private MetaBean meta;
    /**
     * A list directly rather than an object holding a list; null when not filled.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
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
         * A text id, the same type as the new-group id returned in GetMakeGroupBean.
         */
        private String groupId;
        private String groupName;
        private String groupHeadImageUrl;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupHeadImageUrl() {
            return groupHeadImageUrl;
        }
    }
}
