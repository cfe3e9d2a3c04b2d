/*
 * Popup helper with the same flow: setContext, then initBasePopWindow to inflate the layout and
 * create the window, then a show method. The window is outside-touchable and installs no back-key
 * handler. showPopupWindow and showAtLocationPopupWindow(View) do nothing while the window is
 * already showing, so repeated calls do not show it again. showAsBottom places the popup below a
 * top bar and an anchor using heights only.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.ScreenUtil;

public class ShowPopUpWindowNew {

    private View view;
    private PopupWindow mPopupWindow;
    private Activity context;

    /**
     * orientation 2 closes on a release above the top of pop_layout, 1 on a release below it, and
     * 8 on any release; other values never close by touch.
     */
    public View initBasePopWindow(int layoutID, int width, int height, final int orientation) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(layoutID, null);
        mPopupWindow = new PopupWindow(view, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 点击其他地方消失
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPopupWindow.setBackgroundDrawable(dw);

        // orientation：2 点击内容区上方关闭，1 点击内容区下方关闭，8 点击任意处关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Compared with the release y in root coordinates. For example, a top of 300 and a
                // y of 120 close the window in mode 2 only.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (orientation == 2) {
                        if (y < height) {
                            canclePopUpWindow();
                        }
                    } else if (orientation == 1) {
                        if (y > height) {
                            canclePopUpWindow();
                        }
                    } else if (orientation == 8) {
                        canclePopUpWindow();
                    }
                }
                return true;
            }
        });
        return view;
    }

    public void showPopupWindow(View v) {
        // Focus is set again before each show; the isShowing check skips a second show if the
        // window is already up.
        mPopupWindow.setFocusable(true);
        if (!mPopupWindow.isShowing()) {
            // The offset is half the anchor's layout width plus 5. For example, 100 gives 55, and
            // MATCH_PARENT (-1) gives 5 through integer division.
            mPopupWindow.showAsDropDown(v, 0, v.getLayoutParams().width / 2 + 5);
            mPopupWindow.update();
        }
    }

    public void showAsDropDown(View v) {
        // Unspecified measure specs give the content's natural size, used to center the popup
        // above the anchor. An anchor at (100, 400) that is 80 wide, with a 200 by 120 popup,
        // gives x 40 and y 280.
        view.measure(0, 0);
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();
        int[] location = new int[2];
        //  获取需要在其上方显示的控件的位置信息
        //得到v在整个屏幕中的位置
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标,注意这里是获取在整个屏幕内的绝对坐标，若在popwindow中，需要减去状态栏高度
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight);
        mPopupWindow.update();
    }

    public void showAsBottom(View v, View top) {
        view.measure(0, 0);
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();
        int[] location = new int[2];
        //得到v在整个屏幕中的位置
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标,注意这里是获取在整个屏幕内的绝对坐标，若在popwindow中，需要减去状态栏高度
        // x is 0, and y stacks the top view, status bar and anchor heights. For example, 120 + 60
        // + 90 gives 270.
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0,
                top.getHeight() + ScreenUtil.getStatusBarHeight(context) + v.getHeight());
        mPopupWindow.update();
    }

    public void showAtLocationPopupWindow(View v) {
        mPopupWindow.setFocusable(true);
        if (!mPopupWindow.isShowing()) {
            // The platform dialog animation is applied only on a fresh show.
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            mPopupWindow.update();
        }
    }

    public void showAtScreenLeft(View v, View top) {
        // x is the anchor's width, and y sits just below the top view plus the status bar.
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, v.getWidth(), top.getHeight() + ScreenUtil.getStatusBarHeight(context));
        mPopupWindow.update();
    }

    public void showAtScreenLeft(View v) {
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, v.getWidth(), 0);
        mPopupWindow.update();
    }

    public void showAtLocationPopupWindow() {
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.update();
    }

    /**
     * Does nothing before init or when the window is already hidden.
     */
    public void canclePopUpWindow() {
        if ((mPopupWindow != null) && (mPopupWindow.isShowing())) {
            mPopupWindow.dismiss(); // 关闭
        }
    }

    public View getView() {
        return view;
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Valid only after initBasePopWindow, which creates mPopupWindow. Replaces the default dark
     * background.
     */
    public void setPopViewBg(ColorDrawable dw) {
        this.mPopupWindow.setBackgroundDrawable(dw);
    }

}
