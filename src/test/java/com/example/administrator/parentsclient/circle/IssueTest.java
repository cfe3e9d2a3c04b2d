/*
 * Tests posting a dynamic from IssueActivity: photo paths are queued for the picker with
 * PictureSelector.provide, the text is typed, and tv_save uploads the post and finishes the
 * screen. The article the server then keeps is checked field by field, and its image URLs are
 * fetched to prove both photos arrived with the same bytes. A second test checks the input rules:
 * empty text is refused with a toast, and more than 150 characters disables save until the text is
 * short again.
 */
package com.example.administrator.parentsclient.circle;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.fetch;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.Screens;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.circle.IssueActivity;
import com.example.administrator.parentsclient.adapter.circle.IssueGridImageAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

/** Post a dynamic with photos from the picker; the server keeps it and serves the photos. */
@RunWith(RobolectricTestRunner.class)
public class IssueTest extends WithSchoolServer {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /**
     * Gives each test fresh files that are deleted when it ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Starts the screen directly; callers must log in first.
     */
    private IssueActivity open() {
        return start(IssueActivity.class, new Intent(RuntimeEnvironment.getApplication(), IssueActivity.class));
    }

    /**
     * The live list of stored articles; new posts are appended at the end.
     */
    private JsonArray articles() {
        return server.records().area("circle").getAsJsonArray("articles");
    }

    @Test
    public void postsTextWithTwoPhotosAndTheServerServesThem() throws Exception {
        loginAsVip();
        File one = folder.newFile("one.png");
        File two = folder.newFile("two.png");
        Files.write(one.toPath(), PNG);
        Files.write(two.toPath(), PNG);
        // Both files hold the same bytes, so the two uploaded images must serve identical content.
        PictureSelector.provide(Arrays.asList(one.getPath(), two.getPath()));
        IssueActivity issue = open();
        RecyclerView recycler = issue.findViewById(R.id.recycler);
        IssueGridImageAdapter adapter = (IssueGridImageAdapter) recycler.getAdapter();
        click(shownRow(recycler, 0)); // the "add" tile
        // The adapter's list holds only picked photos, so it reaches 2 once the picker answers.
        await(() -> adapter.getList().size() == 2);
        // Item count is the two photos plus the add tile: 2 + 1 = 3.
        assertEquals(3, adapter.getItemCount());

        ((EditText) issue.findViewById(R.id.et_issue)).setText("运动会上孩子跑了第一名");
        click(issue.findViewById(R.id.tv_save));
        await(issue::isFinishing);
        // The screen returns result code 100 to its caller; the feed reloads when it receives it.
        assertEquals(100, shadowOf(issue).getResultCode());
        awaitToast(string(R.string.issue_success));

        // The newest article is the last one in the server's list.
        JsonObject posted = articles().get(articles().size() - 1).getAsJsonObject();
        assertEquals("10001", posted.get("uid").getAsString());
        assertEquals("运动会上孩子跑了第一名", posted.get("articleContent").getAsString());
        JsonArray imgs = posted.getAsJsonArray("imgs");
        assertEquals(2, imgs.size());
        // fetch downloads the stored image URL; a non-empty body that equals the second one proves
        // both uploads kept their content.
        byte[] first = fetch(imgs.get(0).getAsString());
        assertTrue(first.length > 0);
        assertArrayEquals(first, fetch(imgs.get(1).getAsString()));
        // the growth coins for the post were asked for
        await(() -> server.records().area("circle").has("coinAwards"));
        // The coin award record points back at the new article by its id.
        assertEquals(posted.get("articleInfoId"),
                server.records().area("circle").getAsJsonArray("coinAwards").get(0).getAsJsonObject().get("articleId"));
    }

    @Test
    public void emptyOrTooLongTextIsNotPosted() throws Exception {
        loginAsVip();
        IssueActivity issue = open();
        // Saving with no text is refused with a toast and the screen stays open.
        click(issue.findViewById(R.id.tv_save));
        awaitToast(string(R.string.content_cant_null));
        assertFalse(issue.isFinishing());

        EditText text = issue.findViewById(R.id.et_issue);
        // 151 characters, one over the limit: the counter reads 151/150 and save is disabled.
        char[] words = new char[151];
        Arrays.fill(words, '好');
        text.setText(new String(words));
        assertFalse(issue.findViewById(R.id.tv_save).isEnabled());
        assertEquals("151/150", Screens.text(issue.getWindow().getDecorView(), R.id.tv_text_length));
        // Going back under the limit enables save again.
        text.setText("好");
        assertTrue(issue.findViewById(R.id.tv_save).isEnabled());
        // Nothing was posted: the server still holds its five seeded articles.
        assertEquals(5, articles().size());
    }
}
