/*
 * Static wrappers over MiPushClient for aliases, user accounts, topics, the accept-time window and
 * pausing or resuming push. Each one forwards its arguments unchanged and passes null as the last
 * SDK argument. Every call needs a valid Context.
 */
package com.example.administrator.parentsclient.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 推送相关工具类
 */

public class PushUtil {

    public static void setAlias(Context context, String alias) {
        MiPushClient.setAlias(context, alias, null);
    }

    public static void unsetAlias(Context context, String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }

    /**
     * Unregisters from push entirely, unlike pausePush, which resumePush undoes.
     */
    public static void unregisterPush(Context context) {
        MiPushClient.unregisterPush(context);
    }

    public static void setUserAccount(Context context, String account) {
        MiPushClient.setUserAccount(context, account, null);
    }

    public static void unsetUserAccount(Context context, String account) {
        MiPushClient.unsetUserAccount(context, account, null);
    }

    public static void subscribe(Context context, String topic) {
        MiPushClient.subscribe(context, topic, null);
    }

    public static void unsubscribe(Context context, String topic) {
        MiPushClient.unsubscribe(context, topic, null);
    }

    /**
     * Sets the daily receive window, e.g. (8, 0, 22, 0) for 08:00 to 22:00, forwarded as is to the
     * SDK.
     */
    public static void setAcceptTime(Context context, int hourStart, int minStart, int hourEnd, int minEnd) {
        MiPushClient.setAcceptTime(context, hourStart, minStart, hourEnd, minEnd, null);
    }

    public static void pausePush(Context context) {
        MiPushClient.pausePush(context, null);
    }

    public static void resumePush(Context context) {
        MiPushClient.resumePush(context, null);
    }
}
