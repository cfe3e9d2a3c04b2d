/*
 * Follows a chat message from arrival to the tap on its notification. The test clears leftover
 * conversations and the notification singleton, marks the guide as seen, logs in and starts the
 * main screen. A text message with a nameStr attribute must raise the unread badge and exactly one
 * notification whose text starts with that name. A command message must light the circle tab's
 * count. The notification's content intent must point at SplashActivity. Starting the splash with
 * that intent must reach a MainActivity showing the friends tab on its second page.
 */
package com.example.administrator.parentsclient.home;

import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.idle;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.homeentrance.SplashActivity;
import com.example.administrator.parentsclient.fragment.GuideFragment;
import com.example.administrator.parentsclient.fragment.home.FriendFragment;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import huanxin.util.EMNotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat message raises the notification and the unread badge; the notification opens the app through the splash. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends WithSchoolServer {

    @Test
    public void aChatMessageRaisesTheNotificationAndTheBadgeAndItsTapOpensTheFriendsTab() throws Exception {
        // the chat client and the notification singleton outlive a test's application: start both afresh
        for (String id : new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().keySet())) {
            EMClient.getInstance().chatManager().deleteConversation(id, true);
        }
        Field instance = EMNotificationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the private static field to null drops the cached manager, so none from an
        // earlier test is reused.
        instance.set(null, null);
        // Without this flag the splash started from the notification would go to the guide instead
        // of MainActivity.
        SharePreferenceUtil.setValue(RuntimeEnvironment.getApplication(), GuideFragment.KEY_GUIDED, "yes");
        login();
        MainActivity main = start(MainActivity.class, new Intent());

        // The sender is hx10002, and the body text must appear again inside the notification.
        EMMessage message = EMMessage.createTxtReceiveMessage("明天的家长会几点开始？", "hx10002");
        // The nameStr attribute supplies the sender name shown in the notification, as in
        // "王芳发来一条消息：".
        message.setAttribute("nameStr", "王芳");
        EMClient.getInstance().chatManager().receiveMessage(message);
        // Runs the work posted to the main looper so the badge and the notification exist before
        // they are checked.
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_message_count).getVisibility());
        assertEquals("1", text(main, R.id.tv_message_count));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        String said = shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The actual text is passed as the failure message, so a mismatch shows what was really
        // displayed.
        assertTrue(said, said.startsWith("王芳发来一条消息：") && said.contains("明天的家长会几点开始？"));

        // a command message about the circle lights the circle tab's dot
        EMMessage circle = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        circle.addBody(new EMCmdMessageBody("1004"));
        EMClient.getInstance().chatManager().receiveMessage(circle);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_circle_message_count).getVisibility());

        // The first saved intent of the notification's PendingIntent is the one a tap would send.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntents()[0];
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The splash receives the notification's intent and must forward to MainActivity.
        MainActivity opened = follow(start(SplashActivity.class, tap), MainActivity.class);
        idle();
        // the friends tab, on its contacts page
        for (Fragment tab : opened.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FriendFragment) {
                assertFalse(tab.isHidden());
                // The pager sits on index 1, not its default page 0.
                assertEquals(1, ((ViewPager) tab.getView().findViewById(R.id.viewpager)).getCurrentItem());
                return;
            }
        }
        fail("no friends tab");
    }
}
