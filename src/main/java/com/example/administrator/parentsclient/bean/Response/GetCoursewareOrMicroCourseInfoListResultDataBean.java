/*
 * Wraps a single list of item beans with a getter and a setter.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetCoursewareOrMicroCourseInfoListResultDataBean {
    /**
     * Package-private, so code in this package can bypass getList and setList.
     */
    List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;

    public List<GetCoursewareOrMicroCourseInfoListResultDataListBean> getList() {
        return list;
    }

    public void setList(List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list) {
        this.list = list;
    }
}
