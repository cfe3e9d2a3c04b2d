package com.example.administrator.parentsclient.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.previousExam.AchievementActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.ScoringRateDetailActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.SubjectReportActivity;
import com.example.administrator.parentsclient.fragment.previousExam.GeneralReportFragment;
import com.example.administrator.parentsclient.fragment.previousExam.SingleReportFragment;

import android.support.design.widget.TabLayout;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The exam report jobs (8-13) on the stand-in server, checked against the "exam" records of
 * stubs/server/school.json: 李明 (20180101, class 701) sat three exams; the latest, 七年级上学期期末考试
 * (E201803), gave him 语文 92/120, 数学 110/120, 英语 63/100, total 265 (class 701: 王芳 268, 张伟 217, 刘洋 207).
 */
@RunWith(RobolectricTestRunner.class)
public class ExamReportsTest extends WithSchoolServer {
    static final String LATEST = "七年级上学期期末考试";

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen the app started last, as the app started it. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static Fragment page(FragmentActivity activity, Class<? extends Fragment> type, int index) throws Exception {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getTag() != null && f.getTag().endsWith(String.valueOf(index)) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void scoreReportOfAnExam() throws Exception {
        login();
        AchievementActivity list = start(AchievementActivity.class, new Intent());
        AdapterView<?> exams = list.findViewById(R.id.lv_test);
        await(() -> exams.getAdapter().getCount() == 3);
        View first = exams.getAdapter().getView(0, null, exams);
        assertEquals(LATEST, text(first, R.id.tv_name));
        assertEquals("265分", text(first, R.id.tv_point));

        click(exams, 0);
        SubjectReportActivity report = (SubjectReportActivity) next(list);
        TabLayout tabs = report.findViewById(R.id.tl_subject);
        await(() -> tabs.getTabCount() == 4);
        assertEquals("总报告", tabs.getTabAt(0).getText().toString());
        assertEquals("语文", tabs.getTabAt(1).getText().toString());

        View general = page(report, GeneralReportFragment.class, 0).getView();
        await(() -> text(general, R.id.tv_summary).contains("优势"));
        assertEquals("265.0", text(general, R.id.tv_total));
        assertEquals("/340.0", text(general, R.id.tv_full));
        assertEquals("李明本次考试总分265.0分。在各学科中，数学是优势学科；语文、英语是弱势学科，建议多关注语文、英语的学习。",
                text(general, R.id.tv_summary));
        // class ranks of the total in the three exams: 2, 1, 2
        LineChartView ranks = general.findViewById(R.id.lcv);
        await(() -> ranks.getLineChartData().getLines().get(0).getValues().size() == 3);
        List<PointValue> points = ranks.getLineChartData().getLines().get(0).getValues();
        assertEquals("2", new String(points.get(0).getLabelAsChars()));
        assertEquals("1", new String(points.get(1).getLabelAsChars()));
        assertEquals("2", new String(points.get(2).getLabelAsChars()));
        assertEquals(report.getString(R.string.P0203_tv_comment_1_2), text(general, R.id.tv_explain0));
        // rating bars: 良好 30, 优秀 40, 及格 20
        List<Column> ratings = ((ColumnChartView) general.findViewById(R.id.bcv)).getColumnChartData().getColumns();
        assertEquals(40f, ratings.get(1).getValues().get(0).getValue(), 0f);
        assertEquals(20f, ratings.get(2).getValues().get(0).getValue(), 0f);
        // gap to the class average: 语文 92 against (92+104+73+77)/4
        ListAdapter gaps = ((android.widget.GridView) general.findViewById(R.id.gv_point_dif)).getAdapter();
        assertEquals("平均分 86.5", text(gaps.getView(0, null, null), R.id.tv_avg));
        assertEquals("+5.5", text(gaps.getView(0, null, null), R.id.tv_dif));

        tabs.getTabAt(1).select();
        View chinese = page(report, SingleReportFragment.class, 1).getView();
        await(() -> ((AdapterView<?>) chinese.findViewById(R.id.lv_score)).getAdapter().getCount() == 5);
        assertEquals("92.0", text(chinese, R.id.tv_total));
        assertEquals("86.5", text(chinese, R.id.tv_class_average));
        assertEquals(report.getString(R.string.P0204_tv_comment_2_1), text(chinese, R.id.tv_explain1));

        chinese.findViewById(R.id.tv_see_all).performClick();
        ScoringRateDetailActivity detail = (ScoringRateDetailActivity) next(report);
        AdapterView<?> rates = detail.findViewById(R.id.lv);
        await(() -> rates.getAdapter().getCount() == 6);
        View q1 = rates.getAdapter().getView(0, null, rates);
        assertEquals("第1题", text(q1, R.id.tv_title));
        assertEquals("100%", text(q1, R.id.tv_my_rate));
        assertEquals("88%", text(q1, R.id.tv_class_rate));
    }
}
