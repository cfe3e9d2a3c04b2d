/*
 * Tests the class-test report flow: the month's report list, one report with its scores, chart and
 * teacher pictures, and the per-question answers, all loaded from the seeded server after
 * loginWithSubjects. Seeded test dates are offsets from today, so the expected list and send time
 * are derived with LocalDate.now() and stay stable whenever the test runs. The last two tests
 * cover a subject with no reports, which shows an empty-state row, and an unknown report id, which
 * the server refuses with a message shown as a toast.
 */
package com.example.administrator.parentsclient.classroom;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.column;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.showmore.ClassMoreActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ClassReportListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.QuestionAnswerDetailActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ReportDetailActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

/** The class-test reports of the month, one report, and its answers question by question. */
@RunWith(RobolectricTestRunner.class)
public class ClassReportTest extends WithSchoolServer {

    @Test
    public void browseReportsAndOpenOne() throws Exception {
        loginWithSubjects();
        // The report list is reached the way a user does, from the class-more screen's entry.
        ClassMoreActivity more = start(ClassMoreActivity.class, new Intent());
        click(more.findViewById(R.id.ll_class_test_report));
        // follow opens the screen that the tap started, ready to inspect.
        ClassReportListActivity list = follow(more, ClassReportListActivity.class);
        RecyclerView reports = list.findViewById(R.id.list_report);
        // Only the two 语文 tests inside the last month are listed.
        await(() -> reports.getAdapter().getItemCount() == 2);

        // 语文 in the last month: ct1001 (5 days ago) and ct1002 (20 days ago), newest first; ct1003 (60 days) is older
        assertEquals(Arrays.asList("语文课堂测验：古诗词默写", "语文课堂测验：文言文阅读"), column(reports, R.id.tv_practice_title));
        // The expected send time uses the same 5-day offset as the seeded test, formatted as
        // yyyy/MM/dd, two spaces, then the time.
        String sent = LocalDate.now().minusDays(5).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) + "  09:30";
        assertEquals("发送时间： " + sent, column(reports, R.id.tv_practice_time).get(0));

        click(shownRow(reports, 0).findViewById(R.id.view_all));
        Intent open = next(list, ReportDetailActivity.class);
        // The detail intent carries the test id and subject 1, the subject the list showed first.
        assertEquals("ct1001", open.getStringExtra("homeworkId"));
        assertEquals(1, open.getIntExtra("subjectId", 0));
        ReportDetailActivity report = start(ReportDetailActivity.class, open);
        LineChart chart = report.findViewById(R.id.linechartview);
        RecyclerView pictures = report.findViewById(R.id.list_comment);
        // The rank text, both teacher pictures and the chart data must all be filled before any of
        // them is checked.
        await(() -> !text(report, R.id.tv_class_rank).isEmpty() && pictures.getAdapter().getItemCount() == 2
                && chart.getData() != null);

        // ct1001 (4 x 25): 李明 50, classmates 王芳 100 and 张伟 25 (赵敏, 75, is in another class)
        assertEquals("语文课堂测验：古诗词默写", text(report, R.id.tv_header_center));
        assertEquals("李明", text(report, R.id.tv_student_name));
        assertEquals("50", text(report, R.id.tv_score));
        assertEquals("100", text(report, R.id.tv_full_mark));
        assertEquals("100", text(report, R.id.tv_class_highest));
        // Class average of 50, 100 and 25 is 175 / 3 = 58.33, shown to one decimal as 58.3.
        assertEquals("58.3", text(report, R.id.tv_class_average));
        // Rank 2 of 3: only the 100 is higher than the child's 50.
        assertEquals("2", text(report, R.id.tv_class_rank));
        // Beating one of the two classmates is shown as 50%.
        assertEquals("超过了班级50%的同学", text(report, R.id.tv_pk_num));
        assertEquals("00:10:0", text(report, R.id.tv_spent_time));        // 600 s
        assertEquals("00:10:20", text(report, R.id.tv_average_spent_time)); // (600 + 540 + 720) / 3
        assertEquals("默写准确，修辞手法还要巩固。", text(report, R.id.tv_teacher_say));
        shownRow(pictures, 1).findViewById(R.id.img_comment_pic).performClick();   // full-screen preview from the 2nd picture
        // The preview intent carries the tapped picture's index, 1 for the second.
        assertEquals(1, shadowOf(report).getNextStartedActivity().getIntExtra(PictureConfig.EXTRA_POSITION, -1));
        // scoring rates (%) of the 语文 tests up to this one, oldest first: ct1003 40/100, ct1002 70/100, ct1001 50/100
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        // The first two points are the older tests' rates, 40 and 70; the third is this test's 50.
        assertEquals(40f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        assertEquals(70f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);

        click(report.findViewById(R.id.btn_question_detail));
        QuestionAnswerDetailActivity answers = start(QuestionAnswerDetailActivity.class,
                next(report, QuestionAnswerDetailActivity.class));
        RecyclerView numbers = answers.findViewById(R.id.list_question_no);
        // Four question numbers and the first question's answer must both be loaded before
        // checking.
        await(() -> numbers.getAdapter().getItemCount() == 4 && !text(answers, R.id.tv_answer).isEmpty());
        assertEquals("语文课堂测验：古诗词默写", text(answers, R.id.tv_header_center));
        assertEquals(Arrays.asList("1", "2", "3", "4"), column(numbers, R.id.tv_question_num));
        // Question 1 is shown when the screen opens.
        assertEquals("A", text(answers, R.id.tv_my_answer));
        assertEquals("A", text(answers, R.id.tv_answer));
        assertEquals("出自王勃《送杜少府之任蜀州》。", text(answers, R.id.tv_analysis));

        // question 4, true/false: the right answer is 1 (正确), 李明 answered 0 (错误)
        shownRow(numbers, 3).findViewById(R.id.tv_question_num).performClick();
        // True/false answers are shown as words rather than 0 or 1.
        assertEquals("错误", text(answers, R.id.tv_my_answer));
        assertEquals("正确", text(answers, R.id.tv_answer));
    }

    @Test
    public void subjectWithoutReportsShowsNoData() throws Exception {
        loginWithSubjects();
        // Started directly with the extra the list expects when opened from its subject entry.
        ClassReportListActivity list = start(ClassReportListActivity.class, new Intent().putExtra("subject_next", "class_report_list_next"));
        RecyclerView reports = list.findViewById(R.id.list_report);
        await(() -> reports.getAdapter().getItemCount() == 2);
        // The right header opens the subject popup; index 2 there is 英语.
        click(list.findViewById(R.id.ll_header_right));
        pickInPopup(R.id.gridview_subject, 2);   // 英语: no class test
        // The single row left is the empty-state row, not a report.
        await(() -> reports.getAdapter().getItemCount() == 1);
        assertEquals("英语", text(list, R.id.tv_header_right));
        View empty = shownRow(reports, 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void reportTheServerRefusesShowsItsMessage() throws Exception {
        loginWithSubjects();
        // ct9999 is not a seeded test, so the server refuses the request.
        QuestionAnswerDetailActivity answers = start(QuestionAnswerDetailActivity.class,
                new Intent().putExtra("homeworkId", "ct9999").putExtra("homeworkType", 1));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast is the failure prefix followed by the server's answer.
        assertEquals("接口请求失败:false", ShadowToast.getTextOfLatestToast());
        // A refused load leaves the question list empty.
        assertEquals(0, ((RecyclerView) answers.findViewById(R.id.list_question_no)).getAdapter().getItemCount());
    }
}
