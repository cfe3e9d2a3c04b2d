package com.example.administrator.parentsclient.activity.circle;

/**
 * 群 操作 操作监听
 */

public class GroupFlag {
    //判断是否退出或删除群
    public static boolean LeaveGroupFlag=false;
    //群信息修改，是否需要刷新
    public static boolean GroupRefresh=false;
}
