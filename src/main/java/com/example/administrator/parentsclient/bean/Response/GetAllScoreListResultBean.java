/*
 * Extends ResultBean with a list of GetAllScoreListResultDataBean items; a list that never arrives
 * stays null rather than empty.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 获取考试成绩对比 返回结果
 */
public class GetAllScoreListResultBean extends ResultBean {

    private List<GetAllScoreListResultDataBean> data;

    public List<GetAllScoreListResultDataBean> getData() {
        return data;
    }
}
