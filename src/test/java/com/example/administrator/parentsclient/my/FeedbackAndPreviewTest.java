/*
 * Checks that the feedback screen rejects bad input itself and that a send the server accepts
 * closes the screen. It also checks that a send the server refuses leaves the screen open, and
 * that the function preview pages through its pictures. Screens are opened through PersonalHost or
 * started directly with the Screens helpers. What reached the server is read back from
 * server.records(), so each assertion covers both what the app shows and what it stored.
 */
package com.example.administrator.parentsclient.my;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.fetch;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.text;
import static com.example.administrator.parentsclient.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.home.functionPreview.FunctionPreviewActivity;
import com.example.administrator.parentsclient.activity.home.help.FeedbackActivity;
import com.example.administrator.parentsclient.adapter.FunctionPreviewAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback (with its own checks), and the function preview pages. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndPreviewTest extends WithSchoolServer {

    @Test
    public void sendsFeedbackAfterItsOwnChecks() throws Exception {
        // The parent must be logged in before the tab opens, because the stored feedback is
        // expected to carry uid 10001 of that parent.
        login();
        PersonalHost host = start(PersonalHost.class, new Intent());
        click(host.personal.getView(), R.id.rl_feedback);
        // The feedback row on the tab starts FeedbackActivity, and follow hands back that started
        // screen for the steps below.
        FeedbackActivity feedback = follow(host, FeedbackActivity.class);

        // An empty text box is the first check, and it fails before any other field is looked at.
        click(feedback, R.id.btn_feedback_send);
        awaitToast("请输入内容");
        // new char[601] holds 601 '\0' characters, and replace turns each into one ideograph. That
        // makes the text one character over the 600-character limit that the toast names.
        type(feedback, R.id.ed_input_feedback, new String(new char[601]).replace('\0', '好'));
        click(feedback, R.id.btn_feedback_send);
        awaitToast("最多数入600字");
        type(feedback, R.id.ed_input_feedback, "希望增加错题打印功能");
        // An email address is given as the contact, and the app's check accepts only a phone
        // number here.
        type(feedback, R.id.ed_input_contact_phone_email, "me@example.com");
        click(feedback, R.id.btn_feedback_send);
        awaitToast("请输入正确的手机号");
        // After three rejected attempts the feedback list on the server is still empty, which
        // shows that each check stops the request before it is sent.
        assertEquals(0, server.records().area("my").getAsJsonArray("feedback").size());

        // Only the contact changes, and the valid text typed earlier stays in its box.
        type(feedback, R.id.ed_input_contact_phone_email, "13912345678");
        click(feedback, R.id.btn_feedback_send);
        awaitToast("发送成功");
        // The screen closes only after the server accepts the feedback. The refused case below
        // shows it staying open.
        assertTrue(feedback.isFinishing());
        // Exactly one item is expected, and it is the first entry of the list, because the earlier
        // attempts stored nothing.
        JsonArray sent = server.records().area("my").getAsJsonArray("feedback");
        JsonObject item = sent.get(0).getAsJsonObject();
        assertEquals("希望增加错题打印功能", item.get("content").getAsString());
        assertEquals("13912345678", item.get("contactWay").getAsString());
        // The uid is not typed by the user and must come from the logged-in parent.
        assertEquals("10001", item.get("uid").getAsString());
    }

    @Test
    public void feedbackRefusedByTheServerStaysOpen() throws Exception {
        // no parent logged in: the server answers 0
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        // The input is valid, so the app's own checks pass and the server's answer alone decides
        // the outcome.
        type(feedback, R.id.ed_input_feedback, "希望增加错题打印功能");
        type(feedback, R.id.ed_input_contact_phone_email, "13912345678");
        click(feedback, R.id.btn_feedback_send);
        awaitToast("发送失败，请重试");
        // The screen stays open after a refusal so that the user can press send again.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void pagesThroughTheFunctionPictures() throws Exception {
        // This screen needs no login.
        FunctionPreviewActivity preview = start(FunctionPreviewActivity.class, new Intent());
        ViewPager pager = preview.findViewById(R.id.function_preview_vp);
        // The adapter is set only after the picture records arrive, so the test waits for it
        // before reading pages.
        await(() -> pager.getAdapter() != null);
        FunctionPreviewAdapter pages = (FunctionPreviewAdapter) pager.getAdapter();
        assertEquals(3, pages.getCount());
        // The indicator reads position/count with a 1-based position, so the first of three pages
        // shows "1/3".
        assertEquals("1/3", text(preview, R.id.function_preview_page_tv));
        // in the records' order, each picture served by the stand-in
        String[] names = {"homework", "report", "circle"};
        for (int i = 0; i < names.length; i++) {
            // Each page fragment receives its picture URL as the "picPath" argument, in the order
            // of the records.
            String url = pages.getItem(i).getArguments().getString("picPath");
            assertEquals("http://school.example/upload/function/" + names[i] + ".png", url);
            // Fetching the URL shows that the server really serves a file there. 0x89 is the first
            // byte of the PNG file signature.
            assertEquals((byte) 0x89, fetch(url)[0]);
        }
        // setCurrentItem is 0-based, so index 2 is the third page and the indicator must read
        // "3/3".
        pager.setCurrentItem(2);
        assertEquals("3/3", text(preview, R.id.function_preview_page_tv));
        // The close area finishes the screen without going anywhere else.
        click(preview, R.id.function_preview_close_rl);
        assertTrue(preview.isFinishing());
    }
}
