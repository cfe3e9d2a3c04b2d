package com.example.administrator.parentsclient.bean.grade;

/**
 * 精品课程列表（只用到其中一项的类型 DataList）
 */
public class ClassicSearchListBean {

    public static class DataList {
    }
}
