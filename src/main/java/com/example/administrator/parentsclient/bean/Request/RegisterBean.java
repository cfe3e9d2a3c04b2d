package com.example.administrator.parentsclient.bean.Request;

/**
 * 注册 请求参数
 */
public class RegisterBean {
}
