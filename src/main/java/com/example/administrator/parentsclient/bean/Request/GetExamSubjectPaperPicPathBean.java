package com.example.administrator.parentsclient.bean.Request;

/**
 * 原卷图片路径 请求参数
 */
public class GetExamSubjectPaperPicPathBean {
}
