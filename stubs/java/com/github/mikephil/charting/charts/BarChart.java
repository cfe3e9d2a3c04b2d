// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * 柱状图：每个点一根柱子，宽度为 BarData 的柱宽，以柱子的 x 为中心。
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 数值文字画在柱子上方（true）或柱顶里面（false） */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    /** 把各数据集的柱子分组并排，见 {@link BarData#groupBars(float, float, float)}；要在 setData 之后调用 */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // With no data this does nothing, where MPAndroidChart throws a RuntimeException.
        if (mData != null) {
            mData.groupBars(fromX, groupSpace, barSpace);
            invalidate();
        }
    }

    @Override
    protected float getXRangePadding() {
        // Always pads half a bar, as the library does only after setFitBars(true).
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - halfWidth);
                float right = px(e.getX() + halfWidth);
                float top = py(Math.max(e.getY(), 0), set.getAxisDependency());
                float bottom = Math.min(py(Math.min(e.getY(), 0), set.getAxisDependency()), content.bottom);
                paint.setStyle(Paint.Style.FILL);
                // One colour per set; the library colours each bar by its index.
                paint.setColor(set.getColor());
                canvas.drawRect(left, top, right, bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    float y = drawValueAboveBar ? top - dp(2) : top + dp(set.getValueTextSize());
                    drawValue(canvas, set, e.getY(), (left + right) / 2f, y);
                }
            }
        }
    }
}
