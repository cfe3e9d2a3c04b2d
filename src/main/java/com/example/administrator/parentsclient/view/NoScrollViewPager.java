/*
 * Turns off swipe paging: the pager never intercepts or consumes a touch, so drags reach the page
 * content or go back to the parent. setCurrentItem still changes pages.
 */
package com.example.administrator.parentsclient.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手指左右滑动翻页的 ViewPager, 只由代码 (如 TabLayout) 切换页面;
 * 页面里的子 View 照常收到触摸
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // false: the pager never takes a gesture from its children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // false: touches that reach the pager itself are not used to drag pages.
        return false;
    }
}
