/*
 * Mutable list item for a study-help record, read and written through plain getters and setters.
 * time is text, not a timestamp, and share reads false until set.
 */
package com.example.administrator.parentsclient.bean.home.shortcut.helpstudyrecord;

/**
 * 助学记录列表项
 */
public class HelpStudyRecordBean {

    private String title;
    private String time;
    private boolean share;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }
}
