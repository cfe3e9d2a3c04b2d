/*
 * Holds one text field, the comment draft, through a plain getter and setter.
 */
package com.example.administrator.parentsclient.bean.Grouper;

/**
 * 评论弹窗交回的草稿内容（DetailCommentPopupWindow.GetWindowInfo）
 */
public class ContentBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
