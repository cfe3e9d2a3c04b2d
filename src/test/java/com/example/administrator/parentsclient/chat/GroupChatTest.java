/*
 * Exercises the group chat screens against the server's "chat" records and the chat client.
 * groupChat opens GroupInChat for a group id and waits for its chat fragment. settings taps the
 * header icon and sets up GroupChatSetting from the intent that tap started, then waits for the
 * exit button as the sign that loading ended. The tests create a group, add and remove members,
 * rename and mute, leave, and check that the school group refuses edits. Each one compares the
 * screens with the server's records through members() and group(). Every test starts with enter(),
 * which signs the VIP parent in to both the school and the chat.
 */
package com.example.administrator.parentsclient.chat;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.idle;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.rows;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.AddGroupChatActivity;
import com.example.administrator.parentsclient.activity.circle.ChangeGroupNameActivity;
import com.example.administrator.parentsclient.activity.circle.DeleteGroupChatActivity;
import com.example.administrator.parentsclient.activity.circle.GroupChatSetting;
import com.example.administrator.parentsclient.activity.circle.GroupInChat;
import com.example.administrator.parentsclient.activity.circle.GroupMakeChat;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Group chat against the "chat" records: 李华 (uid 10001) is in the school group g12001 七年级(1)班家长群 (4 members), owns
 * g12002 周末数学互助组 (with 思远爸爸 and 周晓爸爸) and is a member of g12003 家长读书会 (owner 子涵妈妈, messages blocked).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends WithChat {

    /** A group chat opened as the message list opens it. */
    private static ActivityController<GroupInChat> groupChat(String groupId) throws Exception {
        // The extras copy what the message list sends: userId carries the group id, and chatType 2
        // marks a group chat, while 1 marks a one-to-one chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInChat.class);
        intent.putExtra("userId", groupId);
        intent.putExtra("chatType", 2);
        ActivityController<GroupInChat> chat = Robolectric.buildActivity(GroupInChat.class, intent).setup();
        // The chat fragment is attached after setup, so the views inside id_groupinchat_ly exist
        // only once it is found.
        await(() -> chat.get().getSupportFragmentManager().findFragmentById(R.id.id_groupinchat_ly) != null);
        return chat;
    }

    /** The chat's header icon opens the group's settings, loaded. */
    private static ActivityController<GroupChatSetting> settings(GroupInChat chat) throws Exception {
        click(chat.findViewById(R.id.id_grouprinchat_headimg));
        // next returns the intent the chat started; building the settings from it carries over the
        // group id the chat passed.
        ActivityController<GroupChatSetting> setting = Robolectric.buildActivity(GroupChatSetting.class, next(chat, GroupChatSetting.class)).setup();
        // The exit button's visibility serves as the sign that the settings finished loading;
        // member rows read before that would be missing.
        await(() -> setting.get().findViewById(R.id.exit_Button).getVisibility() == View.VISIBLE);
        return setting;
    }

    /** Picking two friends makes a group the parent owns, named after them, and opens its chat, where messages come and go. */
    @Test
    public void createAGroupAndChat() throws Exception {
        enter();
        GroupMakeChat make = Robolectric.buildActivity(GroupMakeChat.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupMakeChat.class)).setup().get();
        ListView friends = make.findViewById(R.id.id_groupmakechat_listview);
        // The list fills with the parent's three friends once the friend request returns.
        await(() -> friends.getChildCount() == 3);
        assertEquals(asList("陈建国 思远爸爸", "刘敏 子涵妈妈", "周强 周晓爸爸"), rows(friends));
        friends.getChildAt(0).performClick();
        friends.getChildAt(2).performClick();
        // Two friends are ticked, so the done button shows the count 2.
        assertEquals("完成(2)", text(make, R.id.group_headermakehat_right));
        make.findViewById(R.id.group_headermakehat_right).performClick();
        // The page finishes after the group has been made, so the reads below come after the
        // create request.
        await(make::isFinishing);
        Intent intent = next(make, GroupInChat.class);
        assertEquals(2, intent.getIntExtra("chatType", 0));
        // g12004 is the first id after the three groups already in the records.
        assertEquals("g12004", intent.getStringExtra("userId"));
        // The creator comes first, then the picked friends in list order: rows 0 and 2 are uids
        // 10101 and 10103.
        assertEquals(asList("10001", "10101", "10103"), members("g12004"));
        assertEquals("10001", group("g12004").get("ownerUid").getAsString());

        GroupInChat chat = start(GroupInChat.class, intent);
        await(() -> chat.getSupportFragmentManager().findFragmentById(R.id.id_groupinchat_ly) != null);
        // The new group has no name of its own, so the header joins the members' display names
        // with 、, creator first.
        assertEquals("李明家长、思远爸爸、周晓爸爸", text(chat, R.id.group_header_center));
        View chatView = chat.findViewById(R.id.id_groupinchat_ly);
        find(chatView, EditText.class).setText("大家好，周末一起做数学题");
        // The only EditText and Button inside the chat view are the message input and the send
        // button.
        find(chatView, Button.class).performClick();
        receive("好呀", "hx10101", "思远爸爸", "g12004");
        // Each row joins the sender's display name and the text; the received message shows the
        // name it carried as nameStr.
        assertEquals(asList("李明家长 大家好，周末一起做数学题", "思远爸爸 好呀"), rows(find(chatView, ListView.class)));

        // the next group starts with nobody picked, so finishing at once makes none
        GroupMakeChat again = Robolectric.buildActivity(GroupMakeChat.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupMakeChat.class)).setup().get();
        ListView others = again.findViewById(R.id.id_groupmakechat_listview);
        await(() -> others.getChildCount() == 3);
        again.findViewById(R.id.group_headermakehat_right).performClick();
        // A condition that holds at once gives any request from the tap a pass to run before the
        // check that no g12005 exists.
        await(() -> true);
        assertNull(group("g12005"));
    }

    /** The owner sees the members with the add and delete tiles; adds a friend who is not in yet, then removes a member. */
    @Test
    public void addAndRemoveMembers() throws Exception {
        enter();
        ActivityController<GroupChatSetting> setting = settings(groupChat("g12002").get());
        GroupChatSetting page = setting.get();
        // The owned group g12002 has three members, and the header shows that count.
        assertEquals("群成员(3)", text(page, R.id.tv_header_center));
        assertEquals("周末数学互助组", text(page, R.id.groupName_TextView));
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        // The owner sees two tiles after the members: add at index 3 and delete at index 4.
        assertEquals(asList("李明妈妈", "思远爸爸", "周晓爸爸", "添加", "删除"), rows(grid));

        click(shownRow(grid, 3));
        AddGroupChatActivity add = follow(page, AddGroupChatActivity.class);
        RecyclerView all = add.findViewById(R.id.all_list);
        // The adapter is set only when the friend list arrives, so both conditions are needed
        // before rows are read.
        await(() -> all.getAdapter() != null && all.getChildCount() == 3);
        assertEquals(asList("陈建国 思远爸爸", "刘敏 子涵妈妈", "周强 周晓爸爸"), rows(all));
        // friends already in the group are ticked and can't be picked
        for (int i = 0; i < 3; i++) {
            // Friends 0 and 2 are already members, so they are ticked and disabled; only friend 1
            // can be picked.
            assertEquals(i != 1, find(shownRow(all, i), CheckBox.class).isChecked());
            assertEquals(i == 1, shownRow(all, i).isEnabled());
        }
        shownRow(all, 1).performClick();
        add.findViewById(R.id.ll_header_right).performClick();
        // confirm returns the dialog text and taps its confirm button, which lets the add request
        // go out.
        assertEquals("确定要添加群员(刘敏)吗?", confirm());
        await(add::isFinishing);
        assertEquals("已添加1名群员", toast());
        // The new member's uid 10102 is appended after the existing members.
        assertEquals(asList("10001", "10101", "10103", "10102"), members("g12002"));

        // back on the settings, which load again
        setting.pause().resume();
        await(() -> "群成员(4)".equals(text(page, R.id.tv_header_center)));
        // With four members, the add tile moves to index 4 and delete to index 5.
        click(shownRow(grid, 5));
        DeleteGroupChatActivity delete = follow(page, DeleteGroupChatActivity.class);
        RecyclerView members = delete.findViewById(R.id.all_list);
        idle();
        // The delete list leaves out the owner and keeps the server's member order, so the member
        // added last comes last.
        assertEquals(asList("陈建国 思远爸爸", "周强 周晓爸爸", "刘敏 子涵妈妈"), rows(members));
        shownRow(members, 1).performClick();
        delete.findViewById(R.id.ll_header_right).performClick();
        assertEquals("确定要删除群员(周强)吗?", confirm());
        await(delete::isFinishing);
        assertEquals("已删除1名群员", toast());
        // Row 1 was uid 10103, so it is the one gone from the records.
        assertEquals(asList("10001", "10101", "10102"), members("g12002"));
    }

    /** A new name goes to the server and back through the settings to the chat's header; muting blocks the group's messages. */
    @Test
    public void renameAndMute() throws Exception {
        enter();
        ActivityController<GroupInChat> chat = groupChat("g12002");
        GroupChatSetting setting = settings(chat.get()).get();
        click(setting.findViewById(R.id.changGroupName_LinearLayout));
        Intent renameIntent = next(setting, ChangeGroupNameActivity.class);
        ChangeGroupNameActivity rename = start(ChangeGroupNameActivity.class, renameIntent);
        ((EditText) rename.findViewById(R.id.groupNameNew_EditText)).setText(" 周末学习互助组 ");
        rename.findViewById(R.id.ll_header_right).performClick();
        await(rename::isFinishing);
        assertEquals("周末学习互助组", group("g12002").get("groupName").getAsString());
        // The result of a started activity is passed back to its starter explicitly here: first
        // the new name to the settings, then the settings' result to the chat.
        shadowOf(setting).receiveResult(renameIntent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        // The header's left action finishes the settings with the new name as its result.
        setting.findViewById(R.id.tv_header_left).performClick();
        shadowOf(chat.get()).receiveResult(setting.getIntent(), shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertEquals("周末学习互助组", text(chat.get(), R.id.group_header_center));

        Switch mute = setting.findViewById(R.id.disturb_Switch);
        assertFalse(mute.isChecked());
        // Checking the switch blocks the group in the chat client and sets the first member's
        // messageFlg to 1 on the server.
        mute.setChecked(true);
        await(() -> EMClient.getInstance().groupManager().isGroupMessageBlocked("g12002"));
        // Member 0 of g12002 is the owner 10001, the parent signed in here.
        assertEquals(1, group("g12002").getAsJsonArray("members").get(0).getAsJsonObject().get("messageFlg").getAsInt());
        receive("这条不会到", "hx10101", "思远爸爸", "g12002");
        // Messages for a blocked group are not kept, so the conversation stays empty.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("g12002").getAllMessages().size());
    }

    /** A member leaves after confirming; the chat closes when it comes back. */
    @Test
    public void leaveAGroup() throws Exception {
        enter();
        ActivityController<GroupInChat> chat = groupChat("g12003");
        GroupChatSetting setting = settings(chat.get()).get();
        // The parent doesn't own g12003, so only the add tile follows the members, with no delete
        // tile.
        assertEquals(asList("子涵妈妈", "李明家长", "添加"), rows((RecyclerView) setting.findViewById(R.id.recyclerView)));
        // The records start g12003 blocked, so the switch is already on.
        assertTrue(((Switch) setting.findViewById(R.id.disturb_Switch)).isChecked());
        setting.findViewById(R.id.exit_Button).performClick();
        assertEquals("您确定要退出群聊吗？", confirm());
        await(setting::isFinishing);
        assertEquals("删除退出成功", toast());
        // Only the owner 10102 is left after the parent leaves.
        assertEquals(asList("10102"), members("g12003"));
        // Resuming the chat after leaving makes it close, since the parent is no longer a member.
        chat.pause().resume();
        assertTrue(chat.get().isFinishing());
    }

    /** The school's group shows its members without tiles and can't be muted, renamed or left; a refused rename keeps the page open. */
    @Test
    public void schoolGroupIsNotEditableAndRefusedRename() throws Exception {
        enter();
        GroupChatSetting setting = settings(groupChat("g12001").get()).get();
        assertEquals("群成员(4)", text(setting, R.id.tv_header_center));
        assertEquals(asList("李明家长", "陈思远家长", "刘子涵家长", "孙悦家长"), rows((RecyclerView) setting.findViewById(R.id.recyclerView)));
        Switch mute = setting.findViewById(R.id.disturb_Switch);
        mute.setChecked(true);
        // In the school group, the switch turns itself back off and a toast explains why.
        assertFalse(mute.isChecked());
        assertEquals("系统群不可编辑", toast());
        click(setting.findViewById(R.id.changGroupName_LinearLayout));
        ((Button) setting.findViewById(R.id.exit_Button)).performClick();
        // Neither the rename row nor the exit button started anything, and the school group keeps
        // all four members.
        assertEquals(null, shadowOf(setting).getNextStartedActivity());
        assertEquals(asList("10001", "10101", "10102", "10104"), members("g12001"));

        // 李华 is no longer in 家长读书会 when the new name arrives
        group("g12003").getAsJsonArray("members").remove(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeGroupNameActivity.class).putExtra("groupId", "g12003");
        ChangeGroupNameActivity rename = start(ChangeGroupNameActivity.class, intent);
        ((EditText) rename.findViewById(R.id.groupNameNew_EditText)).setText("读书会");
        rename.findViewById(R.id.ll_header_right).performClick();
        awaitToast("修改失败");
        // A refused rename shows its toast, leaves the page open and keeps the old name on the
        // server.
        assertFalse(rename.isFinishing());
        assertEquals("家长读书会", group("g12003").get("groupName").getAsString());
    }
}
