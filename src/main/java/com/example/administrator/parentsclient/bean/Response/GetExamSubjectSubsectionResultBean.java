/*
 * Extends ResultBean with one GetExamSubjectSubsectionResultDataBean that describes the score
 * bands for the chosen subject.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 单科分数段分布 返回结果
 */
public class GetExamSubjectSubsectionResultBean extends ResultBean {

    private GetExamSubjectSubsectionResultDataBean data;

    public GetExamSubjectSubsectionResultDataBean getData() {
        return data;
    }
}
