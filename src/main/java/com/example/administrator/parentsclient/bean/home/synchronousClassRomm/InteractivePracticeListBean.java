/*
 * Carries the interactive practice list: data wraps items that each hold an id, a report name and
 * a send time already formatted as text.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 互动练习列表 返回结果
 */
public class InteractivePracticeListBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<listDateBean> list;

        public List<listDateBean> getList() {
            return list;
        }

        public static class listDateBean {

            private String id;
            private String reportName;
            /**
             * Because the send time is text, it can be shown as is, but sorting by date needs
             * parsing first.
             */
            private String sendTimeString;

            public String getId() {
                return id;
            }

            public String getReportName() {
                return reportName;
            }

            public String getSendTimeString() {
                return sendTimeString;
            }
        }
    }
}
