/*
 * Response listing grades: meta with success flag and message, then a list of entries, each
 * pairing a grade id with its display name. Both values are read-only strings and are null when
 * missing.
 */
package com.example.administrator.parentsclient.bean.grade;

import java.util.List;

/**
 * 年级列表：/api/classicResources/getGradeInfoById
 */
public class GradeListBean {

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

        private String gradeId;
        private String gradeName;

        public String getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}
