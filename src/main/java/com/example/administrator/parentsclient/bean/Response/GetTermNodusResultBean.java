/*
 * Extends ResultBean with one GetTermNodusResultDataBean that answers a GetTermNodusBean request.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 本学期难点 返回结果
 */
public class GetTermNodusResultBean extends ResultBean {

    private GetTermNodusResultDataBean data;

    public GetTermNodusResultDataBean getData() {
        return data;
    }
}
