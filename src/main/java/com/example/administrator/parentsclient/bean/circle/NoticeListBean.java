/*
 * Group notice list: meta reports success, and data lists the notices. Each notice has its id, a
 * check id, title, content, author, time, read flag and nine image slots. Only DataBean is
 * Serializable, matching its use as an Intent extra; the wrapper and MetaBean are not.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.io.Serializable;
import java.util.List;

/**
 * 群通知列表；一条通知经 Intent 以 Serializable 传给通知详情页
 */
public class NoticeListBean {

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

    /**
     * Static nested, so serializing it does not pull in the non-serializable NoticeListBean. Every
     * field must stay serializable, or writing it into an Intent fails.
     */
    public static class DataBean implements Serializable {

        private String noticeKey; //通知 id
        private String noticeCheckId;
        private String noticeTitle;
        private String noticeContent;
        private String createUserName;
        private long noticeCreateDay; //发布时间（毫秒）
        /**
         * A string compared as "0" or "1", not a number; null when not filled.
         */
        private String checkFlg; //0：未查阅，1：已查阅
        /**
         * img1 to img9 keep the raw slots, while imgs holds only the usable ones. For example,
         * with only img1 and img3 set, imgs would hold those two addresses in that order.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        private String img7;
        private String img8;
        private String img9;
        private List<String> imgs; //非空的图片地址，本地整理

        public String getNoticeKey() {
            return noticeKey;
        }

        public String getNoticeCheckId() {
            return noticeCheckId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public long getNoticeCreateDay() {
            return noticeCreateDay;
        }

        public String getCheckFlg() {
            return checkFlg;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getImg4() {
            return img4;
        }

        public String getImg5() {
            return img5;
        }

        public String getImg6() {
            return img6;
        }

        public String getImg7() {
            return img7;
        }

        public String getImg8() {
            return img8;
        }

        public String getImg9() {
            return img9;
        }

        public List<String> getImgs() {
            return imgs;
        }

        /**
         * Stores the given list itself. It must be a serializable List such as ArrayList, or
         * serializing this bean throws NotSerializableException.
         */
        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
