/*
 * Draws a rounded background behind a TextView's text. onDraw fills the whole view with bgPaint,
 * using a radius of half the shorter side, and then lets the text draw on top, centered and white.
 * The fill starts as the base_orange color resource; setBgColor swaps in a color value and
 * redraws.
 */
package com.example.administrator.parentsclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.example.administrator.parentsclient.R;

/**
 * 标签: 圆角 (短边为直径) 色块上居中的白字, 如科目名的第一个字; 底色用 setBgColor 换
 */
public class LabelView extends AppCompatTextView {
    /**
     * Anti-aliased so the rounded ends have smooth edges.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every onDraw rather than allocated per frame.
     */
    private final RectF bgRect = new RectF();

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        bgPaint.setColor(context.getResources().getColor(R.color.base_orange));
    }

    /**
     * @param color 颜色值 (不是资源 id)
     */
    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bgRect.set(0, 0, getWidth(), getHeight());
        // Example: a 60x24 px view gives radius 12, so the short ends are half circles; a 24x24
        // view becomes a circle.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        // Called after the background so the text lands on top of it.
        super.onDraw(canvas);
    }
}
