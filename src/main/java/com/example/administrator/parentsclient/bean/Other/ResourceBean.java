/*
 * One category of resource recommendations, with an id and a display name, both Strings. Each is
 * read and written through a plain getter and setter.
 */
package com.example.administrator.parentsclient.bean.Other;

/**
 * 资源推荐的一个分类（页签）
 */
public class ResourceBean {

    /**
     * Stays a String, so the id is passed on as given, with no numeric parsing.
     */
    private String resourceTypeId;
    private String resourceTypeName;

    public String getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(String resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public void setResourceTypeName(String resourceTypeName) {
        this.resourceTypeName = resourceTypeName;
    }
}
