// Stand-in for the project's EaseUI module (Hyphenate chat UI), written for this project.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen: the messages of one conversation, an input field and a send button.
 * Arguments: EaseConstant.EXTRA_USER_ID (user or group id), EaseConstant.EXTRA_CHAT_TYPE
 * (1 single, 2 group), and the project's extras "nameStr" / "headImg" (this user's name and head
 * image, attached to every sent message so the receiver can show them) and "otherName" (the name
 * of the other user in a one-to-one chat). The views are built in code.
 */
public class EaseChatFragment extends Fragment {

    /**
     * This stub never calls onEnterToChatDetails, onExtendMenuItemClick or
     * onSetCustomChatRowProvider; EaseUI calls them from its title bar, extend menu and message
     * list setup.
     */
    public interface EaseChatFragmentHelper {
        /** Called before a message is sent, to add attributes to it. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        /** The sender name of a message was tapped. */
        void onAvatarClick(String username, String toChatUsername);

        void onAvatarLongClick(String username);

        /** The text of a message was tapped. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected String toChatUsername;
    protected int chatType;
    protected EMConversation conversation;

    private EaseChatFragmentHelper chatFragmentHelper;
    private final List<EMMessage> messages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ListView messageListView;
    private EditText inputView;
    private Button sendButton;
    private MessageAdapter adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                if (conversation != null && TextUtils.equals(conversation.conversationId(), message.conversationId())) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The open chat shows the message, so it counts as read.
                            if (adapter != null) {
                                conversation.markAllMessagesAsRead();
                                refreshMessages();
                            }
                        }
                    });
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        messageListView = new ListView(context);
        messageListView.setDivider(null);
        root.addView(messageListView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputView = new EditText(context);
        inputView.setHint("输入消息");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = arguments();
        toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
        chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == EaseConstant.CHATTYPE_GROUP
                        ? EMConversation.EMConversationType.GroupChat
                        : EMConversation.EMConversationType.Chat,
                true);
        conversation.markAllMessagesAsRead();

        adapter = new MessageAdapter();
        messageListView.setAdapter(adapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(inputView.getText().toString());
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshMessages();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        adapter = null;
        super.onDestroyView();
    }

    /** Sends a text message to this conversation; blank text is not sent. */
    protected void sendTextMessage(String content) {
        if (content == null || content.trim().length() == 0) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        Bundle args = arguments();
        if (args.getString("nameStr") != null) {
            message.setAttribute("nameStr", args.getString("nameStr"));
        }
        if (args.getString("headImg") != null) {
            message.setAttribute("headImg", args.getString("headImg"));
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        inputView.setText("");
        refreshMessages();
    }

    private void refreshMessages() {
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            messageListView.setSelection(messages.size() - 1);
        }
    }

    private Bundle arguments() {
        return getArguments() != null ? getArguments() : new Bundle();
    }

    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** The sender's name: the name sent with the message, else a known nickname, else the id. */
    private String senderName(EMMessage message) {
        String name = message.getStringAttribute("nameStr", null);
        if (TextUtils.isEmpty(name) && message.direct() == EMMessage.Direct.RECEIVE
                && chatType != EaseConstant.CHATTYPE_GROUP) {
            name = arguments().getString("otherName");
        }
        if (TextUtils.isEmpty(name)) {
            name = EaseUserUtils.getUserInfo(message.getFrom()).getNickname();
        }
        if (TextUtils.isEmpty(name)) {
            name = message.getFrom();
        }
        return name == null ? "" : name;
    }

    private static String text(EMMessage message) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return message.getBody() == null ? "" : message.getBody().toString();
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = getItem(position);
            Context context = parent.getContext();
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);

            TextView nameView = new TextView(context);
            nameView.setTextColor(Color.GRAY);
            nameView.setTextSize(12);
            nameView.setText(senderName(message));
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarClick(message.getFrom(), toChatUsername);
                    }
                }
            });
            nameView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });

            TextView contentView = new TextView(context);
            contentView.setTextColor(Color.BLACK);
            contentView.setTextSize(16);
            contentView.setText(text(message));
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        // The returned value is ignored; in EaseUI, a false result lets the chat
                        // row run its own bubble-click handling.
                        chatFragmentHelper.onMessageBubbleClick(message);
                    }
                }
            });
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleLongClick(message);
                    }
                    return true;
                }
            });

            row.addView(nameView);
            row.addView(contentView);
            return row;
        }
    }
}
