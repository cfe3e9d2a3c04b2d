/*
 * Response that carries only meta. getMeta() returns null when the payload lacks it, so check for
 * null before reading success or message.
 */
package com.example.administrator.parentsclient.bean.error;

/**
 * 只看 meta 的错题接口返回（推送试卷的结果）
 */
public class ErrorBaseBean {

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
