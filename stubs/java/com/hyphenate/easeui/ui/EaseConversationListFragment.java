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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The list of conversations that hold messages, newest first, each with its name, last message
 * and unread count. It refreshes on resume and when a message arrives. The views are built in
 * code.
 */
public class EaseConversationListFragment extends Fragment {

    /** Told after each refresh whether there are conversations to show. */
    public interface HideView {
        void hideView(boolean b);
    }

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private HideView hideView;
    private EaseConversationListItemClickListener listItemClickListener;
    private final List<EMConversation> conversationList = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ListView listView;
    private ConversationAdapter adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                refresh();
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    public EaseConversationListFragment() {
    }

    public EaseConversationListFragment(HideView hideView) {
        this.hideView = hideView;
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.listItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a bare ListView is built here. EaseUI's fragment inflates its
        // ease_fragment_conversation_list layout, which also has a title bar, a search box and a
        // network-error bar around the list.
        listView = new ListView(inflater.getContext());
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversationList.get(position));
                }
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        adapter = null;
        super.onDestroyView();
    }

    /** Reloads the conversations from the chat client. */
    public void refresh() {
        List<EMConversation> loaded = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                loaded.add(conversation);
            }
        }
        Collections.sort(loaded, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        conversationList.clear();
        conversationList.addAll(loaded);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (hideView != null) {
            hideView.hideView(!conversationList.isEmpty());
        }
    }

    /**
     * A known nickname; for a one-to-one chat else the name the other user sent with a message;
     * else the id.
     */
    private static String conversationName(EMConversation conversation) {
        String id = conversation.conversationId();
        String name = EaseUserUtils.getUserInfo(id).getNickname();
        if (TextUtils.isEmpty(name) && !conversation.isGroup()) {
            List<EMMessage> messages = conversation.getAllMessages();
            for (int i = messages.size() - 1; i >= 0 && TextUtils.isEmpty(name); i--) {
                if (messages.get(i).direct() == EMMessage.Direct.RECEIVE) {
                    name = messages.get(i).getStringAttribute("nameStr", null);
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = id;
        }
        return name == null ? "" : name;
    }

    private static String lastMessageText(EMConversation conversation) {
        EMMessage message = conversation.getLastMessage();
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        // Bodies that are not text show their toString here. EaseUI's list shows a short digest
        // naming the message type instead, such as a picture or voice placeholder.
        return message.getBody() == null ? "" : message.getBody().toString();
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMConversation conversation = getItem(position);
            Context context = parent.getContext();
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView nameView = new TextView(context);
            nameView.setTextColor(Color.BLACK);
            nameView.setTextSize(16);
            nameView.setText(conversationName(conversation));
            TextView messageView = new TextView(context);
            messageView.setTextColor(Color.GRAY);
            messageView.setTextSize(14);
            messageView.setSingleLine(true);
            messageView.setText(lastMessageText(conversation));
            texts.addView(nameView);
            texts.addView(messageView);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            TextView unreadView = new TextView(context);
            unreadView.setTextColor(Color.WHITE);
            unreadView.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
            unreadView.setPadding(padding / 2, 0, padding / 2, 0);
            int unread = conversation.getUnreadMsgCount();
            unreadView.setText(String.valueOf(unread));
            unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            row.addView(unreadView);
            return row;
        }
    }
}
