/*
 * The outer class has no fields and serves only to hold DataList, the course item the course
 * search response also uses. Each item has a course id and name, a video path, a cover image and a
 * subject name, all strings with getters only.
 */
package com.example.administrator.parentsclient.bean.grade;

/**
 * 精品课程列表（只用到其中一项的类型 DataList）
 */
public class ClassicSearchListBean {

    public static class DataList {
        private String classicCourseId;
        private String classicCourseName;
        private String pathId; //视频地址
        private String thumbnail; //封面
        private String subjectName;

        public String getClassicCourseId() {
            return classicCourseId;
        }

        public String getClassicCourseName() {
            return classicCourseName;
        }

        public String getPathId() {
            return pathId;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
