/*
 * Extends ResultBean with one GetScoreAverageResultDataBean that carries the scores on easy and
 * hard questions.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 难易题得分 返回结果
 */
public class GetScoreAverageResultBean extends ResultBean {

    private GetScoreAverageResultDataBean data;

    public GetScoreAverageResultDataBean getData() {
        return data;
    }
}
