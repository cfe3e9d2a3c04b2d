/*
 * Extends ResultBean with a list of GetListImgInformationResultDataBean items, one for each
 * carousel image, kept in the order received.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 首页轮播图 返回结果
 */
public class GetListImgInformationResultBean extends ResultBean {

    private List<GetListImgInformationResultDataBean> data;

    public List<GetListImgInformationResultDataBean> getData() {
        return data;
    }
}
