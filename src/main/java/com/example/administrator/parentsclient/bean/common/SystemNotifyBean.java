/*
 * Response for the system notice list: the inherited meta plus data wrapping a list of notices.
 * Each notice has an id, title, content and an integer read marker. The read marker is the only
 * field with a setter, so a caller can change it on an entry it already holds without fetching the
 * list again.
 */
package com.example.administrator.parentsclient.bean.common;

import java.util.List;

/**
 * 系统通知列表 返回结果
 */
public class SystemNotifyBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String noticeId;
            private String noticeTitle;
            private String noticeContent;
            private int noticeRead;

            public String getNoticeId() {
                return noticeId;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public int getNoticeRead() {
                return noticeRead;
            }

            public void setNoticeRead(int noticeRead) {
                this.noticeRead = noticeRead;
            }
        }
    }
}
