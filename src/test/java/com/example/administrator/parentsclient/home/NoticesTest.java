/*
 * Covers the notice centre opened from the home header: class and system notice lists, the detail
 * screen, marking notices read, deleting them, and the header's unread dot. Both the main screen
 * and the notice screen are built with ActivityController and kept, because later steps pause and
 * resume them to make the unread marks and the dot refresh. readBy looks at the server's own
 * records, so a read can be confirmed apart from what the screen shows. The steps depend on each
 * other in order. The dot starts visible, an unread notice refuses deletion, opening it marks it
 * read, and a read notice can then be deleted. The system notice is opened last, and only after
 * that does the dot go once home resumes.
 */
package com.example.administrator.parentsclient.home;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.clickRow;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.circle.NoticeDetailActivity;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.homeentrance.SystemNotifyActivity;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Class and system notices from the home header: list, open, mark read, delete, and the unread dot. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends WithSchoolServer {

    /**
     * Finds notice i in the named array of the server's "home" records and reports whether its
     * readBy array holds "10001", the account id that StartTest also sees as the push alias. A
     * notice that nobody has read has no readBy key, and Gson's getAsJsonArray returns null for a
     * missing key, so has() is checked first.
     */
    private boolean readBy(String list, int i) {
        JsonObject notice = server.records().area("home").getAsJsonArray(list).get(i).getAsJsonObject();
        return notice.has("readBy") && notice.getAsJsonArray("readBy").contains(new JsonPrimitive("10001"));
    }

    @Test
    public void noticesListOpenAndMarkReadAndTheDotGoes() throws Exception {
        loginAsVip();
        // setup() takes MainActivity through create, start and resume, and keeping the controller
        // is what allows the pause and resume at the end.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = home.get();
        // The dot must show at first, because at least one notice in each list starts unread.
        await(() -> main.findViewById(R.id.img_notify_red).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_header_right);
        // Built from the intent the header click fired instead of with start(), so this screen can
        // be paused and resumed later.
        ActivityController<SystemNotifyActivity> notices = Robolectric.buildActivity(SystemNotifyActivity.class,
                next(main, SystemNotifyActivity.class)).setup();
        ListView classNotices = notices.get().findViewById(R.id.lv);
        ListView systemNotices = notices.get().findViewById(R.id.data_list);
        // Both lists load separately, so the wait covers both counts before any row is read.
        await(() -> classNotices.getCount() == 2 && systemNotices.getCount() == 2);

        // class 701's notices, newest first: 期中考试安排 (unread), 家长会通知 (read)
        assertEquals("期中考试安排", text(shownRow(classNotices, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, shownRow(classNotices, 0).findViewById(R.id.iv_unread).getVisibility());
        assertEquals(View.GONE, shownRow(classNotices, 1).findViewById(R.id.iv_unread).getVisibility());
        // The long-click listener is called directly instead of through touch events; for the
        // unread notice this ends in the delete_fail toast.
        classNotices.getOnItemLongClickListener().onItemLongClick(classNotices, shownRow(classNotices, 0), 0, 0);
        awaitToast(string(R.string.delete_fail));

        clickRow(classNotices, 0);
        // Opening the detail is what reports the read, which the server check below then confirms.
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, next(notices.get(), NoticeDetailActivity.class));
        assertEquals("期中考试安排", text(detail, R.id.tv_title));
        assertEquals("王老师", text(detail, R.id.tv_name));
        assertEquals("下周三、周四进行期中考试，请督促孩子按时复习。", text(detail, R.id.tv_desc));
        assertEquals(1, ((GridView) detail.findViewById(R.id.gv)).getCount());
        await(() -> readBy("classNotices", 0));
        // The unread mark on the list row clears only after this pause and resume, not merely
        // because the detail was opened.
        notices.pause().resume();
        await(() -> shownRow(classNotices, 0).findViewById(R.id.iv_unread).getVisibility() == View.GONE);

        // a read notice can be deleted from the list
        classNotices.getOnItemLongClickListener().onItemLongClick(classNotices, shownRow(classNotices, 1), 1, 1);
        // The long press on the read notice shows a popup, and its delete entry must be clicked
        // for the deletion to happen.
        click(popup(), R.id.rl_delete);
        awaitToast(string(R.string.delete_success));
        // The class list drops from two notices to one.
        await(() -> classNotices.getCount() == 1);

        // system notices: 寒假安全提醒 (unread) opens its page and is read from then on
        assertEquals("寒假安全提醒", text(shownRow(systemNotices, 0), R.id.tv_title));
        assertEquals("未读", text(shownRow(systemNotices, 0), R.id.tv_check_status));
        assertEquals("已读", text(shownRow(systemNotices, 1), R.id.tv_check_status));
        clickRow(systemNotices, 0);
        // A system notice opens a web page instead of a detail screen, and the page address
        // travels in the "url" extra.
        Intent page = next(notices.get(), CommonWebViewActivity.class);
        assertEquals("http://school.example/app/notice/s1.html", page.getStringExtra("url"));
        // Unlike the class list, the status text changes at once, with no pause or resume.
        assertEquals("已读", text(shownRow(systemNotices, 0), R.id.tv_check_status));
        await(() -> readBy("systemNotices", 0));

        // Resuming home makes it recount the unread notices; with every notice now read the dot
        // becomes INVISIBLE, not GONE.
        home.pause().resume();
        await(() -> main.findViewById(R.id.img_notify_red).getVisibility() == View.INVISIBLE);
    }
}
