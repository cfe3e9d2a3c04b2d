/*
 * Request parameters for a student's score history: the student number plus a PageQueryBean for
 * paging.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Description:学生 历史成绩 请求参数
 */
public class SelectExamHistoryInfoBean {


    /**
     * 学生的编号
     */
    private String studentNo;

    /**
     * 查询历史成绩的  分页类
     */
    private PageQueryBean pageQuery;

    /**
     * Sets both fields at once. The no-arg constructor below leaves both null so they can be
     * filled later through the setters.
     */
    public SelectExamHistoryInfoBean(String studentNo, PageQueryBean pageQuery){
        this.studentNo = studentNo;
        this.pageQuery = pageQuery;
    }

    public SelectExamHistoryInfoBean(){

    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public PageQueryBean getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQueryBean pageQuery) {
        this.pageQuery = pageQuery;
    }
}
