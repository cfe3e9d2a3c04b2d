/*
 * Drives the wrong-question book screen after a login with subjects: it waits for the homework and
 * class-test lists in the subject pager, ticks the first row of each, and opens rows into the
 * detail screen to check the answers, the analysis and the photo grid. It then switches the
 * subject through the tab's popup. The second test leaves the screen before its server answers
 * arrive and checks only that it ends destroyed. Both tests call loginWithSubjects before starting
 * the screen, so the lists have records to load.
 */
package com.example.administrator.parentsclient.errorpractice;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.count;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.shortcut.wrongbook.WrongBookActivity;
import com.example.administrator.parentsclient.activity.shortcut.wrongbook.WrongTopicBookDetailActivity;
import com.example.administrator.parentsclient.adapter.home.shortcut.wrongbook.ErrorClassTestRecycleWrongAdapter;
import com.example.administrator.parentsclient.adapter.home.shortcut.wrongbook.ErrorHomeworkRecycleWrongAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wrong-question book by source and subject, and one wrong question in full. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest extends WithPaperRecords {

    @Test
    public void browsesWrongQuestionBook() throws Exception {
        loginWithSubjects();
        WrongBookActivity book = start(WrongBookActivity.class, new Intent());
        ViewPager pages = book.findViewById(R.id.subject_viewPager);
        // Pages 0 and 2 each hold their own list under the same id wrong_rcy. Page 0 is later cast
        // to the homework adapter and page 2 to the class-test adapter, so swapping the indices
        // would break those casts.
        RecyclerView homework = pages.getChildAt(0).findViewById(R.id.wrong_rcy);
        RecyclerView classTests = pages.getChildAt(2).findViewById(R.id.wrong_rcy);
        // Both lists fill from server answers after start, so the test polls until each shows at
        // least one row before touching them.
        await(() -> count(homework) > 0 && count(classTests) > 0);
        // a mistake of either source is ticked from its row
        click(shownRow(homework, 0).findViewById(R.id.clickArea_v));
        click(shownRow(classTests, 0).findViewById(R.id.clickArea_v));
        // The tick is read from the adapter's boolean list, not from the view, so index 0 here
        // must match row 0 clicked above.
        assertTrue(((ErrorHomeworkRecycleWrongAdapter) homework.getAdapter()).getBooleanList().get(0));
        assertTrue(((ErrorClassTestRecycleWrongAdapter) classTests.getAdapter()).getBooleanList().get(0));
        // Both rows are still listed after the tick, so ticking marks a row without removing it.
        assertEquals(2, count(homework));
        View first = shownRow(homework, 0);
        assertEquals("“学而时习之”中“习”的意思是", text(first, R.id.tv_content).trim());
        assertEquals("1次", text(first, R.id.tv_total_revised_quantity));
        assertEquals("2次", text(shownRow(homework, 1), R.id.tv_total_repeated_exercises));

        // Tapping layout_item opens the detail screen, while clickArea_v only ticks; follow takes
        // the activity the book started.
        click(first.findViewById(R.id.layout_item));
        WrongTopicBookDetailActivity detail = follow(book, WrongTopicBookDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        assertEquals("B", text(page, R.id.tv_right_answer));
        assertEquals("A", text(page, R.id.tv_my_ksdanr));
        assertEquals("“习”指按时温习学过的知识。", text(page, R.id.tv_analy).trim());
        // This answer has no photos, so its photo grid is hidden; the class-test case below checks
        // a grid holding two.
        assertEquals(View.GONE, page.findViewById(R.id.gridview_img_ksdatplj).getVisibility());

        // a class-test mistake answered with two photos
        assertEquals(2, count(classTests));
        click(shownRow(classTests, 0).findViewById(R.id.layout_item));
        page = follow(book, WrongTopicBookDetailActivity.class).getWindow().getDecorView();
        assertEquals("思而不学则殆", text(page, R.id.tv_right_answer));
        // The typed answer reads 无 here, while the grid below holds the two answer photos.
        assertEquals("无", text(page, R.id.tv_my_ksdanr));
        assertEquals(2, ((GridView) page.findViewById(R.id.gridview_img_ksdatplj)).getAdapter().getCount());

        // another subject from the tab's subject picker
        View tab = pages.getChildAt(0);
        click(tab.findViewById(R.id.subject_tv));
        // Index 1 in the popup grid is the second subject, which the wait below expects to be 数学.
        pickInPopup(R.id.gridview_subject, 1);
        // The wait needs both the tab label to change and the same homework RecyclerView to reload
        // with the single 数学 row, because the list object is reused for the new subject.
        await(() -> "数学".equals(text(tab, R.id.subject_tv)) && count(homework) == 1);
        assertEquals("计算：(-3)+5 的结果是", text(shownRow(homework, 0), R.id.tv_content).trim());
    }

    @Test
    public void theListsOfABookLeftBeforeTheyCameAreDropped() throws Exception {
        loginWithSubjects();
        // The base-class helper starts the screen and leaves it before its server answers land.
        // The test then checks only that the screen ended destroyed and that the late answers
        // raised nothing.
        WrongBookActivity left = leaveBeforeTheAnswersLand(WrongBookActivity.class, new Intent());
        assertTrue(left.isDestroyed());
    }
}
