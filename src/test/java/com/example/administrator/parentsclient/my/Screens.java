package com.example.administrator.parentsclient.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.base.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests of the parent's own pages share. */
final class Screens {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the app started last from this one, with the app's intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + screen.getSimpleName() + " started", intent != null
                && screen.getName().equals(intent.getComponent().getClassName()));
        return start(screen, intent);
    }

    /** A tap, after a pause long enough for the screens' double-tap guards. */
    static void click(View root, int id) throws Exception {
        for (Class<?> c : new Class<?>[]{BaseActivity.class, BaseFragment.class}) {
            Field last = c.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
        root.findViewById(id).performClick();
        idle();
    }

    static void click(Activity screen, int id) throws Exception {
        click(screen.getWindow().getDecorView(), id);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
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

    /** The content of the popup shown last, once a frame has put it on screen. */
    static View popup() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GET through the JVM's proxy (the stand-in server), as a WebView or Glide would ask. */
    static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(url + " answers " + c.getResponseCode(), c.getResponseCode() == 200);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
