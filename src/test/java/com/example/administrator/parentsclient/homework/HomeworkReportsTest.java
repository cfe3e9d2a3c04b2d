/*
 * Walks the homework reports for the child 李明. It covers the report list by subject and period,
 * the answer-card and paper reports with their details, the score and rank trends, the knowledge
 * points, and the refused and empty cases. Most tests log in with loginWithSubjects. The refusal
 * test uses plain login, so its screens ask with their fallback subject. Screens under a
 * navigation check are reached by clicking; the rest are started directly with the extras their
 * caller would send. reportRows reduces the report list to name-and-score strings for whole-list
 * comparisons.
 */
package com.example.administrator.parentsclient.homework;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.clickRow;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.labels;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.showmore.HomworkMoreActivity;
import com.example.administrator.parentsclient.activity.home.testReport.CardTestDetailActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestDetailActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestKnowledgeInfoActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestMonthChooseActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestReportDetailActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestScoreInfoActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.luck.picture.lib.PictureExternalPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The homework reports against the stand-in server's "homework" records. The child 李明 has, in the last month,
 * 语文 古诗默写 (6 days ago, 100/100) and 阅读理解练习 (20 days, card, 85/100), 数学 有理数加减练习 (4 days, card, 62/100) and
 * 整式的加减周测 (11 days, paper, 100/100); 数学 期中复习卷 (50 days, 50/100) only within three months; nothing in 英语.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkReportsTest extends WithSchoolServer {

    /**
     * Walks every adapter position, not just the visible rows, and joins name and score with a
     * space, for example "古诗默写 100分". An empty adapter gives an empty list, so the size waits
     * below hold off until the rows have loaded.
     */
    private static List<String> reportRows(TestReportListActivity screen) {
        ListView list = screen.findViewById(R.id.list_test_report);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            rows.add(text(row, R.id.tv_report_name) + " " + text(row, R.id.tv_score));
        }
        return rows;
    }

    /** Homework more -> report list, by subject (header popup) and period (period popup); a row opens its report. */
    @Test
    public void browseReportsBySubjectAndPeriod() throws Exception {
        loginWithSubjects();
        HomworkMoreActivity more = start(HomworkMoreActivity.class, new Intent());
        click(more, R.id.ll_homework_report);
        TestReportListActivity list = follow(more, TestReportListActivity.class);
        // The default is 语文 over one month, which leaves only the two 语文 homeworks; 期中复习卷 is 数学
        // and also older.
        await(() -> reportRows(list).size() == 2);
        assertEquals("语文", text(list, R.id.tv_header_right));
        assertEquals("一个月", text(list, R.id.tv_choose_item));
        // Newest first: 古诗默写 from 6 days ago comes before 阅读理解练习 from 20 days ago.
        assertEquals(List.of("古诗默写 100分", "阅读理解练习 85分"), reportRows(list));

        click(list, R.id.ll_header_right);
        pickInPopup(R.id.gridview_subject, 1);
        // The row count is still two after switching to 数学, so the wait looks at the first row's
        // name to know the list has reloaded.
        await(() -> reportRows(list).get(0).startsWith("有理数"));
        assertEquals("数学", text(list, R.id.tv_header_right));
        assertEquals(List.of("有理数加减练习 62分", "整式的加减周测 100分"), reportRows(list));

        click(list, R.id.rl_choose);
        // Entry 1 of the period grid is three months, which brings in 期中复习卷 from 50 days ago as
        // the third and oldest row.
        pickInPopup(R.id.gridview_month, 1);
        await(() -> reportRows(list).size() == 3);
        assertEquals("三个月", text(list, R.id.tv_choose_item));
        assertEquals("期中复习卷 50分", reportRows(list).get(2));

        clickRow(list.findViewById(R.id.list_test_report), 1);
        // Row 1 is 整式的加减周测, the paper homework, so the extras carry id hw2002, subjectId 2 for 数学
        // and homeworkType 1.
        Intent detail = next(list, TestReportDetailActivity.class);
        assertEquals("hw2002", detail.getStringExtra("id"));
        assertEquals(2, detail.getIntExtra("subjectId", 0));
        assertEquals(1, detail.getIntExtra("homeworkType", 0));
        assertEquals("整式的加减周测", detail.getStringExtra("title"));
    }

    /** Answer-card homework: the report (scores, trend, remark and its pictures), then the card's pictures and answers. */
    @Test
    public void answerCardReportAndItsDetail() throws Exception {
        loginWithSubjects();
        // Opens the report directly for the card homework hw2001; in these tests homeworkType 0
        // marks an answer card and 1 marks paper.
        Intent intent = new Intent().putExtra("id", "hw2001").putExtra("subjectId", 2)
                .putExtra("homeworkType", 0).putExtra("title", "有理数加减练习");
        TestReportDetailActivity report = start(TestReportDetailActivity.class, intent);
        LineChart chart = report.findViewById(R.id.linechartview);
        RecyclerView pictures = report.findViewById(R.id.list_comment);
        // The chart data, the two remark pictures and the score text are checked together, so the
        // wait covers all three before any assertion.
        await(() -> chart.getData() != null && pictures.getAdapter().getItemCount() == 2 && text(report, R.id.tv_defen).length() > 0);
        assertEquals("有理数加减练习", text(report, R.id.tv_header_center));
        assertEquals("62", text(report, R.id.tv_defen));
        assertEquals("100", text(report, R.id.tv_zongfen));
        assertEquals("70.7", text(report, R.id.tv_junfen));
        assertEquals("00:21:0", text(report, R.id.tv_use_time));
        assertEquals("00:25:20", text(report, R.id.tv_junshi));
        assertEquals("判断题要审清题意，解答过程很工整", text(report, R.id.tv_teacher_say));
        // The no-data image is hidden because this remark has pictures; the paper report below
        // shows the opposite.
        assertEquals(View.GONE, report.findViewById(R.id.tv_no_data_img).getVisibility());
        // 数学 up to this homework, oldest first: 期中复习卷, 整式的加减周测, 有理数加减练习 (the child's and the class's rates)
        ILineDataSet mine = chart.getData().getDataSetByIndex(0);
        // Data set 0 holds the child's rates and data set 1 the class's; they are plotted over the
        // three 数学 homeworks up to this one.
        ILineDataSet classAverage = chart.getData().getDataSetByIndex(1);
        assertEquals(3, mine.getEntryCount());
        assertEquals(50f, mine.getEntryForIndex(0).getY(), 0.01);
        assertEquals(100f, mine.getEntryForIndex(1).getY(), 0.01);
        assertEquals(62f, mine.getEntryForIndex(2).getY(), 0.01);
        // The class point for this homework equals the average shown as tv_junfen, 70.7.
        assertEquals(70.7f, classAverage.getEntryForIndex(2).getY(), 0.01);

        // Tapping a remark picture opens the full-screen picture preview.
        row(pictures, 1).findViewById(R.id.img_comment_pic).performClick();
        next(report, PictureExternalPreviewActivity.class);

        click(report, R.id.btn_test_detail);
        Intent detail = next(report, CardTestDetailActivity.class);
        assertEquals("hw2001", detail.getStringExtra("homeworkId"));
        // The card detail is started from the exact intent the report fired, so it also uses the
        // homeworkId extra checked above.
        CardTestDetailActivity card = start(CardTestDetailActivity.class, detail);
        ListView answers = card.findViewById(R.id.lv_my_answer);
        await(() -> answers.getAdapter() != null);
        // Two card pictures, so both pager counters begin at "1/2".
        assertEquals(2, ((ViewPager) card.findViewById(R.id.vp_pager_subject)).getAdapter().getCount());
        assertEquals("1/2", text(card, R.id.tv_subject_page));
        assertEquals("1/2", text(card, R.id.tv_answer_page));
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_correct_answer).getVisibility());
        // Of the three answers, row 1 is a judgment question answered in text, and row 2 was
        // answered with pictures, so its pager shows and its text is hidden.
        assertEquals(3, answers.getAdapter().getCount());
        View judged = row(answers, 1);
        assertEquals("2、判断题", text(judged, R.id.tv_answer_number));
        assertEquals("错误", text(judged, R.id.tv_my_answer));
        View worked = row(answers, 2);
        assertEquals(View.VISIBLE, worked.findViewById(R.id.vp_pager_my_answer).getVisibility());
        assertEquals(View.GONE, worked.findViewById(R.id.tv_my_answer).getVisibility());
    }

    /** Paper homework: a remark without pictures, then question by question with the right answers merged in. */
    @Test
    public void paperReportQuestionByQuestion() throws Exception {
        loginWithSubjects();
        Intent intent = new Intent().putExtra("id", "hw2002").putExtra("subjectId", 2)
                .putExtra("homeworkType", 1).putExtra("title", "整式的加减周测");
        TestReportDetailActivity report = start(TestReportDetailActivity.class, intent);
        await(() -> text(report, R.id.tv_teacher_say).length() > 0);
        assertEquals("全对，很棒！", text(report, R.id.tv_teacher_say));
        // This remark has no pictures, so the no-data image takes their place.
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_no_data_img).getVisibility());

        click(report, R.id.btn_test_detail);
        TestDetailActivity detail = follow(report, TestDetailActivity.class);
        RecyclerView numbers = detail.findViewById(R.id.list_question_no);
        // Three question numbers load, and question 1 is shown until another number is picked.
        await(() -> numbers.getAdapter().getItemCount() == 3);
        assertTrue(text(detail, R.id.tv_question_title).startsWith("下列是同类项的是"));
        assertTrue(text(detail, R.id.tv_question_title).contains("C. 3ab 与 -ab"));
        assertEquals("C", text(detail, R.id.tv_my_answer));
        // The correct answer is compared after trim, so padding in that view's text does not
        // affect the check.
        assertEquals("C", text(detail, R.id.tv_correct_answer).trim());
        assertEquals("字母相同且相同字母的指数相同", text(detail, R.id.tv_parsing));

        // Clicking number 2 swaps the question, the child's answer and the right answer on the
        // same screen.
        row(numbers, 1).performClick();
        assertEquals("2x+3y=5xy", text(detail, R.id.tv_question_title));
        assertEquals("错误", text(detail, R.id.tv_my_answer).trim());
        assertEquals("错误", text(detail, R.id.tv_correct_answer).trim());
    }

    /** Homework more -> score trend: the child's scores and class ranks per homework, oldest first. */
    @Test
    public void scoreTrendAndRank() throws Exception {
        loginWithSubjects();
        HomworkMoreActivity more = start(HomworkMoreActivity.class, new Intent());
        click(more, R.id.ll_grow_analysis);
        TestScoreInfoActivity trend = follow(more, TestScoreInfoActivity.class);
        ViewPager pages = trend.findViewById(R.id.vp_view);
        // the views start with hellocharts' dummy data, whose points have no labels
        await(() -> pages.getChildCount() == 2
                && labels(pages.getChildAt(0).findViewById(R.id.lineChart)).get(0) != null
                && labels(pages.getChildAt(1).findViewById(R.id.lineChart)).get(0) != null);
        LineChartView scores = pages.getChildAt(0).findViewById(R.id.lineChart);
        LineChartView ranks = pages.getChildAt(1).findViewById(R.id.lineChart);
        // These are 语文's default-period scores, oldest first: 85 for 阅读理解练习, then 100 for 古诗默写;
        // the ranks follow the same order.
        assertEquals(List.of("85.0", "100.0"), labels(scores));
        assertEquals(List.of("2", "1"), labels(ranks));
        assertEquals(View.GONE, trend.findViewById(R.id.ll_error).getVisibility());
    }

    /** Homework more -> knowledge points of the period; the picker narrows them to one homework. */
    @Test
    public void knowledgePointMastery() throws Exception {
        loginWithSubjects();
        HomworkMoreActivity more = start(HomworkMoreActivity.class, new Intent());
        click(more, R.id.ll_knowledge_analysis);
        TestKnowledgeInfoActivity knowledge = follow(more, TestKnowledgeInfoActivity.class);
        RecyclerView points = knowledge.findViewById(R.id.list_knowledge);
        // Two points come from the 语文 homeworks of the default period.
        await(() -> points.getAdapter().getItemCount() == 2);
        View reading = row(points, 1);
        assertEquals("2.记叙文阅读", text(reading, R.id.tv_question_title));
        assertEquals("1", text(reading, R.id.tv_loss_num));
        assertEquals("15", text(reading, R.id.tv_loss_mark));
        assertEquals("100", text(reading, R.id.tv_total_mark));
        assertEquals("85.0%", text(reading, R.id.tv_own_have_mark));
        assertEquals("86.7%", text(reading, R.id.tv_class_have_mark));
        // An own rate of 85.0% against 86.7% for the class is below it, so the rate is drawn in
        // base_red.
        assertEquals("中等", text(reading, R.id.tv_question_difficulty));
        // below the class: red
        assertEquals(knowledge.getResources().getColor(R.color.base_red),
                ((TextView) reading.findViewById(R.id.tv_own_have_mark)).getCurrentTextColor());

        click(knowledge, R.id.rl_choose);
        Intent pick = next(knowledge, TestMonthChooseActivity.class);
        assertEquals(1, pick.getIntExtra("type", 0));
        // Unlike the exam test, this chooser is really started from the captured intent, so its
        // own list and result are exercised.
        TestMonthChooseActivity chooser = start(TestMonthChooseActivity.class, pick);
        RecyclerView homework = chooser.findViewById(R.id.list_test);
        await(() -> homework.getAdapter().getItemCount() == 2);
        assertEquals("古诗默写", text(row(homework, 0), R.id.tv_subject));
        row(homework, 0).performClick();
        // Tapping a homework ends the chooser and leaves hw1001 in its result intent.
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("hw1001", result.getStringExtra("id"));

        // The chooser's result is passed back to the knowledge screen as RESULT_OK.
        shadowOf(knowledge).receiveResult(pick, Activity.RESULT_OK, result);
        // Limited to 古诗默写, the screen shows that homework's single point with a class rate of
        // 66.7%.
        await(() -> points.getAdapter().getItemCount() == 1);
        assertEquals("古诗默写", text(knowledge, R.id.tv_report_name));
        assertEquals("1.古诗默写", text(row(points, 0), R.id.tv_question_title));
        assertEquals("66.7%", text(row(points, 0), R.id.tv_class_have_mark));
    }

    /** Refused answers: before the subject list has loaded, the screens ask with their fallback subject, which the school lacks. */
    @Test
    public void refusedAnswersShowTheErrorView() throws Exception {
        // A plain login skips the subject setup, so both screens ask for a subject the school
        // lacks and are refused.
        login();
        TestReportListActivity list = start(TestReportListActivity.class, new Intent());
        TestKnowledgeInfoActivity knowledge = start(TestKnowledgeInfoActivity.class, new Intent());
        // Both screens are started at once and the wait covers both error views, since each gets
        // its own answer.
        await(() -> list.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE
                && knowledge.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        // A refused answer also leaves the report list without rows.
        assertEquals(0, ((ListView) list.findViewById(R.id.list_test_report)).getAdapter().getCount());
    }

    /** Empty lists: a subject without homework shows the screens' no-data view. */
    @Test
    public void subjectWithoutHomeworkShowsNoData() throws Exception {
        loginWithSubjects();
        TestKnowledgeInfoActivity knowledge = start(TestKnowledgeInfoActivity.class, new Intent());
        RecyclerView points = knowledge.findViewById(R.id.list_knowledge);
        await(() -> points.getAdapter().getItemCount() == 2);
        click(knowledge, R.id.ll_header_right);
        // Entry 2 of the subject grid is 英语, which has no homework.
        pickInPopup(R.id.gridview_subject, 2);
        // Zero points means the reload finished, and the ll_error view also serves as the screen's
        // no-data view.
        await(() -> points.getAdapter().getItemCount() == 0);
        assertEquals("英语", text(knowledge, R.id.tv_header_right));
        assertEquals(View.VISIBLE, knowledge.findViewById(R.id.ll_error).getVisibility());
    }
}
