/*
 * Carries the recommended articles: data wraps a list of articles, each with a name, an article
 * address, a path, an author, a creation time and the content.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐文章 返回结果
 */
public class TheArticleDetailBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Only ListBean implements Serializable, so a single article can go through Java
         * serialization on its own while the enclosing beans cannot. It declares no
         * serialVersionUID, so the default one derived from the class changes whenever its fields
         * change.
         */
        public static class ListBean implements Serializable {

            private String highQualityName;
            private String highQualityArticlesUrl;
            private String path;
            private String createUser;
            /**
             * createTime is a long rather than formatted text, so formatting is left to the
             * caller.
             */
            private long createTime;
            private String articleContent;

            public String getHighQualityName() {
                return highQualityName;
            }

            public String getHighQualityArticlesUrl() {
                return highQualityArticlesUrl;
            }

            public String getPath() {
                return path;
            }

            public String getCreateUser() {
                return createUser;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getArticleContent() {
                return articleContent;
            }
        }
    }
}
