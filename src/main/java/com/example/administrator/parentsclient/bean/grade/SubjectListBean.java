/*
 * Response listing subjects: meta with success flag and message, then a list of id and name pairs.
 * Subject ids are strings here, while the daily homework response types subjectId as int, so
 * matching across the two needs conversion.
 */
package com.example.administrator.parentsclient.bean.grade;

import java.util.List;

/**
 * 学科列表：/api/questionsManagement/getAllSubjectInfo
 */
public class SubjectListBean {

    private MetaBean meta;
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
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

        private String subjectId;
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
