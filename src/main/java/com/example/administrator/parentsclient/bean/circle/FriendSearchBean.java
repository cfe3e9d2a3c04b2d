/*
 * User search result: data.list holds matching users with uid, child's name, name and avatar.
 * There is no meta, so no success flag exists here, and a failed or empty search shows only as a
 * null data or list.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 搜索用户的返回
 */
public class FriendSearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListDataBean> list;

        public List<ListDataBean> getList() {
            return list;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so its type name is
     * FriendSearchBean.ListDataBean.
     */
    public static class ListDataBean {

        private String uid;
        private String childName;
        private String name;
        private String headImageUrl;

        public String getUid() {
            return uid;
        }

        public String getChildName() {
            return childName;
        }

        public String getName() {
            return name;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    }
}
