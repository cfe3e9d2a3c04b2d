/*
 * Checks the parent client's main screen: the home dashboard's figures, this week's homework and
 * class tests, the five bottom tabs and where each home entry leads. The field main holds the
 * activity that openMain starts after a plain login, and every later click and lookup goes through
 * it. Tests switch mid-way to a VIP login on the same screen to show that the VIP checks are made
 * at tap time, not at start. Started activities are read from Robolectric's record of launched
 * intents via next, and the tab shown is found by scanning the fragment manager.
 */
package com.example.administrator.parentsclient.home;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.AchievementActivity;
import com.example.administrator.parentsclient.activity.home.showmore.TestMoreActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ReportDetailActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestReportDetailActivity;
import com.example.administrator.parentsclient.activity.homeentrance.SystemNotifyActivity;
import com.example.administrator.parentsclient.activity.my.VipActivity;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.shortcut.GrowthTrailActivity;
import com.example.administrator.parentsclient.base.AbstractLevelFragment;
import com.example.administrator.parentsclient.fragment.home.CircleFragment;
import com.example.administrator.parentsclient.fragment.home.FriendFragment;
import com.example.administrator.parentsclient.fragment.home.HomePageFragment;
import com.example.administrator.parentsclient.fragment.home.PersonalFragment;
import com.example.administrator.parentsclient.fragment.home.SecondClassFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen: the home dashboard, this week's homework and class tests, the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends WithSchoolServer {

    /**
     * Set by openMain; shownTab and all clicks use it, so openMain must run first in each test.
     */
    private MainActivity main;

    private MainActivity openMain() throws Exception {
        login();
        main = start(MainActivity.class, new Intent());
        return main;
    }

    /**
     * Returns the class of the first AbstractLevelFragment that is not hidden: tabs switch by
     * showing and hiding fragments, so one visible page is expected. Returns null if none is
     * shown.
     */
    private Class<?> shownTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AbstractLevelFragment && !f.isHidden()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsTheLatestExamTheWeeksPracticeAndClassroomBehaviour() throws Exception {
        openMain();
        GridView subjects = main.findViewById(R.id.itemSubject_gv);
        BarChart behaviour = main.findViewById(R.id.barchart);
        // Waits for all four asynchronously filled parts together: three subject cards, the
        // practice counts, a behaviour chart whose first bar is above zero, and the banner.
        await(() -> subjects.getCount() == 3 && text(main, R.id.tv_grade_high_count).length() > 0
                && behaviour.getData() != null && behaviour.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() > 0
                && main.findViewById(R.id.mz_banner).getVisibility() == View.VISIBLE);
        // E201803 (35 days ago) is the latest: 李明 92+110+63 of 120+120+100; the class's best total is 王芳's 268
        assertEquals("七年级上学期期末考试", text(main, R.id.tv_lastTestName));
        // The dashboard prints whole numbers (265, 268, 340), while the subject cards print floats
        // such as 92.0.
        assertEquals("265", text(main, R.id.tv_child_score));
        assertEquals("268", text(main, R.id.tv_high_score));
        // 120 + 120 + 100 = 340 full marks for the exam.
        assertEquals("340", text(main, R.id.tv_sum_score));
        View chinese = row(subjects, 0);
        assertEquals("语文", text(chinese, R.id.subject_name_tv));
        assertEquals("92.0", text(chinese, R.id.my_score_tv));
        assertEquals("104.0", text(chinese, R.id.class_highest_score_tv));
        assertEquals("120.0", text(chinese, R.id.total_score_tv));
        // practice of the last seven days: 李明 3+5, 王芳 10 in the class, 陈静 12 in the grade
        assertEquals("李明本周有效练习8次", text(main, R.id.tv_self_count));
        assertEquals("班级最高10次", text(main, R.id.tv_class_high_count));
        assertEquals("年级最高12次", text(main, R.id.tv_grade_high_count));
        // classroom practice of three months (ip2001, ip2002, ip2004): 李明 joined 3 of 3 and answered 3 of 4 right;
        // the classmates who took part (李明, 王芳, 张伟) average 88.9% and 61.1%
        IBarDataSet mine = behaviour.getData().getDataSetByIndex(0);
        IBarDataSet classAverage = behaviour.getData().getDataSetByIndex(1);
        // Values are percentages: took part in 3 of 3 gives 100, answered 3 of 4 right gives 75;
        // compared within 0.01.
        assertEquals(100f, mine.getEntryForIndex(0).getY(), 0.01f);
        assertEquals(75f, mine.getEntryForIndex(1).getY(), 0.01f);
        assertEquals(88.9f, classAverage.getEntryForIndex(0).getY(), 0.01f);
        assertEquals(61.1f, classAverage.getEntryForIndex(1).getY(), 0.01f);
        // one class notice and one system notice unread
        await(() -> main.findViewById(R.id.img_notify_red).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thisWeeksHomeworkAndClassTestsOpenTheirReportsForAVipOnly() throws Exception {
        openMain();
        RecyclerView homework = main.findViewById(R.id.recyclerview_day_work);
        RecyclerView tests = main.findViewById(R.id.recyclerview_sync_class);
        // Only items from the last seven days are listed: two homework entries and one class test.
        await(() -> homework.getAdapter().getItemCount() == 2 && tests.getAdapter().getItemCount() == 1);
        // the last seven days, newest first: hw2001 (4 days ago), hw1001 (6); ct1001 (5); hw2002 and ct1004 are older
        assertEquals("有理数加减练习", text(row(homework, 0), R.id.tv_work_name));
        assertEquals(string(R.string.ok_finish), text(row(homework, 0), R.id.tv_read_state));
        assertEquals("古诗默写", text(row(homework, 1), R.id.tv_work_name));
        assertEquals("语文课堂测验：古诗词默写", text(row(tests, 0), R.id.tv_work_name));
        assertEquals("随堂", text(row(tests, 0), R.id.tv_work_state));

        // As a plain parent the tap gives the no-VIP toast and starts nothing, which the null
        // next-activity check confirms.
        click(row(homework, 0), R.id.work_list_item_rl);
        awaitToast(string(R.string.P0000_msg_no_vip));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Same screen, now VIP: the tap on the same row must now open the report.
        loginAsVip();
        click(row(homework, 0), R.id.work_list_item_rl);
        Intent open = next(main, TestReportDetailActivity.class);
        // The homework report gets the id, subject 2 (maths) and title through extras.
        assertEquals("hw2001", open.getStringExtra("id"));
        assertEquals(2, open.getIntExtra("subjectId", 0));
        assertEquals("有理数加减练习", open.getStringExtra("title"));
        TestReportDetailActivity report = start(TestReportDetailActivity.class, open);
        // The report's score is filled after loading, hence the wait for 62.
        await(() -> "62".equals(text(report, R.id.tv_defen)));

        click(row(tests, 0), R.id.work_list_item_rl);
        open = next(main, ReportDetailActivity.class);
        // Class-test reports take the id under a different key, homeworkId, and subject 1.
        assertEquals("ct1001", open.getStringExtra("homeworkId"));
        assertEquals(1, open.getIntExtra("subjectId", 0));
        ReportDetailActivity test = start(ReportDetailActivity.class, open);
        await(() -> "50".equals(text(test, R.id.tv_score)));
    }

    @Test
    public void theVipTabsRefuseAParentWithoutVipAndOpenForAVip() throws Exception {
        openMain();
        assertEquals(HomePageFragment.class, shownTab());
        // Three tabs are VIP-only: each tap gives the toast and leaves the home page showing.
        for (int tab : new int[]{R.id.b1, R.id.c1, R.id.ll_friend}) {
            click(main, tab);
            awaitToast(string(R.string.P0000_msg_no_vip));
            assertEquals(HomePageFragment.class, shownTab());
        }
        // The personal tab opens for every parent.
        click(main, R.id.d1);
        assertEquals(PersonalFragment.class, shownTab());

        loginAsVip();
        // The order matters: each tab is clicked from the previous one, ending back on home.
        int[] tabs = {R.id.b1, R.id.c1, R.id.ll_friend, R.id.d1, R.id.a1};
        Class<?>[] shown = {SecondClassFragment.class, CircleFragment.class, FriendFragment.class, PersonalFragment.class,
                HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(shown[i], shownTab());
        }
    }

    @Test
    public void eachHomeEntryOpensItsScreen() throws Exception {
        openMain();
        GridView service = main.findViewById(R.id.gv_service);
        // open to every parent: the score report, the exams' "more" and the VIP page behind the greeting
        service.performItemClick(null, 0, 0);
        next(main, AchievementActivity.class);
        click(main, R.id.ll_test_report);
        next(main, TestMoreActivity.class);
        click(main, R.id.tv_header_right);
        next(main, VipActivity.class);
        // Service item 1 is VIP-only, so nothing starts.
        service.performItemClick(null, 1, 1);
        awaitToast(string(R.string.P0000_msg_no_vip));
        assertNull(shadowOf(main).getNextStartedActivity());

        loginAsVip();
        service.performItemClick(null, 2, 2);
        // Each grid entry opens the shared subject picker, telling it through subject_next which
        // screen to open after the pick.
        assertEquals("knowledge_analysis", next(main, SubjectChooseActivity.class).getStringExtra("subject_next"));
        ((GridView) main.findViewById(R.id.gv_homework)).performItemClick(null, 1, 1);
        assertEquals("test_report_score_info_next", next(main, SubjectChooseActivity.class).getStringExtra("subject_next"));
        ((GridView) main.findViewById(R.id.gv_sync_class)).performItemClick(null, 3, 3);
        assertEquals("interactive_practice_list", next(main, SubjectChooseActivity.class).getStringExtra("subject_next"));
        ((GridView) main.findViewById(R.id.gv_self)).performItemClick(null, 2, 2);
        Intent self = next(main, PaperChooseSubjectActivity.class);
        assertEquals("IndividualStudyActivity", self.getStringExtra("from"));
        assertEquals("MyselfDetectionReportAct", self.getStringExtra("target"));
        // The shortcut grid is the first page of the view pager, fetched as its child 0.
        GridView shortcuts = (GridView) ((ViewPager) main.findViewById(R.id.viewpager)).getChildAt(0);
        shortcuts.performItemClick(null, 1, 1);
        assertEquals(string(R.string.P0000_tv_gv_sc_2), next(main, GrowthTrailActivity.class).getStringExtra("KEY_TITLE_NAME"));
        shortcuts.performItemClick(null, 2, 2);
        assertEquals("wantToErrorPracticeListActivity", next(main, ErrorPracticeListActivity.class).getStringExtra("from"));
        // The header's right-hand button opens the system notices.
        click(main, R.id.ll_header_right);
        next(main, SystemNotifyActivity.class);
    }
}
