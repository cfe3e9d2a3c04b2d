/*
 * Holds one list of GetMyScoreListBean entries. The plain getter and setter apply no checks and
 * make no copies.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetMyScoreResultDataBean {
    private List<GetMyScoreListBean> getMyScoreList;

    public List<GetMyScoreListBean> getGetMyScoreList() {
        return getMyScoreList;
    }

    public void setGetMyScoreList(List<GetMyScoreListBean> getMyScoreList) {
        this.getMyScoreList = getMyScoreList;
    }
}
