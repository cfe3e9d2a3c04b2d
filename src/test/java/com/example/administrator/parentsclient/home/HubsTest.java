package com.example.administrator.parentsclient.home;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subject pickers: which screen each choice opens, and with what. */
@RunWith(RobolectricTestRunner.class)
public class HubsTest extends WithSchoolServer {

    /** Opens the picker as its callers do and taps the first subject of the records (语文, 1). */
    private <T extends Activity> T pickChinese(Class<T> picker, Intent intent) throws Exception {
        T screen = start(picker, intent);
        RecyclerView subjects = screen.findViewById(R.id.list_subject);
        await(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 3);
        click(row(subjects, 0), R.id.subject_pic);
        return screen;
    }

    private static void opensWithChinese(Activity picker, Class<? extends Activity> screen, String name, String id) {
        Intent next = next(picker, screen);
        assertEquals("语文", next.getStringExtra(name));
        assertEquals(1, next.getIntExtra(id, 0));
    }

    @Test
    public void subjectChooseOpensTheScreenItsSubjectNextNames() throws Exception {
        login();
        Object[][] rules = {
                {"interactive_practice_list", InteractivePracticeListActivity.class},
                {"class_report_list_next", ClassReportListActivity.class},
                {"forward_and_back_next", ForwardAndBackwardParsingActivity.class},
                {"knowledge_parsing", KnowledgeParsingActivity.class},
                {"secret_paper_list_next", SecretPaperListActivity.class},
                {"secret_paper", SecretPaperListActivity.class},
                {"test_report_list_next", TestReportListActivity.class},
                {"test_report_score_info_next", TestScoreInfoActivity.class},
                {"test_Knowledge_info_next", TestKnowledgeInfoActivity.class},
                {"gress_analysis_next", GressAnalysisActivity.class},
                {"knowledge_analysis", KnowledgeAnalysisActivity.class},
                {"resource_recommend", ResourceRecommendActivity.class}};
        for (Object[] rule : rules) {
            Activity picker = pickChinese(SubjectChooseActivity.class, new Intent().putExtra("subject_next", (String) rule[0]));
            opensWithChinese(picker, (Class<? extends Activity>) rule[1], "chooseSubject", "subjectId");
            assertTrue(picker.isFinishing());
        }
        Activity picker = pickChinese(SubjectChooseActivity.class, new Intent().putExtra("subject_next", "test_analysis")
                .putExtra("exam_id", "E201803").putExtra("exam_name", "七年级上学期期末考试"));
        assertEquals("E201803", next(picker, TestAnalysisItemActivity.class).getStringExtra("exam_id"));
        // as a plain picker it hands the subject back: code 10 for test_analysis_item, RESULT_OK without subject_next
        picker = pickChinese(SubjectChooseActivity.class, new Intent().putExtra("subject_next", "test_analysis_item"));
        assertEquals(10, shadowOf(picker).getResultCode());
        assertEquals("语文", shadowOf(picker).getResultIntent().getStringExtra("chooseSubject"));
        picker = pickChinese(SubjectChooseActivity.class, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("subjectId", 0));
        // in jump mode it shows nothing and goes on at once with the subject it was given
        picker = start(SubjectChooseActivity.class, new Intent().putExtra("subject_next", "class_report_list_next")
                .putExtra("KEY_IS_JUMPPAGE", true).putExtra("KEY_SUBJECT_NAME", "数学").putExtra("KEY_SUBJECT_ID", 2));
        assertEquals("数学", next(picker, ClassReportListActivity.class).getStringExtra("chooseSubject"));
    }

    @Test
    public void paperChooseSubjectOpensTheScreenItsFromNames() throws Exception {
        login();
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
        assertEquals(5, subjects.getAdapter().getItemCount());
        click(row(subjects, 1), R.id.subject_pic);
        next(picker, SingleSubjectListActivity.class);
    }
}
