/*
 * Robolectric tests for the second classroom tab. Before each test, the fixture logs in as a VIP
 * against WithSchoolServer and starts SecondClassFragment inside a TabHost. The tests then drive
 * the screens only through the Screens helpers: clicks, following started activities, and reading
 * row texts. Every check on data loaded asynchronously waits first on a condition passed to await.
 * The private helpers page, list and courses reach into the pager's fragments by position and
 * return null or an empty list while a page or its view does not exist yet, so those conditions
 * can be polled without throwing.
 */
package com.example.administrator.parentsclient.resources;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.rows;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.tabs;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.TabHost;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.classquality.ClassQualityPlayActivity;
import com.example.administrator.parentsclient.activity.grade.ClassQualitySreachActivity;
import com.example.administrator.parentsclient.activity.grade.GradeChooseActivity;
import com.example.administrator.parentsclient.customview.LineBreakLayout;
import com.example.administrator.parentsclient.fragment.home.SecondClassFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The second classroom tab's classic courses by grade and subject, the grade picker, search and the player. */
@RunWith(RobolectricTestRunner.class)
public class SecondClassTest extends WithSchoolServer {

    private TabHost host;
    private ViewPager pager;

    @Before
    public void openTab() throws Exception {
        // Login comes first so the fragment started on the next line is created under the VIP
        // session.
        loginAsVip();
        host = start(TabHost.class, TabHost.of(SecondClassFragment.class, 10021));
        pager = host.findViewById(R.id.viewPager);
        // Both parts must hold: four tabs, and the six rows of the first page. Until the first
        // page's view exists, courses returns an empty list, so this condition stays false instead
        // of throwing.
        await(() -> pager.getAdapter().getCount() == 4 && courses(0).size() == 6);
    }

    @Test
    public void coursesByGradeAndSubjectAreSearchedAndPlayed() throws Exception {
        // Page index follows tab index, so page 2 is the 数学 tab. The three rows expected there are
        // the math subset of the six on page 0.
        assertEquals(Arrays.asList("全部", "语文", "数学", "英语"), tabs(host.findViewById(R.id.tabLayout)));
        assertEquals("全部", text(host, R.id.tv_header_left));
        assertEquals(Arrays.asList("《背影》精讲 语文", "一元一次方程应用题 数学", "勾股定理的证明 数学", "一般现在时 英语",
                "议论文写作 语文", "行程问题专练 数学"), courses(0));
        // Switching to page 2 only makes its rows load, so the wait for three rows comes before
        // the assertion.
        pager.setCurrentItem(2);
        await(() -> courses(2).size() == 3);
        assertEquals(Arrays.asList("一元一次方程应用题 数学", "勾股定理的证明 数学", "行程问题专练 数学"), courses(2));

        // search across grades: by course name, and by knowledge point
        click(host.findViewById(R.id.edittext_search));
        ClassQualitySreachActivity search = follow(host, ClassQualitySreachActivity.class);
        ((EditText) search.findViewById(R.id.edittext_search)).setText("方程");
        click(search.findViewById(R.id.btn_search));
        ViewPager results = search.findViewById(R.id.viewPager);
        // The results pager has two lists, one for each search kind named above. "方程" appears in
        // one course title, so list 0 has one row. List 1 has two rows because 行程问题专练 matches by
        // knowledge point, not by its title.
        await(() -> list(results, 0).getAdapter().getItemCount() == 1 && list(results, 1).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("一元一次方程应用题 数学"), rows(list(results, 0)));
        assertEquals(Arrays.asList("一元一次方程应用题 数学", "行程问题专练 数学"), rows(list(results, 1)));

        // the grade picker narrows every page to the grade
        click(host.findViewById(R.id.tv_header_left));
        // The intent is peeked, not taken, so follow can still open the picker from it. The same
        // intent serves as the request that receiveResult answers below.
        Intent request = shadowOf(host).peekNextStartedActivity();
        GradeChooseActivity grades = follow(host, GradeChooseActivity.class);
        RecyclerView gradeList = grades.findViewById(R.id.list_month);
        // Row 0 is 全部, so index 2 in the next click selects 八年级.
        assertEquals(Arrays.asList("全部", "七年级", "八年级", "九年级"), rows(gradeList));
        click(shownRow(gradeList, 2).findViewById(R.id.tv_subject));
        // Robolectric does not return the picker's result on its own. The picker's result code and
        // intent are handed to the host by hand, which is what makes the header and pages change.
        shadowOf(host).receiveResult(request, shadowOf(grades).getResultCode(), shadowOf(grades).getResultIntent());
        assertEquals("八年级", text(host, R.id.tv_header_left));
        // Of the three math courses, only 勾股定理的证明 belongs to 八年级, so the page shrinks to one row.
        await(() -> courses(2).size() == 1);
        assertEquals(Arrays.asList("勾股定理的证明 数学"), courses(2));

        RecyclerView maths = list(pager, 2);
        // After the grade change, row 0 of the math page is the only course left. That course is
        // the one the player must show.
        click(shownRow(maths, 0));
        ClassQualityPlayActivity play = follow(host, ClassQualityPlayActivity.class);
        assertEquals("勾股定理的证明", text(play, R.id.tv_header_center));
        assertEquals("数学", text(play, R.id.tv_subject_name));
        assertEquals("http://school.example/upload/classic/k3.mp4",
                ((JZVideoPlayerStandard) play.findViewById(R.id.videoplayer)).getCurrentUrl());
        LineBreakLayout knowledge = play.findViewById(R.id.ll_knowledge);
        // The knowledge points arrive after the player opens, so their count is awaited before it
        // is read.
        await(() -> knowledge.getChildCount() == 1);
        assertEquals("勾股定理", ((TextView) knowledge.getChildAt(0)).getText().toString());
    }

    @Test
    public void aSearchWithoutWordsOrWithoutMatchesSaysSo() throws Exception {
        click(host.findViewById(R.id.edittext_search));
        ClassQualitySreachActivity search = follow(host, ClassQualitySreachActivity.class);
        // Clicking search with an empty field must give only the toast; no result pages are
        // checked here.
        click(search.findViewById(R.id.btn_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edittext_search)).setText("物理");
        click(search.findViewById(R.id.btn_search));
        ViewPager results = search.findViewById(R.id.viewPager);
        // A word with no match must show not_data on both result pages. noData needs the pages to
        // exist, which holds once the search has run.
        await(() -> noData(results, 0) && noData(results, 1));
        assertEquals(0, list(results, 0).getAdapter().getItemCount());
    }

    /** The courses the page at the position shows, once the pager has made it. */
    private List<String> courses(int position) {
        RecyclerView list = list(pager, position);
        // An empty list, not null, so callers can call size() while the page is still missing.
        return list == null ? new ArrayList<>() : rows(list);
    }

    private static RecyclerView list(ViewPager pager, int position) {
        View page = page(pager, position);
        // Null when the pager has no page at the position yet, or when the page's fragment has no
        // view yet.
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    private static boolean noData(ViewPager pager, int position) {
        // Precondition: the pager must already have this page. Otherwise page returns null and
        // this line throws.
        return page(pager, position).findViewById(R.id.not_data).getVisibility() == View.VISIBLE;
    }

    private static View page(ViewPager pager, int position) {
        // Positions at or past the adapter's count give null, which lets the waits poll before the
        // pages are made.
        if (pager.getAdapter().getCount() <= position) {
            return null;
        }
        // Fragment.getView is null until the fragment has created its view, so callers must allow
        // for null here too.
        return ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position)).getView();
    }
}
