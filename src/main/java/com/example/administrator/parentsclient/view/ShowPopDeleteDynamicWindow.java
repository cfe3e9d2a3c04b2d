/*
 * A confirmation pop-up built from R.layout.pop_exit_issue_window, the same layout
 * ShowPopExitIssueWindow uses, at full width and height. After the base setup, ButterKnife.bind
 * injects the views and the click handler. Tapping the root layout or cancel closes the window
 * without a callback; confirm calls isDeleteOrNot and then closes it.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;

public class ShowPopDeleteDynamicWindow extends ShowPopUpWindow {
    private Activity context;
    private IsDeleteOrNotInterface isDeleteOrNotInterface;
    private MyApplication application;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    public ShowPopDeleteDynamicWindow(Activity context, int type, IsDeleteOrNotInterface isDeleteOrNotInterface) {
        super.setContext(context);
        this.context = context;
        this.isDeleteOrNotInterface = isDeleteOrNotInterface;
        // Throws ClassCastException unless the application class is MyApplication.
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_exit_issue_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
    }

    @OnClick({R.id.ll_root, R.id.cancel_rl, R.id.confirm_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_root:
                canclePopUpWindow();
                break;
            case R.id.cancel_rl:
                canclePopUpWindow();
                break;
            case R.id.confirm_rl:
                isDeleteOrNotInterface.isDeleteOrNot();
                canclePopUpWindow();
                break;
        }
    }

    //接口
    public interface IsDeleteOrNotInterface {
        /**
         * Reached only from confirm; the root-layout and cancel paths never call it.
         */
        public void isDeleteOrNot();
    }
}
