package com.example.administrator.parentsclient.bean.Request;

/**
 * 知识点视频请求：/api/errorbook/getKonwledgeVideoPath
 */
public class GetKonwledgeVideoPathBean {
}
