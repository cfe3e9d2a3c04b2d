/*
 * Checks where the subject pickers send the user. SubjectChooseActivity is keyed by its
 * subject_next extra, PaperChooseSubjectActivity by from and target, and
 * ErrorChooseSubjectActivity lists five subjects of its own. The pick helper starts a picker,
 * waits for its three server subjects and taps one row, and next then reads the intent the picker
 * started so its subject name and id can be asserted. For screens with a sample row, that intent
 * is replayed into the target activity and the laid-out window is searched for the row's text. The
 * two trend screens are started after the loop from intents kept in a map, so they get exactly the
 * extras the picker produced.
 */
package com.example.administrator.parentsclient.home;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.labels;
import static com.example.administrator.parentsclient.Screens.layOut;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.activity.errorpractice.SingleSubjectListActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.GressAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.KnowledgeAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisItemActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.ResourceRecommendActivity;
import com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.InteractivePracticeListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ForwardAndBackwardParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.KnowledgeParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ClassReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestKnowledgeInfoActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestScoreInfoActivity;
import com.example.administrator.parentsclient.activity.individualstudy.ErrorExportReportAct;
import com.example.administrator.parentsclient.activity.individualstudy.MyselfDetectionReportAct;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.papers.TestPaperListActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subject pickers: which screen each choice opens, and with what. */
@RunWith(RobolectricTestRunner.class)
public class HubsTest extends WithSchoolServer {

    /** Opens the picker as its callers do and taps subject i of the records (语文 1, 数学 2, 英语 3). */
    private <T extends Activity> T pick(Class<T> picker, Intent intent, int i) throws Exception {
        // The list fills from the server after start, so the wait for exactly three rows keeps the
        // click from landing on a row that is not there yet.
        T screen = start(picker, intent);
        RecyclerView subjects = screen.findViewById(R.id.list_subject);
        await(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 3);
        // The tap goes to the subject_pic view inside the row, not to the row itself.
        click(row(subjects, i), R.id.subject_pic);
        return screen;
    }

    /**
     * Index 0 is the first of the three subjects, 语文, whose id callers expect to be 1.
     */
    private <T extends Activity> T pickChinese(Class<T> picker, Intent intent) throws Exception {
        return pick(picker, intent, 0);
    }

    /**
     * Reads the intent the picker started for screen and checks it carries 语文 and id 1 under the
     * given extra keys. The 0 default makes a missing id fail rather than pass.
     */
    private static void opensWithChinese(Activity picker, Class<? extends Activity> screen, String name, String id) {
        Intent next = next(picker, screen);
        assertEquals("语文", next.getStringExtra(name));
        assertEquals(1, next.getIntExtra(id, 0));
    }

    /** Whether the screen, laid out, shows a text that starts with the given one. */
    private static boolean shows(Activity screen, String text) {
        // Searches the whole window, starting from the decor view that layOut returns after laying
        // it out.
        return shows(layOut(screen.getWindow().getDecorView()), text);
    }

    /**
     * Depth-first search. A TextView matches by prefix, so a label with more text after the
     * expected start still counts. A ViewGroup is searched child by child and stops at the first
     * match, and any other view returns false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().startsWith(text);
        }
        // The instanceof test sits in the loop condition, so a plain non-text view ends the loop
        // before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void subjectChooseOpensTheScreenItsSubjectNextNames() throws Exception {
        loginWithSubjects();
        // each screen starts on 数学, the subject picked, not on the first one (语文), and shows a row of 数学
        Object[][] rules = {
                {"interactive_practice_list", InteractivePracticeListActivity.class, "课堂练习：数轴"},
                {"class_report_list_next", ClassReportListActivity.class, "数学课堂测验：有理数运算"},
                {"forward_and_back_next", ForwardAndBackwardParsingActivity.class, null},
                {"knowledge_parsing", KnowledgeParsingActivity.class, "1.有理数加法"},
                {"secret_paper_list_next", SecretPaperListActivity.class, "七年级数学期中密卷"},
                {"secret_paper", SecretPaperListActivity.class, "七年级数学期中密卷"},
                {"test_report_list_next", TestReportListActivity.class, "有理数加减练习"},
                {"test_report_score_info_next", TestScoreInfoActivity.class, null},
                {"test_Knowledge_info_next", TestKnowledgeInfoActivity.class, "1.有理数的加减"},
                {"gress_analysis_next", GressAnalysisActivity.class, null},
                {"knowledge_analysis", KnowledgeAnalysisActivity.class, "1.几何图形初步"},
                {"resource_recommend", ResourceRecommendActivity.class, "一元一次方程的解法"}};
        // Keeps each opened intent by key, so the chart screens can be started again after the
        // loop with exactly what the picker sent.
        Map<String, Intent> opened = new HashMap<>();
        for (Object[] rule : rules) {
            // Index 1 picks 数学, whose id must come through as 2.
            Activity picker = pick(SubjectChooseActivity.class, new Intent().putExtra("subject_next", (String) rule[0]), 1);
            Class<? extends Activity> screen = (Class<? extends Activity>) rule[1];
            Intent next = next(picker, screen);
            assertEquals(2, next.getIntExtra("subjectId", 0));
            opened.put((String) rule[0], next);
            // The picker closes itself once it has opened the next screen.
            assertTrue(picker.isFinishing());
            if (rule[2] != null) {
                // The target is started from the picker's own intent, so finding the 数学 row shows
                // that the screen read subjectId 2 rather than falling back to the first subject.
                Activity opens = start(screen, next);
                await(() -> shows(opens, (String) rule[2]));
            }
        }
        // the two trends, first page: ct1004 (100); hw2002 (100) then hw2001 (62)
        ViewPager classTests = start(ForwardAndBackwardParsingActivity.class, opened.get("forward_and_back_next")).findViewById(R.id.vp_view);
        ViewPager homework = start(TestScoreInfoActivity.class, opened.get("test_report_score_info_next")).findViewById(R.id.vp_view);
        await(() -> homework.getChildCount() == 2 && classTests.getChildCount() == 2
                && List.of("100.0").equals(labels(classTests.getChildAt(0).findViewById(R.id.lineChart)))
                && List.of("100.0", "62.0").equals(labels(homework.getChildAt(0).findViewById(R.id.lineChart))));
        // For test_analysis the picker passes the exam_id it was given on to
        // TestAnalysisItemActivity.
        Activity picker = pickChinese(SubjectChooseActivity.class, new Intent().putExtra("subject_next", "test_analysis")
                .putExtra("exam_id", "E201803").putExtra("exam_name", "七年级上学期期末考试"));
        assertEquals("E201803", next(picker, TestAnalysisItemActivity.class).getStringExtra("exam_id"));
        // as a plain picker it hands the subject back: code 10 for test_analysis_item, RESULT_OK without subject_next
        picker = pickChinese(SubjectChooseActivity.class, new Intent().putExtra("subject_next", "test_analysis_item"));
        // The test_analysis_item key gives result code 10 with the subject name. With no
        // subject_next at all, the code is RESULT_OK and the subject id is returned instead.
        assertEquals(10, shadowOf(picker).getResultCode());
        assertEquals("语文", shadowOf(picker).getResultIntent().getStringExtra("chooseSubject"));
        picker = pickChinese(SubjectChooseActivity.class, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("subjectId", 0));
        // in jump mode it shows nothing and goes on at once with the subject it was given
        picker = start(SubjectChooseActivity.class, new Intent().putExtra("subject_next", "class_report_list_next")
                .putExtra("KEY_IS_JUMPPAGE", true).putExtra("KEY_SUBJECT_NAME", "数学").putExtra("KEY_SUBJECT_ID", 2));
        // With KEY_IS_JUMPPAGE set the picker skips its list, so no pick call is needed, and
        // KEY_SUBJECT_NAME arrives as chooseSubject.
        assertEquals("数学", next(picker, ClassReportListActivity.class).getStringExtra("chooseSubject"));
    }

    @Test
    public void paperChooseSubjectOpensTheScreenItsFromNames() throws Exception {
        login();
        // Each rule holds the from and target extras, and screens holds the expected activity at
        // the same index. Target differs only when from is IndividualStudyActivity, where it
        // chooses between the two report screens.
        String[][] rules = {
                {"wantToTestPaperListActivity", null},
                {"wantToErrorPracticeListActivity", null},
                {"wantToSingleSubjectListActivity", null},
                {"IndividualStudyActivity", "MyselfDetectionReportAct"},
                {"IndividualStudyActivity", "ErrorExportReportAct"}};
        Class<?>[] screens = {TestPaperListActivity.class, ErrorPracticeListActivity.class, SingleSubjectListActivity.class,
                MyselfDetectionReportAct.class, ErrorExportReportAct.class};
        for (int i = 0; i < rules.length; i++) {
            Activity picker = pickChinese(PaperChooseSubjectActivity.class,
                    new Intent().putExtra("from", rules[i][0]).putExtra("target", rules[i][1]));
            // screens holds only activity classes, so this cast holds for every index.
            opensWithChinese(picker, (Class<? extends Activity>) screens[i], "subjectName", "subjectId");
        }
        // the report screens pick with it: code 200 and the subject
        Activity picker = pickChinese(PaperChooseSubjectActivity.class, new Intent().putExtra("from", "ParentTestReportAct"));
        assertEquals(200, shadowOf(picker).getResultCode());
        assertEquals("语文", shadowOf(picker).getResultIntent().getStringExtra("subjectName"));
        assertTrue(picker.isFinishing());
        // the wrong-question picker lists its own five subjects and opens the single-subject list
        picker = start(ErrorChooseSubjectActivity.class, new Intent());
        RecyclerView subjects = picker.findViewById(R.id.list_subject);
        // The count is asserted without waiting, so the five subjects are already in the list when
        // start returns.
        assertEquals(5, subjects.getAdapter().getItemCount());
        // Row 1 is 数学, passed on as subjectName to the single-subject list.
        click(row(subjects, 1), R.id.subject_pic);
        assertEquals("数学", next(picker, SingleSubjectListActivity.class).getStringExtra("subjectName"));
    }
}
