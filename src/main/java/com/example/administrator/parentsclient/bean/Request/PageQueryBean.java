package com.example.administrator.parentsclient.bean.Request;

/**
 * 分页参数（pageNum, pageSize），与 PostParams.PageQuery 相同
 */
public class PageQueryBean extends PostParams.PageQuery {
}
