/*
 * A single read-only knowledge point name, the same shape as GetMyFullKnowledgePointBean.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 知识点
 */
public class KnowledgeListBean {

    private String knowledgeName;

    public String getKnowledgeName() {
        return knowledgeName;
    }
}
