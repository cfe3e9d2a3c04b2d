/*
 * Shows a full-screen payment-success dialog with a single confirm button. The message is built
 * from the price, the term and the stored VIP flag. Confirm runs the callback and then closes the
 * window.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;

public class ShowPopSuccessPayWindow extends ShowPopUpWindow {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;

    private Activity context;
    private SuccessPayInterface successPayInterface;
    private String price, time;
    private MyApplication application;

    public ShowPopSuccessPayWindow(Activity context, int gravity, String price, String time, SuccessPayInterface successPayInterface) {
        this.setContext(context);
        this.context = context;
        this.price = price;
        this.time = time;
        this.successPayInterface = successPayInterface;
        this.application = (MyApplication) context.getApplicationContext();
        this.initBasePopWindow(R.layout.pop_success_pay_window, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, gravity);
        this.setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, this.getView());
        // Flag "0" builds the open-membership text and flag "1" the renewal text. Each is made of
        // the success prefix, price, currency unit, action, time, term word and VIP suffix. Any
        // other flag leaves the layout's default text. tvContent is used here, so binding must
        // come first.
        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvContent.setText(UiUtil.getString(R.string.success_pay) + price + UiUtil.getString(R.string.yuan) + UiUtil.getString(R.string.vip_open) + time + UiUtil.getString(R.string.term) + UiUtil.getString(R.string.vip));
        } else if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvContent.setText(UiUtil.getString(R.string.success_pay) + price + UiUtil.getString(R.string.yuan) + UiUtil.getString(R.string.vip_renew) + time + UiUtil.getString(R.string.term) + UiUtil.getString(R.string.vip));
        }
    }

    @OnClick(R.id.confirm_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_rl:
                // Called without a null check, so the constructor must receive a non-null
                // callback. It runs before the window closes.
                successPayInterface.successPay();
                canclePopUpWindow();
                break;
        }
    }

    public interface SuccessPayInterface {
        void successPay();
    }
}
