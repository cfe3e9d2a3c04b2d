/*
 * Drives the parent client's class-test analysis screens in Robolectric against the school server
 * that WithSchoolServer sets up. Each test logs in, starts ClassMoreActivity, clicks one entry and
 * starts the screen that click asked for. It then waits until the server's answer reaches the
 * views before checking them. The progress test reads two line charts out of a ViewPager through
 * the charts helper. The knowledge test makes a round trip through ParsingReportChooseActivity and
 * hands the chooser's result back to the knowledge screen itself with receiveResult.
 */
package com.example.administrator.parentsclient.classroom;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.column;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.labels;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.showmore.ClassMoreActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ForwardAndBackwardParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.KnowledgeParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ParsingReportChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/** The child's progress across class tests, and the knowledge points of one test or a period. */
@RunWith(RobolectricTestRunner.class)
public class ParsingTest extends WithSchoolServer {

    @Test
    public void progressAndRegress() throws Exception {
        loginWithSubjects();
        ClassMoreActivity more = start(ClassMoreActivity.class, new Intent());
        click(more.findViewById(R.id.ll_grow_analysis));
        // next returns the intent the click asked to start. Robolectric starts no activity by
        // itself, so the test starts it with that intent, and the screen gets the extras the click
        // put there.
        ForwardAndBackwardParsingActivity parsing = start(ForwardAndBackwardParsingActivity.class,
                next(more, ForwardAndBackwardParsingActivity.class));
        // The charts are fetched only after the screen has started, because the helper needs the
        // page fragments to already have views. Index 0 holds the score line and index 1 the
        // class-rank line, as the assertions below read them.
        List<LineChartView> charts = charts(parsing);
        // the views start with hellocharts' dummy data, whose points have no labels
        await(() -> charts.get(0).getLineChartData().getLines().get(0).getValues().get(0).getLabelAsChars() != null
                && charts.get(1).getLineChartData().getLines().get(0).getValues().get(0).getLabelAsChars() != null);

        // 语文 in the last month, oldest first: ct1002 (李明 70, 1st of his class), ct1001 (50, 2nd)
        assertEquals(Arrays.asList("70.0", "50.0"), labels(charts.get(0)));
        // Ranks line up with the scores above: ct1002 first with rank 1, then ct1001 with rank 2.
        assertEquals(Arrays.asList("1", "2"), labels(charts.get(1)));

        click(parsing.findViewById(R.id.tv_choose));
        // Index 1 of the month grid is the three-month period. It adds ct1003 as the oldest point,
        // so it is drawn before the two tests of the last month.
        pickInPopup(R.id.gridview_month, 1);   // 三个月: ct1003 (40, 2nd) comes first
        // The reload is awaited by size, because until it lands the chart still shows its two
        // earlier points.
        await(() -> labels(charts.get(0)).size() == 3);
        assertEquals("三个月", text(parsing, R.id.tv_choose_item));
        assertEquals(Arrays.asList("40.0", "70.0", "50.0"), labels(charts.get(0)));
        assertEquals(Arrays.asList("2", "1", "2"), labels(charts.get(1)));
    }

    @Test
    public void knowledgePointsOfThePeriodAndOfOneTest() throws Exception {
        loginWithSubjects();
        ClassMoreActivity more = start(ClassMoreActivity.class, new Intent());
        click(more.findViewById(R.id.ll_knowledge_analysis));
        KnowledgeParsingActivity parsing = follow(more, KnowledgeParsingActivity.class);
        RecyclerView points = parsing.findViewById(R.id.list_knowledge);
        // Four points in all, gathered from ct1001 and ct1002 together.
        await(() -> points.getAdapter().getItemCount() == 4);

        // the month's 语文 tests ct1001 and ct1002, point by point
        assertEquals(Arrays.asList("1.古诗词默写", "2.修辞手法", "3.文言实词", "4.文言虚词"), column(points, R.id.tv_question_title));
        // 修辞手法 (ct1001 questions 3 and 4, 25 each): 李明 lost both; the class got 50 of 150
        assertEquals("2", column(points, R.id.tv_loss_num).get(1));
        // The lost mark 50.0 is 25 + 25 for the two lost questions. The class figure 33.33% is 50
        // / 150 × 100 shown with two decimals. The child's 0.00% follows from losing both
        // questions. Index 1 is the second row, 修辞手法.
        assertEquals("50.0", column(points, R.id.tv_loss_mark).get(1));
        assertEquals("0.00%", column(points, R.id.tv_own_have_mark).get(1));
        assertEquals("33.33%", column(points, R.id.tv_class_have_mark).get(1));
        assertEquals("0.6", column(points, R.id.tv_question_difficulty).get(1));

        click(parsing.findViewById(R.id.tv_choose));
        // The intent is kept because receiveResult later matches the result to the request by this
        // same started intent.
        Intent pick = next(parsing, ParsingReportChooseActivity.class);
        ParsingReportChooseActivity chooser = start(ParsingReportChooseActivity.class, pick);
        RecyclerView reports = chooser.findViewById(R.id.list_report);
        await(() -> reports.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("语文课堂测验：古诗词默写", "语文课堂测验：文言文阅读"), column(reports, R.id.tv_subject));
        shownRow(reports, 1).findViewById(R.id.tv_subject).performClick();
        // Row 1 is the second report, 文言文阅读. Clicking it ends the chooser with result code 200 and
        // puts the picked test's id, ct1002, under the "id" extra.
        assertEquals(200, shadowOf(chooser).getResultCode());
        Intent chosen = shadowOf(chooser).getResultIntent();
        assertEquals("ct1002", chosen.getStringExtra("id"));

        // Robolectric does not carry a result from one activity to another. receiveResult hands
        // the chooser's code and intent to the knowledge screen as if the chooser had returned to
        // it.
        shadowOf(parsing).receiveResult(pick, 200, chosen);
        // Only ct1002's two knowledge points remain once the screen reloads for that single test.
        await(() -> points.getAdapter().getItemCount() == 2);
        assertEquals("语文课堂测验：文言文阅读", text(parsing, R.id.tv_choose_test));
        // ct1002 alone: 文言实词 (20 + 30; 李明 got 20), 文言虚词 (50, got)
        assertEquals(Arrays.asList("1.文言实词", "2.文言虚词"), column(points, R.id.tv_question_title));
        // 文言实词 gives 40.00%, which is 20 of 50. 文言虚词 gives 100.00%, which is 50 of 50.
        assertEquals(Arrays.asList("40.00%", "100.00%"), column(points, R.id.tv_own_have_mark));
    }

    /**
     * Collects the two pages' line charts by asking the FragmentPagerAdapter for items 0 and 1 and
     * looking up R.id.lineChart in each fragment's view. It depends on the fragment that getItem
     * returns already holding its view. If getView is null, the lookup throws a
     * NullPointerException instead of returning a chart.
     */
    private static List<LineChartView> charts(ForwardAndBackwardParsingActivity parsing) {
        List<LineChartView> charts = new ArrayList<>();
        android.support.v4.view.ViewPager pager = parsing.findViewById(R.id.vp_view);
        for (int i = 0; i < 2; i++) {
            android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            charts.add((LineChartView) page.getView().findViewById(R.id.lineChart));
        }
        return charts;
    }
}
