/*
 * Wraps one package-private list of GetKonwledgeVideoPathResultDataListBean items; code in this
 * package can reach the field directly, bypassing getList.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetKonwledgeVideoPathResultDataBean {
    List<GetKonwledgeVideoPathResultDataListBean> list;

    public List<GetKonwledgeVideoPathResultDataListBean> getList() {
        return list;
    }

    public void setList(List<GetKonwledgeVideoPathResultDataListBean> list) {
        this.list = list;
    }
}
