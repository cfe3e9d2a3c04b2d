/*
 * Extends ResultBean with one GetSubjectScoringRateResultDataBean that answers a
 * GetSubjectScoringRateBean request.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 单科题目得分率 返回结果
 */
public class GetSubjectScoringRateResultBean extends ResultBean {

    private GetSubjectScoringRateResultDataBean data;

    public GetSubjectScoringRateResultDataBean getData() {
        return data;
    }
}
