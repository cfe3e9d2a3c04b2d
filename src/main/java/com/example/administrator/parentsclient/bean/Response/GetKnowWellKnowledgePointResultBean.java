/*
 * Extends ResultBean with one GetKnowWellKnowledgePointResultDataBean that answers a
 * GetKnowWellKnowledgePointBean request.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 掌握较好的知识点 返回结果
 */
public class GetKnowWellKnowledgePointResultBean extends ResultBean {

    private GetKnowWellKnowledgePointResultDataBean data;

    public GetKnowWellKnowledgePointResultDataBean getData() {
        return data;
    }
}
