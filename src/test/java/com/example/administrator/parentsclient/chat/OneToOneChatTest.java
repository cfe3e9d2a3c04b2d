/*
 * Covers the friend tab and one-to-one chats. The friend fragment runs inside TabHost, and its
 * message-list and contact child fragments are read directly. The first test opens a chat from the
 * contacts, sends and receives messages, and opens the friend's page. It then checks that a second
 * incoming message puts its conversation first with an unread count, which drops to zero once
 * opened. The second test edits the server's records, first to empty the friend list and then to
 * remove the parent. It checks the empty and error states of the tab and of the group-picking
 * screen.
 */
package com.example.administrator.parentsclient.chat;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.clickRow;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.rows;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.TabHost;
import com.example.administrator.parentsclient.fragment.home.FriendFragment;
import com.example.administrator.parentsclient.activity.circle.GroupInChat;
import com.example.administrator.parentsclient.activity.circle.GroupMainActivity;
import com.example.administrator.parentsclient.activity.circle.GroupMakeChat;
import com.example.administrator.parentsclient.activity.circle.PersonalDynamicListActivity;
import com.example.administrator.parentsclient.fragment.circle.GroupFragmentr1;
import com.example.administrator.parentsclient.fragment.circle.GroupFragmentr3;
import com.google.gson.JsonArray;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One-to-one chat against the "chat" records: the parent 李华 (uid 10001, hx10001) has the friends 陈建国 (思远爸爸, hx10101),
 * 刘敏 (子涵妈妈, hx10102) and 周强 (周晓爸爸, hx10103); the messages go through the Hyphenate stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OneToOneChatTest extends WithChat {

    /** The friend tab lists the contacts; one opens the chat; what is sent and what arrives show there, and in the message list with the unread count. */
    @Test
    public void chatWithAFriend() throws Exception {
        enter();
        TabHost host = start(TabHost.class, TabHost.of(FriendFragment.class, 10051));
        View tab = host.tab.getView();
        assertEquals("好友", text(tab, R.id.group_header_center));
        TabLayout tabs = tab.findViewById(R.id.tablayout);
        assertEquals(asList("最新消息", "好友"), asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        View messages = child(host.tab, GroupFragmentr1.class).getView();
        // emptyChat cleared all conversations before the test, so the empty view shows at first.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.none_ll).getVisibility());

        ListView contacts = child(host.tab, GroupFragmentr3.class).getView().findViewById(R.id.id_groupfragmentr3_listview);
        // The contact adapter is set only when the friend request answers.
        await(() -> contacts.getAdapter() != null);
        assertEquals(asList("陈建国 思远爸爸", "刘敏 子涵妈妈", "周强 周晓爸爸"), rows(contacts));
        // Loading contacts also fills the static map from a chat id to its uid.
        assertEquals("10102", GroupMainActivity.personMap.get("hx10102"));

        clickRow(contacts, 0);
        Intent intent = next(host, GroupInChat.class);
        assertEquals("hx10101", intent.getStringExtra("userId"));
        // userId is the friend's chat id rather than a uid, and chatType 1 marks a one-to-one
        // chat.
        assertEquals(1, intent.getIntExtra("chatType", 0));
        GroupInChat chat = start(GroupInChat.class, intent);
        assertEquals("陈建国", text(chat, R.id.group_header_center));
        View chatView = chat.findViewById(R.id.id_groupinchat_ly);
        find(chatView, EditText.class).setText("周六一起去图书馆吗？");
        find(chatView, Button.class).performClick();
        // A null group id leaves this a direct message; no nameStr is sent.
        receive("好的，上午九点", "hx10101", null, null);
        // Even without nameStr, the received row shows the friend's contact name.
        assertEquals(asList("李华 周六一起去图书馆吗？", "陈建国 好的，上午九点"), rows(find(chatView, ListView.class)));
        // the header opens the friend's page
        click(chat.findViewById(R.id.id_grouprinchat_headimg));
        assertEquals("10101", next(chat, PersonalDynamicListActivity.class).getStringExtra("friendUid"));

        // another friend writes: the message list shows both chats, newest first, the unread one with its count
        Thread.sleep(5);
        receive("明天家长会几点开始？", "hx10102", "刘敏", null);
        ListView conversations = find(messages, ListView.class);
        // Only the unread conversation gets its count appended; the chat already read shows its
        // last message and no count.
        assertEquals(asList("刘敏 明天家长会几点开始？ 1", "陈思远家长 好的，上午九点"), rows(conversations));
        assertEquals(View.GONE, messages.findViewById(R.id.none_ll).getVisibility());
        clickRow(conversations, 0);
        intent = next(host, GroupInChat.class);
        assertEquals("hx10102", intent.getStringExtra("userId"));
        assertEquals(1, intent.getIntExtra("chatType", 0));
        chat = start(GroupInChat.class, intent);
        assertEquals(asList("刘敏 明天家长会几点开始？"), rows(find(chat.findViewById(R.id.id_groupinchat_ly), ListView.class)));
        // Opening the conversation marks its message read, so the unread count is 0.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("hx10102").getUnreadMsgCount());
    }

    /** No friends: the tab's own empty message, and nothing to pick for a group; a refused contact list: its message, and the retry. */
    @Test
    public void emptyOrRefusedContacts() throws Exception {
        enter();
        JsonArray friends = server.records().area("chat").getAsJsonArray("friends");
        // Walking from the end keeps the remaining indices valid while entries are removed.
        for (int i = friends.size() - 1; i >= 0; i--) {
            // Entries whose uid is the parent's are removed, so the parent is left with no
            // friends.
            if ("10001".equals(friends.get(i).getAsJsonObject().get("uid").getAsString())) {
                friends.remove(i);
            }
        }
        TabHost host = start(TabHost.class, TabHost.of(FriendFragment.class, 10051));
        View none = child(host.tab, GroupFragmentr3.class).getView().findViewById(R.id.none_ll);
        await(() -> none.getVisibility() == View.VISIBLE);
        Intent make = new Intent(RuntimeEnvironment.getApplication(), GroupMakeChat.class);
        GroupMakeChat empty = start(GroupMakeChat.class, make);
        await(() -> empty.findViewById(R.id.noData_tv).getVisibility() == View.VISIBLE);
        // With nobody to pick, the done button is hidden.
        assertEquals(View.GONE, empty.findViewById(R.id.group_headermakehat_right).getVisibility());

        // Without the parent's record, the friend request is refused with the server's message.
        server.records().list("parents").remove(server.records().parent("10001"));
        host = start(TabHost.class, TabHost.of(FriendFragment.class, 10051));
        View refused = child(host.tab, GroupFragmentr3.class).getView().findViewById(R.id.none_ll);
        awaitToast("用户不存在");
        assertEquals(View.VISIBLE, refused.getVisibility());
        // The same intent is reused; after the refusal the picker shows its refresh area and hides
        // the content.
        GroupMakeChat retry = start(GroupMakeChat.class, make);
        await(() -> retry.findViewById(R.id.refresh_ll).getVisibility() == View.VISIBLE);
        assertTrue(retry.findViewById(R.id.content_rl).getVisibility() == View.GONE);
    }
}
