/*
 * Decides on each move whether the list takes a gesture. The down position is stored; a move wider
 * than the touch slop and more horizontal than vertical is left to the row. Every other event goes
 * to ListView's normal interception, so vertical scrolling is unchanged.
 */
package com.example.administrator.parentsclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 条目能左右滑开 (滑动删除) 的 ListView: 手指主要是横着移动时列表不拦截,
 * 触摸留给条目自己处理; 竖着移动时照常滚动列表
 */
public class ListViewCompat extends ListView {
    /**
     * The device's scaled touch slop in pixels; shorter moves do not count as drags.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public ListViewCompat(Context context) {
        this(context, null);
    }

    public ListViewCompat(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ListViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stored on every down, so each gesture is measured from its own start.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example: slop 16 and a move of dx 30, dy 10 returns false, so the row keeps the
                // events; dx 30, dy 40 goes to ListView, which can scroll.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
        }
        // Down events also reach ListView here, so its own scroll tracking starts as usual.
        return super.onInterceptTouchEvent(ev);
    }
}
