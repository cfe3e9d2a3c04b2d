/*
 * Confirms and pays for a VIP term chosen earlier, through either Alipay or WeChat. It starts in
 * one of two modes: a normal entry whose intent carries time and price, or, when the intent's
 * wechatLogo is "1", a WeChat return, which reads time and price from the shared preferences that
 * wechatPay wrote before sending its request. Paying first re-fetches the VIP option list and
 * checks the term against its size. It then asks the server for payment parameters and hands them
 * to the chosen SDK. After an Alipay "9000" result, or on the WeChat-return path, a loading dialog
 * shows for six seconds. Then handler re-logs in to refresh the stored VIP flag and shows a
 * success popup, and backPressLogo "yes" changes how the back key behaves.
 */
package com.example.administrator.parentsclient.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.bean.personal.AlipayPayBean;
import com.example.administrator.parentsclient.bean.personal.PayBean;
import com.example.administrator.parentsclient.bean.personal.WechatPayBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.pay.alipay.PayResult;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.example.administrator.parentsclient.view.ShowPopCancelPayWindow;
import com.example.administrator.parentsclient.view.ShowPopSuccessPayWindow;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class FirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.iv_alipay_choose)
    ImageView ivAlipayChoose;
    @BindView(R.id.iv_wechat_choose)
    ImageView ivWechatChoose;
    @BindView(R.id.tv_open_up)
    TextView tvOpenUp;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;


    /**
     * vip的时长
     */
    private String time;
    /**
     * vip需要支付的价格
     */
    private String price;
    /**
     * 选择的支付方式
     */
    private String payment;
    /**
     * 支付宝支付结果的消息标识
     */
    private static final int SDK_PAY_FLAG = 1;
    private ShowPopCancelPayWindow showPopCancelPayWindow;
    private ShowPopSuccessPayWindow showPopSuccessPayWindow;
    /**
     * 微信API
     */
    private IWXAPI wechatApi;
    /**
     * Intent extra that picks the start mode. Null runs initData and "1" runs initWechatData. Any
     * other value runs neither, so time, price and dialog stay unset.
     */
    private String wechatLogo;
    /**
     * Set to "yes" once the payment-result flow begins. From then on onKeyDown swallows the first
     * back press instead of offering the cancel popup.
     */
    private String backPressLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_order);
        ButterKnife.bind(this);
        wechatLogo = getIntent().getStringExtra("wechatLogo");
        if (wechatLogo == null) {
            initData();
        } else if ("1".equals(wechatLogo)) {
            initWechatData();
        }
    }

    /**
     * 界面的基本数据
     */
    private void initData() {
        time = getIntent().getStringExtra("time");
        price = getIntent().getStringExtra("price");
        // The price extra must be a numeric string; a missing or non-numeric value makes the parse
        // throw. Example: "30" is formatted as "30.00" and "29.999" as "30.00". String.format uses
        // the default locale, so its decimal separator follows the device settings.
        double parseDouble = Double.parseDouble(price);
        price = String.format("%.2f", parseDouble);
        tvOrderPrice.setText(price + UiUtil.getString(R.string.yuan));
        // A VIP flag of "0" gets the open wording and "1" gets the renew wording. Any other flag
        // leaves the detail text as the layout set it.
        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvOrderDetail.setText(
                    UiUtil.getString(R.string.vip_open) +
                            time + UiUtil.getString(R.string.term) +
                            UiUtil.getString(R.string.vip));
        } else if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvOrderDetail.setText(
                    UiUtil.getString(R.string.vip_renew) +
                            time + UiUtil.getString(R.string.term) +
                            UiUtil.getString(R.string.vip));
        }
        // Alipay is the default payment, so payment is never null on the normal path.
        ivAlipayChoose.setImageResource(R.mipmap.choose);
        ivWechatChoose.setImageResource(R.mipmap.not_choose);
        payment = "alipay";
        // The loading dialog is created here because getVipPayPost, mHandler and handler all show
        // or cancel this same instance.
        dialog = new LoadingDialog(this, "加载中", true);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 微信支付返回后，读取保存的价格和时长，延时刷新并显示结果
     */
    private void initWechatData() {
        // Reads the keys that wechatPay saved just before calling sendReq, so this path depends on
        // that earlier call having succeeded.
        time = SharePreferenceUtil.getValue(this, "wechatPayTime");
        price = SharePreferenceUtil.getValue(this, "wechatPayPrice");
        double parseDouble = Double.parseDouble(price);
        price = String.format("%.2f", parseDouble);
        tvOrderPrice.setText(price + UiUtil.getString(R.string.yuan));
        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvOrderDetail.setText(
                    UiUtil.getString(R.string.vip_open) +
                            time + UiUtil.getString(R.string.term) +
                            UiUtil.getString(R.string.vip));
        } else if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvOrderDetail.setText(
                    UiUtil.getString(R.string.vip_renew) +
                            time + UiUtil.getString(R.string.term) +
                            UiUtil.getString(R.string.vip));
        }
        ivWechatChoose.setImageResource(R.mipmap.choose);
        ivAlipayChoose.setImageResource(R.mipmap.not_choose);
        // Marks payment as done right away, so back presses are ignored while the delayed result
        // is pending.
        backPressLogo = "yes";
        dialog = new LoadingDialog(this, "加载中", true);
        //setCanceledOnTouchOutside(false)表示点击对话框以外的区域不会关闭对话框
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
        // After 6000 ms, handler refreshes login info and shows the success popup, the same as the
        // Alipay success path.
        handler.sendEmptyMessageDelayed(0, 6000);
    }

    @OnClick({R.id.tv_cancel_order, R.id.rl_alipay, R.id.rl_wechat, R.id.tv_open_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //这里用弹出对话框
            case R.id.tv_cancel_order:
                showPopCancelPayWindow = new ShowPopCancelPayWindow(this, 8,
                        new ShowPopCancelPayWindow.CancelPayInterface() {
                            @Override
                            public void cancelPay() {
                                // Confirming cancellation in the popup closes this screen without
                                // any payment request.
                                finish();
                            }
                        });
                showPopCancelPayWindow.showAtLocationPopupWindow(view);
                break;
            case R.id.rl_alipay:
                ivAlipayChoose.setImageResource(R.mipmap.choose);
                ivWechatChoose.setImageResource(R.mipmap.not_choose);
                payment = "alipay";
                break;
            case R.id.rl_wechat:
                ivWechatChoose.setImageResource(R.mipmap.choose);
                ivAlipayChoose.setImageResource(R.mipmap.not_choose);
                payment = "wechat";
                break;
            case R.id.tv_open_up:
                // The payment request only starts when isFastClick() returns true, which stops
                // repeated taps from sending duplicate orders.
                if (isFastClick()) {
                    getVipPayPost();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog and re-fetches the VIP option list before any payment. The loading
     * dialog stays open into alipayPay or wechatPay, which cancel it themselves. The list must
     * succeed, have data, and time must be set. The term number is then compared with the list
     * size. Example: time "3" with 4 options goes on to pay, while 2 options ends in
     * payExceedTheUpperLimit. A non-numeric time makes Integer.valueOf throw.
     */
    private void getVipPayPost() {
        showLoading();
        new HttpImpl().getChooseVipList(new HttpInterface() {
            @Override
            public void success(String json) {
                Gson gson = new Gson();
                PayBean payBean = gson.fromJson(json, PayBean.class);
                if (payBean != null
                        && payBean.getMeta() != null
                        && payBean.getMeta().isSuccess()
                        && payBean.getData() != null && time != null) {
                    if (payBean.getData().size() >= Integer.valueOf(time)) {
                        if ("alipay".equals(payment)) {
                            alipayPay();
                        } else if ("wechat".equals(payment)) {
                            // The WeChat check also assigns wechatApi, which wechatPay later uses
                            // for sendReq, so it must run first.
                            if (isWxAppInstalledAndSupported()) {
                                wechatPay();
                            } else {
                                cancelLoading();
                                ToastUtil.showText(R.string.no_apk);
                            }
                        } else {
                            cancelLoading();
                            ToastUtil.showText(R.string.fail_pay);
                        }
                    } else {
                        payExceedTheUpperLimit();
                    }
                } else {
                    cancelLoading();
                    // A server message is shown only when the response parsed and carried a meta
                    // block. Otherwise the failure passes silently.
                    if (payBean != null && payBean.getMeta() != null) {
                        ToastUtil.showText(payBean.getMeta().getMessage());
                    }
                }
            }

            // A request failure and a network error end the same way as the limit case: a toast,
            // and then the screen closes.
            @Override
            public void fail(String failString) {

                payExceedTheUpperLimit();
            }

            @Override
            public void netError() {
                payExceedTheUpperLimit();
            }
        });

    }

    /**
     * Shared exit for the limit and failure cases. It closes the loading dialog, shows the limit
     * message and finishes the activity.
     */
    private void payExceedTheUpperLimit() {
        cancelLoading();
        ToastUtil.showText(getString(R.string.pay_exceed_the_upper_limit));
        finish();
    }


    /**
     * 支付宝支付
     */
    public void alipayPay() {
        // Sends the formatted price string and the term as an int. If the server accepts, the
        // order string in data goes to the Alipay SDK. Loading is cancelled before the SDK opens
        // its own UI.
        new HttpImpl().alipayPay(new HttpInterface() {
            @Override
            public void success(String json) {
                cancelLoading();
                Gson gson = new Gson();
                final AlipayPayBean alipayPayBean = gson.fromJson(json, AlipayPayBean.class);
                if (alipayPayBean.getMeta().isSuccess()) {
                    // PayTask.payV2 blocks until the user finishes, so it runs on a new thread.
                    // The result map is passed back to mHandler, which runs on the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            //调用支付接口，获取支付结果
                            PayTask alipay = new PayTask(FirmOrderActivity.this);
                            Map<String, String> result = alipay.payV2(alipayPayBean.getData(), true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtil.showText(R.string.if_the_recharge_fails_please_contact_the_administrator);
                }
            }

            @Override
            public void fail(String failString) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, price, Integer.parseInt(time));
    }

    /**
     * Created with the no-arg constructor, so it is bound to the looper of the thread that builds
     * the activity, which is the main thread. This lets it touch views and dialogs when the
     * payment thread posts to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only a resultStatus of "9000" counts as paid. Every other status, including
                    // a cancel, shows the failure toast and leaves the order screen open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    System.out.println("订单" + resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        dialog.showDialog();
                        //6秒后刷新本地VIP信息并显示结果
                        handler.sendEmptyMessageDelayed(0, 6000);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.showText(R.string.fail_pay);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付完成后刷新登录信息并显示结果
     */
    private Handler handler = new Handler() {
        // Runs for any message, and both payment paths post what=0 after a delay.
        // updateStudentInfo is asynchronous, so the stored VIP flag may change after the popup
        // appears. On confirm, an intent with isFinished "is" returns result 333, which
        // PayActivity (request 222) uses to close itself. Any other intent opens VipActivity
        // instead.
        @Override
        public void handleMessage(Message msg) {
            updateStudentInfo();
            dialog.cancelDialog();
            backPressLogo = "yes";
            //显示支付成功弹窗
            showPopSuccessPayWindow = new ShowPopSuccessPayWindow(FirmOrderActivity.this, 8, price, time,
                    new ShowPopSuccessPayWindow.SuccessPayInterface() {
                        @Override
                        public void successPay() {

                            if (FirmOrderActivity.this.getIntent() != null
                                    && "is".equals(FirmOrderActivity.this.getIntent().getStringExtra("isFinished"))) {
                                setResult(333);
                                finish();
                            } else {
                                startActivity(new Intent(FirmOrderActivity.this, VipActivity.class));
                                finish();
                            }
                        }
                    });
            showPopSuccessPayWindow.showAtLocationPopupWindow();
            super.handleMessage(msg);
        }
    };


    /**
     * 重新登录，更新SharedPreference本地保存的登录信息（含VIP状态）
     */
    private void updateStudentInfo() {
        // Logs in again with the stored user id, the stored "pwd" value and app flag "P". A
        // successful reply replaces the stored login info, which is where getVipFlag reads from.
        // Failure and network errors are ignored.
        LoginBean loginBean = new LoginBean();
        loginBean.setUserId(SharePreferenceUtil.getLoginInfo().getUserId());
        loginBean.setPassword(SharePreferenceUtil.getValue(FirmOrderActivity.this, "pwd"));
        loginBean.setAppFlag("P");
        new HttpImpl().login(new HttpInterface() {
            @Override
            public void success(String json) {
                Gson gson = new Gson();
                LoginResultBean loginResultBean = gson.fromJson(json, LoginResultBean.class);
                if (loginResultBean.getMeta().isSuccess()) {
                    //本地更新VIP
                    SharePreferenceUtil.setLoginInfo(loginResultBean);
                } else {
                    ToastUtil.showText(loginResultBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String failString) {

            }

            @Override
            public void netError() {

            }
        }, loginBean);
    }


    /**
     * 判断是否安装了微信且支持支付
     *
     * @return 是否安装了微信且支持
     */
    private boolean isWxAppInstalledAndSupported() {
        // A new API instance is created and registered on every check. This method is the only
        // place that assigns wechatApi.
        wechatApi = WXAPIFactory.createWXAPI(this, null);
        //将该app注册到微信
        wechatApi.registerApp("YOUR_WECHAT_APP_ID");
        //判断手机有没有安装微信，以及微信版本是否支持
        return wechatApi.isWXAppInstalled() && wechatApi.isWXAppSupportAPI();
    }


    /**
     * 微信支付
     */
    public void wechatPay() {
        // Requests WeChat prepay parameters for the same price and term, and copies them into a
        // PayReq. "Sign=WXPay" is the fixed package value that WeChat app payment expects. Loading
        // is cancelled before the app switch.
        new HttpImpl().wechatPay(new HttpInterface() {
            @Override
            public void success(String json) {
                cancelLoading();
                Gson gson = new Gson();
                WechatPayBean wechatPayBean = gson.fromJson(json, WechatPayBean.class);
                if (wechatPayBean.getMeta().isSuccess()) {
                    //保存价格和时长，微信支付返回后使用
                    SharePreferenceUtil.setValue(FirmOrderActivity.this, "wechatPayPrice", price);
                    SharePreferenceUtil.setValue(FirmOrderActivity.this, "wechatPayTime", time);
                    PayReq request = new PayReq();
                    request.appId = wechatPayBean.getData().getAppId();
                    request.partnerId = wechatPayBean.getData().getPartnerId();
                    request.prepayId = wechatPayBean.getData().getPrepayId();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wechatPayBean.getData().getNonceStr();
                    request.timeStamp = wechatPayBean.getData().getTimeStamp();
                    request.sign = wechatPayBean.getData().getPaySign();
                    wechatApi.sendReq(request);
                } else {
                    ToastUtil.showText(R.string.if_the_recharge_fails_please_contact_the_administrator);
                }
            }

            @Override
            public void fail(String failString) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, price, Integer.parseInt(time));
    }

    /**
     * Only the first back press is handled here; held (repeated) back events fall through to
     * super. After payment, that press returns false without calling super, so the default back
     * action does not run. Before payment, it opens the cancel popup and consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ("yes".equals(backPressLogo)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                return false;
            }
        } else {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                showPopCancelPayWindow = new ShowPopCancelPayWindow(this, 8,
                        new ShowPopCancelPayWindow.CancelPayInterface() {
                            @Override
                            public void cancelPay() {
                                finish();
                            }
                        });
                showPopCancelPayWindow.showAtLocationPopupWindow();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
