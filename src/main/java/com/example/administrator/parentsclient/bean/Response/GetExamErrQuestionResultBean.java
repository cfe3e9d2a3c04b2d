/*
 * Extends ResultBean with one GetExamErrQuestionResultDataBean that holds the report content.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 成绩单（进步分析）返回结果
 */
public class GetExamErrQuestionResultBean extends ResultBean {

    private GetExamErrQuestionResultDataBean data;

    public GetExamErrQuestionResultDataBean getData() {
        return data;
    }
}
