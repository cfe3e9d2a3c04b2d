package com.example.administrator.parentsclient.individualstudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.individualstudy.ErrorExportReportAct;
import com.example.administrator.parentsclient.activity.individualstudy.MyselfDetectionReportAct;
import com.example.administrator.parentsclient.activity.papers.PaperHaveDoneDetailActivity;
import com.example.administrator.parentsclient.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24: the child's done self-tests (paperType 2) and error-export reports (5), by subject and period ("selfstudy".papers). */
@RunWith(RobolectricTestRunner.class)
public class SelfTestReportTest extends WithSchoolServer {

    private void loginWithSubjects() throws Exception {
        loginAsVip();
        MyApplication.getInstance().getHttpSubjectList();
        await(() -> MyApplication.getInstance().getListSubjects().size() == 3);
    }

    private static String title(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_titleTv)).getText().toString();
    }

    /** Clicks a view that opens a popup grid, then the grid's item. */
    private static void choose(View opener, int gridId, int position) {
        opener.performClick();
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(gridId);
        grid.performItemClick(null, position, position);
    }

    @Test
    public void selfTestsOfTheChosenSubjectAndPeriodOpenTheirReport() throws Exception {
        loginWithSubjects();
        // as the subject picker (PaperChooseSubjectActivity) opens it from the home shortcut, with 数学 chosen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyselfDetectionReportAct.class)
                .putExtra("subjectId", 2).putExtra("subjectName", "数学");
        MyselfDetectionReportAct activity = Robolectric.buildActivity(MyselfDetectionReportAct.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.textpaper_rcy);
        assertEquals("数学", activity.<TextView>findViewById(R.id.subject_tv).getText().toString());
        await(() -> list.getAdapter().getItemCount() == 2);
        // done, last month, newest first (P732 is not done, P734 older, P733 英语, P751 a classmate's)
        assertEquals("自我检测：整式", title(list, 0));
        assertEquals("自我检测：相反数", title(list, 1));

        choose(activity.findViewById(R.id.tv_choose_item), R.id.gridview_month, 1);
        assertEquals("三个月", activity.<TextView>findViewById(R.id.tv_choose_item).getText().toString());
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("自我检测：方程应用", title(list, 2));

        Thread.sleep(1000); // rows open only a second after the last click
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperHaveDoneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PP734", detail.getStringExtra("parentPaperPushId"));
        assertEquals(2, detail.getIntExtra("paperType", 0));
        assertEquals(2, detail.getIntExtra("subjectId", 0));

        // the report: score of the right answers (S2001 5 + S2003 10 of 20), time spent, the child's answers
        PaperHaveDoneDetailActivity report = Robolectric.buildActivity(PaperHaveDoneDetailActivity.class, detail).setup().get();
        RecyclerView numbers = report.findViewById(R.id.list_question_no);
        await(() -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 3);
        assertEquals("自我检测：方程应用", text(report, R.id.tv_header_center));
        assertEquals("15分", text(report, R.id.scoreInfo_tv));
        assertEquals("00:18:20", text(report, R.id.answerTimeInfo_tv));
        assertEquals("C", text(report, R.id.tv_my_answer));
        numbers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        numbers.layout(0, 0, 480, 200);
        numbers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_question_num).performClick();
        assertEquals("A", text(report, R.id.tv_my_answer));
        assertEquals("B", text(report, R.id.tv_answer));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void errorExportReportsPerSubjectAndTheEmptyView() throws Exception {
        loginWithSubjects();
        // as IndividualStudyActivity opens it: no subject, so the first of the child's subjects
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorExportReportAct.class)
                .putExtra("from", "IndividualStudyActivity").putExtra("target", "ErrorExportReportAct");
        ErrorExportReportAct activity = Robolectric.buildActivity(ErrorExportReportAct.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.textpaper_rcy);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("语文", activity.<TextView>findViewById(R.id.subject_tv).getText().toString());
        assertEquals("语文错题导出报告", title(list, 0));

        choose(activity.findViewById(R.id.subject_tv), R.id.gridview_subject, 2);
        await(() -> activity.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("英语", activity.<TextView>findViewById(R.id.subject_tv).getText().toString());
    }
}
