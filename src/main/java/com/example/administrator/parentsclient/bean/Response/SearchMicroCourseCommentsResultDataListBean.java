package com.example.administrator.parentsclient.bean.Response;

/**
 * 微课评论列表的一项
 */
public class SearchMicroCourseCommentsResultDataListBean {
}
