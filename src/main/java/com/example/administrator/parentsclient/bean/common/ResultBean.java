/*
 * meta is private and has no setter. When a payload lacks it, getMeta() returns null, so callers
 * must check for null before calling isSuccess().
 */
package com.example.administrator.parentsclient.bean.common;

/**
 * 通用返回结果：只有 meta（success, message）。
 * 带 data 的返回类继承它，在子类里各自声明 data。
 */
public class ResultBean {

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
