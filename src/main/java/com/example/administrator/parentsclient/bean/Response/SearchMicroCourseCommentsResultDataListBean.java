/*
 * One comment in the micro-course comment list: author name, head image, text and creation time.
 * All are strings with getters only.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 微课评论列表的一项
 */
public class SearchMicroCourseCommentsResultDataListBean {
    private String createUserName;
    private String headImage;
    private String commentContent;
    /**
     * Kept as the raw string; nothing here parses or formats it.
     */
    private String createTime;

    public String getCreateUserName() {
        return createUserName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
