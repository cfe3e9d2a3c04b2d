/*
 * A two-button confirmation pop-up built from R.layout.pop_exit_issue_window at full width and
 * height, with type handed unchanged to initBasePopWindow. ButterKnife.bind runs last and injects
 * both buttons and the click handler. Cancel closes the window; confirm calls
 * ExitIssueInterface.exitIssue and then closes it.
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

public class ShowPopExitIssueWindow extends ShowPopUpWindow {
    private Activity context;
    private ExitIssueInterface exitIssueInterface;
    private MyApplication application;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;

    public ShowPopExitIssueWindow(Activity context, int type, ExitIssueInterface exitIssueInterface) {
        super.setContext(context);
        this.context = context;
        this.exitIssueInterface = exitIssueInterface;
        // Throws ClassCastException unless the application class is MyApplication.
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_exit_issue_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type);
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
                exitIssueInterface.exitIssue();
                canclePopUpWindow();
                break;
        }
    }

    //接口
    public interface ExitIssueInterface {
        /**
         * Called only from the confirm button, before canclePopUpWindow runs.
         */
        public void exitIssue();
    }

}
