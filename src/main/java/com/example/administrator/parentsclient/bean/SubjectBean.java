/*
 * Subject list response: ResultBean plus a list of subjects, each with an int id, a display name
 * and fileBefor.
 */
package com.example.administrator.parentsclient.bean;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 科目列表 返回结果
 */
public class SubjectBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A primitive, so a missing id reads as 0, which cannot be told apart from a real id of 0.
         */
        private int subjectId;
        private String examSubjectName;
        private String fileBefor;

        public int getSubjectId() {
            return subjectId;
        }

        public String getExamSubjectName() {
            return examSubjectName;
        }

        public String getFileBefor() {
            return fileBefor;
        }
    }
}
