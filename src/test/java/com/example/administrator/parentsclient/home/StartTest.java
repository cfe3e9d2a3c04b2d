/*
 * Follows a launcher start through SplashActivity in three states: first run, logged out and
 * logged in. The first test walks the guide pager to its last page and on to login, and checks
 * that a destroyed activity leaves the application's activities list. The second sets the guided
 * flag, checks that a wrong password gives a toast and no navigation, then logs in and checks the
 * main header, the saved login flag, and the chat and push registrations. Each test ends by
 * starting the splash again to show that the stored state now picks the next route.
 */
package com.example.administrator.parentsclient.home;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.idle;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.homeentrance.GuideActivity;
import com.example.administrator.parentsclient.activity.homeentrance.LoginActivity;
import com.example.administrator.parentsclient.activity.homeentrance.SplashActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.fragment.GuideFragment;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.hyphenate.chat.EMClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The start from the launcher: guide on the first run, login when logged out, main when logged in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends WithSchoolServer {

    @Test
    public void firstRunShowsTheGuideWhoseLastPageGoesOnToLogin() throws Exception {
        // Built through a controller rather than start, so the test can destroy it later.
        ActivityController<SplashActivity> started = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
        SplashActivity splash = started.get();
        // The splash finishes at once after starting the guide.
        assertTrue(splash.isFinishing());
        GuideActivity guide = follow(splash, GuideActivity.class);
        // a closed screen is no longer held by the application
        started.destroy();
        // The application keeps open activities in a private activities field, read here by
        // reflection; after destroy the splash must be gone from it.
        assertFalse(ReflectionHelpers.<List<?>>getField(MyApplication.getInstance(), "activities").contains(splash));
        ViewPager pages = guide.findViewById(R.id.vp);
        assertEquals(4, pages.getAdapter().getCount());
        // tv_login is looked up on the whole activity, and on the first page it is not found, so
        // only the fourth page carries it.
        assertNull("only the last page goes on", guide.findViewById(R.id.tv_login));
        // Index 3 is the last of the four pages; idle lets the pager build that page before the
        // click.
        pages.setCurrentItem(3);
        idle();
        click(guide, R.id.tv_login);
        next(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
        // the guide shows once: a logged-out start now goes to login
        next(start(SplashActivity.class, new Intent()), LoginActivity.class);
    }

    @Test
    public void loggedOutStartShowsLoginWhichRefusesAWrongPasswordAndLandsOnTheHomePage() throws Exception {
        // Marks the guide as seen, so the splash goes straight to login.
        SharePreferenceUtil.setValue(RuntimeEnvironment.getApplication(), GuideFragment.KEY_GUIDED, "yes");
        LoginActivity login = follow(start(SplashActivity.class, new Intent()), LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        click(login, R.id.tv_login);
        // After the refusal toast nothing is started, the login screen stays open and the login
        // flag stays false.
        awaitToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(SharePreferenceUtil.isLogin());

        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        click(login, R.id.tv_login);
        // Login completes after a server answer, so the test waits for the screen to finish before
        // following it to the main screen.
        await(login::isFinishing);
        MainActivity main = follow(login, MainActivity.class);
        assertEquals("李明", text(main, R.id.tv_header_left));
        assertEquals("李明的家长, 您好!  >", text(main, R.id.tv_header_right));
        assertTrue(SharePreferenceUtil.isLogin());
        // The chat client's current user and the push alias both come from the logged-in account,
        // here hx10001 and 10001.
        assertEquals("hx10001", EMClient.getInstance().getCurrentUser());
        assertTrue(MiPushClient.getAllAlias(login).contains("10001"));
        // logged in, the next start goes straight to the main screen
        next(start(SplashActivity.class, new Intent()), MainActivity.class);
    }
}
