// Stand-in for the WeChat OpenSDK, written for this project: a billing stand-in, no WeChat app behind it.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Creates the API object. Behind it stands no WeChat app: a pay request is answered at once, by
 * starting the app's <package>.wxapi.WXPayEntryActivity, as the real WeChat does, with an intent
 * that handleIntent turns into the answer. The answer is "cancelled by the user" (errCode -2),
 * unless a test has called answerNextPayAsPaid() just before; nothing else makes it answer "paid".
 * The answer itself stays in this process (the intent carries only a key to it), so an intent
 * from elsewhere cannot claim a payment.
 */
public final class WXAPIFactory {

    private static final String EXTRA_RESP_KEY = "_wxapi_resp_key";

    private static boolean nextPayPaid;
    /** Answers sent to the entry activity and not yet handled, by key. */
    private static final Map<String, PayResp> pendingAnswers = new HashMap<>();

    private WXAPIFactory() {
    }

    /**
     * appId is ignored, both here and in registerApp, which returns true for any id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    /** Test hook: the next pay request (only that one) is answered as paid, errCode 0. */
    public static synchronized void answerNextPayAsPaid() {
        nextPayPaid = true;
    }

    /** Makes the answer to a pay request and keeps it under a new key. */
    private static synchronized String answer(PayReq req) {
        PayResp resp = new PayResp();
        resp.errCode = nextPayPaid ? 0 : -2;
        resp.errStr = nextPayPaid ? "" : "user cancelled";
        resp.transaction = req.transaction;
        resp.prepayId = req.prepayId;
        nextPayPaid = false;
        String key = UUID.randomUUID().toString();
        pendingAnswers.put(key, resp);
        return key;
    }

    private static synchronized PayResp takeAnswer(String key) {
        return key == null ? null : pendingAnswers.remove(key);
    }

    private static final class StandInApi implements IWXAPI {

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true, so a fallback for a phone without WeChat is never reached; the SDK
            // returns false when the WeChat app is not installed.
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only PayReq is handled, and other request types give false; any PayReq is answered
            // whatever its fields hold, while the SDK's sendReq returns false for one that fails
            // its argument check.
            if (!(req instanceof PayReq)) {
                return false;
            }
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_RESP_KEY, answer((PayReq) req));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            PayResp resp = takeAnswer(intent.getStringExtra(EXTRA_RESP_KEY));
            if (resp == null) {
                return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
