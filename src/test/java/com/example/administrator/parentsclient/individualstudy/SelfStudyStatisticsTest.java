/*
 * Opens IndividualStudyActivity for a VIP login and checks the rows of the two fragments' lists.
 * Each row shows the child's count or time on the left and the class average on the right. The
 * rows are checked for the default period and again after the period popup switches to three
 * months. The test also checks where the self-report link leads and that a failed connection hides
 * the normal content behind the retry row. perPupil works out the expected class figure from the
 * same records the server reads.
 */
package com.example.administrator.parentsclient.individualstudy;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.individualstudy.IndividualStudyActivity;
import com.example.administrator.parentsclient.activity.individualstudy.MyselfDetectionReportAct;
import com.google.gson.JsonElement;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The child's self-study and practice figures beside the class's, per period (records: "selfstudy".studyLog). */
@RunWith(RobolectricTestRunner.class)
public class SelfStudyStatisticsTest extends WithSchoolServer {

    private IndividualStudyActivity start() {
        return Robolectric.buildActivity(IndividualStudyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndividualStudyActivity.class)).setup().get();
    }

    /** A view of a row of a tab's list, as the list shows it. */
    private static TextView cell(RecyclerView list, int position, int id) throws Exception {
        return shownRow(list, position).findViewById(id);
    }

    /** The class's figure per pupil as the server rounds it (one decimal), over the pupils of class 701. */
    private String perPupil(double sum) {
        // Counts the students whose classId is 701; the division below needs at least one.
        int pupils = 0;
        for (JsonElement e : server.records().list("students")) {
            pupils += "701".equals(e.getAsJsonObject().get("classId").getAsString()) ? 1 : 0;
        }
        // For example, a sum of 9 over 4 pupils gives 90 / 4 = 22.5, which rounds to 23, and 23 /
        // 10.0 = 2.3; the float cast makes String.valueOf print the float form.
        return String.valueOf((float) (Math.round(sum * 10 / pupils) / 10.0));
    }

    @Test
    public void studyAndPracticeFiguresOfThePeriodBesideTheClass() throws Exception {
        loginAsVip();
        IndividualStudyActivity activity = start();
        RecyclerView[] lists = new RecyclerView[2];
        // Fragments and their adapters appear asynchronously, so both lists are fetched again on
        // each poll, and the array lets the lambda hand them out.
        await(() -> {
            lists[0] = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.indistudy_rcy);
            lists[1] = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.indistudy_rcy);
            return lists[0].getAdapter() != null && lists[1].getAdapter() != null;
        });
        // last month: courseware library 3 + 2 times (the 60-day-old 4 is outside), class 9 over its pupils
        assertEquals("李明:5次", cell(lists[0], 0, R.id.item_left_tv).getText().toString());
        assertEquals("班级平均：" + perPupil(9) + "次", cell(lists[0], 0, R.id.item_right_tv).getText().toString());
        // Row 0, at 5 times, and row 4, at 0 times, are expected in different text colours.
        assertEquals(Color.parseColor("#11ab30"), cell(lists[0], 0, R.id.item_left_tv).getCurrentTextColor());
        assertEquals("李明:0次", cell(lists[0], 4, R.id.item_left_tv).getText().toString());
        assertEquals(Color.parseColor("#FE4141"), cell(lists[0], 4, R.id.item_left_tv).getCurrentTextColor());
        assertEquals("李明:01\"19\"00\"", cell(lists[0], 7, R.id.item_left_tv).getText().toString());
        assertEquals("李明:2次", cell(lists[1], 0, R.id.item_left_tv).getText().toString());
        assertEquals("李明:01\"25\"00\"", cell(lists[1], 6, R.id.item_left_tv).getText().toString());

        // three months: both tabs reload with the older records
        activity.findViewById(R.id.indi_timeSelect_tv).performClick();
        // In the period popup, second_tv is the three-month choice.
        click(popup(), R.id.second_tv);
        // Each tab is awaited on its own, because the two lists reload separately.
        await(() -> cell(lists[0], 0, R.id.item_left_tv).getText().toString().equals("李明:9次"));
        await(() -> cell(lists[1], 0, R.id.item_left_tv).getText().toString().equals("李明:3次"));
        assertEquals(activity.getString(R.string.three_month), text(activity, R.id.indi_timeSelect_tv));

        click(activity, R.id.myselfReport_tv);
        Intent next = next(activity, MyselfDetectionReportAct.class);
        // The report screen is reached with a from/target pair of extras rather than a subject.
        assertEquals("IndividualStudyActivity", next.getStringExtra("from"));
        assertEquals("MyselfDetectionReportAct", next.getStringExtra("target"));
    }

    @Test
    public void unreachableServerShowsTheRetryRow() throws Exception {
        loginAsVip();
        // The server is stopped and the proxy is pointed at a port freed right after it was taken,
        // so every request fails to connect.
        server.stop();
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
        IndividualStudyActivity activity = start();
        await(() -> activity.findViewById(R.id.refresh_ll).getVisibility() == View.VISIBLE);
        // Once the retry row shows, the normal content and the period selector are expected to be
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.normal_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.indi_timeSelect_tv).getVisibility());
    }
}
