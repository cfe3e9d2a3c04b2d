// Stand-in for the Hyphenate IM SDK, written for this project: an in-memory chat client without network.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Registered with EMClient.getInstance().chatManager().addMessageListener(..). The stand-in calls
 * it on the thread that delivers the message (see EMChatManager.receiveMessage).
 */
public interface EMMessageListener {

    /** Chat messages that arrived; they are already in their conversation, counted as unread. */
    void onMessageReceived(List<EMMessage> messages);

    /** Command (pass-through) messages; they are not stored in any conversation. */
    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
