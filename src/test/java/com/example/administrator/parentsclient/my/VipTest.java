/*
 * Walks the VIP flow: the centre screen reached from the personal page, the card list, the order
 * screen, and payment through the Alipay and WeChat SDK classes. The tests switch those classes to
 * paid with answerNextPayAsPaid before a tap. The helpers openVip and order chain the screens with
 * follow, while lastOrder and assertStillNoVip read the server records to check what a payment
 * left behind. Later tests cover reopening the card screen, leaving the centre before the login
 * answer, the one-year limit for a VIP, and the payment records with the VIP web page.
 */
package com.example.administrator.parentsclient.my;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.fetch;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.idle;
import static com.example.administrator.parentsclient.Screens.next;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static com.example.administrator.parentsclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;
import com.example.administrator.parentsclient.activity.my.FirmOrderActivity;
import com.example.administrator.parentsclient.activity.my.PayActivity;
import com.example.administrator.parentsclient.activity.my.PayRecordActivity;
import com.example.administrator.parentsclient.activity.my.VipActivity;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** VIP centre, cards, the order and its payment on the billing stand-ins, payment records. */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends WithSchoolServer {

    private VipActivity openVip() throws Exception {
        PersonalHost host = start(PersonalHost.class, new Intent());
        // The VIP centre is reached by clicking rl_vip in the view of host's personal field, as a
        // user would.
        click(host.personal.getView(), R.id.rl_vip);
        VipActivity vip = follow(host, VipActivity.class);
        // tv_role is filled from a server answer, so an empty role means the screen is not ready
        // yet.
        await(() -> !text(vip, R.id.tv_role).isEmpty());
        return vip;
    }

    /** VIP centre -> cards -> the card at the row -> the order screen. */
    private FirmOrderActivity order(int row) throws Exception {
        VipActivity vip = openVip();
        click(vip, R.id.tv_pay);
        PayActivity pay = follow(vip, PayActivity.class);
        ListView cards = pay.findViewById(R.id.lv);
        // The adapter is set only once the cards arrive, which is what this wait checks.
        await(() -> cards.getAdapter() != null);
        // performItemClick with a null view selects the card at row; the position and the id are
        // the same index.
        cards.performItemClick(null, row, row);
        click(pay, R.id.tv_open_up);
        return follow(pay, FirmOrderActivity.class);
    }

    private JsonObject lastOrder() {
        JsonArray orders = server.records().area("my").getAsJsonArray("orders");
        // The newest order is the last entry in the my area's orders array.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private void assertStillNoVip() {
        // Both the server record and the locally saved login info must still read 0.
        assertEquals("0", server.records().parent(PHONE).get("vipFlag").getAsString());
        assertEquals("0", SharePreferenceUtil.getLoginInfo().getVipFlag());
    }

    @Test
    public void choosesACardAndPaysWithAlipayWhichAnswersCancelled() throws Exception {
        login();
        VipActivity vip = openVip();
        assertEquals("李华", text(vip, R.id.tv_name));
        assertEquals(string(R.string.sample_user), text(vip, R.id.tv_role));
        assertEquals(string(R.string.vip_open), text(vip, R.id.tv_pay));

        click(vip, R.id.tv_pay);
        PayActivity pay = follow(vip, PayActivity.class);
        ListView cards = pay.findViewById(R.id.lv);
        await(() -> cards.getAdapter() != null);
        // one card per month up to 12; 3 months at 30 a month less 10%
        assertEquals(12, cards.getCount());
        View third = row(cards, 2);
        assertEquals("3" + string(R.string.term) + string(R.string.vip), text(third, R.id.tv_term));
        // 81.00 is 3 × 30 = 90 less 10%, shown with two decimals.
        assertEquals("81.00" + string(R.string.yuan), text(third, R.id.tv_price));
        click(pay, R.id.tv_open_up);
        // Tapping open before any card is chosen only shows a toast.
        awaitToast(string(R.string.please_choose_a_card));

        // Row 2 is the three-month card.
        cards.performItemClick(null, 2, 2);
        click(pay, R.id.tv_open_up);
        FirmOrderActivity firm = follow(pay, FirmOrderActivity.class);
        assertEquals(string(R.string.vip_open) + "3" + string(R.string.term) + string(R.string.vip), text(firm, R.id.tv_order_detail));
        assertEquals("81.00" + string(R.string.yuan), text(firm, R.id.tv_order_price));

        click(firm, R.id.tv_open_up);
        // By default the Alipay SDK answers cancelled, so the app shows the failure toast. The
        // order it created stays unpaid with term 3, amount 81.0 and payment method 1.
        awaitToast(string(R.string.fail_pay));
        JsonObject order = lastOrder();
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(3, order.get("term").getAsInt());
        assertEquals(81.0, order.get("amount").getAsDouble(), 0.001);
        assertEquals(1, order.get("paymentMethod").getAsInt());
        assertEquals("20180101", order.get("studentNo").getAsString());
        assertStillNoVip();
    }

    @Test
    public void aPaidAnswerShowsTheSuccessAndLogsInAgainButTheVipFlagIsTheServers() throws Exception {
        login();
        FirmOrderActivity firm = order(0);
        // Switches only the next Alipay answer to paid, before the tap that sends it.
        PayTask.answerNextPayAsPaid();
        click(firm, R.id.tv_open_up);
        // the app waits 6 s, logs in again and shows its success popup
        await(() -> firm.dialog.isShowing());
        // a changed name on the server tells when the app has logged in again
        server.records().parent(PHONE).addProperty("name", "李华华");
        // Advances the main looper by the 6 s the app waits before logging in again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The text joins the success message, 30.00 for the one-month card from row 0, and the
        // one-month term.
        String success = string(R.string.success_pay) + "30.00" + string(R.string.yuan) + string(R.string.vip_open)
                + "1" + string(R.string.term) + string(R.string.vip);
        assertEquals(success, text(popup(), R.id.tv_content));
        // no payment service told the stand-in server, so the parent is still no VIP
        await(() -> "李华华".equals(SharePreferenceUtil.getLoginInfo().getName()));
        assertStillNoVip();
        // Confirming the popup opens the VIP centre again.
        click(popup(), R.id.confirm_rl);
        next(firm, VipActivity.class);
    }

    @Test
    public void paysWithWechatThroughItsEntryScreen() throws Exception {
        login();
        FirmOrderActivity firm = order(1);
        // rl_wechat switches the payment method, which the order then records as 2.
        click(firm, R.id.rl_wechat);
        click(firm, R.id.tv_open_up);
        // The entry screen is started after a server round trip, so the test polls until an
        // activity has been started.
        await(() -> shadowOf(firm).peekNextStartedActivity() != null);
        WXPayEntryActivity entry = follow(firm, WXPayEntryActivity.class);
        // cancelled: the entry screen closes, the order stays unpaid
        assertTrue(entry.isFinishing());
        // Row 1 is the two-month card, 2 × 30 = 60.00.
        assertEquals("60.00" + string(R.string.yuan), text(entry, R.id.tv_order_price));
        assertEquals(2, lastOrder().get("paymentMethod").getAsInt());
        assertEquals("unpaid", lastOrder().get("status").getAsString());

        WXAPIFactory.answerNextPayAsPaid();
        click(firm, R.id.tv_open_up);
        await(() -> shadowOf(firm).peekNextStartedActivity() != null);
        WXPayEntryActivity paid = follow(firm, WXPayEntryActivity.class);
        // A paid answer makes the entry screen start the order screen again with wechatLogo set to
        // 1.
        Intent back = shadowOf(paid).getNextStartedActivity();
        assertEquals("1", back.getStringExtra("wechatLogo"));
        // That intent is replayed into a fresh order screen, which waits 6 s before its success
        // popup.
        Robolectric.buildActivity(FirmOrderActivity.class, back).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(text(popup(), R.id.tv_content).startsWith(string(R.string.success_pay) + "60.00"));
        assertStillNoVip();
    }

    @Test
    public void theCardsComeOnceWhenTheScreenIsOpenedAgain() throws Exception {
        login();
        VipActivity vip = openVip();
        click(vip, R.id.tv_pay);
        Intent intent = next(vip, PayActivity.class);
        // Built with a controller so the test can drive pause, new intent and resume by hand.
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, intent).setup();
        ListView cards = pay.get().findViewById(R.id.lv);
        await(() -> cards.getAdapter() != null);
        // brought to the front again: onNewIntent and onResume each load the cards
        pay.pause().newIntent(intent).resume();
        // An always-true await lets pending work run, and idle drains the rest. A count of 12 then
        // shows that the second load did not add the cards twice.
        await(() -> true);
        idle();
        assertEquals(12, cards.getCount());
    }

    @Test
    public void aScreenLeftBeforeTheLoginAnswerCameTakesTheAnswerWithoutItsPicture() throws Exception {
        login();
        // The changed server name shows whether the late login answer was still saved after the
        // screen was left.
        server.records().parent(PHONE).addProperty("name", "李华华");
        leaveBeforeTheAnswersLand(VipActivity.class, new Intent());
        assertEquals("李华华", SharePreferenceUtil.getLoginInfo().getName());
    }

    @Test
    public void aVipWithAYearLeftCanBuyNoMoreMonths() throws Exception {
        loginAsVip();
        VipActivity vip = openVip();
        assertEquals(string(R.string.vip), text(vip, R.id.tv_role));
        // The end date is shown as the server's vipEndData followed by the stop text.
        assertEquals(server.records().parent(PHONE).get("vipEndData").getAsString() + string(R.string.stop), text(vip, R.id.tv_endtime));
        assertEquals(string(R.string.vip_renew), text(vip, R.id.tv_pay));
        click(vip, R.id.tv_pay);
        PayActivity pay = follow(vip, PayActivity.class);
        // For a VIP with a year left, the card list is hidden and rl is shown instead.
        await(() -> pay.findViewById(R.id.rl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pay.findViewById(R.id.lv).getVisibility());

        // an order screen opened with a card from before is turned back by the app's own limit check
        Intent intent = new Intent().putExtra("time", "3").putExtra("price", "81.00");
        FirmOrderActivity firm = start(FirmOrderActivity.class, intent);
        click(firm, R.id.tv_open_up);
        awaitToast(string(R.string.pay_exceed_the_upper_limit));
        // The limit toast comes with the order screen closing itself.
        assertTrue(firm.isFinishing());
    }

    @Test
    public void listsThePaidOrdersOfTheChildAndOpensTheVipPage() throws Exception {
        login();
        VipActivity vip = openVip();
        click(vip, R.id.rl_pay_record);
        PayRecordActivity records = follow(vip, PayRecordActivity.class);
        ListView list = records.findViewById(R.id.lv);
        await(() -> list.getAdapter() != null);
        // the paid orders for 李明, newest first (not the unpaid one, not his sister's)
        assertEquals(2, list.getCount());
        View first = row(list, 0);
        // Row 0 is the newest paid order, a one-month card paid through WeChat.
        assertEquals("1个月会员", text(first, R.id.tv_order_name));
        assertEquals("VIP20180601083000002", text(first, R.id.tv_order_code));
        assertEquals(string(R.string.pay_wechat), text(first, R.id.tv_payment_method));
        assertEquals("30.00" + string(R.string.yuan), text(first, R.id.tv_pay_amount));
        assertEquals("2018-06-01 08:31", text(first, R.id.tv_pay_date));
        View second = row(list, 1);
        assertEquals("81.00" + string(R.string.yuan), text(second, R.id.tv_pay_amount));
        assertEquals(string(R.string.pay_alipay), text(second, R.id.tv_payment_method));

        // The declaration entry opens the common web page titled with the VIP text.
        click(vip, R.id.rl_vip_declaration);
        CommonWebViewActivity page = follow(vip, CommonWebViewActivity.class);
        assertEquals(string(R.string.vip), text(page, R.id.tv_title));
        String url = "http://portal.example/cloud_wechat/views/parent_about/vip.html";
        // The web view's last loaded address is compared, then the same address is fetched to
        // check that its page states the monthly price.
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("每月 30 元"));
    }
}
