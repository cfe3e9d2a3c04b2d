/*
 * Wraps the micro-course comment list response: meta reports success and a message, and data holds
 * the payload as a SearchMicroCourseCommentsResultDataBean.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 微课评论列表返回，data 为 SearchMicroCourseCommentsResultDataBean
 */
public class SearchMicroCourseCommentsResultBean {

    /**
     * Null when not filled, so check it before calling isSuccess().
     */
    private MetaBean meta;
    private SearchMicroCourseCommentsResultDataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public SearchMicroCourseCommentsResultDataBean getData() {
        return data;
    }

    public static class MetaBean {

        /**
         * A primitive, so it reads as false unless filled.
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
}
