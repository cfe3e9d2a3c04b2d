package com.example.administrator.parentsclient.errorpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.papers.EditPaperDetailActivity;
import com.example.administrator.parentsclient.activity.papers.LosePointsActivity;
import com.example.administrator.parentsclient.activity.papers.PaperHaveDoneDetailActivity;
import com.example.administrator.parentsclient.activity.papers.PaperNotDoneDetailActivity;
import com.example.administrator.parentsclient.activity.papers.TestPaperListActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27: a test built from the lost-point knowledge, pushed to the child, and the pushed tests followed. */
@RunWith(RobolectricTestRunner.class)
public class LostPointsPaperTest extends PracticeScreens {

    private TestPaperListActivity paperList() throws Exception {
        enter();
        TestPaperListActivity list = start(TestPaperListActivity.class, new Intent().putExtra("from", "wantToTestPaperListActivity"));
        RecyclerView rows = list.findViewById(R.id.textpaper_rcy);
        await(() -> rows(rows) > 0);
        return list;
    }

    @Test
    public void buildsTestFromLostPointsAndPushesIt() throws Exception {
        TestPaperListActivity list = paperList();
        tap(list.findViewById(R.id.build_tv));
        LosePointsActivity losePoints = start(LosePointsActivity.class, started(list));
        RecyclerView knowledge = losePoints.findViewById(R.id.lose_rcy);
        await(() -> rows(knowledge) > 0);
        // 语文 lost points, most lost first, all ticked
        assertEquals(4, rows(knowledge));
        assertEquals("1. 文言实词", text(row(knowledge, 0), R.id.knowladge_tv));
        assertEquals("7分", text(row(knowledge, 1), R.id.txt_item_lose_mark));
        assertEquals("4. 标点符号", text(row(knowledge, 3), R.id.knowladge_tv));

        tap(losePoints.findViewById(R.id.startPaper_tv));
        EditPaperDetailActivity paper = start(EditPaperDetailActivity.class, started(losePoints));
        RecyclerView numbers = paper.findViewById(R.id.list_question_no);
        await(() -> rows(numbers) > 0);
        assertEquals(6, rows(numbers));
        assertEquals("B", text(paper.findViewById(R.id.scroll_sl), R.id.tv_answer));
        assertEquals("5分", text(paper.findViewById(R.id.scroll_sl), R.id.tv_my_answer));

        int before = papers().size();
        tap(paper.findViewById(R.id.send_tv));
        await(() -> papers().size() > before);
        await(() -> paper.findViewById(R.id.sendSuccess_tv).getVisibility() == View.VISIBLE);
        assertEquals("发送成功", text(paper.getWindow().getDecorView(), R.id.sendSuccess_tv));
        // the questions the child already answered right (Q1001, Q1004, Q1006) are left out
        JsonObject pushed = lastPaper();
        assertEquals("失分组卷（语文）" + LocalDate.now().toString().replace("-", ""), pushed.get("paperTitle").getAsString());
        assertEquals("20180101", pushed.get("studentNo").getAsString());
        assertEquals("[\"Q1002\",\"Q1003\",\"Q1005\"]", ids(pushed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(paper.isFinishing());
        assertTrue(losePoints.isFinishing());
    }

    @Test
    public void followsPushedTests() throws Exception {
        TestPaperListActivity list = paperList();
        RecyclerView rows = list.findViewById(R.id.textpaper_rcy);
        // the child's 语文 tests of the last month, newest first (P1003 is older, P1201 another child's)
        assertEquals(2, rows(rows));
        assertEquals("失分组卷（语文）病句辨析", text(row(rows, 0), R.id.item_titleTv));
        assertEquals("失分组卷（语文）文言实词", text(row(rows, 1), R.id.item_titleTv));

        tap(row(rows, 1));
        Intent answered = started(list);
        assertEquals(PaperHaveDoneDetailActivity.class.getName(), answered.getComponent().getClassName());
        PaperHaveDoneDetailActivity done = start(PaperHaveDoneDetailActivity.class, answered);
        RecyclerView numbers = done.findViewById(R.id.list_question_no);
        await(() -> rows(numbers) > 0);
        assertEquals("失分组卷（语文）文言实词", text(done.getWindow().getDecorView(), R.id.tv_header_center));
        assertEquals("15分", text(done.getWindow().getDecorView(), R.id.scoreInfo_tv));
        assertEquals("00:22:15", text(done.getWindow().getDecorView(), R.id.answerTimeInfo_tv));
        assertEquals("B", text(done.getWindow().getDecorView(), R.id.tv_my_answer));
        tap(row(numbers, 1).findViewById(R.id.tv_question_num));
        assertEquals("A", text(done.getWindow().getDecorView(), R.id.tv_my_answer));
        assertEquals("C", text(done.getWindow().getDecorView(), R.id.tv_answer));

        tap(row(rows, 0));
        PaperNotDoneDetailActivity notDone = start(PaperNotDoneDetailActivity.class, started(list));
        await(() -> rows(notDone.findViewById(R.id.list_question_no)) > 0);
        assertEquals("失分组卷（语文）病句辨析(满分10分)", text(notDone.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("5分", text(notDone.getWindow().getDecorView(), R.id.tv_my_answer));
    }

    private static String ids(JsonObject paper) {
        StringBuilder ids = new StringBuilder();
        paper.getAsJsonArray("questions").forEach(q -> ids.append(ids.length() == 0 ? "[" : ",").append(q.getAsJsonObject().get("questionBankId")));
        return ids.append("]").toString();
    }
}
