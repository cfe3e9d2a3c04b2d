// Stand-in for the Hyphenate IM SDK, written for this project: an in-memory chat client without network.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * The chat client. Everything lives in memory for the life of the process: there is no server,
 * so messages reach this client only through chatManager().receiveMessage(..).
 */
public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * Signs in as userName. There is no account server, so any non-empty name is accepted and
     * the password is not checked. The callback runs on the calling thread.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.trim().length() == 0) {
            if (callback != null) {
                callback.onError(101, "user name is empty");
            }
            return;
        }
        currentUser = userName;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Signs out; the conversations stay in memory. */
    public void logout(boolean unbindToken) {
        // unbindToken is ignored; in the Hyphenate SDK it unbinds the device token used for push
        // notifications.
        currentUser = null;
    }

    /** The signed-in user name, or null. It is the sender of the messages this client sends. */
    public String getCurrentUser() {
        return currentUser;
    }
}
