/*
 * An outer holder whose only member is the empty nested DataBean type.
 */
package com.example.administrator.parentsclient.bean.withothers;

/**
 * 好友列表（只用到其中的 DataBean 类型）
 */
public class HisFriendsBean {

    public static class DataBean {
    }
}
