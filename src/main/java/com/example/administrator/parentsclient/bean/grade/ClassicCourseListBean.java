/*
 * Response for a course search: meta with success flag and message, then data holding a paged
 * result with a total page count and a list of course items. The item type is borrowed from
 * ClassicSearchListBean.DataList, so changing that class changes what this response carries.
 */
package com.example.administrator.parentsclient.bean.grade;

import java.util.List;

/**
 * 精品课程搜索返回：/api/classicResources/searchClassicCourse
 */
public class ClassicCourseListBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {

        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {

        private ClassicCourseSearchListBean classicCourseSearchList;

        public ClassicCourseSearchListBean getClassicCourseSearchList() {
            return classicCourseSearchList;
        }

        public static class ClassicCourseSearchListBean {

            /**
             * Reads as 0 when absent, so paging logic must not assume at least one page.
             */
            private int pages; //总页数
            private List<ClassicSearchListBean.DataList> list;

            public int getPages() {
                return pages;
            }

            public List<ClassicSearchListBean.DataList> getList() {
                return list;
            }
        }
    }
}
