/*
 * Wraps one list of SelectExamHistoryInfoResultDataListBean items; the list is null until setList
 * runs and is shared, not copied.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class SelectExamHistoryInfoResultDataBean {
    private List<SelectExamHistoryInfoResultDataListBean> list;

    public List<SelectExamHistoryInfoResultDataListBean> getList() {
        return list;
    }

    public void setList(List<SelectExamHistoryInfoResultDataListBean> list) {
        this.list = list;
    }
}
