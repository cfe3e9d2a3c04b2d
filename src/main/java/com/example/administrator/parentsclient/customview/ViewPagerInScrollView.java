/*
 * A ViewPager that sizes its height to one page's content, so it can sit inside a vertical
 * scroller that gives it no height limit. onMeasure first measures as a normal ViewPager. It then
 * measures the chosen page at the pager's content width with unlimited height, and measures itself
 * again at exactly that height plus padding. resetHeight picks the page by counting non-decor
 * children in order.
 */
package com.example.administrator.parentsclient.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 放在 ScrollView 里的 ViewPager: 高度跟着当前页的内容走, 换页后调 resetHeight(页码) 重新量。
 * 页码和子 View 的顺序一一对应, 要求各页一次全部建好 (setOffscreenPageLimit 不小于页数 - 1)
 */
public class ViewPagerInScrollView extends ViewPager {
    /**
     * Index of the page whose height is used; it starts at 0 and is not range-checked. An index
     * with no page leaves the first measurement as it is.
     */
    private int current;

    public ViewPagerInScrollView(Context context) {
        super(context);
    }

    public ViewPagerInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按第 current 页的内容重新定高度
     */
    public void resetHeight(int current) {
        this.current = current;
        // Triggers a new measure pass, so onMeasure reads the new index.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先按原来的规格量一次, ViewPager 在这里把页面建出来
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getPage(current);
        if (child != null) {
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            // With unlimited height the page reports its full content height instead of being
            // clipped to the pager.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // Example: page content 600px with padding 10 + 10 fixes the pager at exactly 620px.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * 第 index 个页面 View (跳过 TabLayout 之类装在 ViewPager 里的装饰 View), 没有时为 null
     */
    private View getPage(int index) {
        int page = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor children have no page index, so they are skipped and not counted.
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            if (page == index) {
                return child;
            }
            page++;
        }
        return null;
    }
}
