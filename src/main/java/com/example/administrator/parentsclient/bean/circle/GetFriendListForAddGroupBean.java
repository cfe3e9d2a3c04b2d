/*
 * Friends offered when adding group members: meta reports success, and data lists each friend.
 * Each friend has a uid, a huanxinId, names, an avatar and a flag showing whether they are already
 * in the group.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 加群成员时可选的好友列表
 */
public class GetFriendListForAddGroupBean {

    private MetaBean meta;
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

        private String uid;
        /**
         * Together with uid, this is the same pair of ids that
         * AddorDeleteMemeberToGroupBean.GroupMembersBean takes.
         */
        private String huanxinId;
        private String name;
        private String memoName;
        private String headImageUrl;
        /**
         * Only "1" means already in the group; null or any other value means not, and
         * "1".equals(...) stays null-safe.
         */
        private String inThisGroupFlg; //"1"：已在群里

        public String getUid() {
            return uid;
        }

        public String getHuanxinId() {
            return huanxinId;
        }

        public String getName() {
            return name;
        }

        public String getMemoName() {
            return memoName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getInThisGroupFlg() {
            return inThisGroupFlg;
        }
    }
}
