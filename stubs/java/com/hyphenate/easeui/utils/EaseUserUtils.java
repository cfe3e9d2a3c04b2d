// Stand-in for the project's EaseUI module (Hyphenate chat UI), written for this project.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one EaseUser per chat id for the life of the process, so a nickname set before opening a
 * chat is what the chat screens show.
 */
public class EaseUserUtils {

    private static final Map<String, EaseUser> users = new HashMap<>();

    /** The user with this id; created on first use, never null. */
    public static synchronized EaseUser getUserInfo(String username) {
        // Users come from this static map. In EaseUI, getUserInfo asks the user provider set on
        // EaseUI and returns null when no provider is set.
        EaseUser user = users.get(username);
        if (user == null) {
            user = new EaseUser(username);
            users.put(username, user);
        }
        return user;
    }
}
