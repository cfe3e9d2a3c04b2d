/*
 * Wraps Robolectric so tests act as a person would: they start or follow screens, tap views and
 * list rows, type, and read texts, popups, tabs, chart labels and toasts. Every tap first clears
 * the static double-tap timestamps in BaseActivity and BaseFragment, then runs the main looper.
 * That way taps in a row all count, and their posted work is done before the test reads the
 * screen. Helpers that wait on the server use WithSchoolServer.await. Row helpers either build a
 * row from the adapter or lay the list out and read the row it shows.
 */
package com.example.administrator.parentsclient;

import static com.example.administrator.parentsclient.WithSchoolServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.base.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** What the tests do on the screens as a person would: start them, tap, read rows, popups and toasts. */
public final class Screens {

    private Screens() {
    }

    /**
     * setup takes the screen through create, start and resume and makes it visible.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent the app started last from this screen, which must open the given screen. */
    public static Intent next(Activity from, Class<? extends Activity> screen) {
        // Each call takes the intent off the queue, so a second call gives the one started after
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The same, for a screen the app starts once an answer has come. */
    public static Intent awaitNext(Activity from, Class<? extends Activity> screen) throws Exception {
        // A one-slot array lets the lambda keep the intent it took; a poll that finds nothing
        // loses nothing.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Starts the screen the app started last from this one, with the app's intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Fails before starting anything if the app opened a different screen.
        return start(screen, next(from, screen));
    }

    /**
     * Lets the next tap past the double-tap guards of the screens and fragments (BaseActivity and BaseFragment
     * drop a tap within a second of the last one), as a pause would.
     */
    private static void pause() {
        // The field names are plain strings, so renaming those fields in BaseActivity or
        // BaseFragment makes this throw.
        ReflectionHelpers.setStaticField(BaseActivity.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(BaseFragment.class, "lastClickTime", 0L);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap after such a pause; the looper runs after it (ButterKnife lets the next tap through only then). */
    public static void click(View view) {
        pause();
        view.performClick();
        // Runs what the tap posted, such as ButterKnife re-enabling clicks.
        idle();
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /** A tap on row i of a list or grid (the row on screen, or else as the adapter makes it), after such a pause. */
    public static void clickRow(AdapterView<?> list, int i) {
        pause();
        // The child index counts from the first visible row: first visible 3 and i = 5 give child
        // 2.
        View row = list.getChildAt(i - list.getFirstVisiblePosition());
        // The position is also passed as the row id.
        list.performItemClick(row != null ? row : list.getAdapter().getView(i, null, list), i, i);
        idle();
    }

    /**
     * setText sets the text directly, without key events; text watchers still see the change.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String string(int id, Object... args) {
        // args fill the string's format placeholders, as getString(id, args) does.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    public static void awaitToast(String text) throws Exception {
        // Only the latest toast is compared, so a text that a later toast has replaced never
        // matches.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The content of the popup window shown last, once a frame has put it on screen. */
    public static View popup() {
        // Runs 50 ms of main-looper time so frame callbacks can put the popup on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps item i of a grid (month, subject ...) in the popup the screen has just shown, once the grid has it. */
    public static void pickInPopup(int gridId, int i) throws Exception {
        AdapterView<?> grid = popup().findViewById(gridId);
        // The exam subject popup fills its grid only after the server answers, so this wait covers
        // that; it can only end if the grid ends up with more than i items.
        await(() -> grid.getAdapter().getCount() > i);
        clickRow(grid, i);
    }

    public static int count(AdapterView<?> list) {
        // A list with no adapter counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row i as the list's adapter makes it (its listeners set), whether or not it is on screen. */
    public static View row(AdapterView<?> list, int i) {
        // convertView is null, so each call builds a fresh row.
        return list.getAdapter().getView(i, null, list);
    }

    /** Row i of a RecyclerView as its adapter makes and binds it, whether or not it is on screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound outside the list, so it is never attached or laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Row i of a RecyclerView as the list shows it: the list laid out (tall enough for every row), once it has the row. */
    public static View shownRow(RecyclerView list, int i) throws Exception {
        // The list is laid out again on each poll, because rows appear only after a layout that
        // follows the data's arrival.
        await(() -> layOut(list).findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The same for a list view. */
    public static View shownRow(AdapterView<?> list, int i) throws Exception {
        await(() -> layOut(list).getChildAt(i - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    /** Lays the view out 1080 wide and 20000 high, tall enough for every row of its lists. */
    public static <T extends View> T layOut(T list) {
        // EXACTLY on both axes, so the view takes this size whatever its layout params say.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The text of one view in each row, as the list shows them. */
    public static List<String> column(RecyclerView list, int id) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            // Each text is read from the laid-out list, so it is the bound text the row shows.
            texts.add(text(shownRow(list, i), id));
        }
        return texts;
    }

    /** The shown texts of each row as the adapter makes it (see texts). */
    public static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            rows.add(texts(row(list, i)));
        }
        return rows;
    }

    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            rows.add(texts(row(list, i)));
        }
        return rows;
    }

    /** The shown texts of a view (a row, a cell), joined by spaces; empty texts and hidden views are left out. */
    private static String texts(View view) {
        StringBuilder s = new StringBuilder();
        // INVISIBLE and GONE both count as hidden.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView with text is taken whole; an empty one falls through and adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            s.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                // A space goes in only between two non-empty parts: children "Math", "", "90" give
                // "Math 90".
                s.append(s.length() > 0 && !t.isEmpty() ? " " : "").append(t);
            }
        }
        return s.toString();
    }

    /** The titles of the tabs. */
    public static List<String> tabs(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** The labels of a line chart's first line (null for a point without one, as hellocharts' dummy data). */
    public static List<String> labels(LineChartView chart) {
        List<String> labels = new ArrayList<>();
        // Only the first line is read, so the chart needs at least one line.
        for (PointValue value : chart.getLineChartData().getLines().get(0).getValues()) {
            // hellocharts keeps labels as char arrays; a missing one stays null in the list.
            labels.add(value.getLabelAsChars() == null ? null : new String(value.getLabelAsChars()));
        }
        return labels;
    }

    /** A GET through the JVM's proxy (the stand-in server), as a WebView or Glide would ask. */
    public static byte[] fetch(String url) throws Exception {
        // openConnection uses the JVM's proxy settings, so the request goes to whatever server is
        // set as proxy.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any code but 200 fails the test with the URL and the code.
        assertTrue(url + " answers " + c.getResponseCode(), c.getResponseCode() == 200);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // transferTo copies the whole body before the stream is closed.
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
