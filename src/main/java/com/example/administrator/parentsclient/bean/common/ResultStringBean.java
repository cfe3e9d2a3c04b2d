/*
 * Adds a string data field to the inherited meta. The field is null when the payload lacks it.
 */
package com.example.administrator.parentsclient.bean.common;

/**
 * data 为字符串的返回结果
 */
public class ResultStringBean extends ResultBean {

    private String data;

    public String getData() {
        return data;
    }
}
