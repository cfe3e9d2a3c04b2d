/*
 * Request body for feedback, written only through setters. Unset fields stay null, and no length
 * or format check is made on the contact or the content.
 */
package com.example.administrator.parentsclient.bean.home.feedback;

/**
 * 意见反馈 请求参数
 */
public class FeedBackParamBean {

    private String contactWay;
    private String feedBackContent;
    private String uid;

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
