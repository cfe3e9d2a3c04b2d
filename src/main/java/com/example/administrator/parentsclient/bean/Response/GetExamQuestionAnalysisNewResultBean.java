/*
 * Counterpart of GetExamQuestionAnalysisNBeanResultBean for new papers, holding a list of
 * GetExamQuestionAnalysisNewResultDataBean items.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 试题分析（新试卷）返回结果
 */
public class GetExamQuestionAnalysisNewResultBean extends ResultBean {

    private List<GetExamQuestionAnalysisNewResultDataBean> data;

    public List<GetExamQuestionAnalysisNewResultDataBean> getData() {
        return data;
    }
}
