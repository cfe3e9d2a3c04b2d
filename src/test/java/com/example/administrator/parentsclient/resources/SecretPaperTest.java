/*
 * Robolectric tests for the secret paper screens. Before each test, the fixture logs in with
 * subjects, opens SecretPaperListActivity and waits until its list has rows. One long test follows
 * a single paper through viewing, downloading, reopening the list, the downloads screen, sharing
 * and deletion. The file on disk and the GreenDao download record are the state all these screens
 * share, so later steps assert on them. The second test switches the subject through the header
 * popup and checks the empty view.
 */
package com.example.administrator.parentsclient.resources;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.clickRow;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.pickInPopup;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.rows;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperDownloadActivity;
import com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperListActivity;
import com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperPictureActivity;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.dao.GreenDaoManager;
import com.example.administrator.parentsclient.service.SecretPaperDownloadService;
import com.example.administrator.parentsclient.utils.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The child's grade's secret papers of a subject; view one, download it, find it among the downloads, delete it. */
@RunWith(RobolectricTestRunner.class)
public class SecretPaperTest extends WithSchoolServer {

    /**
     * This path is the extra the download service must receive for the first paper. The same path
     * under stubs/server/files holds the bytes the downloaded file is compared with.
     */
    private static final String SP1 = "http://school.example/upload/secretPaper/sp1.pdf";

    private SecretPaperListActivity papers;
    private ListView list;

    @Before
    public void openPapers() throws Exception {
        // Login comes before the list activity starts, so the list loads the papers for the
        // child's grade and subjects.
        loginWithSubjects();
        papers = start(SecretPaperListActivity.class, new Intent());
        list = papers.findViewById(R.id.lv_papers);
        // Only waits for some rows. The exact rows and header are asserted in each test.
        await(() -> list.getAdapter().getCount() > 0);
    }

    @Test
    public void aPaperIsViewedDownloadedListedAgainFromTheDatabaseAndDeleted() throws Exception {
        assertEquals("语文", text(papers, R.id.tv_header_right));
        // A row ends in " 下载" while its paper is not stored locally, and "已下载" once it is. The
        // later steps rely on that ending.
        assertEquals(Arrays.asList("七年级语文期中密卷 2018-04-20 下载", "七年级语文第三单元密卷 2018-03-28 下载"), rows(list));

        clickRow(list, 0);
        SecretPaperPictureActivity pictures = follow(papers, SecretPaperPictureActivity.class);
        ViewPager pages = pictures.findViewById(R.id.vp_pager);
        // The pager's adapter is only set once the paper's pages have loaded, so the count is read
        // after this wait.
        await(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("七年级语文期中密卷", text(pictures, R.id.tv_header_center));
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.iv_right).getVisibility());
        // Viewed from the server, the paper shows iv_right and hides iv_header_right. The local
        // copy opened later uses iv_header_right for sharing.
        assertEquals(View.GONE, pictures.findViewById(R.id.iv_header_right).getVisibility());

        // download: the row hands the paper to the service, which records it once the file is in
        click(row(list, 0).findViewById(R.id.tv_download));
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the started service but does not run it. The test therefore builds
        // the service from the recorded intent and starts it with flags 0 and start id 1.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SP1, service.getStringExtra("path"));
        Robolectric.buildService(SecretPaperDownloadService.class, service).create().startCommand(0, 1);
        await(() -> rows(list).get(0).endsWith("已下载"));
        // The stored file is named after the paper title plus ".pdf", inside FileUtil's secret
        // paper folder.
        File file = new File(FileUtil.getSecretPaperDownloadPath(), "七年级语文期中密卷.pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/school.example/upload/secretPaper/sp1.pdf")),
                Files.readAllBytes(file.toPath()));
        // Exactly one record must exist, and it must point at the file just checked.
        List<SecretPaperDownloadBean> rows = GreenDaoManager.getInstance().getmDaoSession().getSecretPaperDownloadBeanDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(file.getPath(), rows.get(0).filePath);

        // a new list finds the download in the database
        SecretPaperListActivity again = start(SecretPaperListActivity.class, new Intent());
        ListView againList = again.findViewById(R.id.lv_papers);
        await(() -> againList.getAdapter().getCount() == 2 && rows(againList).get(0).endsWith("已下载"));
        // The leading space tells " 下载" apart from "已下载", which also ends in 下载.
        assertTrue(rows(againList).get(1).endsWith(" 下载"));

        click(papers.findViewById(R.id.iv_header_right));
        SecretPaperDownloadActivity downloads = follow(papers, SecretPaperDownloadActivity.class);
        ListView downloaded = downloads.findViewById(R.id.lv_papers);
        await(() -> downloaded.getAdapter().getCount() == 1);
        // Only the title and the space after it are checked; the rest of the row text is not.
        assertTrue(rows(downloaded).get(0).startsWith("七年级语文期中密卷 "));

        // the downloaded paper opens with its local file, which can be shared
        clickRow(downloaded, 0);
        SecretPaperPictureActivity local = follow(downloads, SecretPaperPictureActivity.class);
        click(local.findViewById(R.id.iv_header_right));
        Intent chooser = shadowOf(local).getNextStartedActivity();
        // Sharing goes through a chooser. The ACTION_SEND intent is wrapped in its EXTRA_INTENT,
        // and its stream is the local file's Uri.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // edit, pick it, delete it: the file goes and the paper list offers the download again
        click(downloads.findViewById(R.id.ll_header_right));
        View delete = downloads.findViewById(R.id.btn_delete);
        assertFalse(delete.isEnabled());
        clickRow(downloaded, 0);
        assertTrue(delete.isEnabled());
        click(delete);
        click(popup(), R.id.confirm_rl);
        // Deletion must update both screens: the downloads list empties, and the first list's row
        // reverts to " 下载".
        await(() -> downloaded.getAdapter().getCount() == 0 && rows(list).get(0).endsWith(" 下载"));
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void aSubjectWithoutPapersShowsTheNoDataView() throws Exception {
        click(papers.findViewById(R.id.tv_header_right));
        // Index 2 in the subject grid is expected to be 英语. The header assertion below confirms
        // it.
        pickInPopup(R.id.gridview_subject, 2);
        await(() -> list.getAdapter().getCount() == 0);
        assertEquals("英语", text(papers, R.id.tv_header_right));
        // ll_error is the no-data view. It shows once the list is empty.
        assertEquals(View.VISIBLE, papers.findViewById(R.id.ll_error).getVisibility());
    }
}
