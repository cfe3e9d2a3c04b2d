package com.example.administrator.parentsclient.errorpractice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the step 09 screen tests share: the VIP parent logged in, screens started and clicked as a user would. */
abstract class PracticeScreens extends WithSchoolServer {

    /** The test's own VIP call, the app's login, and the child's subjects loaded as the home page loads them. */
    void enter() throws Exception {
        loginAsVip();
        MyApplication.getInstance().getHttpSubjectList();
        await(() -> MyApplication.getInstance().getListSubjects().size() == 3);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen the app started last from this one. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** A tap after a pause, as the screens' double-tap guards (isFastClick) expect. */
    static void tap(View view) throws Exception {
        for (Class<?> guarded : new Class<?>[]{BaseActivity.class, BaseFragment.class}) {
            Field last = guarded.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A view of a shown row (the list laid out first). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The papers of the stand-in's records, pushed ones included. */
    JsonArray papers() {
        return server.records().area("errorpractice").getAsJsonArray("papers");
    }

    JsonObject lastPaper() {
        return papers().get(papers().size() - 1).getAsJsonObject();
    }
}
