/*
 * The old-paper analysis comes back as a list of GetExamQuestionAnalysisNBeanResultDataBean items;
 * the new-paper counterpart uses a different item type.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 试题分析（旧试卷）返回结果
 */
public class GetExamQuestionAnalysisNBeanResultBean extends ResultBean {

    private List<GetExamQuestionAnalysisNBeanResultDataBean> data;

    public List<GetExamQuestionAnalysisNBeanResultDataBean> getData() {
        return data;
    }
}
