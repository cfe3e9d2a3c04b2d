/*
 * Checks the resource recommendation screen for the child's subjects. openResources logs in with
 * subjects and waits for the four type tabs, and the micro-class grid sits on the main screen.
 * Courseware, audio and lesson plans are lists inside pager fragments, which list() makes the
 * pager create. Each item kind opens its own screen: a PDF, a picture pager, an audio player, or a
 * toast when no preview exists. Later tests change the subject and the server records to reach the
 * empty and refused states.
 */
package com.example.administrator.parentsclient.resources;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.clickRow;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.idle;
import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.rows;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.tabs;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.help.SuggestionKnowledgeActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.AudioPlayActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.CoursewarePlayActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.MicroClassActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.PdfActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.ResourceRecommendActivity;
import com.example.administrator.parentsclient.constant.Constants;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recommended micro-classes and courseware for the child's first subject (语文, grade 7). */
@RunWith(RobolectricTestRunner.class)
public class ResourceRecommendTest extends WithSchoolServer {

    /**
     * This is set afresh for each test in openResources.
     */
    private ResourceRecommendActivity activity;
    private TabLayout tabs;

    @Before
    public void openResources() throws Exception {
        // This login variant gives the child subjects, and the screen needs them to pick one.
        loginWithSubjects();
        activity = start(ResourceRecommendActivity.class, new Intent());
        tabs = activity.findViewById(R.id.tl);
        // The tabs arrive with the server data, so a count of 4 marks the screen as loaded.
        await(() -> tabs.getTabCount() == 4);
    }

    @Test
    public void microClassesAreListedThenOneIsLikedAndCommented() throws Exception {
        // the micro-class tab comes first whatever the server's order; the subject is the child's first
        assertEquals(Arrays.asList("微课", "课件", "音频", "教案"), tabs(tabs));
        assertEquals("语文", text(activity, R.id.tv_header_right));
        GridView grid = activity.findViewById(R.id.gv);
        // The grid is filled asynchronously, so the test waits for all three micro-classes before
        // reading rows.
        await(() -> grid.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("语文 《春》的朗读与赏析 2", "语文 记叙文的六要素 1", "语文 古诗文阅读方法 0"), rows(grid));

        clickRow(grid, 0);
        MicroClassActivity micro = follow(activity, MicroClassActivity.class);
        ListView comments = micro.findViewById(R.id.lv_comment);
        TextView likes = micro.findViewById(R.id.micro_class_tv_zan_count);
        // The comments load after the detail screen opens.
        await(() -> comments.getAdapter().getCount() == 2);
        assertEquals("《春》的朗读与赏析", text(micro, R.id.tv_header_center));
        assertEquals("评论(2)", text(micro, R.id.tv_title_comment));
        assertTrue(rows(comments).get(0).startsWith("张伟 比喻那段再讲慢一点就好了"));
        // The like count starts at 2.
        assertEquals("2", likes.getText().toString());

        // One tap adds a like and a second tap takes it away, so the count returns to 2.
        click(micro.findViewById(R.id.micro_class_ll_zan));
        await(() -> "3".equals(likes.getText().toString()));
        click(micro.findViewById(R.id.micro_class_ll_zan));
        await(() -> "2".equals(likes.getText().toString()));

        click(micro.findViewById(R.id.popup_comment_edt));
        // The comment box opens a popup, and the text is typed there, not in the box on the
        // screen.
        View comment = popup();
        ((EditText) comment.findViewById(R.id.edt_pop_comment)).setText("孩子很喜欢");
        click(comment, R.id.tv_pop_comment_send);
        await(() -> comments.getAdapter().getCount() == 3);
        // The new comment appears first, under the parent's name.
        assertTrue(rows(comments).get(0).startsWith("李华 孩子很喜欢"));
        assertEquals("评论(3)", text(micro, R.id.tv_title_comment));
    }

    @Test
    public void coursewareOpensAsPdfPicturesOrAudio() throws Exception {
        // The courseware list is tab 1 of the pager.
        ListView courseware = list(1);
        await(() -> courseware.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("《春》课件 朗读节奏,比喻与拟人", "记叙文写作课件 记叙文要素,记叙顺序"), rows(courseware));

        // a PDF courseware is fetched to local storage and shown, its knowledge points one tap away
        clickRow(courseware, 0);
        PdfActivity pdf = follow(activity, PdfActivity.class);
        // The PDF is saved under Constants.PDF_FILEPATH with the file name the server gives,
        // c1.pdf.
        File file = new File(Constants.PDF_FILEPATH, "c1.pdf");
        // Both the download and the display are awaited: the file must be non-empty and the PDF
        // view visible.
        await(() -> file.length() > 0 && pdf.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE);
        // The saved file must equal the server's copy byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/school.example/upload/courseware/c1.pdf")),
                Files.readAllBytes(file.toPath()));
        click(pdf.findViewById(R.id.tv_header_right));
        SuggestionKnowledgeActivity knowledge = follow(pdf, SuggestionKnowledgeActivity.class);
        // Knowledge points are numbered from 1 in the list.
        assertEquals(Arrays.asList("1.朗读节奏", "2.比喻与拟人"), rows((ListView) knowledge.findViewById(R.id.knowledge_list)));

        // a picture courseware pages through the pictures the server lists for it
        clickRow(courseware, 1);
        CoursewarePlayActivity pictures = follow(activity, CoursewarePlayActivity.class);
        ViewPager pages = pictures.findViewById(R.id.vp);
        // Three pictures mean three pages.
        await(() -> pages.getAdapter().getCount() == 3);
        // Each of the two knowledge points gets its own view.
        assertEquals(2, ((ViewGroup) pictures.findViewById(R.id.ll_knowledge)).getChildCount());

        ListView audio = list(2);
        await(() -> audio.getAdapter().getCount() == 1);
        clickRow(audio, 0);
        AudioPlayActivity player = follow(activity, AudioPlayActivity.class);
        assertEquals("《春》范读", text(player, R.id.tv_header_center));
        // The first knowledge view holds the first point's text.
        assertEquals("朗读节奏", ((TextView) ((ViewGroup) player.findViewById(R.id.ll_knowledge)).getChildAt(0)).getText().toString());

        ListView plans = list(3);
        await(() -> plans.getAdapter().getCount() == 1);
        clickRow(plans, 0);
        // A lesson plan has no preview, so only a toast appears and no screen starts.
        assertEquals("暂不支持预览", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSubjectWithNothingShowsNoDataAndARefusalShowsTheServersMessage() throws Exception {
        GridView grid = activity.findViewById(R.id.gv);
        await(() -> grid.getAdapter().getCount() == 3);
        click(activity.findViewById(R.id.tv_header_right));
        // Grid index 2 picks the subject with nothing recommended.
        pickInPopup(R.id.gridview_subject, 2);
        assertEquals("英语", text(activity, R.id.tv_header_right));
        // An empty answer hides the grid and shows the none_ll block.
        await(() -> grid.getAdapter().getCount() == 0 && activity.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getVisibility());

        // the child is no longer in the school's records: the server refuses and the screen says why
        server.records().list("students").remove(0);
        click(activity.findViewById(R.id.tv_header_right));
        // Picking index 0 brings the first subject back, and the server now refuses it.
        pickInPopup(R.id.gridview_subject, 0);
        awaitToast("学生不存在");
        // The refusal keeps the empty-state block visible alongside the server's message.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.none_ll).getVisibility());
    }

    /** The list of the courseware-like tab at the position, once the pager has made it. */
    private ListView list(int position) {
        ViewPager pager = activity.findViewById(R.id.vp);
        // A fragment is created only once its page is reached, so the pager is moved there first.
        pager.setCurrentItem(position);
        // idle lets the fragment be created and laid out before its view is read.
        idle();
        // The page's fragment comes from the adapter's getItem, and its list is read from that
        // fragment's view.
        return ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position)).getView().findViewById(R.id.lv);
    }
}
