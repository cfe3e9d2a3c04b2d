/*
 * Asks for one page of courseware or micro-course items for a student and subject. Paging travels
 * in a nested PageQuery whose number and size are fixed when it is built, unlike the outer fields,
 * which each have a setter.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 课件/微课列表请求：/api/recommendedResource/getCoursewareOrMicroCourseInfoList
 */
public class GetCoursewareOrMicroCourseInfoListBean {

    /**
     * Boxed Integer, so it can stay null when no resource type is chosen, while subjectId always
     * holds a value.
     */
    private Integer flag; //资源类型
    private String uid;
    private String studentNo;
    private int subjectId;
    private PageQuery pageQuery;

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    /**
     * Has no setters, so moving to another page means building a new PageQuery and calling
     * setPageQuery again.
     */
    public static class PageQuery {

        private int pageNum;
        private int pageSize;

        public PageQuery(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }
    }
}
