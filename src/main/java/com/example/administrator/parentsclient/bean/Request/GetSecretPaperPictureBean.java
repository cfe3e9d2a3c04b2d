/*
 * Request body with a single path id, used to fetch the picture address of paper-photo homework.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Description: 作业里面的 纸上拍照作业获取图片地址
 */
public class GetSecretPaperPictureBean {
    private String pathId;//路径ID

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }
}
