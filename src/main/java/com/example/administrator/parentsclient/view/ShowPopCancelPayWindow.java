/*
 * A two-button confirmation pop-up built from R.layout.pop_cancel_pay_window at full width and
 * height, with type handed unchanged to initBasePopWindow. ButterKnife.bind is the last step and
 * injects cancelRl, confirmRl and the click handler from getView(). Cancel only closes the window;
 * confirm calls cancelPay and then closes it.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;

public class ShowPopCancelPayWindow extends ShowPopUpWindow {
    private Activity context;
    private CancelPayInterface cancelPayInterface;
    private MyApplication application;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;

    public ShowPopCancelPayWindow(Activity context, int type, CancelPayInterface cancelPayInterface) {
        super.setContext(context);
        this.context = context;
        this.cancelPayInterface = cancelPayInterface;
        // Throws ClassCastException unless the application class is MyApplication.
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_cancel_pay_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
    }

    @OnClick({R.id.cancel_rl, R.id.confirm_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_rl:
                canclePopUpWindow();
                break;
            case R.id.confirm_rl:
                cancelPayInterface.cancelPay();
                canclePopUpWindow();
                break;
        }
    }

    //接口
    public interface CancelPayInterface {
        /**
         * Called only from the confirm button, before canclePopUpWindow runs.
         */
        public void cancelPay();
    }

}
