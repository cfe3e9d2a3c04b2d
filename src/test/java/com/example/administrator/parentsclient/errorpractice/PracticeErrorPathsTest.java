/*
 * Covers the failure and empty cases of the paper, error-practice and lost-points screens. These
 * are a refused list that recovers through its retry bar, another child's paper that ends in a
 * toast, a subject with no lost points, and a push with nothing ticked. The refusal comes from
 * editing the server's student records directly through server.records(), and the records are
 * restored in the same test.
 */
package com.example.administrator.parentsclient.errorpractice;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.count;
import static com.example.administrator.parentsclient.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.activity.errorpractice.SingleSubjectListActivity;
import com.example.administrator.parentsclient.activity.papers.LosePointsActivity;
import com.example.administrator.parentsclient.activity.papers.PaperHaveDoneDetailActivity;
import com.example.administrator.parentsclient.activity.papers.TestPaperListActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the papers, error-practice and wrong-book screens show when the server refuses, when a list is empty, and when nothing is picked. */
@RunWith(RobolectricTestRunner.class)
public class PracticeErrorPathsTest extends WithPaperRecords {

    @Test
    public void refusedAnswers() throws Exception {
        loginWithSubjects();
        // the school no longer knows the child: the lists are refused and show their retry bar
        JsonElement child = server.records().list("students").remove(0);
        TestPaperListActivity list = start(TestPaperListActivity.class, new Intent());
        View retry = list.findViewById(R.id.refresh_ll);
        await(() -> retry.getVisibility() == View.VISIBLE);
        // While the retry bar shows, the list area is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.smartRefresh_rcy).getVisibility());

        // known again: the retry loads the list
        server.records().list("students").add(child);
        // The child is added back before the retry, which is what lets the reload succeed. It then
        // shows the same two rows the list normally has.
        click(list.findViewById(R.id.refresh_tv));
        await(() -> retry.getVisibility() == View.GONE && count(list.<RecyclerView>findViewById(R.id.textpaper_rcy)) == 2);

        // a paper that is not the child's
        start(PaperHaveDoneDetailActivity.class, new Intent().putExtra("parentPaperPushId", "P1201").putExtra("paperId", "T1201"));
        // P1201 belongs to another child, so the detail request is refused and the screen only
        // shows this toast.
        awaitToast("接口请求失败: false");
    }

    @Test
    public void emptyListsAndNothingPicked() throws Exception {
        loginWithSubjects();
        // no lost points in 英语: the screen's empty message, and no paper can be started
        LosePointsActivity losePoints = start(LosePointsActivity.class, new Intent().putExtra("subjectId", 3));
        await(() -> losePoints.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        // With the empty message shown, the start button is disabled.
        assertFalse(losePoints.findViewById(R.id.startPaper_tv).isEnabled());

        // pushing practice with no question ticked
        start(ErrorPracticeListActivity.class, new Intent());
        SingleSubjectListActivity screen = start(SingleSubjectListActivity.class, new Intent().putExtra("subjectId", 1).putExtra("subjectName", "语文"));
        int before = papers().size();
        click(screen.findViewById(R.id.wrong_repeat_tv));
        // The toast is read without waiting, because no request is made when nothing is ticked.
        assertEquals("请先选择题目", ShadowToast.getTextOfLatestToast());
        // An unchanged paper count shows that nothing was pushed.
        assertEquals(before, papers().size());
    }
}
