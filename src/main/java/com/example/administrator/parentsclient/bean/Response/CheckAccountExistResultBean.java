/*
 * Adds a String data field to the fields shared through ResultBean; it has only a getter, so data
 * is filled from outside.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 检查账号是否存在 返回结果；data 为空字符串表示账号不存在
 */
public class CheckAccountExistResultBean extends ResultBean {

    private String data;

    public String getData() {
        return data;
    }
}
