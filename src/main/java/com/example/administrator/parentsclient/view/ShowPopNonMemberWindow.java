/*
 * Shows a full-screen tip dialog whose buttons are chosen by buttonType: both buttons, confirm
 * only, or cancel only. The callback constructor keeps the base touch handling. The other
 * constructor installs its own listener, so any touch release closes the window. Both constructors
 * bind views with ButterKnife before setting the tip text and the button layout, since those
 * fields are null until bound. Confirm runs the optional callback and then always closes the
 * window.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;

public class ShowPopNonMemberWindow extends ShowPopUpWindow {

    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.vertical_line)
    View verticalLine;
    @BindView(R.id.content_tv)
    TextView tipContentTv;

    private Activity context;
    private ConfirmInterface confirmInterface;
    private MyApplication application;
    /**
     * 0 shows both buttons with the divider, 1 shows confirm only, and 2 shows cancel only; any
     * other value keeps the layout defaults.
     */
    private int buttonType;

    /**
     * 带确认回调的提示窗口
     */
    public ShowPopNonMemberWindow(Activity context, int gravity, String tipContent, ConfirmInterface confirmInterface, int buttonType) {
        this.setContext(context);
        this.context = context;
        this.confirmInterface = confirmInterface;
        this.buttonType = buttonType;
        this.application = (MyApplication) context.getApplicationContext();
        // gravity becomes the base class touch-close mode (2, 1 or 8).
        this.initBasePopWindow(R.layout.pop_non_member_window, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, gravity);
        this.setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, this.getView());
        tipContentTv.setText(tipContent);
        setPopUpWindowButtonType();
    }

    /**
     * 非会员提示窗口
     *
     * @param context     上下文
     * @param gravity     提示窗口位置
     * @param tipContent  提示内容
     * @param buttonType  提示按钮显示类型
     */
    public ShowPopNonMemberWindow(Activity context, int gravity, String tipContent, int buttonType) {
        this.setContext(context);
        this.context = context;
        this.buttonType = buttonType;
        this.application = (MyApplication) context.getApplicationContext();
        View view = this.initBasePopWindow(R.layout.pop_non_member_window, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, gravity);

        //触摸抬起时关闭窗口
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    canclePopUpWindow();
                }
                return true;
            }
        });
        this.setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, this.getView());
        tipContentTv.setText(tipContent);
        // Reads buttonType and the bound views, so it must run after binding. This constructor
        // sets no callback, so confirm just closes the window.
        setPopUpWindowButtonType();
    }

    @OnClick({R.id.cancel_rl, R.id.confirm_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_rl:
                canclePopUpWindow();
                break;
            case R.id.confirm_rl:
                // Null when the window was built with the constructor that takes no callback.
                if (confirmInterface != null) {
                    confirmInterface.confirm();
                }
                canclePopUpWindow();
                break;
        }
    }

    /**
     * Toggles the divider together with the buttons, so the divider shows only when both buttons
     * do.
     */
    private void setPopUpWindowButtonType() {
        if (buttonType == 0) {
            verticalLine.setVisibility(View.VISIBLE);
            confirmRl.setVisibility(View.VISIBLE);
            cancelRl.setVisibility(View.VISIBLE);
        } else if (1 == buttonType) {
            verticalLine.setVisibility(View.GONE);
            confirmRl.setVisibility(View.VISIBLE);
            cancelRl.setVisibility(View.GONE);
        } else if (2 == buttonType) {
            verticalLine.setVisibility(View.GONE);
            confirmRl.setVisibility(View.GONE);
            cancelRl.setVisibility(View.VISIBLE);
        }
    }


    public interface ConfirmInterface {
        void confirm();
    }

}
