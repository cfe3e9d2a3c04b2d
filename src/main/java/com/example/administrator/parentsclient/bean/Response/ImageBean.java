/*
 * Holds the image URL for one page; unlike most response items it has a setter, so it can be built
 * locally.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 课件的一页图片
 */
public class ImageBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
