// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * 雷达图：第 i 个值画在第 i 条轴上，第 0 条轴朝上，顺时针排列；每个数据集一个多边形。
 * X 轴的标签（按序号）画在各轴的外端，Y 轴给出从中心向外的刻度，网格有 labelCount 圈。
 */
public class RadarChart extends Chart<RadarData> {

    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    /**
     * The flag is only stored and never read here; the library lets the user spin the chart by
     * touch while it is on.
     */
    private boolean rotationEnabled = true;

    /** 上次 prepare() 算出的中心、半径、轴数和刻度范围 */
    private float centerX;
    private float centerY;
    private float radius;
    private int axisCount;
    private float yMin;
    private float yMax;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** 从中心向外的轴线宽度（dp） */
    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public float getWebLineWidth() {
        return webLineWidth;
    }

    /** 一圈圈网格线的宽度（dp） */
    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public float getWebLineWidthInner() {
        return webLineWidthInner;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public int getWebColor() {
        return webColor;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public int getWebColorInner() {
        return webColorInner;
    }

    /** 网格线的透明度，0 到 255 */
    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public int getWebAlpha() {
        return webAlpha;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    private void prepare() {
        axisCount = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            axisCount = Math.max(axisCount, set.getEntryCount());
        }
        float height = getHeight() - legendHeight();
        centerX = getWidth() / 2f;
        centerY = height / 2f;
        // 外面留出标签的位置
        radius = Math.min(getWidth(), height) / 2f * 0.7f;
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        yMin = mYAxis.isAxisMinCustom() ? mYAxis.getAxisMinimum() : dataMin;
        // Only the top is padded here, by 10% of the data range; the library's y axis also pads
        // below the data minimum unless a minimum is set.
        yMax = mYAxis.isAxisMaxCustom() ? mYAxis.getAxisMaximum() : dataMax + (dataMax - dataMin) * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    /** 第 index 条轴上离中心 distance 像素的点 */
    private MPPointF position(int index, float distance) {
        double angle = Math.toRadians(270 + index * 360.0 / Math.max(axisCount, 1));
        return new MPPointF((float) (centerX + distance * Math.cos(angle)), (float) (centerY + distance * Math.sin(angle)));
    }

    private float distance(float value) {
        return (value - yMin) / (yMax - yMin) * radius;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        if (axisCount == 0) {
            return;
        }
        drawWeb(canvas);
        drawLabels(canvas);
        for (IRadarDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                MPPointF p = position(i, distance(set.getEntryForIndex(i).getValue()));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (set.isDrawValuesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    RadarEntry e = set.getEntryForIndex(i);
                    MPPointF p = position(i, distance(e.getValue()));
                    // Values always use the 0.# pattern here; the library formats them with the
                    // set's value formatter.
                    canvas.drawText(new DecimalFormat("0.#").format(e.getValue()), p.x, p.y - dp(4), paint);
                }
            }
        }
        Highlight h = getHighlighted();
        if (h != null && getEntryForHighlight(h) != null
                && mData.getDataSetByIndex(h.getDataSetIndex()).isDrawHighlightCircleEnabled()) {
            MPPointF p = getMarkerPosition(h);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mData.getDataSetByIndex(h.getDataSetIndex()).getColor());
            paint.setStrokeWidth(dp(2));
            canvas.drawCircle(p.x, p.y, dp(5), paint);
        }
    }

    private void drawWeb(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidth));
        for (int i = 0; i < axisCount; i++) {
            MPPointF p = position(i, radius);
            canvas.drawLine(centerX, centerY, p.x, p.y, paint);
        }
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidthInner));
        int rings = Math.max(1, mYAxis.getLabelCount());
        for (int k = 1; k <= rings; k++) {
            float r = radius * k / rings;
            for (int i = 0; i < axisCount; i++) {
                MPPointF a = position(i, r);
                MPPointF b = position(i + 1, r);
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
    }

    private void drawLabels(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            paint.setColor(mXAxis.getTextColor());
            paint.setTextSize(dp(mXAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < axisCount; i++) {
                MPPointF p = position(i, radius + paint.getTextSize() + dp(mXAxis.getXOffset()));
                String label = mXAxis.getValueFormatter().getFormattedValue(i, mXAxis);
                canvas.drawText(label, p.x, p.y + paint.getTextSize() / 3 + dp(mXAxis.getYOffset()), paint);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            paint.setColor(mYAxis.getTextColor());
            paint.setTextSize(dp(mYAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            int rings = Math.max(1, mYAxis.getLabelCount());
            for (int k = 0; k <= rings; k++) {
                float value = yMin + (yMax - yMin) * k / rings;
                MPPointF p = position(0, radius * k / rings);
                canvas.drawText(mYAxis.getValueFormatter().getFormattedValue(value, mYAxis), p.x + dp(2), p.y, paint);
            }
        }
    }

    /** x 是轴的序号 */
    @Override
    protected Highlight highlightForX(float x, int dataSetIndex) {
        IRadarDataSet set = mData.getDataSetByIndex(dataSetIndex);
        int index = Math.round(x);
        if (index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return new Highlight(index, set.getEntryForIndex(index).getY(), dataSetIndex);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        prepare();
        if (axisCount == 0) {
            return null;
        }
        // 离触摸方向最近的那条轴
        double angle = Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        double fromTop = ((angle - 270) % 360 + 360) % 360;
        int index = (int) Math.round(fromTop / (360.0 / axisCount)) % axisCount;
        float touchDistance = (float) Math.hypot(x - centerX, y - centerY);
        Highlight best = null;
        float bestDiff = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IRadarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || index >= set.getEntryCount()) {
                continue;
            }
            float diff = Math.abs(distance(set.getEntryForIndex(index).getValue()) - touchDistance);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = new Highlight(index, set.getEntryForIndex(index).getY(), i);
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IRadarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        int index = (int) h.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight h) {
        prepare();
        RadarEntry e = mData.getDataSetByIndex(h.getDataSetIndex()).getEntryForIndex((int) h.getX());
        return position((int) h.getX(), distance(e.getValue()));
    }
}
