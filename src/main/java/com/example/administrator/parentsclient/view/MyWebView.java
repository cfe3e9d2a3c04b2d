/*
 * Reports the start and end of a touch to one listener while the WebView still handles the touch.
 * onTouchEvent calls the listener on down and on up or cancel, then returns WebView's own result.
 */
package com.example.administrator.parentsclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 能告诉外面手指按下、抬起的 WebView (列表里的题目内容用)
 */
public class MyWebView extends WebView {
    /**
     * Null until set; with no listener, events go straight to WebView.
     */
    private OnTouchScreenListener onTouchScreenListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchScreenListener(OnTouchScreenListener onTouchScreenListener) {
        this.onTouchScreenListener = onTouchScreenListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchScreenListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    onTouchScreenListener.onTouchScreen();
                    break;
                // Cancel is treated like up, so the listener also gets a release when a parent
                // takes the gesture over.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onTouchScreenListener.onReleaseScreen();
                    break;
            }
        }
        // Always returns WebView's result, so scrolling and clicks inside the page work as before.
        return super.onTouchEvent(event);
    }

    public interface OnTouchScreenListener {
        /** 手指按下 */
        void onTouchScreen();

        /** 手指抬起或触摸被取消 */
        void onReleaseScreen();
    }
}
