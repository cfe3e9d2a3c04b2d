/*
 * Response for a person's card: meta with success flag and message, and a list of records. Each
 * record holds the person's names, avatar, sex code, chat id and friend flag, plus their latest
 * post: month and day strings, the content, and up to nine image addresses in the separate fields
 * img1 to img9. imgs is the only field with a setter, so it is the only one meant to change after
 * the object is built. Every other field has a getter only and keeps its Java default when
 * missing.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 名片页：某人的资料和最近一条动态
 */
public class RecentlyDynamicBean {

    private MetaBean meta;
    /**
     * A list even for one person's card, so readers must handle null or empty before taking an
     * element.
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

        private String name;
        private String childName;
        private String headImageUrl;
        private String sex; //60：男，61：女
        private String huanxinId;
        private int friendFlag; //0：不是好友，1：是好友
        private String articleCreateMonth;
        private String articleCreateDay;
        private String articleContent;
        /**
         * The nine image slots are independent and any of them may be null or empty. There is no
         * index-based accessor, so code that gathers them must call each getter in turn.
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
        /**
         * Null until setImgs runs, unless the payload itself carries the field.
         */
        private List<String> imgs; //非空的图片地址，本地整理

        public String getName() {
            return name;
        }

        public String getChildName() {
            return childName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getSex() {
            return sex;
        }

        public String getHuanxinId() {
            return huanxinId;
        }

        public int getFriendFlag() {
            return friendFlag;
        }

        public String getArticleCreateMonth() {
            return articleCreateMonth;
        }

        public String getArticleCreateDay() {
            return articleCreateDay;
        }

        public String getArticleContent() {
            return articleContent;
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
         * Stores the passed list by reference. No copying or filtering happens here, so the caller
         * must have removed empty addresses before passing it.
         */
        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
