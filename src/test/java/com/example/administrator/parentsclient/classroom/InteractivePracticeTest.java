/*
 * Tests the classroom-practice flow after loginWithSubjects: the practice list for the last three
 * months and one practice's detail screen. The list is started with the extras home's entry uses
 * and shows only practices inside the window, newest first. The detail screen puts a
 * picture-carousel row first and one row per question after it, each with the class's correct
 * rate, the right answer and the child's own answer. Seeded practice dates are offsets from today,
 * so the window check holds on any day.
 */
package com.example.administrator.parentsclient.classroom;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.column;
import static com.example.administrator.parentsclient.Screens.count;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.InteractivePracticeDetailActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.InteractivePracticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The classroom practice of the last three months, and one practice question by question. */
@RunWith(RobolectricTestRunner.class)
public class InteractivePracticeTest extends WithSchoolServer {

    @Test
    public void reviewClassroomPractice() throws Exception {
        loginWithSubjects();
        // as home's 课堂练习 entry starts it
        InteractivePracticeListActivity list = start(InteractivePracticeListActivity.class,
                new Intent().putExtra("subject_next", "interactive_practice_list").putExtra("KEY_IS_JUMPPAGE", true));
        RecyclerView practices = list.findViewById(R.id.list_practice);
        // Two practices fall inside the three-month window.
        await(() -> practices.getAdapter().getItemCount() == 2);
        // 语文, three months: ip2001 (2 days ago), ip2002 (40 days); ip2003 (120 days) is older
        assertEquals(Arrays.asList("课堂练习：《春》段落理解", "课堂练习：古诗朗读"), column(practices, R.id.tv_practice_title));

        click(shownRow(practices, 0).findViewById(R.id.view_all));
        Intent open = next(list, InteractivePracticeDetailActivity.class);
        // The detail intent carries the practice id as reportId.
        assertEquals("ip2001", open.getStringExtra("reportId"));
        InteractivePracticeDetailActivity detail = start(InteractivePracticeDetailActivity.class, open);
        RecyclerView questions = detail.findViewById(R.id.list_practice_detail);
        // Once the adapter is set, the detail has loaded and the row count no longer changes.
        await(() -> questions.getAdapter() != null);

        assertEquals(4, count(questions));   // the practice's pictures, then its 3 questions
        View pictures = shownRow(questions, 0);
        assertEquals("课堂练习：《春》段落理解", text(pictures, R.id.tv_practice_title));
        // The counter reads current/total; turning right moves from picture 1 to picture 2 of 2.
        assertEquals("1/2", text(pictures, R.id.tv_img_num));
        pictures.findViewById(R.id.btn_turn_right).performClick();
        assertEquals("2/2", text(pictures, R.id.tv_img_num));

        // class 701: question 1 (B) right for 李明 and 王芳 of 3, question 2 (true/false, 1) right for 王芳 only
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(text(shownRow(questions, 1), R.id.tv_question_no),
                text(shownRow(questions, 2), R.id.tv_question_no), text(shownRow(questions, 3), R.id.tv_question_no)));
        // Two of three children right is 2/3 = 66.7%, rounded to 67%.
        assertEquals("67%", text(shownRow(questions, 1), R.id.tv_question_correct));
        assertEquals("B", text(shownRow(questions, 1), R.id.tv_question_answer));
        // One of three is 33%.
        assertEquals("33%", text(shownRow(questions, 2), R.id.tv_question_correct));
        // True/false answers are shown as words, 0 as 错误 and 1 as 正确.
        assertEquals("错误", text(shownRow(questions, 2), R.id.tv_question_answer));
        assertEquals("正确", text(shownRow(questions, 2), R.id.tv_question_right_answer));
        // question 3 is answered with a photo: no right answer, the child's photo shown
        assertEquals("暂无答案", text(shownRow(questions, 3), R.id.tv_question_right_answer));
        // A photo answer shows the child's picture instead of a choice.
        assertEquals(View.VISIBLE, shownRow(questions, 3).findViewById(R.id.img_my_answer).getVisibility());
    }
}
