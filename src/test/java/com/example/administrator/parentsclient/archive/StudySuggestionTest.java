/*
 * Checks the per-subject study suggestion cards and the knowledge-point screen one of them opens.
 * suggestions() fetches the suggestion JSON through HttpImpl, waits for a callback, and turns each
 * subject with points into a SuggestionBean. The test places those cards in a ViewPager on a bare
 * activity. It logs in as an ordinary parent first, checks the card texts, and checks that a click
 * only toasts. It then switches to the VIP login, so the same click starts the detail activity,
 * whose list is compared row by row.
 */
package com.example.administrator.parentsclient.archive;

import static com.example.administrator.parentsclient.Screens.idle;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.help.SuggestionKnowledgeActivity;
import com.example.administrator.parentsclient.adapter.home.suggestion.SuggestionPagerAdapter;
import com.example.administrator.parentsclient.bean.home.suggestion.SuggestInfoBean;
import com.example.administrator.parentsclient.bean.home.suggestion.SuggestionBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Study suggestions per subject (the home page's cards) and the weak knowledge points behind one. */
@RunWith(RobolectricTestRunner.class)
public class StudySuggestionTest extends WithSchoolServer {

    /** The suggestion request, and the cards made from it as HomePageFragment makes them. */
    private List<SuggestionBean> suggestions() throws Exception {
        // A one-element array lets the anonymous callback hand back its result; null means no
        // answer yet, and every callback sets a non-null value, so the wait below ends on failure
        // as well.
        String[] body = new String[1];
        new HttpImpl().getStudySuggestInfo(new HttpInterface() {
            public void success(String json) { body[0] = json; }
            public void fail(String msg) { body[0] = ""; }
            public void netError() { body[0] = ""; }
        });
        // Blocks until one of the three callbacks has run, so the parse below always sees the
        // final body.
        await(() -> body[0] != null);
        List<SuggestionBean> cards = new ArrayList<>();
        for (SuggestInfoBean.DataBean d : new Gson().fromJson(body[0], SuggestInfoBean.class).getData()) {
            // Subjects without knowledge points get no card, so the pager only counts subjects
            // that have weak points.
            if (d.getKnowledgeList() == null || d.getKnowledgeList().isEmpty()) {
                continue;   // subjects 1-3 are not among those shown without points
            }
            List<String> points = new ArrayList<>();
            for (SuggestInfoBean.DataBean.KnowledgeListBean k : d.getKnowledgeList()) {
                // The + operators run left to right, so size()+1 is added as an int before the
                // text is joined; with one point already listed, size is 1 and the next entry
                // reads "2." followed by its name.
                points.add(points.size() + 1 + "." + k.getKnowledgeName());
            }
            cards.add(new SuggestionBean(d.getSubjectName(), d.getSubjectId(), d.getPersonalAmountPractice(),
                    d.getClassAverageAmountPractice(), points));
        }
        return cards;
    }

    @Test
    public void cardsShowWeakPointsAndOpenThemForVipsOnly() throws Exception {
        login();
        // A plain Activity hosts the pager, so the adapter is exercised without the home fragment
        // around it.
        Activity home = start(Activity.class, new Intent());
        ViewPager pager = new ViewPager(home);
        home.setContentView(pager);
        pager.setAdapter(new SuggestionPagerAdapter(home, suggestions()));
        // Lets the pager build its pages before getChildAt reads them.
        idle();

        assertEquals("英语 has no weak points", 2, pager.getAdapter().getCount());
        View chinese = pager.getChildAt(0);
        assertEquals("语", text(chinese, R.id.work_subject_name_lav));
        assertEquals("1.说明文阅读", text(chinese, R.id.txt_knowledge1));
        assertEquals("2.古诗文默写", text(chinese, R.id.txt_knowledge2));
        // The first subject has only two points, so its third slot is left blank.
        assertEquals("", text(chinese, R.id.txt_knowledge3));
        assertEquals("34次", text(chinese, R.id.tv_my_count));
        // The personal count is shown as a whole number and the class average with one decimal:
        // 34次 versus 31.0次.
        assertEquals("31.0次", text(chinese, R.id.tv_avg_count));
        View math = pager.getChildAt(1);
        assertEquals("数", text(math, R.id.work_subject_name_lav));
        assertEquals("1.一元一次方程", text(math, R.id.txt_knowledge1));
        assertEquals("3.几何图形初步", text(math, R.id.txt_knowledge3));
        assertEquals("47次", text(math, R.id.tv_my_count));

        // not a VIP: the card says so and opens nothing
        math.findViewById(R.id.work_list_item_rl).performClick();
        assertEquals(home.getString(R.string.P0000_msg_no_vip), ShadowToast.getTextOfLatestToast());
        // Nothing is started for a non-VIP, so the click only shows the toast.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The card view clicked next is the same one; only the login changed, so the VIP check
        // happens at click time, not when the card was built.
        loginAsVip();
        math.findViewById(R.id.work_list_item_rl).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        SuggestionKnowledgeActivity detail = start(SuggestionKnowledgeActivity.class, intent);
        assertEquals(home.getString(R.string.P0000_need_learn_knowledge),
                text(detail, R.id.tv_header_center));
        ListView list = detail.findViewById(R.id.knowledge_list);
        // Reads the adapter's items instead of row views, so no layout pass is needed to get all
        // rows.
        String[] rows = new String[list.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (String) list.getItemAtPosition(i);
        }
        // The detail keeps the "n." numbering built into the card data, and it keeps all three of
        // the subject's points in order.
        assertArrayEquals(new String[]{"1.一元一次方程", "2.有理数的乘除", "3.几何图形初步"}, rows);
    }
}
