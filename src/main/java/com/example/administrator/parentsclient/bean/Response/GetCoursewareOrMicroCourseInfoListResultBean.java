/*
 * Unlike the ResultBean subclasses, declares its own meta, holding success and message, next to a
 * single data object.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 课件/微课列表返回，data 为 GetCoursewareOrMicroCourseInfoListResultDataBean
 */
public class GetCoursewareOrMicroCourseInfoListResultBean {

    private MetaBean meta;
    private GetCoursewareOrMicroCourseInfoListResultDataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public GetCoursewareOrMicroCourseInfoListResultDataBean getData() {
        return data;
    }

    /**
     * Same two fields as the MetaBean types in ResourceTypeBean and LoginResultBean, but a
     * separate class, so they cannot be used in each other's place.
     */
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
