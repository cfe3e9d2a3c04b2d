/*
 * Request body, written only through setters, shared by several course queries: school, grade and
 * subject ids, a search term, a selection flag, paging and a course id. Because one class serves
 * every such request, each caller sets only the fields it needs. The rest go out as null, or 0 for
 * selFlag, so the receiver sees them as absent or zero.
 */
package com.example.administrator.parentsclient.bean.grade;

import com.example.administrator.parentsclient.bean.Request.PageQueryBean;

/**
 * 第二课堂（精品课程）请求：年级、学科、课程搜索、课程知识点
 */
public class ClassicCourseBean {

    private String schoolId;
    private String gradeId;
    private String subjectId;
    private String classicOrKnowledgeName; //搜索词
    private int selFlag;
    private PageQueryBean pageQuery;
    private String classicCourseId;

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setClassicOrKnowledgeName(String classicOrKnowledgeName) {
        this.classicOrKnowledgeName = classicOrKnowledgeName;
    }

    public void setSelFlag(int selFlag) {
        this.selFlag = selFlag;
    }

    public void setPageQuery(PageQueryBean pageQuery) {
        this.pageQuery = pageQuery;
    }

    public void setClassicCourseId(String classicCourseId) {
        this.classicCourseId = classicCourseId;
    }
}
