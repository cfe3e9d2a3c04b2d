/*
 * Holds the reply for the latest app version: a meta block with a success flag and message, and a
 * data block with the version name, update notes and package download location.
 */
package com.example.administrator.parentsclient.bean.personal;

/**
 * 最新版本：/api/user/getAppVersion
 */
public class AppVersionBean {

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

        /**
         * Kept as text such as "1.1". Callers that compare versions have to parse it themselves,
         * because string order differs from numeric order, for example "1.10" sorts before "1.9".
         */
        private String versionName; //版本号, 如 1.1
        private String updateContent; //更新说明
        /**
         * The location to fetch the install package from; nothing here checks its form.
         */
        private String downloadUrl; //安装包地址

        public String getVersionName() {
            return versionName;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
