/*
 * Mirrors a group-info response: a meta with a success flag and a message, and a list of group
 * records, each with a name, an owner, flags and members. Every nested class is Serializable too,
 * because serializing the outer bean walks into the meta, the data and each member. A nested type
 * that is not Serializable would make that fail. Group fields other than messageFlg have no
 * setters, so they are set only when the object is built from the response.
 */
package com.example.administrator.parentsclient.bean.Grouper;

import java.io.Serializable;
import java.util.List;

/**
 * 群信息（群名、群主、免打扰、群成员），也经 Intent 以 Serializable 传给加/删成员页
 */
public class GetGroupInfoBean implements Serializable {

    private MetaBean meta;
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class MetaBean implements Serializable {

        /**
         * Check this before reading data, which may be absent when the call did not succeed.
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

    public static class DataBean implements Serializable {

        private String groupName;
        private String ownerUid; //群主 uid
        private int groupFlg;
        private int messageFlg; //0：接收群消息
        private List<MembersBean> members;

        public String getGroupName() {
            return groupName;
        }

        public String getOwnerUid() {
            return ownerUid;
        }

        public int getGroupFlg() {
            return groupFlg;
        }

        public int getMessageFlg() {
            return messageFlg;
        }

        /**
         * The only setter on the group record, so messageFlg is the one group field a local copy
         * can change.
         */
        public void setMessageFlg(int messageFlg) {
            this.messageFlg = messageFlg;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        /**
         * Member entries carry setters for every field, so lists of them can be built or edited
         * locally as well as parsed.
         */
        public static class MembersBean implements Serializable {

            private String uid;
            private String huanxinId;
            private String name;
            private String nickname;
            private String headImageUrl;
            /**
             * Kept as a String, so a comparison must use the text "1" and not a number.
             */
            private String inThisGroupFlg; //"1"：已在群里
            /**
             * Not transient, so the selection travels with the bean when it is serialized into an
             * Intent.
             */
            private boolean checked; //本地勾选状态

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getHuanxinId() {
                return huanxinId;
            }

            public void setHuanxinId(String huanxinId) {
                this.huanxinId = huanxinId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public String getInThisGroupFlg() {
                return inThisGroupFlg;
            }

            public void setInThisGroupFlg(String inThisGroupFlg) {
                this.inThisGroupFlg = inThisGroupFlg;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
