/*
 * Delete-friend response carrying only meta, so success and message are the whole result.
 */
package com.example.administrator.parentsclient.bean.circle;

/**
 * 删除好友的返回
 */
public class DeleteFriendsResultBean {

    /**
     * Null when not filled, so null-check it before calling isSuccess().
     */
    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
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
}
