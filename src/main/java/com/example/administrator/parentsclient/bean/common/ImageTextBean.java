/*
 * Mutable model for one home-grid tile, filled through setters. It holds an icon as an int, a
 * label, the activity class to open, the from and url strings, and a local flag. All fields start
 * at Java defaults, so drawable is 0, nextActivity is null and local is false until they are set.
 */
package com.example.administrator.parentsclient.bean.common;

/**
 * 首页宫格项：图标、文字、要打开的页面
 */
public class ImageTextBean {

    private boolean local;
    private int drawable;
    private String text;
    private Class<?> nextActivity;
    private String from;
    private String url;

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Class<?> getNextActivity() {
        return nextActivity;
    }

    public void setNextActivity(Class<?> nextActivity) {
        this.nextActivity = nextActivity;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
