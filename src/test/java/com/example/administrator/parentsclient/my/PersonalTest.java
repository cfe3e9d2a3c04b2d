/*
 * Checks the "我的" tab for an ordinary parent and for a VIP: the profile names, the growth-coin
 * balance and the VIP days left. It then opens the rule, help and about pages. open() starts the
 * tab in PersonalHost and waits for the coin total, so every later assertion reads loaded data.
 * The web pages are checked twice: by the URL the WebView was asked to load, and by fetching that
 * URL from the server.
 */
package com.example.administrator.parentsclient.my;

import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.fetch;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "我的" tab (profile, growth coins) and the web pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends WithSchoolServer {

    /**
     * Callers must log in first, because the awaited balance belongs to uid 10001.
     */
    private PersonalHost open() throws Exception {
        PersonalHost host = start(PersonalHost.class, new Intent());
        View tab = host.personal.getView();
        // the coins of uid 10001 in the records: 50 + 20 + 10 + 5
        await(() -> "85".equals(text(tab, R.id.tv_score_money)));
        return host;
    }

    @Test
    public void showsTheProfileAndTheGrowthCoinBalance() throws Exception {
        login();
        View tab = open().personal.getView();
        assertEquals("李华", text(tab, R.id.tv_name));
        // The line about the child is the child's name followed by the "parent" string resource.
        assertEquals("李明" + string(R.string.parent), text(tab, R.id.tv_whose_parent));
        assertEquals("李明", text(tab, R.id.tv_mychild_name));
        // An ordinary parent has no VIP term, so the days-left line is hidden altogether.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_vip_time).getVisibility());
    }

    @Test
    public void aVipSeesTheDaysLeft() throws Exception {
        loginAsVip();
        View tab = open().personal.getView();
        // The expected days are read from the server's records rather than written here, so the
        // test follows whatever those records hold.
        String days = server.records().parent(PHONE).get("remainderDays").getAsString();
        // The text is built from three parts: the "anyway" string, the day count and the
        // "days_stop" string.
        assertEquals(string(R.string.anyway) + days + string(R.string.days_stop), text(tab, R.id.tv_vip_time));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_vip_time).getVisibility());
    }

    @Test
    public void opensTheGrowthCoinRulesHelpAndAboutPages() throws Exception {
        login();
        PersonalHost host = open();
        View tab = host.personal.getView();
        // rows, titles, urls and contents are parallel arrays read with the same index, so they
        // must keep the same length and order.
        int[] rows = {R.id.rl_score_money_rule, R.id.rl_help, R.id.rl_about};
        int[] titles = {R.string.score_money_rule, R.string.help, R.string.about};
        String[] urls = {"http://school.example/app/views/parent_about/achievementCurrency.html",
                "http://school.example/app/views/parent_about/help.html",
                "http://school.example/app/views/parent_about/about.html?version=1.0"};
        String[] contents = {"成长币规则", "如何切换孩子", "关于我们"};
        for (int i = 0; i < rows.length; i++) {
            // Every click is made on the same tab, and each one starts another
            // CommonWebViewActivity, which follow takes from the host.
            click(tab, rows[i]);
            CommonWebViewActivity page = follow(host, CommonWebViewActivity.class);
            assertEquals(string(titles[i]), text(page, R.id.tv_title));
            WebView web = page.findViewById(R.id.web_view);
            // The shadow WebView only records the URL it was asked to load. The fetch on the next
            // line checks that the server really answers that URL with the expected text.
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            assertTrue(new String(fetch(urls[i]), StandardCharsets.UTF_8).contains(contents[i]));
        }
    }
}
