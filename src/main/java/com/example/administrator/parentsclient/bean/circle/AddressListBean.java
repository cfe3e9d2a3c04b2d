/*
 * Friend list (address book) response: meta signals success, and data is a flat list of friends.
 * Each friend has a uid, a huanxinId, names, the child's name and an avatar URL.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 通讯录（好友列表）
 */
public class AddressListBean {

    private MetaBean meta;
    /**
     * A list directly, not an object wrapping a list as in the circle feed beans; null when not
     * filled.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class MetaBean {

        /**
         * Reads as false unless filled; a null meta must be checked first.
         */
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
         * uid and huanxinId are two separate ids for the same friend, so keep them paired when
         * passing a friend on.
         */
        private String uid;
        private String huanxinId;
        private String name;
        private String nickname;
        private String memoName; //备注名
        private String childName;
        private String headImgUrl;

        public String getUid() {
            return uid;
        }

        public String getHuanxinId() {
            return huanxinId;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMemoName() {
            return memoName;
        }

        public String getChildName() {
            return childName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
