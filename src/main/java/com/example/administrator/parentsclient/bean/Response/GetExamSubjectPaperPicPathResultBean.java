/*
 * Extends ResultBean with one GetExamSubjectPaperPicPathResultDataBean object that answers a
 * GetExamSubjectPaperPicPathBean request.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 原卷图片路径 返回结果
 */
public class GetExamSubjectPaperPicPathResultBean extends ResultBean {
    private GetExamSubjectPaperPicPathResultDataBean data;

    public GetExamSubjectPaperPicPathResultDataBean getData() {
        return data;
    }
}
