/*
 * Has no meta, so data is the only result. A missing value also reads as 0, the same as a failure.
 */
package com.example.administrator.parentsclient.bean.home.feedback;

/**
 * 意见反馈 返回结果；data 为 0 表示发送失败
 */
public class FeedBackBean {

    private int data;

    public int getData() {
        return data;
    }
}
