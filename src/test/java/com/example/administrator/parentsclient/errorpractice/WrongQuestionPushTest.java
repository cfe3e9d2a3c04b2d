/*
 * Opens SingleSubjectListActivity from ErrorPracticeListActivity's build button. From there it
 * pushes ticked homework mistakes as a repeat paper or an export paper, or filters them by error
 * level. homeworkTab must run first in every test: it sets the practice and screen fields and
 * returns the homework list once rows have loaded. A push is checked by the records' paper count
 * growing and by the JSON of the last paper.
 */
package com.example.administrator.parentsclient.errorpractice;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.count;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.activity.errorpractice.SingleSubjectListActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A subject's wrong questions picked and pushed to the child as error-repeat or error-export practice. */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionPushTest extends WithPaperRecords {

    /**
     * Set by homeworkTab and null until it runs.
     */
    private ErrorPracticeListActivity practice;
    private SingleSubjectListActivity screen;

    /** ErrorPracticeListActivity's "build" opens the subject's wrong questions; the homework tab once loaded. */
    private RecyclerView homeworkTab() throws Exception {
        loginWithSubjects();
        practice = start(ErrorPracticeListActivity.class, new Intent().putExtra("from", "wantToErrorPracticeListActivity"));
        click(practice.findViewById(R.id.build_tv));
        screen = follow(practice, SingleSubjectListActivity.class);
        // Child 0 of the subject pager is the homework tab.
        RecyclerView homework = ((ViewPager) screen.findViewById(R.id.subject_viewPager)).getChildAt(0).findViewById(R.id.wrong_rcy);
        await(() -> count(homework) > 0);
        return homework;
    }

    @Test
    public void pushesTickedQuestionsToRedo() throws Exception {
        RecyclerView homework = homeworkTab();
        // the last month's homework mistakes in 语文: Q1001 (5 days ago), Q1003 (12 days ago); Q1002 is older
        assertEquals(2, count(homework));
        click(shownRow(homework, 0).findViewById(R.id.clickArea_v));
        // The button label counts the ticked rows, so one tick gives (1).
        assertEquals("错题重做 (1)", text(screen, R.id.wrong_repeat_tv));

        int before = papers().size();
        click(screen.findViewById(R.id.wrong_repeat_tv));
        await(() -> papers().size() > before);
        JsonObject pushed = lastPaper();
        // A repeat push carries paperType "3", while the export test below gets "4".
        assertEquals("3", pushed.get("paperType").getAsString());
        assertTrue(pushed.get("paperTitle").getAsString().startsWith("错题重做（语文）"));
        // The ticked row 0 is Q1001, the newer of the two mistakes.
        assertEquals("Q1001", pushed.getAsJsonArray("questions").get(0).getAsJsonObject().get("questionBankId").getAsString());
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("错题已发送，孩子可在学生端直接重做", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv));
        // then back to a fresh error-practice list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(practice.isFinishing());
        next(screen, ErrorPracticeListActivity.class);
    }

    @Test
    public void exportsExercisesOnTheTickedKnowledge() throws Exception {
        RecyclerView homework = homeworkTab();
        // Q1001 is ticked again as the first row.
        click(shownRow(homework, 0).findViewById(R.id.clickArea_v));
        int before = papers().size();
        click(screen.findViewById(R.id.wrong_export_tv));
        await(() -> papers().size() > before);
        // Q1001 is on 文言实词 (C01): the bank's questions on it make the exported paper
        JsonObject pushed = lastPaper();
        assertEquals("4", pushed.get("paperType").getAsString());
        // The paper holds the bank's questions on the ticked question's knowledge point, not just
        // the ticked question. That gives two questions at 5.0 marks each, in this order.
        assertEquals("[{\"questionBankId\":\"Q1001\",\"fullMarks\":5.0},{\"questionBankId\":\"Q1002\",\"fullMarks\":5.0}]",
                pushed.getAsJsonArray("questions").toString());
    }

    @Test
    public void filtersByErrorLevel() throws Exception {
        RecyclerView homework = homeworkTab();
        View tab = ((ViewPager) screen.findViewById(R.id.subject_viewPager)).getChildAt(0);
        click(tab.findViewById(R.id.accuracySelector_tv));
        // popup() gives the open popup. Its level list loads on its own, so the test waits for
        // three rows.
        RecyclerView levels = popup().findViewById(R.id.rate_rcy);
        await(() -> count(levels) == 3);
        assertEquals("较重", text(shownRow(levels, 1), R.id.rate_item_tv));
        // 较重: class score rate 40-70 %, only Q1003 (62 %)
        click(shownRow(levels, 1).findViewById(R.id.rate_item_tv));
        // The list reloads after the pick, so the test waits for the single row.
        await(() -> count(homework) == 1);

        click(tab.findViewById(R.id.accuracySelector_tv));
        // Each opening makes a new popup, so the level list is looked up again rather than reusing
        // the earlier reference.
        RecyclerView again = popup().findViewById(R.id.rate_rcy);
        await(() -> count(again) == 3);
        // 一般: 70 % and more, none in the last month: the tab's own empty message
        click(shownRow(again, 2).findViewById(R.id.rate_item_tv));
        // With no rows left, the tab shows its own empty message, and the test waits on that
        // instead of on a count.
        await(() -> tab.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
    }
}
