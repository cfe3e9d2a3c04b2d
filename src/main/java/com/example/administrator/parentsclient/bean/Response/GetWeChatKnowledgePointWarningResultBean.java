/*
 * Extends ResultBean with a list of GetWeChatKnowledgePointWarningResultDataBean warning entries;
 * the list stays null rather than empty when data never arrives.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 知识点预警 返回结果
 */
public class GetWeChatKnowledgePointWarningResultBean extends ResultBean {

    private List<GetWeChatKnowledgePointWarningResultDataBean> data;

    public List<GetWeChatKnowledgePointWarningResultDataBean> getData() {
        return data;
    }
}
