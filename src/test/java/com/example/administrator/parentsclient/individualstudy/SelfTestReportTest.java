/*
 * Starts MyselfDetectionReportAct and ErrorExportReportAct with the extras the app's own screens
 * pass, then checks the filtered lists against the server's records. The self-test case follows a
 * row into PaperHaveDoneDetailActivity. It starts that report with exactly the intent the list
 * produced, so the report shows the tapped paper. The helpers click a popup opener and pick a grid
 * position, or read a row's title as the list shows it.
 */
package com.example.administrator.parentsclient.individualstudy;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.individualstudy.ErrorExportReportAct;
import com.example.administrator.parentsclient.activity.individualstudy.MyselfDetectionReportAct;
import com.example.administrator.parentsclient.activity.papers.PaperHaveDoneDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The child's done self-tests (paperType 2) and error-export reports (5), by subject and period ("selfstudy".papers). */
@RunWith(RobolectricTestRunner.class)
public class SelfTestReportTest extends WithSchoolServer {

    private static String title(RecyclerView list, int position) throws Exception {
        return text(shownRow(list, position), R.id.item_titleTv);
    }

    /** Clicks a view that opens a popup grid, then the grid's item. */
    private static void choose(View opener, int gridId, int position) throws Exception {
        click(opener);
        pickInPopup(gridId, position);
    }

    @Test
    public void selfTestsOfTheChosenSubjectAndPeriodOpenTheirReport() throws Exception {
        loginWithSubjects();
        // as the subject picker (PaperChooseSubjectActivity) opens it from the home shortcut, with 数学 chosen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyselfDetectionReportAct.class)
                .putExtra("subjectId", 2).putExtra("subjectName", "数学");
        MyselfDetectionReportAct activity = start(MyselfDetectionReportAct.class, intent);
        RecyclerView list = activity.findViewById(R.id.textpaper_rcy);
        assertEquals("数学", text(activity, R.id.subject_tv));
        // The list fills asynchronously, so the count is awaited before any title is read.
        await(() -> list.getAdapter().getItemCount() == 2);
        // done, last month, newest first (P732 is not done, P734 older, P733 英语, P751 a classmate's)
        assertEquals("自我检测：整式", title(list, 0));
        assertEquals("自我检测：相反数", title(list, 1));

        // Position 1 of gridview_month is 三个月, and the wider period adds one older self-test as
        // the third row.
        choose(activity.findViewById(R.id.tv_choose_item), R.id.gridview_month, 1);
        assertEquals("三个月", text(activity, R.id.tv_choose_item));
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("自我检测：方程应用", title(list, 2));

        // The third row is that older test; its intent carries PP734, paperType 2 for a self-test,
        // and subjectId 2.
        click(shownRow(list, 2));
        Intent detail = next(activity, PaperHaveDoneDetailActivity.class);
        assertEquals("PP734", detail.getStringExtra("parentPaperPushId"));
        assertEquals(2, detail.getIntExtra("paperType", 0));
        assertEquals(2, detail.getIntExtra("subjectId", 0));

        // the report: score of the right answers (S2001 5 + S2003 10 of 20), time spent, the child's answers
        PaperHaveDoneDetailActivity report = start(PaperHaveDoneDetailActivity.class, detail);
        RecyclerView numbers = report.findViewById(R.id.list_question_no);
        // The adapter is null until the report has loaded, hence the null check before counting
        // the three question numbers.
        await(() -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 3);
        assertEquals("自我检测：方程应用", text(report, R.id.tv_header_center));
        assertEquals("15分", text(report, R.id.scoreInfo_tv));
        assertEquals("00:18:20", text(report, R.id.answerTimeInfo_tv));
        // The first question is shown on open; tapping number 1 moves to the second, where the
        // child's answer A differs from the correct B.
        assertEquals("C", text(report, R.id.tv_my_answer));
        shownRow(numbers, 1).findViewById(R.id.tv_question_num).performClick();
        assertEquals("A", text(report, R.id.tv_my_answer));
        assertEquals("B", text(report, R.id.tv_answer));
    }

    @Test
    public void errorExportReportsPerSubjectAndTheEmptyView() throws Exception {
        loginWithSubjects();
        // as IndividualStudyActivity opens it: no subject, so the first of the child's subjects
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorExportReportAct.class)
                .putExtra("from", "IndividualStudyActivity").putExtra("target", "ErrorExportReportAct");
        ErrorExportReportAct activity = start(ErrorExportReportAct.class, intent);
        RecyclerView list = activity.findViewById(R.id.textpaper_rcy);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("语文", text(activity, R.id.subject_tv));
        assertEquals("语文错题导出报告", title(list, 0));

        // Position 2 of the subject grid is 英语, which has no report.
        choose(activity.findViewById(R.id.subject_tv), R.id.gridview_subject, 2);
        await(() -> activity.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("英语", text(activity, R.id.subject_tv));
    }
}
