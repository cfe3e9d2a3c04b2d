/*
 * Robolectric tests of the circle screens. Each test logs in as a VIP parent against the local
 * school server, drives the screens with clicks and text, and then checks both what the views show
 * and what the server's records now hold. Helpers find each feed tab's list by its pager tag and
 * wait until it shows a given number of rows. Other helpers search the server's circle record
 * arrays for an entry that matches a pair of fields. The expected counts, names and texts all come
 * from the records the server starts with, so they change when those records change.
 */
package com.example.administrator.parentsclient.circle;

import static com.example.administrator.parentsclient.Screens.awaitNext;
import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.clickRow;
import static com.example.administrator.parentsclient.Screens.count;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.shownRow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.TabHost;
import com.example.administrator.parentsclient.fragment.home.CircleFragment;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.circle.DynamicDetailActivity;
import com.example.administrator.parentsclient.activity.circle.FriendsRequestActivity;
import com.example.administrator.parentsclient.activity.circle.IssueActivity;
import com.example.administrator.parentsclient.activity.circle.MessageActivity;
import com.example.administrator.parentsclient.activity.circle.PersonalDynamicListActivity;
import com.example.administrator.parentsclient.activity.circle.ReceiveCommentActivity;
import com.example.administrator.parentsclient.activity.circle.ReceiveZanActivity;
import com.example.administrator.parentsclient.activity.circle.SearchUserActivity;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The circle screens: feed, like, comment, share, delete; the post in the feed; messages; profiles; search. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest extends WithSchoolServer {

    /**
     * Used for screens a test opens directly instead of reaching them through a click.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * The VIP login comes before the host is started, so the circle fragment loads as that user.
     */
    private TabHost circle() throws Exception {
        loginAsVip();
        return start(TabHost.class, TabHost.of(CircleFragment.class, 10031));
    }

    /** The list of tab i (0 square, 1 class, 2 friends, 3 mine) once it shows n posts. */
    private static ListView tab(TabHost host, int i, int n) throws Exception {
        // The tag follows the "android:switcher:<pager id>:<position>" pattern that
        // FragmentPagerAdapter gives its pages, so the lookup only works once the pager has
        // created page i.
        Fragment page = host.tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i);
        ListView lv = page.getView().findViewById(R.id.lv);
        // The wait is for exactly n rows, and await also waits until no request of the app is
        // still in flight.
        await(() -> count(lv) == n);
        return lv;
    }

    /**
     * Returns the server's live array, so removing an entry from it changes what the server
     * answers next.
     */
    private JsonArray circleRecords(String name) {
        return server.records().area("circle").getAsJsonArray(name);
    }

    /**
     * True if any record in the list has both fields equal, as strings, to the given values;
     * records that lack either field are skipped.
     */
    private boolean has(String list, String field1, String value1, String field2, String value2) {
        for (JsonElement e : circleRecords(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field1) && value1.equals(o.get(field1).getAsString()) && o.has(field2) && value2.equals(o.get(field2).getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void feedTabsAndADynamicLikedCommentedAndShared() throws Exception {
        TabHost host = circle();
        // The starting records give 5 square posts, 4 class posts, 2 friend posts and 1 post of
        // the parent's own.
        ListView square = tab(host, 0, 5);
        tab(host, 1, 4);
        tab(host, 2, 2);
        tab(host, 3, 1);
        View first = row(square, 0);
        assertEquals("王芳", text(first, R.id.tv_name));
        assertEquals("今天孩子们去春游了，玩得很开心！", text(first, R.id.tv_desc));
        assertEquals("2", text(first, R.id.tv_comment_count));
        assertEquals("2", text(first, R.id.tv_zan_count));
        // The first post carries two pictures in its grid.
        assertEquals(2, count((AdapterView<?>) first.findViewById(R.id.gv)));

        click(first);
        // awaitNext returns the intent the feed fired, and start opens that screen from it.
        DynamicDetailActivity detail = start(DynamicDetailActivity.class, awaitNext(host, DynamicDetailActivity.class));
        assertEquals("2018.05.20", text(detail, R.id.tv_time));
        View screen = detail.getWindow().getDecorView();
        assertEquals(string(R.string.comment) + "2", text(screen, R.id.tv_comment_count));
        ListView comments = screen.findViewById(R.id.lv);
        Fragment likePage = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1");
        AdapterView<?> likes = likePage.getView().findViewById(R.id.gv);
        // The comments list and the likes page on the second pager tab load separately, so the
        // test waits for both.
        await(() -> count(comments) == 2 && count(likes) == 2);
        assertEquals("陈静", text(row(likes, 1), R.id.tv_name));
        assertEquals("李华", text(row(comments, 0), R.id.tv_name));
        assertEquals("回复李华：下次一起去", text(row(comments, 1), R.id.tv_comment));

        // the parent had liked it: a tap takes the like back
        click(screen.findViewById(R.id.ll_zan));
        awaitToast(string(R.string.zan_cancel));
        assertEquals(string(R.string.zan) + "1", text(screen, R.id.tv_zan_count));
        // The server's like record for a1001 by user 10001 is gone.
        assertFalse(has("praises", "articleInfoId", "a1001", "uid", "10001"));
        // The likes page reloads down to a single liker.
        await(() -> count(likes) == 1);

        ((EditText) screen.findViewById(R.id.popup_comment_edt)).setText("下次带上我们");
        click(screen.findViewById(R.id.popup_comment_send_tv));
        awaitToast(string(R.string.issue_success));
        assertEquals(string(R.string.comment) + "3", text(screen, R.id.tv_comment_count));
        await(() -> count(comments) == 3);
        // the comment page sits in the screen's scroll view and shows all three rows
        await(() -> comments.getChildCount() == 3);
        assertTrue(has("reviews", "articleInfoId", "a1001", "comment", "下次带上我们"));
        // the feed row follows what changed on the detail screen
        assertEquals("3", text(row(square, 0), R.id.tv_comment_count));
        assertEquals("1", text(row(square, 0), R.id.tv_zan_count));

        click(screen.findViewById(R.id.ll_share));
        // The share choice opens as a dialog, and picking WeChat dismisses it.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.ll_wechat));
        assertFalse(share.isShowing());
    }

    @Test
    public void likeOnTheFeedAndDeleteOwnDynamicTillNoneIsLeft() throws Exception {
        TabHost host = circle();
        ListView square = tab(host, 0, 5);
        click(row(square, 3).findViewById(R.id.ll_zan)); // 赵敏's post, not liked yet
        // The test waits on the server record first, then checks that the row's count went from 0
        // to 1.
        await(() -> has("praises", "articleInfoId", "a1004", "uid", "10001"));
        assertEquals("1", text(row(square, 3), R.id.tv_zan_count));

        ListView mine = tab(host, 3, 1);
        click(row(mine, 0).findViewById(R.id.tv_delete));
        click(popup(), R.id.confirm_rl);
        awaitToast(string(R.string.delete_success));
        await(() -> count(mine) == 0);
        // The page that holds the list is the list's grandparent, and it carries the empty-state
        // warning.
        View page = (View) mine.getParent().getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl).getVisibility());
        assertEquals(string(R.string.you) + string(R.string.without_issue_dynamic_yet), text(page, R.id.tv_warning));
        // Deleting the one own post leaves 4 of the 5 articles.
        assertEquals(4, circleRecords("articles").size());
    }

    @Test
    public void aPostedDynamicShowsInTheFeed() throws Exception {
        TabHost host = circle();
        tab(host, 0, 5);
        click(host.findViewById(R.id.tv_issue));
        Intent issueIntent = awaitNext(host, IssueActivity.class);
        // A temporary file that starts with the PNG signature is handed to PictureSelector.provide
        // as the picked picture.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        PictureSelector.provide(Collections.singletonList(photo.getPath()));
        // A controller is used instead of start so the test can read the issue screen's result
        // code afterwards.
        ActivityController<IssueActivity> controller = Robolectric.buildActivity(IssueActivity.class, issueIntent).setup();
        IssueActivity issue = controller.get();
        RecyclerView recycler = issue.findViewById(R.id.recycler);
        click(shownRow(recycler, 0));
        ((EditText) issue.findViewById(R.id.et_issue)).setText("期中考试加油");
        click(issue.findViewById(R.id.tv_save));
        // After saving, the issue screen finishes itself once the post is accepted.
        await(issue::isFinishing);
        // The host is handed the issue screen's result by hand; the feed then reloads to 6 posts,
        // with the new one first.
        shadowOf(host).receiveResult(issueIntent, shadowOf(issue).getResultCode(), null);
        ListView square = tab(host, 0, 6);
        assertEquals("期中考试加油", text(row(square, 0), R.id.tv_desc));
        assertEquals("李华", text(row(square, 0), R.id.tv_name));
    }

    @Test
    public void messagesCountsCommentsLikesAndRequests() throws Exception {
        // A "msg2" preference value of "1" makes the message red point show when the circle opens.
        SharePreferenceUtil.setValue(RuntimeEnvironment.getApplication(), "msg2", "1");
        TabHost host = circle();
        View redPoint = host.findViewById(R.id.iv_red_point);
        assertEquals(View.VISIBLE, redPoint.getVisibility());
        click(host.findViewById(R.id.id_groupr4_messageimgbut1));
        // Tapping the message button hides the red point before the message screen opens.
        assertEquals(View.GONE, redPoint.getVisibility());
        ActivityController<MessageActivity> controller =
                Robolectric.buildActivity(MessageActivity.class, awaitNext(host, MessageActivity.class)).setup();
        MessageActivity messages = controller.get();
        // These counts match the 3 received comments and 2 likes listed below.
        await(() -> "3".equals(text(messages, R.id.tv2)));
        assertEquals("1", text(messages, R.id.tv1));
        assertEquals("2", text(messages, R.id.tv3));

        click(messages.findViewById(R.id.rl_receive_comment));
        ReceiveCommentActivity comments = start(ReceiveCommentActivity.class, awaitNext(messages, ReceiveCommentActivity.class));
        ListView lv = comments.findViewById(R.id.lv);
        await(() -> count(lv) == 3);
        assertEquals("张伟", text(row(lv, 0), R.id.tv_name));
        assertEquals("下次一起去", text(row(lv, 0), R.id.tv_comment));
        assertEquals("陈静", text(row(lv, 1), R.id.tv_name));
        clickRow(lv, 0);
        Intent detail = awaitNext(comments, DynamicDetailActivity.class);
        // The detail intent carries the post's article id and the poster's name.
        assertEquals("a1001", detail.getStringExtra("articleId"));
        assertEquals("王芳", detail.getStringExtra("name"));

        controller.pause().resume(); // back on the messages: the comments were read
        // After the comments were read, their badge is hidden.
        await(() -> messages.findViewById(R.id.fl2).getVisibility() == View.GONE);

        click(messages.findViewById(R.id.rl_receive_zan));
        ReceiveZanActivity zans = start(ReceiveZanActivity.class, awaitNext(messages, ReceiveZanActivity.class));
        ListView zanList = zans.findViewById(R.id.lv);
        await(() -> count(zanList) == 2);
        assertEquals("张伟", text(row(zanList, 0), R.id.tv_name));
        assertEquals("李明这次数学测验进步很大，继续加油。", text(row(zanList, 0), R.id.tv_desc));

        click(messages.findViewById(R.id.rl_friend_request));
        // For friend requests, the test only checks that the screen opens.
        awaitNext(messages, FriendsRequestActivity.class);
    }

    /**
     * Waits only until the list has an adapter; callers wait for rows themselves.
     */
    private PersonalDynamicListActivity profile(String friendUid) throws Exception {
        PersonalDynamicListActivity screen = start(PersonalDynamicListActivity.class,
                intent(PersonalDynamicListActivity.class).putExtra("friendUid", friendUid));
        await(() -> ((ListView) screen.findViewById(R.id.lv)).getAdapter() != null);
        return screen;
    }

    @Test
    public void ownPostDeletedAfterAnotherProfileClosedAndAProfileLeftBeforeItCame() throws Exception {
        loginAsVip();
        PersonalDynamicListActivity own = profile("10001");
        ListView posts = own.findViewById(R.id.lv);
        await(() -> count(posts) > 0);
        // The row count is remembered so the delete can be checked as one fewer.
        int before = count(posts);
        // a friend's profile opened over it and closed again
        Robolectric.buildActivity(PersonalDynamicListActivity.class,
                intent(PersonalDynamicListActivity.class).putExtra("friendUid", "10002")).setup().destroy();
        click(row(posts, 0).findViewById(R.id.tv_delete));
        View confirm = popup();
        // The confirm popup belongs to the profile still open, not to the one that was closed.
        assertSame(own, confirm.getContext());
        click(confirm, R.id.confirm_rl);
        await(() -> count(posts) == before - 1);

        // the profile's answer lands on a screen left before it came: the header is filled, no picture is asked for
        PersonalDynamicListActivity left = leaveBeforeTheAnswersLand(PersonalDynamicListActivity.class,
                intent(PersonalDynamicListActivity.class).putExtra("friendUid", "10002"));
        // Even on the destroyed screen, the header text is filled from the answer.
        assertEquals("王芳", text(left, R.id.tv_name));
    }

    @Test
    public void profilesOfAFriendATeacherAndAStranger() throws Exception {
        loginAsVip();
        PersonalDynamicListActivity friend = profile("10002");
        View screen = friend.getWindow().getDecorView();
        assertEquals("王芳", text(screen, R.id.tv_name));
        assertEquals("王小红" + string(R.string.his_parent), text(screen, R.id.tv_whose_parent));
        // A friend's profile shows the friend bar and hides the add-friend bar.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_is_friends).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_isnt_friends).getVisibility());
        ListView posts = screen.findViewById(R.id.lv);
        await(() -> count(posts) == 1);
        // The post date is split into a day and a year-month label.
        assertEquals("20", text(row(posts, 0), R.id.tv_day));
        assertEquals("2018年05月", text(row(posts, 0), R.id.tv_year_month));
        click(row(posts, 0));
        assertEquals("2018.05.20", awaitNext(friend, DynamicDetailActivity.class).getStringExtra("time"));

        // The header's delete on a friend's profile removes the friendship: the screen finishes
        // and the server's friend record is gone.
        click(screen.findViewById(R.id.tv_delete));
        click(popup(), R.id.confirm_rl);
        awaitToast(string(R.string.delete_success));
        assertTrue(friend.isFinishing());
        assertFalse(has("friends", "uid", "10001", "friendUid", "10002"));

        View teacher = profile("10005").getWindow().getDecorView();
        assertEquals("班主任陈老师", text(teacher, R.id.tv_whose_parent));
        // A teacher's profile has no delete.
        assertEquals(View.GONE, teacher.findViewById(R.id.tv_delete).getVisibility());

        View stranger = profile("10004").getWindow().getDecorView();
        assertEquals(View.VISIBLE, stranger.findViewById(R.id.ll_isnt_friends).getVisibility());
        // A stranger's profile offers an add button, and tapping it stores a friend request on the
        // server.
        click(stranger.findViewById(R.id.tv_add));
        awaitToast(string(R.string.send_requset_success));
        assertTrue(has("friendAsks", "uid", "10001", "friendUid", "10004"));
    }

    @Test
    public void searchParentsAndAskToBeFriends() throws Exception {
        loginAsVip();
        SearchUserActivity search = start(SearchUserActivity.class, intent(SearchUserActivity.class));
        ListView lv = search.findViewById(R.id.lv);
        ((EditText) search.findViewById(R.id.group_header_centeredit)).setText("小");
        click(search.findViewById(R.id.group_header_right));
        await(() -> count(lv) == 3);
        assertEquals("赵敏", text(row(lv, 2), R.id.tv_name));
        assertEquals("赵小雨" + string(R.string.his_parent), text(row(lv, 2), R.id.tv_whose_parent));
        click(row(lv, 2).findViewById(R.id.tv_add));
        awaitToast(string(R.string.send_requset_success));
        assertTrue(has("friendAsks", "uid", "10001", "friendUid", "10004"));
        // 王芳 is a friend already: the server sends nothing
        click(row(lv, 0).findViewById(R.id.tv_add));
        awaitToast(string(R.string.send_requset_fail));

        // Tapping a result's avatar opens that parent's profile with uid 10003.
        click(row(lv, 1).findViewById(R.id.iv_headphoto));
        assertEquals("10003", awaitNext(search, PersonalDynamicListActivity.class).getStringExtra("friendUid"));

        ((EditText) search.findViewById(R.id.group_header_centeredit)).setText("没有这个人");
        click(search.findViewById(R.id.group_header_right));
        await(() -> count(lv) == 0); // nothing found: the earlier results go
    }

    @Test
    public void refusedAnswersShowTheScreensMessages() throws Exception {
        loginAsVip();
        ReceiveCommentActivity comments = start(ReceiveCommentActivity.class, intent(ReceiveCommentActivity.class));
        ListView lv = comments.findViewById(R.id.lv);
        await(() -> count(lv) == 3);
        circleRecords("articles").remove(1); // a1002 deleted meanwhile
        clickRow(lv, 1);
        // The toast text comes from the server's refusal.
        awaitToast("获取当前动态失败");

        server.records().list("parents").remove(0); // the parent is gone from the server
        start(MessageActivity.class, intent(MessageActivity.class));
        // Opening messages for a parent who is no longer on the server shows the server's message
        // as a toast.
        awaitToast("用户不存在");
    }
}
