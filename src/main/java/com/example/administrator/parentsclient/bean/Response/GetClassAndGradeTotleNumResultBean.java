/*
 * Extends ResultBean with a single GetClassAndGradeTotleNumResultDataBean object rather than a
 * list.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 获取班级、年级总人数 返回结果
 */
public class GetClassAndGradeTotleNumResultBean extends ResultBean {

    private GetClassAndGradeTotleNumResultDataBean data;

    public GetClassAndGradeTotleNumResultDataBean getData() {
        return data;
    }
}
