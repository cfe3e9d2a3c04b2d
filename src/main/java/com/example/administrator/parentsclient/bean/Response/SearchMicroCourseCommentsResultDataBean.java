/*
 * Wraps one list of SearchMicroCourseCommentsResultDataListBean items; the list is null until
 * setList runs and is shared, not copied.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class SearchMicroCourseCommentsResultDataBean {
    private List<SearchMicroCourseCommentsResultDataListBean> list;

    public List<SearchMicroCourseCommentsResultDataListBean> getList() {
        return list;
    }

    public void setList(List<SearchMicroCourseCommentsResultDataListBean> list) {
        this.list = list;
    }
}
