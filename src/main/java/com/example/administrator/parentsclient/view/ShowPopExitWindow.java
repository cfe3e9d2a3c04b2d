/*
 * Shows a full-screen confirm/cancel dialog over a light gray dim, built on ShowPopUpWindow. Each
 * constructor stores the activity first, because the base class inflates the layout with it. It
 * then inflates pop_exit_window and swaps the background. Views are bound last so that the click
 * handler is wired. Cancel closes the window, but confirm only calls ExitInterface.exit, so the
 * caller decides when to close the dialog through closePopUpWindow.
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

public class ShowPopExitWindow extends ShowPopUpWindow {

    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    private Activity context;
    private ExitInterface exitInterface;
    private MyApplication application;
    /**
     * Set only by the confirm-only constructor, and only when isOnlyConfirm is true; null
     * otherwise.
     */
    View verticalLine;
    RelativeLayout cancelRLayout;
    TextView contentTv;

    public ShowPopExitWindow(Activity context, int gravity, ExitInterface exitInterface) {
        this.setContext(context);
        this.context = context;
        this.exitInterface = exitInterface;
        application = (MyApplication) context.getApplicationContext();
        // The gravity argument is passed to the base class as its touch-close mode (2, 1 or 8),
        // not as an Android Gravity value.
        this.initBasePopWindow(R.layout.pop_exit_window, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, gravity);
        // An alpha of 0xb0 is 176 of 255, so this light gray replaces the base dark background at
        // about 69 percent opacity.
        this.setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, this.getView());
    }

    public ShowPopExitWindow(Activity context, int gravity, String content, ExitInterface exitInterface) {
        this.setContext(context);
        this.context = context;
        this.exitInterface = exitInterface;
        this.application = (MyApplication) context.getApplicationContext();
        View view = this.initBasePopWindow(R.layout.pop_exit_window, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, gravity);
        // Looked up directly on the inflated view because the message is set here, before
        // ButterKnife binding runs.
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        contentTv.setText(content);
        this.setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, this.getView());
    }

    public ShowPopExitWindow(Activity context, int gravity, String content, ExitInterface exitInterface, boolean isOnlyConfirm) {
        this.setContext(context);
        this.context = context;
        this.exitInterface = exitInterface;
        this.application = (MyApplication) context.getApplicationContext();
        View view = this.initBasePopWindow(R.layout.pop_exit_window, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, gravity);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        contentTv.setText(content);
        // Confirm-only mode hides the divider and the cancel area and recolors the confirm label,
        // which leaves a single button.
        if(isOnlyConfirm){
            verticalLine = (View) view.findViewById(R.id.vertical_line);
            verticalLine.setVisibility(View.GONE);
            cancelRLayout = (RelativeLayout) view.findViewById(R.id.cancel_rl);
            cancelRLayout.setVisibility(View.GONE);
            confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
            confirmTv.setTextColor(context.getResources().getColor(R.color.colorConfirm));
        }
        this.setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // Binding after the manual lookups points confirmTv at the same view again and installs
        // the onViewClicked listeners.
        ButterKnife.bind(this, this.getView());
    }

    @OnClick({R.id.cancel_rl, R.id.confirm_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_rl:
                canclePopUpWindow();
                break;
            case R.id.confirm_rl:
                // The window stays open after confirm; the callback must close it if that is
                // wanted.
                exitInterface.exit();
                break;
        }
    }

    /**
     * Public entry that lets callers, such as the exit callback, dismiss this dialog.
     */
    public void closePopUpWindow() {
        this.canclePopUpWindow();
    }


    public interface ExitInterface {
        void exit();
    }
}
