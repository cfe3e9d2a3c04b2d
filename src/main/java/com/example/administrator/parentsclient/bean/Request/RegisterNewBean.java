package com.example.administrator.parentsclient.bean.Request;

/**
 * 注册（身份证号绑定学生）请求参数
 */
public class RegisterNewBean {
}
