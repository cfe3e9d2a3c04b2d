/*
 * Checks the growth-trail list and its drill-down. Each rendered row is read as one space-joined
 * string of its cells, so a row compares with a single assert. Tapping a row yields the intent the
 * screen started, and the test starts that intent by hand as the next level, carrying the title,
 * the subject id and the knowledge-point id down the tree. Title colours and the popup opened from
 * the header are checked on the way.
 */
package com.example.administrator.parentsclient.archive;

import static com.example.administrator.parentsclient.Screens.clickRow;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.shortcut.GrowthTrailActivity;
import com.example.administrator.parentsclient.activity.shortcut.GrowthTrailKnowledgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The growth trail (成长轨迹) by subject, down the knowledge-point tree. */
@RunWith(RobolectricTestRunner.class)
public class GrowthTrailTest extends WithSchoolServer {

    /** A row's cells: title, recent, total, class average, class highest, exercise, class exercise. */
    static String cells(ListView list, int position) {
        View v = row(list, position);
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.tv_title, R.id.tv_recent_scores, R.id.tv_all_scores, R.id.tv_class_average_scores,
                R.id.tv_class_high_scores, R.id.tv_practice_scores, R.id.tv_average_practice_scores}) {
            // A space goes between cells only, none before the first, giving strings such as "语文
            // 69.7% …".
            sb.append(sb.length() == 0 ? "" : " ").append(((TextView) v.findViewById(id)).getText());
        }
        return sb.toString();
    }

    static int titleColor(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    static int color(Activity a, int id) {
        // Resolves a colour resource to the int that getCurrentTextColor returns, so the two
        // compare directly.
        return a.getResources().getColor(id);
    }

    /** Taps a row and returns what it started. */
    static Intent tap(Activity a, ListView list, int position) throws Exception {
        clickRow(list, position);
        // Null when the tap started nothing, which is how rows that open nothing are told apart.
        return shadowOf(a).getNextStartedActivity();
    }

    static ListView loaded(Activity a) throws Exception {
        ListView list = a.findViewById(R.id.listview);
        // The list is made visible only once its data has loaded.
        await(() -> list.getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void followsSubjectsDownTheKnowledgeTree() throws Exception {
        loginAsVip();   // home opens the growth trail for VIPs only
        GrowthTrailActivity subjects = start(GrowthTrailActivity.class, new Intent());
        ListView list = loaded(subjects);
        assertEquals(3, list.getCount());
        // rates averaged over the subject's points, exercise volumes summed
        assertEquals("语文 69.7% 72.3% 72.0% 95.0% 34.0 31.0", cells(list, 0));
        // 数学's exercise volumes are the sums of its three points at the next level: 28+10+9 = 47
        // and 27+11+8 = 46.
        assertEquals("数学 70.0% 75.5% 69.5% 95.0% 47.0 46.0", cells(list, 1));
        // A subject with no points shows zeros in every cell.
        assertEquals("英语 0.0% 0.0% 0.0% 0.0% 0.0 0.0", cells(list, 2));
        // 语文: recent below the class, exercise above -> black; 数学: both at or above -> green
        assertEquals(color(subjects, R.color.black), titleColor(list, 0));
        // 数学's recent 70.0% is above its class average of 69.5%, and its exercise 47.0 is above
        // 46.0; for 语文, 69.7% is below 72.0% while 34.0 is above 31.0.
        assertEquals(color(subjects, R.color.base_green), titleColor(list, 1));

        // the question mark explains the colours
        subjects.findViewById(R.id.tv_header_right).performClick();
        // Finding pop_layout in the current popup shows that the explanation popup has opened.
        assertNotNull(popup().findViewById(R.id.pop_layout));

        // This tap comes first, so a null here belongs to this row alone.
        assertNull("英语 has nothing to open", tap(subjects, list, 2));
        Intent intent = tap(subjects, list, 1);
        assertEquals(GrowthTrailKnowledgeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("数学", intent.getStringExtra("KEY_TITLE_NAME"));
        assertEquals(2, intent.getIntExtra("KEY_SUBJECT_ID", 0));
        // The subject row passes its own knowledge id; the next screen lists that point's
        // children.
        assertEquals("K200", intent.getStringExtra("KEY_KNOWLEDGE_ID"));

        GrowthTrailKnowledgeActivity points = start(GrowthTrailKnowledgeActivity.class, intent);
        list = loaded(points);
        assertEquals("数学", text(points, R.id.tv_header_center));
        assertEquals(3, list.getCount());
        assertEquals("有理数 78.0% 80.0% 70.5% 98.0% 28.0 27.0", cells(list, 0));
        assertEquals("一元一次方程 55.0% 68.0% 66.0% 94.0% 10.0 11.0", cells(list, 1));
        assertEquals("几何图形初步 69.0% 74.0% 71.0% 90.0% 9.0 8.0", cells(list, 2));
        // 一元一次方程 is below the class on both counts, recent 55.0% against 66.0% and exercise 10.0
        // against 11.0, so its title is red.
        assertEquals(color(points, R.color.base_red), titleColor(list, 1));
        assertNull("a leaf point opens nothing", tap(points, list, 1));

        intent = tap(points, list, 0);
        // 有理数 opens its own children, and the subject id stays 2 at every level.
        assertEquals("K210", intent.getStringExtra("KEY_KNOWLEDGE_ID"));
        assertEquals(2, intent.getIntExtra("KEY_SUBJECT_ID", 0));
        GrowthTrailKnowledgeActivity sub = start(GrowthTrailKnowledgeActivity.class, intent);
        list = loaded(sub);
        // The header takes the tapped point's title, not the subject's.
        assertEquals("有理数", text(sub, R.id.tv_header_center));
        assertEquals(2, list.getCount());
        // The exercise columns of these rows add up to their parent row: 20+8 = 28 and 15+12 = 27.
        assertEquals("有理数的加减 92.0% 90.0% 69.0% 100.0% 20.0 15.0", cells(list, 0));
        assertEquals("有理数的乘除 64.0% 70.0% 72.0% 96.0% 8.0 12.0", cells(list, 1));
    }
}
