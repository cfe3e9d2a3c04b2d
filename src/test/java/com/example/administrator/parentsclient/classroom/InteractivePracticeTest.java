package com.example.administrator.parentsclient.classroom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.InteractivePracticeDetailActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.InteractivePracticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Job 21: the classroom practice of the last three months, and one practice question by question. */
@RunWith(RobolectricTestRunner.class)
public class InteractivePracticeTest extends ClassroomScreens {

    @Test
    public void reviewClassroomPractice() throws Exception {
        loginWithSubjects();
        // as home's 课堂练习 entry starts it
        InteractivePracticeListActivity list = start(InteractivePracticeListActivity.class,
                new Intent().putExtra("subject_next", "interactive_practice_list").putExtra("KEY_IS_JUMPPAGE", true));
        RecyclerView practices = list.findViewById(R.id.list_practice);
        await(() -> practices.getAdapter().getItemCount() == 2);
        // 语文, three months: ip2001 (2 days ago), ip2002 (40 days); ip2003 (120 days) is older
        assertEquals(Arrays.asList("课堂练习：《春》段落理解", "课堂练习：古诗朗读"), column(practices, R.id.tv_practice_title));

        tap(rows(practices).get(0).findViewById(R.id.view_all));
        Intent open = started(list, InteractivePracticeDetailActivity.class);
        assertEquals("ip2001", open.getStringExtra("reportId"));
        InteractivePracticeDetailActivity detail = start(InteractivePracticeDetailActivity.class, open);
        RecyclerView questions = detail.findViewById(R.id.list_practice_detail);
        await(() -> questions.getAdapter() != null);

        List<View> rows = rows(questions);
        assertEquals(4, rows.size());   // the practice's pictures, then its 3 questions
        assertEquals("课堂练习：《春》段落理解", cell(rows.get(0), R.id.tv_practice_title));
        assertEquals("1/2", cell(rows.get(0), R.id.tv_img_num));
        rows.get(0).findViewById(R.id.btn_turn_right).performClick();
        assertEquals("2/2", cell(rows.get(0), R.id.tv_img_num));

        // class 701: question 1 (B) right for 李明 and 王芳 of 3, question 2 (true/false, 1) right for 王芳 only
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(cell(rows.get(1), R.id.tv_question_no),
                cell(rows.get(2), R.id.tv_question_no), cell(rows.get(3), R.id.tv_question_no)));
        assertEquals("67%", cell(rows.get(1), R.id.tv_question_correct));
        assertEquals("B", cell(rows.get(1), R.id.tv_question_answer));
        assertEquals("33%", cell(rows.get(2), R.id.tv_question_correct));
        assertEquals("错误", cell(rows.get(2), R.id.tv_question_answer));
        assertEquals("正确", cell(rows.get(2), R.id.tv_question_right_answer));
        // question 3 is answered with a photo: no right answer, the child's photo shown
        assertEquals("暂无答案", cell(rows.get(3), R.id.tv_question_right_answer));
        assertEquals(View.VISIBLE, rows.get(3).findViewById(R.id.img_my_answer).getVisibility());
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
