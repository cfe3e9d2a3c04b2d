/*
 * Shows the order summary screen for a WeChat payment and receives the payment result from the
 * WeChat SDK. onCreate and onNewIntent hand each incoming intent to the IWXAPI, which calls back
 * onResp with the result. initData fills the layout from the price and term saved in shared
 * preferences under wechatPayTime and wechatPayPrice, so those values must be written before this
 * screen opens.
 */
package com.example.administrator.parentsclient.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.my.FirmOrderActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    private String time,price;
    @BindView(R.id.tv_open_up)
    TextView tvOpenUp;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_wechat_choose)
    ImageView ivWechatChoose;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_alipay_choose)
    ImageView ivAlipayChoose;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_order);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent is given this activity as the handler, so a payment response carried by the
        // launching intent is delivered to onResp.
        api.handleIntent(getIntent(), this);

        initData();
    }

    private void initData() {
        time = SharePreferenceUtil.getValue(this, "wechatPayTime");
        price = SharePreferenceUtil.getValue(this, "wechatPayPrice");
        // The stored price is parsed and reformatted to two decimals, for example 12.5 becomes
        // 12.50, before the currency suffix is added.
        double v = Double.parseDouble(price);
        price = String.format("%.2f", v);
        tvOrderPrice.setText(price+ UiUtil.getString(R.string.yuan));
        // A vip flag of "0" shows the open-membership text and "1" shows the renewal text; any
        // other value leaves the detail text as the layout set it.
        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())){
            tvOrderDetail.setText(UiUtil.getString(R.string.vip_open)+time+UiUtil.getString(R.string.term)+UiUtil.getString(R.string.vip));
        }else if("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())){
            tvOrderDetail.setText(UiUtil.getString(R.string.vip_renew)+time+UiUtil.getString(R.string.term)+UiUtil.getString(R.string.vip));
        }
        // WeChat is always shown as the selected payment method on this screen, and Alipay as not
        // chosen.
        ivWechatChoose.setImageResource(R.mipmap.choose);
        ivAlipayChoose.setImageResource(R.mipmap.not_choose);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent when this activity is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("支付结果"+baseResp.errCode);
        String result = "";
        // Only errCode 0 opens FirmOrderActivity with wechatLogo set to "1"; -1 and -2 just close
        // this screen, and any other code leaves it open.
        if (baseResp.errCode == 0) {
            result = "1";
            //支付成功
            Intent intent = new Intent(this,FirmOrderActivity.class);
            intent.putExtra("wechatLogo",result);
            startActivity(intent);
            finish();
        } else if (baseResp.errCode == -1) {
            //支付失败
            finish();
        } else if(baseResp.errCode == -2){
            //取消支付
            finish();
        }
    }
}
