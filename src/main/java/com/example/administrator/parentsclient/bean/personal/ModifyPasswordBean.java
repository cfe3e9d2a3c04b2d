/*
 * Holds the reply to changing a password: a meta block with a success flag and message, and a data
 * block with a message and a flag saying whether the change took effect.
 */
package com.example.administrator.parentsclient.bean.personal;

/**
 * 修改密码的返回
 */
public class ModifyPasswordBean {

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

        private String message;
        /**
         * Separate from meta.success: a request can succeed while this flag still reports that the
         * password was not changed, so callers must check both.
         */
        private boolean ifTrue; //密码是否已修改

        public String getMessage() {
            return message;
        }

        public boolean isIfTrue() {
            return ifTrue;
        }
    }
}
