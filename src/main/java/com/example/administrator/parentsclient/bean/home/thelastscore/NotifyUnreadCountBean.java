/*
 * Carries the unread notification count inside data; the count is a string, so numeric use needs
 * parsing and a null check.
 */
package com.example.administrator.parentsclient.bean.home.thelastscore;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 未读通知数 返回结果
 */
public class NotifyUnreadCountBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String unreadNum;

        public String getUnreadNum() {
            return unreadNum;
        }
    }
}
