/*
 * Adds the exam-history payload to ResultBean; getData() returns null until data is filled.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 历次考试列表 返回结果
 */
public class SelectExamHistoryInfoResultBean extends ResultBean {

    private SelectExamHistoryInfoResultDataBean data;

    public SelectExamHistoryInfoResultDataBean getData() {
        return data;
    }
}
