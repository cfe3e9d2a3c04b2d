// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * 有 X 轴和左右 Y 轴的图表（折线图、柱状图）。
 * 画图时整个 x 范围铺满内容区；轴的最小、最大值没设置时取数据的范围（y 方向上下各留 10%）。
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private boolean drawGridBackground = false;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom = false;
    private boolean highlightPerDragEnabled = true;

    /** 上次 prepare() 算出的内容区和各轴范围 */
    protected final RectF content = new RectF();
    protected float xMin;
    protected float xMax;
    private float leftMin;
    private float leftMax;
    private float rightMin;
    private float rightMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return drawGridBackground;
    }

    public void setDragEnabled(boolean enabled) {
        // Only stored: no gesture here moves the chart, while the library lets the user drag it
        // when this is enabled.
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Only stored; nothing here zooms on touch, while the library's pinch and double-tap zoom
        // honour these flags.
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        // Only stored; highlighting here happens on taps alone, whereas the library also
        // highlights while the user drags.
        highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    /** 最小缩放比例（不小于 1） */
    public void setScaleMinima(float scaleX, float scaleY) {
        getViewPortHandler().setMinimumScaleX(scaleX);
        getViewPortHandler().setMinimumScaleY(scaleY);
    }

    /** 在当前缩放上再缩放；只记录在 ViewPortHandler 里 */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        Matrix matrix = new Matrix(getViewPortHandler().getMatrixTouch());
        matrix.postScale(scaleX, scaleY, x, y);
        getViewPortHandler().refresh(matrix, this, true);
    }

    /** 取消缩放 */
    public void fitScreen() {
        getViewPortHandler().refresh(new Matrix(), this, true);
    }

    /** x 范围两端多留的宽度（x 轴单位） */
    protected float getXRangePadding() {
        return 0f;
    }

    /** 按当前大小和数据算出内容区和各轴范围 */
    protected void prepare() {
        float pad = getXRangePadding();
        xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - pad;
        xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + pad;
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        float[] left = yRange(mAxisLeft);
        leftMin = left[0];
        leftMax = left[1];
        float[] right = yRange(mAxisRight);
        rightMin = right[0];
        rightMax = right[1];

        XAxis.XAxisPosition position = mXAxis.getPosition();
        float xRoom = xLabelRoom();
        float top = dp(8) + (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE ? 0 : xRoom);
        float bottom = dp(8) + (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE ? 0 : xRoom)
                + dp(getExtraBottomOffset()) + legendHeight();
        float leftRoom = dp(4) + yLabelRoom(mAxisLeft, leftMin, leftMax);
        float rightRoom = dp(4) + yLabelRoom(mAxisRight, rightMin, rightMax) + dp(getExtraRightOffset());
        content.set(leftRoom, top, Math.max(leftRoom + 1, getWidth() - rightRoom), Math.max(top + 1, getHeight() - bottom));
    }

    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set.getAxisDependency() != axis.getAxisDependency()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                min = Math.min(min, set.getEntryForIndex(j).getY());
                max = Math.max(max, set.getEntryForIndex(j).getY());
            }
        }
        if (min > max) {
            // 没有数据集用这条轴时跟着全部数据
            min = mData.getYMin();
            max = mData.getYMax();
        }
        // Always 10% of the range on each side; the library reads the axis's spaceTop and
        // spaceBottom, which only default to 10%.
        float space = (max - min) * 0.1f;
        min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : min - space;
        max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : max + space;
        // A flat range grows upward by 1 here; the library widens a zero range by 1 on both sides
        // before adding space.
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    private float yLabelRoom(YAxis axis, float min, float max) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v : yLabelValues(axis, min, max)) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width + dp(axis.getXOffset());
    }

    private float xLabelRoom() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return 0;
        }
        paint.setTextSize(dp(mXAxis.getTextSize()));
        float width = 0;
        for (float v : xLabelValues()) {
            width = Math.max(width, paint.measureText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis)));
        }
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        return (float) (paint.getTextSize() * Math.abs(Math.cos(angle)) + width * Math.abs(Math.sin(angle)))
                + dp(mXAxis.getYOffset());
    }

    /** labelCount 个等距的 y 标签值，包括两端 */
    private float[] yLabelValues(YAxis axis, float min, float max) {
        // Labels split min..max evenly with both ends included; the library rounds the step to a
        // readable interval unless the label count is forced.
        int count = Math.max(2, axis.getLabelCount());
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * (max - min) / (count - 1);
        }
        return values;
    }

    /**
     * x 标签的位置：强制个数时在 xMin 到 xMax 间等分；否则从 xMin 起按 granularity 的整数倍取步长，
     * 最多 labelCount 个。
     */
    private float[] xLabelValues() {
        int count = Math.max(1, mXAxis.getLabelCount());
        if (mXAxis.isForceLabelsEnabled() && count > 1) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = xMin + i * (xMax - xMin) / (count - 1);
            }
            return values;
        }
        float granularity = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        float step = granularity * (float) Math.ceil((xMax - xMin) / count / granularity);
        if (step <= 0) {
            step = granularity;
        }
        float start = (float) Math.ceil(xMin / step) * step;
        int n = (int) Math.floor((xMax - start) / step) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = start + i * step;
        }
        return values;
    }

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y, YAxis.AxisDependency dependency) {
        float min = dependency == YAxis.AxisDependency.RIGHT ? rightMin : leftMin;
        float max = dependency == YAxis.AxisDependency.RIGHT ? rightMax : leftMax;
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, mAxisLeft, leftMin, leftMax);
        drawYAxis(canvas, mAxisRight, rightMin, rightMax);
        drawXAxis(canvas);

        int saveId = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saveId);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float max) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] values = yLabelValues(axis, min, max);
        paint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(dp(axis.getGridLineWidth()));
            for (float v : values) {
                float y = py(v, axis.getAxisDependency());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
            paint.setColor(axis.getZeroLineColor());
            paint.setStrokeWidth(dp(axis.getZeroLineWidth()));
            float y = py(0, axis.getAxisDependency());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (axis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
            for (float v : values) {
                float y = py(v, axis.getAxisDependency()) + paint.getTextSize() / 3;
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), x, y, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean top = position != XAxis.XAxisPosition.BOTTOM && position != XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean bottom = position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE;
        float[] values = xLabelValues();
        float half = 0;
        if (mXAxis.isCenterAxisLabelsEnabled() && values.length > 1) {
            half = (values[1] - values[0]) / 2f;
        } else if (mXAxis.isCenterAxisLabelsEnabled()) {
            half = 0.5f;
        }
        paint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawGridLinesEnabled()) {
            paint.setColor(mXAxis.getGridColor());
            paint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (float v : values) {
                float x = px(v);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            paint.setColor(mXAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            if (top) {
                canvas.drawLine(content.left, content.top, content.right, content.top, paint);
            }
            if (bottom) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mXAxis.getTextColor());
            paint.setTextSize(dp(mXAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v : values) {
                if (v + half > xMax) {
                    continue;
                }
                String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                float x = px(v + half);
                if (top) {
                    drawXLabel(canvas, label, x, content.top - dp(mXAxis.getYOffset()));
                }
                if (bottom) {
                    drawXLabel(canvas, label, x, content.bottom + dp(mXAxis.getYOffset()) + paint.getTextSize());
                }
            }
        }
    }

    private void drawXLabel(Canvas canvas, String label, float x, float y) {
        int saveId = canvas.save();
        canvas.rotate(mXAxis.getLabelRotationAngle(), x, y - paint.getTextSize() / 3);
        canvas.drawText(label, x, y, paint);
        canvas.restoreToCount(saveId);
    }

    /** 画数值文字 */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, float value, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        // Always formats with at most one decimal; the library formats values through the data
        // set's ValueFormatter.
        canvas.drawText(new DecimalFormat("0.#").format(value), x, y, paint);
    }

    /** 在内容区里画数据 */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected Highlight highlightForX(float x, int dataSetIndex) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(dataSetIndex);
        Entry closest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (closest == null || Math.abs(e.getX() - x) < Math.abs(closest.getX() - x)) {
                closest = e;
            }
        }
        return closest == null ? null : new Highlight(closest.getX(), closest.getY(), dataSetIndex);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        prepare();
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                // Picks the nearest point by straight pixel distance with no limit; the library
                // first snaps to the closest x value and then picks by distance within a maximum.
                double distance = Math.hypot(px(e.getX()) - x, py(e.getY(), set.getAxisDependency()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight h) {
        prepare();
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        return new MPPointF(px(h.getX()), py(h.getY(), set.getAxisDependency()));
    }
}
