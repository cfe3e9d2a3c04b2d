/*
 * Walks the test-paper list screens. One test builds a paper from the child's lost knowledge
 * points and sends it. The other opens the pushed papers already in the records. Both start from
 * paperList. The build path runs list → LosePointsActivity → EditPaperDetailActivity, and after
 * sending it checks the paper added to the server's records through papers() and lastPaper().
 */
package com.example.administrator.parentsclient.errorpractice;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.count;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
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

/** A test built from the lost-point knowledge, pushed to the child, and the pushed tests followed. */
@RunWith(RobolectricTestRunner.class)
public class LostPointsPaperTest extends WithPaperRecords {

    /**
     * Logs in, opens TestPaperListActivity and returns only once its rows have loaded, so callers
     * can read or click them at once.
     */
    private TestPaperListActivity paperList() throws Exception {
        loginWithSubjects();
        TestPaperListActivity list = start(TestPaperListActivity.class, new Intent().putExtra("from", "wantToTestPaperListActivity"));
        RecyclerView rows = list.findViewById(R.id.textpaper_rcy);
        await(() -> count(rows) > 0);
        return list;
    }

    @Test
    public void buildsTestFromLostPointsAndPushesIt() throws Exception {
        TestPaperListActivity list = paperList();
        click(list.findViewById(R.id.build_tv));
        LosePointsActivity losePoints = follow(list, LosePointsActivity.class);
        RecyclerView knowledge = losePoints.findViewById(R.id.lose_rcy);
        await(() -> count(knowledge) > 0);
        // 语文 lost points, most lost first, all ticked
        assertEquals(4, count(knowledge));
        // Rows are ordered by marks lost: 文言实词 first and 标点符号 last of the four. The second row
        // lost 7分.
        assertEquals("1. 文言实词", text(shownRow(knowledge, 0), R.id.knowladge_tv));
        assertEquals("7分", text(shownRow(knowledge, 1), R.id.txt_item_lose_mark));
        assertEquals("4. 标点符号", text(shownRow(knowledge, 3), R.id.knowladge_tv));

        // All four points start ticked, so the paper is built from all of them.
        click(losePoints.findViewById(R.id.startPaper_tv));
        EditPaperDetailActivity paper = follow(losePoints, EditPaperDetailActivity.class);
        RecyclerView numbers = paper.findViewById(R.id.list_question_no);
        await(() -> count(numbers) > 0);
        assertEquals(6, count(numbers));
        assertEquals("B", text(paper.findViewById(R.id.scroll_sl), R.id.tv_answer));
        assertEquals("5分", text(paper.findViewById(R.id.scroll_sl), R.id.tv_my_answer));

        // The count is taken before sending. Sending adds a paper to the records, so growth past
        // this count shows the send reached the server.
        int before = papers().size();
        click(paper.findViewById(R.id.send_tv));
        await(() -> papers().size() > before);
        // The success label is shown apart from the record being written, so each is awaited on
        // its own.
        await(() -> paper.findViewById(R.id.sendSuccess_tv).getVisibility() == View.VISIBLE);
        assertEquals("发送成功", text(paper, R.id.sendSuccess_tv));
        // the questions the child already answered right (Q1001, Q1004, Q1006) are left out
        JsonObject pushed = lastPaper();
        // The title ends with today's ISO date with the dashes removed, so a yyyy-MM-dd date
        // becomes yyyyMMdd.
        assertEquals("失分组卷（语文）" + LocalDate.now().toString().replace("-", ""), pushed.get("paperTitle").getAsString());
        assertEquals("20180101", pushed.get("studentNo").getAsString());
        // The built paper listed six questions, but only three are pushed.
        assertEquals("[\"Q1002\",\"Q1003\",\"Q1005\"]", ids(pushed));
        // Both screens close on a delayed step. Idling the main looper for one second runs it,
        // after which both report isFinishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(paper.isFinishing());
        assertTrue(losePoints.isFinishing());
    }

    @Test
    public void followsPushedTests() throws Exception {
        TestPaperListActivity list = paperList();
        RecyclerView rows = list.findViewById(R.id.textpaper_rcy);
        // the child's 语文 tests of the last month, newest first (P1003 is older, P1201 another child's)
        assertEquals(2, count(rows));
        // Newest first: 病句辨析 is above 文言实词.
        assertEquals("失分组卷（语文）病句辨析", text(shownRow(rows, 0), R.id.item_titleTv));
        assertEquals("失分组卷（语文）文言实词", text(shownRow(rows, 1), R.id.item_titleTv));

        click(shownRow(rows, 1));
        // The intent's target is checked before starting it, because row 1 is answered and must
        // lead to the answered-paper screen, not the unanswered one.
        Intent answered = next(list, PaperHaveDoneDetailActivity.class);
        assertEquals(PaperHaveDoneDetailActivity.class.getName(), answered.getComponent().getClassName());
        PaperHaveDoneDetailActivity done = start(PaperHaveDoneDetailActivity.class, answered);
        RecyclerView numbers = done.findViewById(R.id.list_question_no);
        await(() -> count(numbers) > 0);
        assertEquals("失分组卷（语文）文言实词", text(done, R.id.tv_header_center));
        assertEquals("15分", text(done, R.id.scoreInfo_tv));
        assertEquals("00:22:15", text(done, R.id.answerTimeInfo_tv));
        assertEquals("B", text(done, R.id.tv_my_answer));
        click(shownRow(numbers, 1).findViewById(R.id.tv_question_num));
        // On the second question the child answered A, while the right answer is C.
        assertEquals("A", text(done, R.id.tv_my_answer));
        assertEquals("C", text(done, R.id.tv_answer));

        click(shownRow(rows, 0));
        PaperNotDoneDetailActivity notDone = follow(list, PaperNotDoneDetailActivity.class);
        await(() -> count(notDone.<RecyclerView>findViewById(R.id.list_question_no)) > 0);
        // The unanswered paper's title adds its full marks, 10分, in brackets.
        assertEquals("失分组卷（语文）病句辨析(满分10分)", text(notDone, R.id.title_tv));
        assertEquals("5分", text(notDone, R.id.tv_my_answer));
    }

    /**
     * Joins the questionBankId of each question into one bracketed text. Each JsonElement's
     * toString keeps the string quotes, so three ids give ["Q1002","Q1003","Q1005"]. With no
     * questions the builder stays empty, and only "]" is returned.
     */
    private static String ids(JsonObject paper) {
        StringBuilder ids = new StringBuilder();
        paper.getAsJsonArray("questions").forEach(q -> ids.append(ids.length() == 0 ? "[" : ",").append(q.getAsJsonObject().get("questionBankId")));
        return ids.append("]").toString();
    }
}
