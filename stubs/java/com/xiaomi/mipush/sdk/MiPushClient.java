// Stand-in for the Xiaomi MiPush SDK (MiPushClient), written for this project: no push service or network behind it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Push registration of this device. The stand-in keeps the aliases, user accounts and topics it
 * is given, so they can be read back; no push ever arrives, so the accept time and pausing change
 * nothing.
 */
public class MiPushClient {

    private static final Set<String> aliases = new LinkedHashSet<>();
    private static final Set<String> userAccounts = new LinkedHashSet<>();
    private static final Set<String> topics = new LinkedHashSet<>();

    /**
     * Takes effect at once and reports no result; in the MiPush SDK this and the other set, unset
     * and subscribe calls run asynchronously, with the outcome delivered to the app's
     * PushMessageReceiver through onCommandResult. The category argument is ignored throughout.
     */
    public static synchronized void setAlias(Context context, String alias, String category) {
        aliases.add(alias);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
    }

    public static synchronized void setUserAccount(Context context, String userAccount, String category) {
        userAccounts.add(userAccount);
    }

    public static synchronized void unsetUserAccount(Context context, String userAccount, String category) {
        userAccounts.remove(userAccount);
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        topics.add(topic);
    }

    public static synchronized void unsubscribe(Context context, String topic, String category) {
        topics.remove(topic);
    }

    public static void setAcceptTime(Context context, int startHour, int startMin,
                                     int endHour, int endMin, String category) {
    }

    public static void pausePush(Context context, String category) {
    }

    public static void resumePush(Context context, String category) {
    }

    /** Forgets everything this device was registered with. */
    public static synchronized void unregisterPush(Context context) {
        aliases.clear();
        userAccounts.clear();
        topics.clear();
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }

    public static synchronized List<String> getAllUserAccount(Context context) {
        return new ArrayList<>(userAccounts);
    }

    public static synchronized List<String> getAllTopic(Context context) {
        return new ArrayList<>(topics);
    }
}
