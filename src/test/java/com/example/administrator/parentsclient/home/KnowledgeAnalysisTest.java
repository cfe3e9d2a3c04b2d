/*
 * Drives the exam knowledge-point analysis reached from the home page's exam report "more" screen.
 * A plain login gets a refusal toast and no new screen. The same open screen then succeeds after a
 * VIP login, so the second click takes the VIP path without restarting it. The test checks the
 * rows for the first subject over the default period. It then hands back a chooser result for one
 * exam and checks that the list narrows to that exam's points. The point helper turns a row into
 * one string so each row needs only one assertion.
 */
package com.example.administrator.parentsclient.home;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.KnowledgeAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.showmore.TestMoreActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestMonthChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exam knowledge-point warnings, from the home page's exams "more". */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeAnalysisTest extends WithSchoolServer {

    /**
     * Joins six fields of one row into "title lossNum lossMark/totalMark own class", so row 0
     * reads "1.古诗词鉴赏 1 8.0/20.0 60.00% 57.50%". The spaces and the slash come from here, so the
     * expected strings below depend on this exact format.
     */
    private static String point(RecyclerView list, int i) {
        View row = row(list, i);
        return text(row, R.id.tv_question_title) + " " + text(row, R.id.tv_loss_num) + " " + text(row, R.id.tv_loss_mark)
                + "/" + text(row, R.id.tv_total_mark) + " " + text(row, R.id.tv_own_have_mark) + " "
                + text(row, R.id.tv_class_have_mark);
    }

    @Test
    public void knowledgePointsTheChildLostMarksOnInThePeriodsExams() throws Exception {
        login();
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.ll_test_report);
        TestMoreActivity more = follow(main, TestMoreActivity.class);
        click(more, R.id.ll_knowledge_analysis);
        awaitToast(string(R.string.P0000_msg_no_vip));
        // No activity was queued, so for a non-VIP account the click ends at the toast.
        assertNull(shadowOf(more).getNextStartedActivity());

        // The account changes while the more screen stays open, so its next click is checked
        // against the new VIP state.
        loginAsVip();
        click(more, R.id.ll_knowledge_analysis);
        KnowledgeAnalysisActivity analysis = follow(more, KnowledgeAnalysisActivity.class);
        RecyclerView points = analysis.findViewById(R.id.rv_knowledge);
        // Rows are read only once the adapter reports all five points; reading earlier would index
        // into a list that is still short.
        await(() -> points.getAdapter().getItemCount() == 5);
        // 语文 (the first subject) in three months: E201802 and E201803; lowest rate first; the class is 701's sitters
        assertEquals("语文", text(analysis, R.id.tv_header_right));
        assertEquals("1.古诗词鉴赏 1 8.0/20.0 60.00% 57.50%", point(points, 0));
        assertEquals("3.作文 2 20.0/80.0 75.00% 68.10%", point(points, 2));
        assertEquals("5.字音字形 1 2.0/50.0 96.00% 85.50%", point(points, 4));

        // one exam picked in the chooser: only its points (文言文阅读 lost 4 of 20 there, 字音字形 nothing)
        click(analysis, R.id.rl_choose);
        // The chooser is not started, only its intent is captured; subjectId 1 matches the first
        // subject shown in the header.
        Intent choose = next(analysis, TestMonthChooseActivity.class);
        assertEquals(1, choose.getIntExtra("subjectId", 0));
        // Delivers a RESULT_OK result as if the parent had picked exam E201803, carrying its id,
        // display name and the three-month period label.
        shadowOf(analysis).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("id", "E201803")
                .putExtra("name", "七年级上学期期末考试").putExtra("chooseMonth", string(R.string.three_month)));
        // One exam yields four points against five for the whole period, and the wait confirms the
        // list was reloaded.
        await(() -> points.getAdapter().getItemCount() == 4);
        assertEquals("七年级上学期期末考试", text(analysis, R.id.tv_test_name));
        // Row 3 now holds 文言文阅读 with 4.0 of 20.0 lost, taken from that single exam.
        assertEquals("4.文言文阅读 1 4.0/20.0 80.00% 75.00%", point(points, 3));
    }
}
