/*
 * Incoming friend requests: meta reports success, and data.list holds each request. Each request
 * has its own id, the applicant's uid, name, child's name, avatar and the verification message
 * they wrote.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 收到的好友申请列表
 */
public class FriendAskListBean {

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
         * Null when not filled; treat null as no requests.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Identifies the request itself, while uid identifies who sent it.
             */
            private String friendValidationInfoId; //申请 id
            private String uid; //申请人
            private String name;
            private String childName;
            private String headImageUrl;
            /**
             * Shares its name with MetaBean.message but belongs to the request, not to the
             * response status.
             */
            private String message; //验证信息

            public String getFriendValidationInfoId() {
                return friendValidationInfoId;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getChildName() {
                return childName;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
