/*
 * Reuses the data field inherited from SecretPaperPictureResultBean and adds its own meta block
 * with success and message.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperPictureResultBean;

import java.util.ArrayList;

/**
 * 课件图片地址列表：/api/recommendedResource/getSecretPaperPicture
 * 和 SecretPaperPictureResultBean 同一份 data（图片地址），另带 meta
 */
public class GetSecretPaperPictureResultBean extends SecretPaperPictureResultBean {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    /**
     * Returns the inherited data as an ArrayList of image addresses; the field is declared in the
     * parent class, so it must stay visible to this subclass.
     */
    public ArrayList<String> getData() {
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
}
