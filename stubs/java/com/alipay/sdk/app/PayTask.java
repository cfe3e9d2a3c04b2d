// Stand-in for the Alipay SDK (PayTask), written for this project: a billing stand-in, no Alipay behind it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string signed by the merchant server. No Alipay stands behind it: payV2 answers at
 * once "cancelled by the user" (resultStatus "6001"), unless a test has called
 * answerNextPayAsPaid() just before, which makes the next payment answer "paid" ("9000").
 */
public class PayTask {

    private static boolean nextPayPaid;

    /**
     * Ignores the activity, which the real PayTask uses to open Alipay.
     */
    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 call (only that one) answers paid. */
    public static synchronized void answerNextPayAsPaid() {
        nextPayPaid = true;
    }

    private static synchronized boolean takeNextPayPaid() {
        boolean paid = nextPayPaid;
        nextPayPaid = false;
        return paid;
    }

    /**
     * The result as the app reads it: "resultStatus" ("9000" paid, "6001" cancelled), "result"
     * and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and isShowPayLoading go unread; the real payV2 blocks while Alipay handles the
        // order.
        Map<String, String> result = new HashMap<>();
        if (takeNextPayPaid()) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
