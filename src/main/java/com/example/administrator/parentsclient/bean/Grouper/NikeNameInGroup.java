/*
 * Response holding a group's name and the current user's nickname in that group, wrapped with a
 * meta that has a success flag and a message. Every field has only a getter, so the values come
 * only from the parsed response. Check meta's success flag before reading data.
 */
package com.example.administrator.parentsclient.bean.Grouper;

/**
 * 群名和我在群里的昵称
 */
public class NikeNameInGroup {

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

        private String groupName;
        private String nickname; //我在群里的昵称

        public String getGroupName() {
            return groupName;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
