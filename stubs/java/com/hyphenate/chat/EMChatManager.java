// Stand-in for the Hyphenate IM SDK, written for this project: an in-memory chat client without network.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations and message listeners. sendMessage stores an outgoing message in its
 * conversation. receiveMessage is how a message from elsewhere (a test, or a host stand-in)
 * reaches this client.
 */
public class EMChatManager {

    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** All conversations by id (a copy), including ones that have no message yet. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** The conversation with this id, or null. */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Removes the conversation with this id and its messages; true if there was one. */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        // The deleteMessages flag is ignored here; in the Hyphenate SDK it chooses whether the
        // local messages are deleted too.
        return conversations.remove(id) != null;
    }

    /** Adds an outgoing message to its conversation (there is no server to pass it on to). */
    public void sendMessage(EMMessage message) {
        conversationOf(message).addMessage(message, false);
    }

    /**
     * Delivers a message to this client, as the chat server would. A command message goes to the
     * listeners' onCmdMessageReceived and is not stored. A chat message is added to its
     * conversation as unread and passed to onMessageReceived, unless it belongs to a group whose
     * messages are blocked, in which case it is dropped. Listeners run on the calling thread.
     */
    public void receiveMessage(EMMessage message) {
        List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        if (message.getBody() instanceof EMCmdMessageBody) {
            for (EMMessageListener listener : listeners) {
                listener.onCmdMessageReceived(messages);
            }
            return;
        }
        if (message.getChatType() == EMMessage.ChatType.GroupChat
                && EMClient.getInstance().groupManager().isGroupMessageBlocked(message.getTo())) {
            return;
        }
        conversationOf(message).addMessage(message, true);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(messages);
        }
    }

    private EMConversation conversationOf(EMMessage message) {
        EMConversation.EMConversationType type;
        switch (message.getChatType()) {
            case GroupChat:
                type = EMConversation.EMConversationType.GroupChat;
                break;
            case ChatRoom:
                type = EMConversation.EMConversationType.ChatRoom;
                break;
            default:
                type = EMConversation.EMConversationType.Chat;
                break;
        }
        return getConversation(message.conversationId(), type, true);
    }
}
