// Stand-in for the Hyphenate IM SDK, written for this project: an in-memory chat client without network.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Groups whose messages are blocked ("do not disturb"). Messages of a blocked group are dropped
 * by EMChatManager.receiveMessage, as the real service stops delivering them.
 */
public class EMGroupManager {

    private final Set<String> blockedGroups = Collections.synchronizedSet(new HashSet<String>());

    EMGroupManager() {
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        checkGroupId(groupId);
        blockedGroups.add(groupId);
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        checkGroupId(groupId);
        blockedGroups.remove(groupId);
    }

    public boolean isGroupMessageBlocked(String groupId) {
        return blockedGroups.contains(groupId);
    }

    private static void checkGroupId(String groupId) throws HyphenateException {
        if (groupId == null || groupId.trim().length() == 0) {
            throw new HyphenateException("group id is empty");
        }
    }
}
