/*
 * Carries just a knowledge point name, the same single field as KnowledgeListBean.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 掌握较好的知识点
 */
public class GetMyFullKnowledgePointBean {

    private String knowledgeName;

    public String getKnowledgeName() {
        return knowledgeName;
    }
}
