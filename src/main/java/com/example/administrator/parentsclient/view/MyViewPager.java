/*
 * Gives a ViewPager its height from its content when the parent does not fix one. Each child page
 * is measured with no height limit, and the tallest one wins. That height plus the vertical
 * padding is passed on as an exact spec.
 */
package com.example.administrator.parentsclient.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度可以是 wrap_content 的 ViewPager: 高度不是定值时取最高一页的高度
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is kept as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Only pages that are children at the moment are measured; pages not yet created
                // add nothing.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Example: pages 200 and 350 px tall with 8 px padding top and bottom give an exact
            // height of 366.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
