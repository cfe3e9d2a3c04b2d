/*
 * Checks ErrorPracticeListActivity and the two paper screens it opens, against the paper records
 * shared through WithPaperRecords. The list keeps two pages in a ViewPager: error-repeat papers at
 * child 0 and error-export papers at child 1, each a RecyclerView filled from the server. A row
 * opens ErrorHaveDoneActivity for an answered paper and ErrorHaventDoneActivity for one not
 * answered. The last step narrows the start date through the date dialog and waits for the repeat
 * list to reload.
 */
package com.example.administrator.parentsclient.errorpractice;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.count;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorHaveDoneActivity;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorHaventDoneActivity;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The error-repeat and error-export papers pushed to the child, by subject and dates, and their answers. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPracticeListTest extends WithPaperRecords {

    @Test
    public void browsesPushedErrorPractice() throws Exception {
        loginWithSubjects();
        ErrorPracticeListActivity screen = start(ErrorPracticeListActivity.class, new Intent().putExtra("from", "wantToErrorPracticeListActivity"));
        ViewPager pages = screen.findViewById(R.id.error_vp);
        RecyclerView repeat = pages.getChildAt(0).findViewById(R.id.errorRepeat_rcy);
        RecyclerView export = pages.getChildAt(1).findViewById(R.id.errorRepeat_rcy);
        // The two pages load separately, so the test waits until both have rows.
        await(() -> count(repeat) > 0 && count(export) > 0);
        assertEquals("语文", text(screen, R.id.subject_tv));
        assertEquals(2, count(repeat));
        // Rows run newest first, so 第二周 sits above 第一周.
        assertEquals("错题重做（语文）第二周", text(shownRow(repeat, 0), R.id.item_titleTv));
        assertEquals("错题重做（语文）第一周", text(shownRow(repeat, 1), R.id.item_titleTv));
        assertEquals(2, count(export));
        assertEquals("错题导出（语文）病句与默写", text(shownRow(export, 0), R.id.item_titleTv));

        // an answered paper: times, score (only Q1001 right) and the child's answers
        click(shownRow(repeat, 1));
        ErrorHaveDoneActivity done = follow(screen, ErrorHaveDoneActivity.class);
        RecyclerView numbers = done.findViewById(R.id.list_question_no);
        await(() -> count(numbers) == 3);
        View page = done.getWindow().getDecorView();
        // 5分 is the score with only Q1001 right. On opening, the first question shows the child's
        // typed answer B.
        assertEquals("5分", text(page, R.id.scoreInfo_tv));
        assertEquals("00:20:30", text(page, R.id.answerTimeInfo_tv));
        assertEquals("B", text(page, R.id.tv_answer));
        // Row 2 is the third question.
        click(shownRow(numbers, 2).findViewById(R.id.tv_question_num));
        // the child answered this one with a photo
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_answer).getVisibility());
        // The typed-answer view is emptied when the child answered with a photo, so the previous
        // question's B does not carry over.
        assertEquals("", text(page, R.id.tv_answer)); // no typed answer: B of the first question goes
        assertEquals("思而不学则殆", text(page, R.id.tv_analysis));

        // a paper not answered yet
        click(shownRow(export, 0));
        ErrorHaventDoneActivity notDone = follow(screen, ErrorHaventDoneActivity.class);
        await(() -> count(notDone.<RecyclerView>findViewById(R.id.list_question_no)) == 2);
        // For the unanswered export paper, the first question's analysis view reads C.
        assertEquals("C", text(notDone, R.id.tv_analysis));

        // a later start date from the date picker: only the paper pushed 2 days ago is left
        click(pages.getChildAt(0).findViewById(R.id.fromDate_tv));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The start date is set to three days back through the dialog's year, month and day
        // pickers, which are found by tag. Of the repeat papers, only the one pushed two days ago
        // is on or after that date.
        LocalDate from = LocalDate.now().minusDays(3);
        ((NumberPicker) picker.findViewWithTag("year")).setValue(from.getYear());
        ((NumberPicker) picker.findViewWithTag("month")).setValue(from.getMonthValue());
        ((NumberPicker) picker.findViewWithTag("day")).setValue(from.getDayOfMonth());
        click(picker.findViewWithTag("submit"));
        // Submitting reloads the list. The test waits on the count because the two old rows stay
        // until the reload lands.
        await(() -> count(repeat) == 1);
        assertEquals("错题重做（语文）第二周", text(shownRow(repeat, 0), R.id.item_titleTv));
    }
}
