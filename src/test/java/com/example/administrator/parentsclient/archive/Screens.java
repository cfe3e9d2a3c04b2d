package com.example.administrator.parentsclient.archive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.base.BaseActivity;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** What the tests of this area share. */
final class Screens {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Lets the next tap past the screens' double-tap guard (BaseActivity.isFastClick), as a pause would. */
    static void pause() throws Exception {
        Field last = BaseActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
