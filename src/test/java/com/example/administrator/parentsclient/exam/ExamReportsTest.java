/*
 * Drives the exam report screens end to end under Robolectric and checks each figure they show
 * against the school server's exam records. Most tests log in, start an exam list, wait for its
 * adapter to fill, tap row 0 (the newest exam) and follow the activity it launches, then assert
 * texts, chart labels and bar values. The helpers page, tab and loaded read back what a screen
 * actually rendered: a created fragment page found by its tag suffix, and the HTML last handed to
 * a WebView. The last two tests cover a refused request shown as a toast and the screens' own
 * empty-state views.
 */
package com.example.administrator.parentsclient.exam;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.clickRow;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.labels;
import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.previousExam.AchievementActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.CheckOriginalActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.CheckOriginalItemActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.GressAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.ScoringRateDetailActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.SubjectReportActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisItemActivity;
import com.example.administrator.parentsclient.activity.studywithothers.StudyWithFriendsListActivity;
import com.example.administrator.parentsclient.activity.studywithothers.StudyWithOthersActivity;
import com.example.administrator.parentsclient.activity.studywithothers.StudyWithOthersExamListActivity;
import com.example.administrator.parentsclient.fragment.previousExam.GeneralReportFragment;
import com.example.administrator.parentsclient.fragment.previousExam.GressAnalysisFragment;
import com.example.administrator.parentsclient.fragment.previousExam.SingleReportFragment;

import java.time.Duration;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The exam report jobs (8-13) on the stand-in server, checked against the "exam" records of
 * stubs/server/school.json: 李明 (20180101, class 701) sat three exams; the latest, 七年级上学期期末考试
 * (E201803), gave him 语文 92/120, 数学 110/120, 英语 63/100, total 265 (class 701: 王芳 268, 张伟 217, 刘洋 207).
 */
@RunWith(RobolectricTestRunner.class)
public class ExamReportsTest extends WithSchoolServer {
    /**
     * Expected at row 0 of every exam list, so each list must be ordered newest exam first.
     */
    static final String LATEST = "七年级上学期期末考试";

    /**
     * Finds the page of the given fragment type whose tag ends with the index digits and whose
     * view already exists, so a caller's getView() is never null; if several match, the last one
     * in the manager's list wins. The one-slot array carries the match out of the lambda, which
     * can only capture effectively final locals.
     */
    static Fragment page(FragmentActivity activity, Class<? extends Fragment> type, int index) throws Exception {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getTag() != null && f.getTag().endsWith(String.valueOf(index)) && f.getView() != null) {
                    found[0] = f;
                }
            }
            // found[0] is never cleared between polls, so once a page has matched the condition
            // stays true.
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void scoreReportOfAnExam() throws Exception {
        // A plain login is enough here: the score report opens for every parent, unlike the VIP
        // screens below.
        login();
        AchievementActivity list = start(AchievementActivity.class, new Intent());
        AdapterView<?> exams = list.findViewById(R.id.lv_test);
        // Three rows, one per exam the student sat; row 0 must be the latest.
        await(() -> exams.getAdapter().getCount() == 3);
        View first = row(exams, 0);
        assertEquals(LATEST, text(first, R.id.tv_name));
        // 92 + 110 + 63 = 265, shown as a whole number with the unit appended.
        assertEquals("265分", text(first, R.id.tv_point));

        clickRow(exams, 0);
        SubjectReportActivity report = follow(list, SubjectReportActivity.class);
        TabLayout tabs = report.findViewById(R.id.tl_subject);
        // One overall tab plus one tab per subject, three subjects giving four tabs.
        await(() -> tabs.getTabCount() == 4);
        assertEquals("总报告", tabs.getTabAt(0).getText().toString());
        assertEquals("语文", tabs.getTabAt(1).getText().toString());

        View general = page(report, GeneralReportFragment.class, 0).getView();
        // The summary is filled only after the report data arrives, so the wait keys on a word
        // that appears only in the finished text.
        await(() -> text(general, R.id.tv_summary).contains("优势"));
        assertEquals("265.0", text(general, R.id.tv_total));
        // Full marks 120 + 120 + 100 = 340, printed as a float with a leading slash.
        assertEquals("/340.0", text(general, R.id.tv_full));
        assertEquals("李明本次考试总分265.0分。在各学科中，数学是优势学科；语文、英语是弱势学科，建议多关注语文、英语的学习。",
                text(general, R.id.tv_summary));
        // class ranks of the total in the three exams: 2, 1, 2
        LineChartView ranks = general.findViewById(R.id.lcv);
        // Waits for all three exams to be plotted before comparing the labels in exam order.
        await(() -> labels(ranks).size() == 3);
        assertEquals(List.of("2", "1", "2"), labels(ranks));
        assertEquals(report.getString(R.string.P0203_tv_comment_1_2), text(general, R.id.tv_explain0));
        // rating bars: 良好 30, 优秀 40, 及格 20
        List<Column> ratings = ((ColumnChartView) general.findViewById(R.id.bcv)).getColumnChartData().getColumns();
        // Each rating column carries a single value; columns 1 and 2 are compared exactly because
        // the counts are whole numbers.
        assertEquals(40f, ratings.get(1).getValues().get(0).getValue(), 0f);
        assertEquals(20f, ratings.get(2).getValues().get(0).getValue(), 0f);
        // gap to the class average: 语文 92 against (92+104+73+77)/4
        ListAdapter gaps = ((android.widget.GridView) general.findViewById(R.id.gv_point_dif)).getAdapter();
        // 92 + 104 + 73 + 77 = 346, and 346 / 4 = 86.5; the gap is 92 − 86.5 = 5.5, printed with
        // an explicit plus sign.
        assertEquals("平均分 86.5", text(gaps.getView(0, null, null), R.id.tv_avg));
        assertEquals("+5.5", text(gaps.getView(0, null, null), R.id.tv_dif));

        // Selecting tab 1 creates the single-subject page whose tag ends in 1, which page then
        // finds.
        tabs.getTabAt(1).select();
        View chinese = page(report, SingleReportFragment.class, 1).getView();
        await(() -> ((AdapterView<?>) chinese.findViewById(R.id.lv_score)).getAdapter().getCount() == 5);
        // the list sits in the page's scroll view and shows all its rows
        await(() -> ((AdapterView<?>) chinese.findViewById(R.id.lv_score)).getChildCount() == 5);
        // The single-subject page repeats the figures of the overall gap grid: 92 against the
        // class average of 86.5.
        assertEquals("92.0", text(chinese, R.id.tv_total));
        assertEquals("86.5", text(chinese, R.id.tv_class_average));
        assertEquals(report.getString(R.string.P0204_tv_comment_2_1), text(chinese, R.id.tv_explain1));

        // "See all" opens the per-question scoring rates: six questions, the first with 100% for
        // the student against 88% for the class.
        chinese.findViewById(R.id.tv_see_all).performClick();
        ScoringRateDetailActivity detail = follow(report, ScoringRateDetailActivity.class);
        AdapterView<?> rates = detail.findViewById(R.id.lv);
        await(() -> rates.getAdapter().getCount() == 6);
        View q1 = row(rates, 0);
        assertEquals("第1题", text(q1, R.id.tv_title));
        assertEquals("100%", text(q1, R.id.tv_my_rate));
        assertEquals("88%", text(q1, R.id.tv_class_rate));
    }

    /**
     * Growth pages are GressAnalysisFragment instances: index 0 plots the total score and index 1
     * the class rank.
     */
    static Fragment tab(FragmentActivity activity, int index) throws Exception {
        return page(activity, GressAnalysisFragment.class, index);
    }

    @Test
    public void scoreGrowthAcrossExams() throws Exception {
        loginAsVip();
        GressAnalysisActivity growth = start(GressAnalysisActivity.class, new Intent());
        // The period picker starts at three months, which decides which exams are plotted.
        assertEquals(growth.getString(R.string.three_month), text(growth, R.id.tv_choose_item));
        View score = tab(growth, 0).getView();
        View classRank = tab(growth, 1).getView();
        // the mid-term (55 days ago) and the final (35 days ago); the first monthly test was 100 days ago
        await(() -> labels(score.findViewById(R.id.lineChart)).size() == 2);
        assertEquals("282.0", labels(score.findViewById(R.id.lineChart)).get(0));
        assertEquals("265.0", labels(score.findViewById(R.id.lineChart)).get(1));
        assertEquals("1", labels(classRank.findViewById(R.id.lineChart)).get(0));
        assertEquals("2", labels(classRank.findViewById(R.id.lineChart)).get(1));

        growth.findViewById(R.id.rl_choose).performClick();
        // Popup item 2 is the half-year period; it takes in the exam 100 days ago, so a third
        // point appears and the oldest score, 248, comes first.
        pickInPopup(R.id.gridview_month, 2);
        assertEquals(growth.getString(R.string.half_year), text(growth, R.id.tv_choose_item));
        await(() -> labels(score.findViewById(R.id.lineChart)).size() == 3);
        assertEquals("248.0", labels(score.findViewById(R.id.lineChart)).get(0));
    }

    @Test
    public void questionAnalysisOfAnExam() throws Exception {
        loginAsVip();
        TestAnalysisActivity list = start(TestAnalysisActivity.class, new Intent());
        AdapterView<?> exams = list.findViewById(R.id.lv_test);
        await(() -> exams.getAdapter().getCount() == 3);
        clickRow(exams, 0);
        TestAnalysisItemActivity analysis = follow(list, TestAnalysisItemActivity.class);
        AdapterView<?> numbers = analysis.findViewById(R.id.hlv_no);
        // The adapter is checked for null because the question-number strip gets its adapter only
        // once the analysis has loaded; there are six questions.
        await(() -> numbers.getAdapter() != null && numbers.getAdapter().getCount() == 6);
        assertEquals(LATEST, text(analysis, R.id.tv_header_center));
        // 语文 has its questions entered: question 1, class 701 scored 10+10+5+10 of 4x10, the grade 60 of 70
        assertEquals("语文", text(analysis, R.id.tv_header_right));
        // Class: (10 + 10 + 5 + 10) / 40 = 35 / 40 = 87.5%; grade: 60 / 70 = 85.71…, shown to one
        // decimal as 85.7%.
        assertEquals("87.5%", text(analysis, R.id.tv_class_titlt_avg));
        assertEquals("85.7%", text(analysis, R.id.tv_grade_titlt_avg));
        // Question stem and answer are rendered as HTML in WebViews, so they are read through
        // loaded rather than as view text.
        assertTrue(loaded(analysis, R.id.wv_question).contains("下列加点字的读音全都正确的一项是"));
        assertEquals("C", loaded(analysis, R.id.wv_right_answer));
        // Tapping number 5 switches all fields to the sixth question at once.
        clickRow(numbers, 5);
        assertEquals("73.8%", text(analysis, R.id.tv_class_titlt_avg));
        assertTrue(loaded(analysis, R.id.wv_question).contains("温暖"));

        // 英语 has only the marks: the right-answer box shows the student's answer
        analysis.findViewById(R.id.tv_header_right).performClick();
        // Subject popup item 2 picks English; its answer box is reloaded later, so the test waits
        // for the student's answers rather than asserting at once.
        pickInPopup(R.id.gridview_subject, 2);
        await(() -> "CABDA".equals(loaded(analysis, R.id.wv_right_answer)));
        assertEquals("英语", text(analysis, R.id.tv_header_right));
        // For a marks-only subject, each question shows that question's own answer string, here
        // the second one.
        clickRow(numbers, 1);
        assertEquals("DBAAB", loaded(analysis, R.id.wv_right_answer));
        assertEquals("75.0%", text(analysis, R.id.tv_class_titlt_avg));
    }

    /**
     * Returns the data string of the last loadDataWithBaseURL call recorded by Robolectric's
     * WebView shadow, or null if that call was never made; content loaded any other way is not
     * seen.
     */
    static String loaded(Activity activity, int webViewId) {
        ShadowWebView.LoadDataWithBaseURL last = shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL();
        return last == null ? null : last.data;
    }

    @Test
    public void originalMarkedPaper() throws Exception {
        loginAsVip();
        CheckOriginalActivity list = start(CheckOriginalActivity.class, new Intent());
        AdapterView<?> exams = list.findViewById(R.id.lv_test);
        await(() -> exams.getAdapter().getCount() == 3);
        clickRow(exams, 0);
        CheckOriginalItemActivity paper = follow(list, CheckOriginalItemActivity.class);
        // The decor view is searched so that header texts and body texts are found from one root.
        View root = paper.getWindow().getDecorView();
        // An empty subject label means the paper's data has not arrived yet.
        await(() -> text(root, R.id.tv_subject).length() > 0);
        // 语文 92: class 701 104, 92, 77, 73; the grade also has 112 and another 92
        assertEquals("语文", text(root, R.id.tv_subject));
        assertEquals("92分", text(root, R.id.tv_score));
        // In class, 104 ranks above 92, so 92 is 2nd; in the grade, 112 and 104 rank above it, so
        // 92 is 3rd.
        assertEquals("班级第2名", text(root, R.id.tv_class_rank));
        assertEquals("年级第3名", text(root, R.id.tv_grade_rank));

        root.findViewById(R.id.tv_header_right).performClick();
        // Subject popup item 1 picks maths; 110 tops the class, and one grade score above it makes
        // it 2nd in the grade.
        pickInPopup(R.id.gridview_subject, 1);
        await(() -> "数学".equals(text(root, R.id.tv_subject)));
        assertEquals("110分", text(root, R.id.tv_score));
        assertEquals("班级第1名", text(root, R.id.tv_class_rank));
        assertEquals("年级第2名", text(root, R.id.tv_grade_rank));
    }

    @Test
    public void compareScoresWithAFriendAndARandomClassmate() throws Exception {
        loginAsVip();
        StudyWithOthersExamListActivity list = start(StudyWithOthersExamListActivity.class, new Intent());
        RecyclerView exams = list.findViewById(R.id.rv_exam);
        // The comparison list is a RecyclerView, so rows are read with shownRow, which is asserted
        // without waiting.
        assertEquals(LATEST, text(shownRow(exams, 0), R.id.item_titleTv));
        assertEquals("265分", text(shownRow(exams, 0), R.id.score_tv));
        click(shownRow(exams, 0));
        StudyWithOthersActivity compare = follow(list, StudyWithOthersActivity.class);
        RecyclerView scores = compare.findViewById(R.id.withOthers_rcy);
        // Row 0 of the comparison holds the totals; subject rows start at row 1.
        assertEquals("265.0", text(shownRow(scores, 0), R.id.left_scoreTv));
        assertEquals("语文", text(shownRow(scores, 1), R.id.subject_tv));
        assertEquals("92.0", text(shownRow(scores, 1), R.id.left_score_tv));

        click(compare.findViewById(R.id.withFriend_tv));
        // The friend picker is started for a result; the test starts it itself from the recorded
        // intent and later hands its result back to the comparison screen.
        Intent friendsIntent = shadowOf(compare).getNextStartedActivityForResult().intent;
        StudyWithFriendsListActivity friends = start(StudyWithFriendsListActivity.class, friendsIntent);
        RecyclerView friendList = friends.findViewById(R.id.frienfRcy);
        assertEquals("王芳", text(shownRow(friendList, 0), R.id.name_tv));
        assertEquals("陈静", text(shownRow(friendList, 1), R.id.name_tv));
        click(shownRow(friendList, 0).findViewById(R.id.whole_rl));
        // Tapping a friend sets a result and finishes the list; receiveResult then delivers that
        // result to the comparison screen.
        assertTrue(friends.isFinishing());
        shadowOf(compare).receiveResult(friendsIntent, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        // 王芳: total 268, 语文 104
        await(() -> "王芳".equals(text(shownRow(scores, 0), R.id.right_nameTv)));
        // Lets main-looper work posted up to two seconds ahead run, so the right-hand scores are
        // final before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("268.0", text(shownRow(scores, 0), R.id.right_scoreTv));
        assertEquals("104.0", text(shownRow(scores, 1), R.id.right_score_tv));
        // The crown on the right side shows here, where the friend's 268 is above the student's
        // 265.
        assertEquals(View.VISIBLE, shownRow(scores, 0).findViewById(R.id.right_king_iv).getVisibility());

        click(compare.findViewById(R.id.withRandom_tv));
        // The random choice is labelled by the fixed text instead of a name, and its score must be
        // one of the classmates' totals.
        await(() -> "随机".equals(text(shownRow(scores, 0), R.id.right_nameTv)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // a classmate of class 701: 王芳 268, 张伟 217 or 刘洋 207
        assertTrue(List.of("268.0", "217.0", "207.0").contains(text(shownRow(scores, 0), R.id.right_scoreTv)));
    }

    @Test
    public void refusedAnswerShowsTheServersMessage() throws Exception {
        login();
        // An exam id with no record; the screen must show the server's own refusal text as a
        // toast.
        Intent intent = new Intent().putExtra("exam_id", "E209999").putExtra("exam_name", "?");
        start(SubjectReportActivity.class, intent);
        awaitToast("考试不存在");
    }

    @Test
    public void emptyListsShowTheScreensOwnView() throws Exception {
        loginAsVip();
        GressAnalysisActivity growth = start(GressAnalysisActivity.class, new Intent());
        View score = tab(growth, 0).getView();
        await(() -> labels(score.findViewById(R.id.lineChart)).size() == 2);
        growth.findViewById(R.id.rl_choose).performClick();
        // Popup item 0 is the one-month period, which holds no exam, so the page swaps the chart
        // for its "none" layout.
        pickInPopup(R.id.gridview_month, 0);
        // no exam in the last month
        await(() -> score.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, score.findViewById(R.id.lineChart).getVisibility());

        // 杨帆's parent: 杨帆 has no friends
        login("13800000006", PASSWORD);
        StudyWithFriendsListActivity friends = start(StudyWithFriendsListActivity.class, new Intent());
        await(() -> friends.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        // The friend list still has an adapter, only with no items, while the empty view is shown.
        assertEquals(0, ((RecyclerView) friends.findViewById(R.id.frienfRcy)).getAdapter().getItemCount());
    }
}
