/*
 * Holds the update check's log switch, off by default and not final, and its log tag.
 */
package com.example.administrator.parentsclient.utils.updateapp;

/**
 * 检查更新的日志开关和标签
 */
public class Q {
    public static boolean isDebug = false;
    public static final String TAG_NAME = "UpdateApp";
}
