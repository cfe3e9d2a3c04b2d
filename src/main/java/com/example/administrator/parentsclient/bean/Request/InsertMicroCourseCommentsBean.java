/*
 * Bundles a comment's text with the micro course it belongs to, the school, and the users who
 * create and update it.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 发表微课评论请求：/api/resourcesPool/insertMicroCourseComments
 */
public class InsertMicroCourseCommentsBean {

    private String microCourseId;
    /**
     * An Integer here although other beans hold schoolId as a String, so callers must convert
     * before setting it.
     */
    private Integer schoolId;
    private String createUser;
    private String updateUser;
    private String commentContent;

    public void setMicroCourseId(String microCourseId) {
        this.microCourseId = microCourseId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
