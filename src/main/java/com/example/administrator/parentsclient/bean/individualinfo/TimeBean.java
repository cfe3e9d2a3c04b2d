/*
 * Time-range option with display text and a flag string; dateFlag can be set but has no getter, so
 * this class never reads it back.
 */
package com.example.administrator.parentsclient.bean.individualinfo;

/**
 * 时间段选项
 */
public class TimeBean {

    private String showTime;
    private String dateFlag;

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setDateFlag(String dateFlag) {
        this.dateFlag = dateFlag;
    }
}
