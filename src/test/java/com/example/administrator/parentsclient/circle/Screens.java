package com.example.administrator.parentsclient.circle;

import static com.example.administrator.parentsclient.WithSchoolServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the circle tests do on screens: start, tap, read rows and toasts. */
final class Screens {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap; the looper runs after it, as ButterKnife lets the next tap through only then. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap a second after the last one: the screens ignore taps that follow within a second (isFastClick). */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(1050);
        click(view);
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static int count(AdapterView<?> list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Row i as the list's adapter makes it (its listeners set), whether or not it is on screen. */
    static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static Intent awaitStarted(Activity screen, Class<?> next) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
