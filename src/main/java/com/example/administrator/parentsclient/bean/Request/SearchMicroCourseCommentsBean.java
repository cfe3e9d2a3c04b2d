/*
 * Request body for searching course comments. It combines a course id, school id, creating user,
 * resource id and a PageQueryBean for paging, each held by a plain accessor pair.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Description: 评论
 */
public class SearchMicroCourseCommentsBean {

    private String microCourseId;//课程id
    /**
     * schoolId is a primitive int, so an unset value goes out as 0 rather than null, unlike the
     * String fields beside it. PostParams keeps its schoolId as a String instead.
     */
    private int schoolId;//学校id
    private String createUser;//创建用户（发送人）
    private PageQueryBean pageQuery;//分页对象
    private String resourceId;//资源id

    public String getMicroCourseId() {
        return microCourseId;
    }

    public void setMicroCourseId(String microCourseId) {
        this.microCourseId = microCourseId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public PageQueryBean getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQueryBean pageQuery) {
        this.pageQuery = pageQuery;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
