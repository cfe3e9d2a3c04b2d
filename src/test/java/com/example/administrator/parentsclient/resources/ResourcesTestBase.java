package com.example.administrator.parentsclient.resources;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Steps shared by the resource tests: a VIP parent whose child's subjects are loaded, clicks past the app's double-click guard, rows as shown. */
abstract class ResourcesTestBase extends WithSchoolServer {

    /** The test's own VIP call, then what HomePageFragment does first: load the child's subjects. */
    void loginAsVipWithSubjects() throws Exception {
        loginAsVip();
        MyApplication.getInstance().getHttpSubjectList();
        await(() -> !MyApplication.getInstance().getListSubjects().isEmpty());
    }

    private static long lastTap;

    /** A click a second after the last one: the app ignores clicks closer than a second of wall-clock time. */
    static void tap(View view) throws InterruptedException {
        waitASecond();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapRow(AdapterView<?> list, int position) throws InterruptedException {
        waitASecond();
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitASecond() throws InterruptedException {
        long wait = lastTap + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastTap = System.currentTimeMillis();
    }

    /** The texts of every TextView in each row the list shows, one string per row. */
    static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(list.getAdapter().getView(i, null, list instanceof ViewGroup ? list : null), text);
            rows.add(text.toString().trim());
        }
        return rows;
    }

    /** The same for a RecyclerView: each item as its adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            StringBuilder text = new StringBuilder();
            texts(holder.itemView, text);
            rows.add(text.toString().trim());
        }
        return rows;
    }

    static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Starts the screen the activity started last, the way it was started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
