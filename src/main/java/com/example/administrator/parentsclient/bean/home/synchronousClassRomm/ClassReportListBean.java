/*
 * Carries the class report list: data wraps one list whose items hold an id, a report name, a send
 * time and a homework type.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 课堂报告列表 返回结果
 */
public class ClassReportListBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<listDateBean> list;

        public List<listDateBean> getList() {
            return list;
        }

        /**
         * listDateBean is a type, not a field; InteractivePracticeListBean has a nested type of
         * the same name, but the two are different classes.
         */
        public static class listDateBean {

            private String id;
            private String reportName;
            /**
             * sendTime is a long, unlike the text sendTimeString of the interactive practice list,
             * so formatting is left to the caller.
             */
            private long sendTime;
            private int homeworkType;

            public String getId() {
                return id;
            }

            public String getReportName() {
                return reportName;
            }

            public long getSendTime() {
                return sendTime;
            }

            public int getHomeworkType() {
                return homeworkType;
            }
        }
    }
}
