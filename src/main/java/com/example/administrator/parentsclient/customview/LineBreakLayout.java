/*
 * Lays out visible children in rows from left to right, and starts a new row when the next child
 * plus the gap would pass the content width. onMeasure works through the rows to find the widest
 * row and the total height. onLayout then applies the same wrap rule to the measured sizes to
 * place each child. The two passes must keep the same rule, or children land outside the measured
 * area. Each child's margins count as part of its footprint, and the layout-params overrides make
 * sure every child carries MarginLayoutParams.
 */
package com.example.administrator.parentsclient.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局: 子 View (如知识点标签) 从左往右排, 一行放不下就换到下一行。
 * 子 View 之间、行与行之间留 8dp, 子 View 自己的 margin 另外算
 */
public class LineBreakLayout extends ViewGroup {
    /**
     * Gap in pixels between neighbouring children and between rows: 8dp rounded to the nearest
     * pixel, e.g. density 1.33 gives 10.64 + 0.5 = 11.14, which truncates to 11.
     */
    private final int space;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        space = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 一行最多能放的宽度; 宽度不受限时不换行
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        // lineWidth and lineHeight describe the row being filled; usedWidth is the widest finished
        // row and usedHeight is the sum of finished rows and the gaps below them.
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and get no gap; onLayout skips them the same way, so the
            // two passes stay aligned.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing zero as used width and height measures every child against the full parent
            // spec, so a child wider than a row is not shrunk to fit.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps the first child of a row on that row even if it alone
            // is wider than maxLineWidth. Example: maxLineWidth 300, space 20, row at 200, child
            // 90: 200 + 20 + 90 = 310 > 300, so it wraps.
            if (lineWidth > 0 && lineWidth + space + childWidth > maxLineWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                // The gap goes below each finished row only, so no gap follows the last row.
                usedHeight += lineHeight + space;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                // The gap is added only between children, never before the first child of a row.
                lineWidth += (lineWidth > 0 ? space : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Closes the last row, which the loop never finishes; with no visible children both values
        // stay 0 and only padding is measured.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;

        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rightmost x a child's footprint may reach; it matches maxLineWidth in onMeasure when the
        // final width equals the width spec size.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same test as onMeasure: left already includes the gap after the previous child, so
            // left + childWidth is the measure pass's lineWidth + space + childWidth shifted by
            // paddingLeft. The first child of a row never wraps.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + space;
                lineHeight = 0;
            }
            // Margins move the child inside its footprint, while the child keeps exactly its
            // measured size.
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth + space;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Only MarginLayoutParams are accepted, which keeps the casts in onMeasure and onLayout from
     * failing; other params are converted below.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Margins are copied when the params already have them; plain params get zero margins.
     */
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
