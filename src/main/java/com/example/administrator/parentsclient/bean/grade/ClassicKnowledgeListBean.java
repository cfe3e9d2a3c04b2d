/*
 * Response listing the knowledge points of a course: meta with success flag and message, then a
 * list of entries. Each entry holds only a knowledge name, with no id.
 */
package com.example.administrator.parentsclient.bean.grade;

import java.util.List;

/**
 * 精品课程的知识点：/api/classicResources/searchClassicKnowledge
 */
public class ClassicKnowledgeListBean {
    private MetaBean meta;
    /**
     * Null when the payload omits data, so iterate only after a null check.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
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
        private String knowledgeName;

        public String getKnowledgeName() {
            return knowledgeName;
        }
    }
}
