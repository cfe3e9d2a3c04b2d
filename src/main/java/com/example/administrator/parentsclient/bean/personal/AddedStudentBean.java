/*
 * Holds the reply listing students already added: a meta block with a success flag and message,
 * and a list of student entries with number, name, ID card and binding flag.
 */
package com.example.administrator.parentsclient.bean.personal;

import java.util.List;

/**
 * 已添加的学生列表
 */
public class AddedStudentBean {

    private MetaBean meta;
    /**
     * Stays null when the reply has no data; an empty list and a missing list are different cases
     * for callers.
     */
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

        private String studentNo;
        private String studentName;
        private String studentIdCard;
        /**
         * A primitive int: 1 marks the currently bound student, and an absent value reads as 0,
         * meaning not bound.
         */
        private int bindFlag; //1：当前绑定的学生

        public String getStudentNo() {
            return studentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentIdCard() {
            return studentIdCard;
        }

        public int getBindFlag() {
            return bindFlag;
        }
    }
}
