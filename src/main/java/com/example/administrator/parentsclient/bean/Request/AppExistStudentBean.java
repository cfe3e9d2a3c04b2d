package com.example.administrator.parentsclient.bean.Request;

/**
 * 学生是否已存在的请求：/api/personal/appExistStudentByIdCard、/api/personal/appExistStudent
 */
public class AppExistStudentBean {
}
