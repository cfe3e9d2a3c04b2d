/*
 * Carries the list of papers pushed to a parent. data wraps items with a push id, paper id, title,
 * type, status and push time. Unlike the detail bean, it has no meta, and paperStatus is the only
 * value that can change after reading.
 */
package com.example.administrator.parentsclient.bean.papers;

import java.util.List;

/**
 * 家长推送试卷列表：/api/parentTestAssembly/getParentTestAssemblyList
 */
public class PaperListBean {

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

            private String parentPaperPushId;
            private String paperId;
            private String paperTitle;
            /**
             * paperType and paperStatus are ints that default to 0, so an absent status reads the
             * same as a status code of 0.
             */
            private int paperType;
            private int paperStatus; //1:已做
            private long createTime; //推送时间

            public String getParentPaperPushId() {
                return parentPaperPushId;
            }

            public String getPaperId() {
                return paperId;
            }

            public String getPaperTitle() {
                return paperTitle;
            }

            public int getPaperType() {
                return paperType;
            }

            public int getPaperStatus() {
                return paperStatus;
            }

            /**
             * The only setter in the item, which lets a caller change one paper's status in place,
             * e.g. to 1, without fetching a new list.
             */
            public void setPaperStatus(int paperStatus) {
                this.paperStatus = paperStatus;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
