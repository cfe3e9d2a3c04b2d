// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 图表的公共部分：数据、X 轴、图例、描述、提示框和点选。
 * 没有数据时显示 noDataText。点一下图表会选中最近的点：调用 OnChartValueSelectedListener，
 * 并让提示框显示这个点；也可以用 {@link #highlightValue(float, int)} 直接选中。
 * 图表直接画出结果，不做动画和缩放。
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraRightOffset;
    private float extraBottomOffset;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** 清除数据和选中的点 */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** 清除选中的点 */
    public void resetTracking() {
        highlighted = null;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // Stored as given; the library clamps it to 0..0.999 and uses it to slow a fling, which
        // never happens here.
        dragDecelerationFrictionCoef = coef;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /** 右边多留的空白（dp） */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    /** 下边多留的空白（dp） */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    /** 不做动画，直接重画 */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** 不做动画，直接重画 */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        invalidate();
    }

    /** 当前选中的点；没有时为 null */
    public Highlight getHighlighted() {
        return highlighted;
    }

    /** 选中第 dataSetIndex 个数据集里 x 最接近的点，并调用监听 */
    public void highlightValue(float x, int dataSetIndex) {
        Highlight h = null;
        if (mData != null && dataSetIndex >= 0 && dataSetIndex < mData.getDataSetCount()) {
            h = highlightForX(x, dataSetIndex);
        }
        highlightValue(h, true);
    }

    /** 选中一个点（null 表示取消选中）；提示框立即按这个点更新内容 */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null ? null : getEntryForHighlight(h);
        if (e == null) {
            highlighted = null;
            if (callListener && selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = h;
            if (marker != null) {
                marker.refreshContent(e, h);
            }
            if (callListener && selectionListener != null) {
                selectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        // Only a tap that stays within the touch slop acts; drags and pinches are consumed without
        // moving or zooming the chart, unlike the library's touch listener.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        if (highlighted != null && marker != null && getEntryForHighlight(highlighted) != null) {
            MPPointF pos = getMarkerPosition(highlighted);
            marker.draw(canvas, pos.x, pos.y);
        }
    }

    /** 图例占的高度（像素），不画图例时为 0 */
    protected float legendHeight() {
        return legend.isEnabled() ? dp(legend.getTextSize()) + dp(8) : 0;
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float box = dp(legend.getTextSize());
        float x = dp(legend.getXOffset());
        float bottom = getHeight() - dp(4);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            paint.setColor(set.getColor());
            canvas.drawRect(x, bottom - box, x + box, bottom, paint);
            x += box + dp(4);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, bottom, paint);
            x += paint.measureText(label) + dp(10);
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (!description.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(dp(description.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - dp(description.getXOffset()), getHeight() - dp(description.getYOffset()), paint);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** 画数据和坐标轴 */
    protected abstract void drawChart(Canvas canvas);

    /** 第 dataSetIndex 个数据集里 x 最接近的点的 Highlight；没有点时为 null */
    protected abstract Highlight highlightForX(float x, int dataSetIndex);

    /** 离触摸点最近的点的 Highlight；没有时为 null */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Highlight 对应的数据点；没有时为 null */
    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Highlight 对应的点在图表上的像素位置 */
    protected abstract MPPointF getMarkerPosition(Highlight h);
}
