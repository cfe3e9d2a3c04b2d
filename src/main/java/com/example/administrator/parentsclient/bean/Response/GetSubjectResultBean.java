/*
 * Extends ResultBean with a list of GetSubjectResultDataBean items, one for each subject of the
 * exam.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 考试科目列表 返回结果
 */
public class GetSubjectResultBean extends ResultBean {

    private List<GetSubjectResultDataBean> data;

    public List<GetSubjectResultDataBean> getData() {
        return data;
    }
}
