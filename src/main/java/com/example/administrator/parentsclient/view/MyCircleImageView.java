/*
 * Clips the image to a circle before drawing. onDraw builds a circle in the padded content area,
 * clips the canvas to it, lets ImageView draw, and then restores the canvas, so whatever the image
 * draws outside the circle is cut off.
 */
package com.example.administrator.parentsclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像: 图片只画在以 View 中心为圆心、短边一半为半径的圆里
 */
public class MyCircleImageView extends AppCompatImageView {
    /**
     * Reset and reused each frame instead of allocating a new Path.
     */
    private final Path clipPath = new Path();

    public MyCircleImageView(Context context) {
        super(context);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        clipPath.reset();
        // Example: a 100x80 view with 10 px padding on all sides gives an 80x60 area, center (50,
        // 40) and radius 30.
        clipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        // Saving and restoring keeps the clip to this draw, so later drawing on the same canvas is
        // not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
