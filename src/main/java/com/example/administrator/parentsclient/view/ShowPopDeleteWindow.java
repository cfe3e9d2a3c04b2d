/*
 * A confirmation pop-up that shows a message supplied by the caller, built from
 * R.layout.pop_check_window at full width and height. Cancel closes the window; confirm calls
 * isDeleteOrNot and then closes it. Its IsDeleteOrNotInterface is a separate nested type from the
 * one of the same name in ShowPopDeleteDynamicWindow, so a listener written for one does not fit
 * the other.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;

public class ShowPopDeleteWindow extends ShowPopUpWindow {
    private Activity context;
    private IsDeleteOrNotInterface isDeleteOrNotInterface;
    private MyApplication application;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    public ShowPopDeleteWindow(Activity context, String message, int type, IsDeleteOrNotInterface isDeleteOrNotInterface) {
        super.setContext(context);
        this.context = context;
        this.isDeleteOrNotInterface = isDeleteOrNotInterface;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_check_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // Must come after ButterKnife.bind, because tvMessage is only assigned by the binding and
        // is null before it.
        tvMessage.setText(message);
    }

    @OnClick({R.id.cancel_rl, R.id.confirm_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_rl:
                canclePopUpWindow();
                break;
            case R.id.confirm_rl:
                // The callback runs before the close call, so an exception from it skips the
                // close.
                isDeleteOrNotInterface.isDeleteOrNot();
                canclePopUpWindow();
                break;
        }
    }

    //接口
    public interface IsDeleteOrNotInterface {
        public void isDeleteOrNot();
    }

}
