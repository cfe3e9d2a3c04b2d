/*
 * Base popup helper. initBasePopWindow inflates a layout into a focusable PopupWindow and adds
 * touch and back-key handling. The show methods then place that same window on screen. setContext
 * must be called before initBasePopWindow, which inflates with the stored activity. setPopViewBg
 * must be called only after it, since the window is created there.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.ScreenUtil;

public class ShowPopUpWindow {

	private View view;
	private PopupWindow mPopupWindow;
	private Activity context;

	/**
	 * orientation picks the close-on-tap rule. The returned root view is also kept in view.
	 */
	public View initBasePopWindow(int layoutID, int width, int height, final int orientation) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = layoutInflater.inflate(layoutID, null);
		mPopupWindow = new PopupWindow(view, width, height);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		// This second call sets the soft input mode again, so the resize mode is the one that
		// remains.
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 点击其他地方消失
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		mPopupWindow.setBackgroundDrawable(dw);

		// orientation：2 点击内容区上方关闭，1 点击内容区下方关闭，8 点击任意处关闭
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// This is the top edge of pop_layout in the root's coordinates, compared with the
				// touch y. For example, with a top of 300, a release at y 120 closes in mode 2 and
				// a release at y 500 closes in mode 1.
				int height = view.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if(orientation == 2){
						if (y < height) {
							canclePopUpWindow();
						}
					}else if(orientation == 1){
						if (y > height) {
							canclePopUpWindow();
						}
					}else if(orientation == 8){
						canclePopUpWindow();
					}
				}
				return true;
			}
		});
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Consumes the back key on the popup view, so back presses delivered to it go
                    // no further.
                    return true;
                }
                return false;
            }
        });
		return view;
	}

	public void showPopupWindow(View v) {

		// The vertical offset is half the anchor's layout width plus 5. For example, a width of
		// 100 gives 55, and MATCH_PARENT (-1) gives 0 + 5 = 5 through integer division.
		mPopupWindow.showAsDropDown(v, 0, v.getLayoutParams().width / 2 + 5);
		mPopupWindow.update();
	}

    public void showAsDropDown(View v) {
		view.measure(0, 0);
		int popupWidth = view.getMeasuredWidth();
		int popupHeight = view.getMeasuredHeight();
		int[] location = new int[2];
		//  获取需要在其上方显示的控件的位置信息
		//得到v在整个屏幕中的位置
		v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标,注意这里是获取在整个屏幕内的绝对坐标，若在popwindow中，需要减去状态栏高度
		// Centers the popup above the anchor. An anchor at (100, 400) that is 80 wide, with a 200
		// by 120 popup, gives x 40 and y 280.
		mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight);
		mPopupWindow.update();
	 }

	public void showAtLocationPopupWindow(View v) {
		mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		mPopupWindow.update();
	}

	public void showAtLocationPopupWindow() {
		mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		mPopupWindow.update();
	}

	public void showAtScreenLeft(View v,View top){
		// x is the anchor's width, and y sits below the top view plus the status bar height.
		mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, v.getWidth(), top.getHeight()+ScreenUtil.getStatusBarHeight(context));
		mPopupWindow.update();
	}

    public void showAtScreenLeft(View v){
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, v.getWidth(), 0);
        mPopupWindow.update();
    }
	
	public void canclePopUpWindow() {
		if ((mPopupWindow != null) && (mPopupWindow.isShowing())) {
			mPopupWindow.dismiss(); // 关闭
		}
	}

	/**
	 * True only after init and while the window is not showing; false before init.
	 */
	public boolean isCancle() {
		if ((mPopupWindow != null) && (!mPopupWindow.isShowing())) {
			return true;
		}
		return false;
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

	public void setPopViewBg(ColorDrawable dw) {
		this.mPopupWindow.setBackgroundDrawable(dw);
	}

}
