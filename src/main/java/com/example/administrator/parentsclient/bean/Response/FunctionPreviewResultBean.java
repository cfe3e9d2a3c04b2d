/*
 * Extends ResultBean with a list of strings, one for each preview image.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 功能预览图片 返回结果
 */
public class FunctionPreviewResultBean extends ResultBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
