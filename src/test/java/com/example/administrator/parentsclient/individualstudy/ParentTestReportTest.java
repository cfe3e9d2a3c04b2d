/*
 * Opens ParentTestReportAct on one of its tabs, picks a subject and a date range in that tab's
 * fragment, and checks the done papers the test server returns and the intent a row opens.
 * startOnTab logs in, builds the activity, moves the ViewPager and returns the matching fragment's
 * view. The helpers chooseSubject and pickYearsBack then drive that view through the popup grid
 * and the date dialog. Lists fill asynchronously, so each check on the rows first waits for the
 * expected item count.
 */
package com.example.administrator.parentsclient.individualstudy;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.individualstudy.ParentTestReportAct;
import com.example.administrator.parentsclient.activity.papers.PaperHaveDoneDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The done papers the parent pushed (tabs: parent test 1, error repeat 3, error export 4), by subject and dates ("selfstudy".papers). */
@RunWith(RobolectricTestRunner.class)
public class ParentTestReportTest extends WithSchoolServer {

    private ParentTestReportAct activity;

    private View startOnTab(int tab) throws Exception {
        // Logs in before setup() runs the activity through create, start and resume.
        loginWithSubjects();
        activity = Robolectric.buildActivity(ParentTestReportAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ParentTestReportAct.class)).setup().get();
        activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewPager).setCurrentItem(tab);
        // Takes the fragment at the same index as the tab, so it relies on the fragment manager
        // listing the pages in tab order.
        return activity.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** Picks a subject in the fragment's subject popup (语文, 数学, 英语 in the records' order). */
    private static void chooseSubject(View page, int position) throws Exception {
        click(page, R.id.subject_tv);
        pickInPopup(R.id.gridview_subject, position);
    }

    /** Turns the year wheel of the date picker the click opened by the given years, and confirms. */
    private static void pickYearsBack(View dateView, int years) throws Exception {
        click(dateView);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year wheel and the confirm button are found by their view tags inside the dialog's
        // window; with years 1 the shown year drops by one before submit confirms it.
        NumberPicker year = picker.getWindow().getDecorView().findViewWithTag("year");
        year.setValue(year.getValue() - years);
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    @Test
    public void parentTestsOfASubjectAndPeriodOpenTheirReport() throws Exception {
        View page = startOnTab(0);
        RecyclerView list = page.findViewById(R.id.rcy);
        // Before any subject is chosen, promt_tv is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.promt_tv).getVisibility());

        chooseSubject(page, 1);
        await(() -> list.getAdapter().getItemCount() == 2);
        // done 数学 parent tests of the last six months, newest first (P703 is not done, P705 is older)
        assertEquals("一元一次方程测试", text(shownRow(list, 0), R.id.item_titleTv));
        assertEquals("有理数运算测试", text(shownRow(list, 1), R.id.item_titleTv));
        // The newest row was pushed three days before today, and its date shows as yyyy/MM/dd
        // after the 推送时间： label.
        Calendar pushed = Calendar.getInstance();
        pushed.add(Calendar.DATE, -3);
        assertEquals("推送时间：" + new SimpleDateFormat("yyyy/MM/dd").format(pushed.getTime()), text(shownRow(list, 0), R.id.item_timeTv));

        // a year further back brings the 250-day-old test in
        TextView from = page.findViewById(R.id.fromDate_tv);
        String sixMonthsBack = from.getText().toString();
        pickYearsBack(from, 1);
        // Only the first four characters, the year, change: the old year minus one, followed by
        // the rest of the old text unchanged.
        assertEquals((Integer.parseInt(sixMonthsBack.substring(0, 4)) - 1) + sixMonthsBack.substring(4), from.getText().toString());
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("整数与分数测试", text(shownRow(list, 2), R.id.item_titleTv));

        // an end before the start is refused and the end stays
        TextView to = page.findViewById(R.id.toDate_tv);
        String today = to.getText().toString();
        pickYearsBack(to, 3);
        assertEquals(activity.getString(R.string.compareTime), ShadowToast.getTextOfLatestToast());
        assertEquals(today, to.getText().toString());
        // Waiting for a count of 3 again confirms that the refused pick did not reload the list
        // with another range.
        await(() -> list.getAdapter().getItemCount() == 3);

        click(shownRow(list, 0));
        Intent detail = next(activity, PaperHaveDoneDetailActivity.class);
        // The intent carries the push id, paper id and title of the tapped row, paperType 1 for
        // this tab, and subjectId 2 for 数学, the subject picked at position 1.
        assertEquals("PP701", detail.getStringExtra("parentPaperPushId"));
        assertEquals("P701", detail.getStringExtra("paperId"));
        assertEquals("一元一次方程测试", detail.getStringExtra("paperTitle"));
        assertEquals(1, detail.getIntExtra("paperType", 0));
        assertEquals(2, detail.getIntExtra("subjectId", 0));
    }

    @Test
    public void errorRepeatTabListsItsOwnPapers() throws Exception {
        View page = startOnTab(1);
        RecyclerView list = page.findViewById(R.id.rcy);
        // Position 1 is 数学 here as well, as in the first test.
        chooseSubject(page, 1);
        // done 数学 error repeats of both blocks of the records (PP711, and P3101 pushed earlier that day)
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("数学错题重做（一）", text(shownRow(list, 0), R.id.item_titleTv));
        assertEquals("错题重做（数学）第一周", text(shownRow(list, 1), R.id.item_titleTv));
    }

    @Test
    public void aSubjectWithoutPapersShowsTheEmptyView() throws Exception {
        View page = startOnTab(2);
        // Position 2 is 英语, which has no papers on this tab, so none_ll shows and the adapter
        // stays empty.
        chooseSubject(page, 2);
        await(() -> page.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, page.<RecyclerView>findViewById(R.id.rcy).getAdapter().getItemCount());
    }
}
