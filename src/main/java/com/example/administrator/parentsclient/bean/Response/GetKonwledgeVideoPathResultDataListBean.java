package com.example.administrator.parentsclient.bean.Response;

/**
 * 知识点视频列表的一项
 */
public class GetKonwledgeVideoPathResultDataListBean {
}
