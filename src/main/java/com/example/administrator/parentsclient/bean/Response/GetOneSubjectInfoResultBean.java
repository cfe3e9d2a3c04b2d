/*
 * Extends ResultBean with one GetOneSubjectInfoResultDataBean for the subject named in the
 * request.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 单科成绩进步 返回结果
 */
public class GetOneSubjectInfoResultBean extends ResultBean {

    private GetOneSubjectInfoResultDataBean data;

    public GetOneSubjectInfoResultDataBean getData() {
        return data;
    }
}
