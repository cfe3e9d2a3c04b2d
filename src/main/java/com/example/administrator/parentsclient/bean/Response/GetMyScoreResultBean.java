/*
 * Extends ResultBean with one GetMyScoreResultDataBean that holds the score for every subject.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 各科分数 返回结果
 */
public class GetMyScoreResultBean extends ResultBean {

    private GetMyScoreResultDataBean data;

    public GetMyScoreResultDataBean getData() {
        return data;
    }
}
