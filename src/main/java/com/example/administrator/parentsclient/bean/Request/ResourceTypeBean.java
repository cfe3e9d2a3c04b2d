/*
 * Despite its package, this is a response shape: a meta block with a success flag and a message,
 * plus a list of resource types, each with an id and a name. It has only getters, so instances are
 * filled from outside.
 */
package com.example.administrator.parentsclient.bean.Request;

import java.util.List;

/**
 * 资源分类列表：/api/resourcesPool/getResourceType
 */
public class ResourceTypeBean {

    private MetaBean meta;
    private List<Data> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * success reads false and message null when the incoming data leaves them unset.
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

    /**
     * One resource type; resourceTypeId and resourceTypeName are both strings.
     */
    public static class Data {

        private String resourceTypeId;
        private String resourceTypeName;

        public String getResourceTypeId() {
            return resourceTypeId;
        }

        public String getResourceTypeName() {
            return resourceTypeName;
        }
    }
}
