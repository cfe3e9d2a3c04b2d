package com.example.administrator.parentsclient.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.base.BaseFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests of the start, the home page and the notices share. */
final class Screens {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent the app started last from this screen, which must open the given screen. */
    static Intent next(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the app started last from this one, with the app's intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return start(screen, next(from, screen));
    }

    /** A pause long enough for the screens' double-tap guards. */
    private static void pause() throws Exception {
        for (Class<?> c : new Class<?>[]{BaseActivity.class, BaseFragment.class}) {
            Field last = c.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
    }

    /** A tap, after such a pause. */
    static void click(View view) throws Exception {
        pause();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a list's row (on screen), after such a pause. */
    static void tapRow(AdapterView<?> list, int i) throws Exception {
        pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.performItemClick(list.getChildAt(i), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View root, int id) throws Exception {
        click(root.findViewById(id));
    }

    static void click(Activity screen, int id) throws Exception {
        click(screen.getWindow().getDecorView(), id);
    }

    /** Row i of a RecyclerView as its adapter makes it. */
    static View card(RecyclerView list, int i) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    static void awaitToast(String text) throws Exception {
        WithSchoolServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
