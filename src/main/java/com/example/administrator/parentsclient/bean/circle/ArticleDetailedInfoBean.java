/*
 * Detail of a single post, opened from a received comment or like. data is typed as a list even
 * though it describes one post, so callers must guard against a null or empty list before taking
 * an element. All fields have getters only.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 一条动态的详情（从收到的评论/赞进入动态详情时用）
 */
public class ArticleDetailedInfoBean {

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

        /**
         * The author's id, separate from the display name in createUserName.
         */
        private String createUser;
        private String createUserName;
        private String headImage;
        /**
         * Text here, while DynamicHomeBean and DynamicDetailCommentBean carry their times as a
         * long.
         */
        private String createTime;
        private String articleContent;
        /**
         * Counts are int here but String in DynamicHomeBean and PersonalDynamicBean, so values
         * cannot be copied between them without conversion. A missing count reads as 0.
         */
        private int reviewsTimer; //评论数
        private int praiseTimer; //点赞数
        /**
         * Any value other than "1", including null, means not liked; "1".equals(praiseFlag) stays
         * null-safe.
         */
        private String praiseFlag; //"1"：我已点赞
        /**
         * img1 to img9 are nine fixed slots with no count field, so each slot must be checked on
         * its own. For example, if only img1 and img2 are set, the post has two images and the
         * other seven slots stay null.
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

        public String getCreateUser() {
            return createUser;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public int getReviewsTimer() {
            return reviewsTimer;
        }

        public int getPraiseTimer() {
            return praiseTimer;
        }

        public String getPraiseFlag() {
            return praiseFlag;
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
