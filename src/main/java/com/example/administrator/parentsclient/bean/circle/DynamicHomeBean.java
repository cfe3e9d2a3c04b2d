/*
 * Feed of posts for the home-school circle: meta reports success, and data.list holds one entry
 * per post. Each entry has the author, time, text, counts, like flag and up to nine image URLs.
 * Unlike the other post beans, list items have setters for the two counts and the like flag, so a
 * post's like and comment state can be changed in place without rebuilding the list.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 家校圈动态列表
 */
public class DynamicHomeBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The author's uid; articleInfoId identifies the post itself.
             */
            private String uid;
            private String articleInfoId;
            private String nickname;
            private String headImageUrl;
            private long createTime; //发表时间（毫秒）
            private String articleContent;
            /**
             * Counts are strings here, so changing one means parse, adjust, write back. For
             * example, "3" parses to 3, plus one gives 4, and it is stored as "4". A null or
             * non-numeric value makes Integer.parseInt throw.
             */
            private String reviewsTimer; //评论数
            private String praiseTimer; //点赞数
            private String praiseFlag; //"1"：我已点赞
            /**
             * img1 to img9 are fixed slots that stay in place even when unused, so check each one
             * before showing it. For example, img1 to img4 set and the rest null gives four
             * images.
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

            public String getUid() {
                return uid;
            }

            public String getArticleInfoId() {
                return articleInfoId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getArticleContent() {
                return articleContent;
            }

            public String getReviewsTimer() {
                return reviewsTimer;
            }

            public void setReviewsTimer(String reviewsTimer) {
                this.reviewsTimer = reviewsTimer;
            }

            public String getPraiseTimer() {
                return praiseTimer;
            }

            public void setPraiseTimer(String praiseTimer) {
                this.praiseTimer = praiseTimer;
            }

            public String getPraiseFlag() {
                return praiseFlag;
            }

            /**
             * Set "1" to mark the post liked; any other value, including null, reads as not liked
             * under a "1".equals(...) check.
             */
            public void setPraiseFlag(String praiseFlag) {
                this.praiseFlag = praiseFlag;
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
        }
    }
}
