/*
 * Base for the chat tests, built on the school server fixture. Before each test it clears the chat
 * client's conversations and unblocks groups g12001 to g12004, because the client outlives single
 * tests. enter() logs in as VIP and signs in to the chat. receive injects incoming messages and
 * runs the main looper. confirm and toast read the latest dialog and toast. find and child search
 * views and fragments, while group and members read the server's chat records.
 */
package com.example.administrator.parentsclient.chat;

import static com.example.administrator.parentsclient.Screens.idle;
import static com.example.administrator.parentsclient.Screens.text;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.application.MyApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the chat tests share: an empty chat client, the parent logged in to the school and the chat, the chat's own views and records. */
abstract class WithChat extends WithSchoolServer {

    /** The chat client lives for the whole run: each test starts without conversations or blocked groups. */
    @Before
    public void emptyChat() throws Exception {
        EMChatManager chat = EMClient.getInstance().chatManager();
        for (String id : chat.getAllConversations().keySet()) {
            // The second argument also drops the stored messages, so no history carries into the
            // next test.
            chat.deleteConversation(id, true);
        }
        // The range also covers g12004, the group the create test makes.
        for (int g = 12001; g <= 12004; g++) {
            EMClient.getInstance().groupManager().unblockGroupMessage("g" + g);
        }
    }

    /** The VIP parent logged in, and signed in to the chat as LoginActivity does. */
    void enter() throws Exception {
        loginAsVip();
        MyApplication.getInstance().Loginhuanxin();
    }

    /** A message from another parent's app: it sends its name along (GroupInChat's nameStr); a group message goes to the group. */
    static void receive(String text, String from, String name, String groupId) {
        EMMessage message = EMMessage.createTxtReceiveMessage(text, from);
        // The sender's display name travels as the nameStr attribute; a null name is set as it is.
        message.setAttribute("nameStr", name);
        // Without a group id, the message stays a direct message from the sender.
        if (groupId != null) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setTo(groupId);
        }
        EMClient.getInstance().chatManager().receiveMessage(message);
        // Runs the main looper so listeners update the views before the caller reads them.
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the confirmation dialog shown last, after tapping its confirm button. */
    static String confirm() {
        // The dialog's root is found from its content view, so the confirm button beside it can be
        // looked up.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv).getRootView();
        String message = text(dialog, R.id.content_tv);
        // The text is read before the tap, because confirming may close the dialog.
        dialog.findViewById(R.id.sure_tv).performClick();
        return message;
    }

    /** The first view of the type in the tree (depth first). */
    static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so a matching ViewGroup wins over its
        // descendants; null is returned when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Only direct child fragments are searched; the first fragment of the type wins, and null
        // means none.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The returned object is the element stored in the records, and tests edit it in place to
     * change what the server answers.
     */
    JsonObject group(String groupId) {
        for (JsonElement e : server.records().area("chat").getAsJsonArray("groups")) {
            if (groupId.equals(e.getAsJsonObject().get("groupId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // Null for an unknown id, which the create test uses to check that no group was made.
        return null;
    }

    /** The uids of a group's members in the server's records. */
    List<String> members(String groupId) {
        List<String> uids = new ArrayList<>();
        // The group must exist, since group returns null for an unknown id and this call would
        // then fail.
        for (JsonElement e : group(groupId).getAsJsonArray("members")) {
            uids.add(e.getAsJsonObject().get("uid").getAsString());
        }
        return uids;
    }
}
