/*
 * Checks the grade archive screen by reading its numbers straight out of the line chart and the
 * radar chart once the server's answers have arrived. values and assertValues flatten each chart
 * into one row of floats per data set, so a whole chart compares in a single call. The test then
 * changes the subject and the period through the header popups and waits for the charts to refill.
 * A second test removes the child from the records and checks how the screen shows refused
 * answers.
 */
package com.example.administrator.parentsclient.archive;

import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.shortcut.GradeReportFlieActivty;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The grade archive (成绩档案) — score trend by subject and period, average scores per subject, strong and weak subjects. */
@RunWith(RobolectricTestRunner.class)
public class GradeReportTest extends WithSchoolServer {

    /** Each data set's y values (one row per set), as the chart holds them. */
    static float[][] values(Chart<?> chart) {
        // getData() is null until the chart has been given data, so callers wait for data before
        // calling this.
        ChartData<?> data = chart.getData();
        float[][] rows = new float[data.getDataSetCount()][];
        for (int s = 0; s < rows.length; s++) {
            rows[s] = new float[data.getDataSetByIndex(s).getEntryCount()];
            for (int i = 0; i < rows[s].length; i++) {
                rows[s][i] = data.getDataSetByIndex(s).getEntryForIndex(i).getY();
            }
        }
        return rows;
    }

    static void assertValues(float[][] expected, Chart<?> chart) {
        float[][] actual = values(chart);
        assertEquals(expected.length, actual.length);
        for (int s = 0; s < expected.length; s++) {
            // A tolerance of 0.011 lets two-decimal expectations match exact means, for example
            // 77.33 against 232/3 = 77.333…
            assertArrayEquals(expected[s], actual[s], 0.011f);
        }
    }

    @Test
    public void showsTrendRadarAndStrongWeakSubjectsByPeriodAndSubject() throws Exception {
        loginWithSubjects();   // home opens the archive for VIPs only
        GradeReportFlieActivty a = start(GradeReportFlieActivty.class, new Intent());
        LineChart line = a.findViewById(R.id.linechartview);
        RadarChart radar = a.findViewById(R.id.learning_practice_rt_clradar);
        // Waits for both charts, whichever one fills first.
        await(() -> line.getData() != null && radar.getData() != null);

        // 语文, one month (2018-06): exam, homework, in-class rates in percent
        assertEquals("语文", text(a, R.id.tv_header_right));
        // One month is the period the screen starts with.
        assertEquals(a.getString(R.string.one_month), text(a, R.id.tv_choose_item));
        assertEquals("李明的平均得分率", text(a, R.id.tv_student_name));
        // A single x label means one point in each line data set.
        assertArrayEquals(new String[]{"2018-06"}, ((IndexAxisValueFormatter) line.getXAxis().getValueFormatter()).getValues());
        // The three line data sets hold exam 74, homework 80 and in-class 78.
        assertValues(new float[][]{{74}, {80}, {78}}, line);
        // per subject with records that month: the child's mean score and the class's
        assertValues(new float[][]{{77.33f, 92}, {81, 85}}, radar);
        // The child's radar row gives 语文 77.33, the mean of 74, 80 and 78, below the class's 81,
        // and gives 数学 92, above the class's 85.
        assertEquals("数学", text(a, R.id.dominant_discipline_tv));
        assertEquals("语文", text(a, R.id.inferior_discipline_tv));
        // Highlights x 1 (数学) in data set 0; the marker then shows both the child's and the
        // class's score with two decimals.
        radar.highlightValue(1, 0);
        View marker = radar.getMarker();
        assertEquals("数学", text(marker, R.id.subject_name_tv));
        assertEquals("92.00分", text(marker, R.id.tvContent));
        assertEquals("85.00分", text(marker, R.id.tvContent2));

        // 英语 has no records in June: the trend shows the screen's no-data cover
        a.findViewById(R.id.tv_header_right).performClick();
        // Index 2 in the subject grid is 英语, the third subject.
        pickInPopup(R.id.gridview_subject, 2);
        // The no-data cover is the only visible sign of the empty answer, so the test waits for
        // it.
        await(() -> a.findViewById(R.id.layout_no_data_line).getVisibility() == View.VISIBLE);
        assertEquals("英语", text(a, R.id.tv_header_right));

        // three months (April to June): 英语's two months, and all three subjects on the radar
        a.findViewById(R.id.tv_choose_item).performClick();
        // Index 1 in the month grid is the three-month period.
        pickInPopup(R.id.gridview_month, 1);
        // The chart objects stay the same across reloads and only their data changes, so the test
        // waits on entry counts.
        await(() -> line.getData().getDataSetByIndex(0).getEntryCount() == 2
                && radar.getData().getDataSetByIndex(0).getEntryCount() == 3);
        // The cover shown for 英语's empty June is hidden again once data arrives.
        assertEquals(View.GONE, a.findViewById(R.id.layout_no_data_line).getVisibility());
        assertEquals(a.getString(R.string.three_month), text(a, R.id.tv_choose_item));
        assertArrayEquals(new String[]{"2018-04", "2018-05"},
                ((IndexAxisValueFormatter) line.getXAxis().getValueFormatter()).getValues());
        // Only April and May have 英语 records, so each line data set has two points.
        assertValues(new float[][]{{73, 71}, {82, 79}, {74, 76}}, line);
        assertValues(new float[][]{{81.67f, 90.89f, 75.83f}, {81, 84.67f, 80}}, radar);
        // The expected labels match the radar rows: 语文 81.67 and 数学 90.89 are above the class's 81
        // and 84.67, and 英语 75.83 is below 80; several strong subjects are joined with a
        // full-width comma.
        assertEquals("语文，数学", text(a, R.id.dominant_discipline_tv));
        assertEquals("英语", text(a, R.id.inferior_discipline_tv));
    }

    @Test
    public void refusedAnswerLeavesNoStrongOrWeakSubject() throws Exception {
        loginAsVip();
        // the child is gone from the school's records: every request is refused
        server.records().list("students").remove(server.records().student("20180101"));
        GradeReportFlieActivty a = start(GradeReportFlieActivty.class, new Intent());
        await(() -> a.findViewById(R.id.layout_no_data_radar).getVisibility() == View.VISIBLE);
        // The radar is hidden behind its no-data cover, not just left empty.
        assertEquals(View.GONE, a.findViewById(R.id.learning_practice_rt_clradar).getVisibility());
        // With no answer, both labels show 无 instead of a subject.
        assertEquals("无", text(a, R.id.dominant_discipline_tv));
        assertEquals("无", text(a, R.id.inferior_discipline_tv));
    }
}
