/*
 * Response listing difficulty levels for wrong questions: meta with success flag and message, then
 * a list of entries. Each entry has a display name and a lower and an upper bound.
 */
package com.example.administrator.parentsclient.bean.error;

import java.util.List;

/**
 * 错题难易度选项：/api/errorbook/getSeriousLevel
 */
public class GetSeriousLevelBean {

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

        private String seriousLevelInfo; //难易度名称
        /**
         * The bounds arrive as strings, so comparing them with a number needs parsing and a guard
         * for null or non-numeric values.
         */
        private String seriousMin;
        private String seriousMax;

        public String getSeriousLevelInfo() {
            return seriousLevelInfo;
        }

        public String getSeriousMin() {
            return seriousMin;
        }

        public String getSeriousMax() {
            return seriousMax;
        }
    }
}
