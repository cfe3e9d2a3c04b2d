/*
 * Draws one series of values as a horizontally scrolling hellocharts line chart. The constructor
 * turns the x labels and y values into axis values and points straight away, so initLineChart must
 * be called afterwards to add styling, the y axis, the viewports and touch handling. In reverse
 * mode each value v is plotted at yMax rounded up to a multiple of 10, minus v, so smaller values
 * sit higher, and the y axis labels are mirrored to match. When a ScrollView is given, a touch
 * listener decides on each move whether the chart or the ScrollView gets the gesture.
 */
package com.example.administrator.parentsclient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.example.administrator.parentsclient.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class LineChartUtil {
    private Context                    mContext;
    private List<String>               xValues;
    private List<Float>                yValues;
    private Float                      yMax;
    private String                     xName;
    private String                     yName;
    private ScrollView                 sv;
    /**
     * When true, values are plotted upside down against yMax rounded up to a multiple of 10, and
     * zeros in yValues are replaced by yMax.
     */
    private boolean isReverse;
    private LineChartView              lineChart;
    /**
     * Filled by getAxisPoints in the constructor: one point per y value, at x = index, or at 0.5
     * when there is a single value.
     */
    private List<PointValue>           mPointValues = new ArrayList<PointValue>();
    /**
     * Filled by getAxisLables; its size also sets the width of the scrollable maximum viewport.
     */
    private List<AxisValue>            mAxisValues  = new ArrayList<AxisValue>();
    public LineChartUtil(Context context, LineChartView lineChart, List<String> xValues,
                         List<Float> yValues,
                         String xName, String yName, Float yMax, ScrollView sv,boolean isReverse) {
        mContext = context;
        this.lineChart = lineChart;
        this.xValues = xValues;
        this.yValues = yValues;
        this.xName = xName;
        this.yName = yName;
        this.yMax = yMax;
        this.sv = sv;
        this.isReverse = isReverse;
        // Labels are built before points, and both read the lists as they are now; in reverse mode
        // getAxisPoints overwrites zero entries of the caller's yValues list.
        getAxisLables();
        getAxisPoints();

    }
    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart() {
        lineChart.setVisibility(View.VISIBLE);
        Line line = new Line(mPointValues).setColor(UiUtil.getColor(R.color.base_orange)).setCubic(false);

        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(true);
        line.setHasLabels(true);
        line.setHasLabelsOnlyForSelected(false);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setPointRadius(5);
        line.setPointColor(UiUtil.getColor(R.color.base_orange));


        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        Axis axisX = new Axis();
        axisX.setTextColor(mContext.getResources().getColor(R.color.base_text_black));
        axisX.setTextSize(10);
        axisX.setValues(mAxisValues);
        // Leaves room for as many characters as the longest x label.
        axisX.setMaxLabelChars(getMaxXLength());
        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        Axis axisY = new Axis();
        axisY.setName(yName);
        axisY.setMaxLabelChars(6);
        ArrayList<AxisValue> axisValuesY = new ArrayList<>();
        if(isReverse){
            // Number of tens needed to cover yMax, rounded up: yMax 45 gives 4.5 + 1 = 5.5, which
            // the next line truncates to 5.
            float rMax = (float) ((yMax/10) + (yMax%10!=0?1:0));
            int rrMax= (int) rMax;
            for(float i = 0; i <=rrMax; i++){
                if (i == 0){
                    // Ticks run from the top down: for rrMax 5, value 49 is labelled 1, 40 is
                    // labelled 10, 30 is labelled 20, down to 0 labelled 50, matching points
                    // plotted at 50 - v (value 1 lands on 49).
                    axisValuesY.add(new AxisValue((rrMax-i)*10-1).setLabel(1+""));
                }else {
                    axisValuesY.add(new AxisValue((rrMax-i)*10).setLabel(new Float(10*i).intValue()+""));
                }
            }
        }else {
            if(yMax>=100){
                // Hundreds needed, rounded up: 250 gives 3.5, so ticks 0, 100, 200, 300; 200 gives
                // 2.0 and ticks stop at 200.
                float rMax = (float) ((yMax/100 ) + (yMax%100!=0?1:0));
                for(float i = 0; i <=rMax; i++){
                    axisValuesY.add(new AxisValue((i)*100).setLabel(new Float(100*i).intValue()+""));
                }
            }else{
                // Below 100 a tick is placed at every integer up to yMax, but with empty labels,
                // and the axis shows the myScore string instead of yName.
                for(float i = 0; i <=yMax; i++){
                    axisValuesY.add(new AxisValue((i)).setLabel((""+"")));
                }
                axisY.setName(UiUtil.getString(R.string.myScore));
                axisY.setMaxLabelChars(0);
            }
        }
        axisY.setValues(axisValuesY);
        axisY.setTextSize(10);
        axisY.setTextColor(mContext.getResources().getColor(R.color.base_text_black));
        data.setAxisYLeft(axisY);
        lineChart.setInteractive(true);


        lineChart.setZoomEnabled(false);
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);

        // Runs when either list has entries; sorting a copy gives the smallest and largest value
        // without reordering yValues.
        if (xValues.size() != 0 || yValues.size() != 0) {
            List<Float> sortList = new ArrayList<>();
            for (Float currentFloat : yValues) {
                sortList.add(currentFloat);
            }
            Collections.sort(sortList);// 对集合中的数据进行排序,将集合按照默认的自然排序进行排序,升序排序
            if (yMax != null) {
                // Same rounding as the y axis and getAxisPoints: 45 becomes 50 in reverse mode,
                // 250 becomes 300 when not reversed, and below 100 yMax is kept as is.
                float rMax = 0;
                if(isReverse){
                    if(yMax%10!=0){
                        rMax = yMax - yMax%10+10;
                    }else {
                        rMax = yMax;
                    }
                }else{
                    if(yMax>=100){
                        if(yMax%100!=0){
                            rMax = yMax - yMax%100+100;
                        }else {
                            rMax = yMax;
                        }
                    }else{
                        rMax = yMax;
                    }
                }
                Viewport maximumViewport = lineChart.getMaximumViewport();
                Viewport axisMaximum = new Viewport(maximumViewport);
                // Adds a quarter of headroom above the rounded maximum, e.g. 50 gives a top of
                // 62.5; the bottom is pinned to 0.
                axisMaximum.top = rMax * 1.25f;
                axisMaximum.left = 0;
                // A single label sits at 0.5, so the range is stretched to 1.1 instead of 1 to
                // keep it inside.
                axisMaximum.right = mAxisValues.size() == 1 ? 1.1f : mAxisValues.size();
                axisMaximum.bottom = 0;
                lineChart.setMaximumViewport(axisMaximum);

                float hei = lineChart.getMaximumViewport().height();
                // Divides by the spread of the y values; when all values are equal, yMax is used
                // as the spread.
                float spread = sortList.get(sortList.size()-1)-sortList.get(0);
                if (spread == 0) {
                    spread = yMax;
                }
                // Visible height grows as yMax over the spread: yMax 45, height 62.5 and values
                // from 10 to 40 give 45 * 62.5 / 30 = 93.75.
                float k = yMax*hei/spread;
                // At most two x units are visible at once; the rest is reached by scrolling
                // horizontally.
                float right = mAxisValues.size() > 2 ? 2 : mAxisValues.size();
                Viewport vc = new Viewport(0, k, right, 0);
                lineChart.setCurrentViewport(vc);
                lineChart.moveTo(mAxisValues.size(), 0);
            }
            // Leaves the chart scrolled to the left edge, after the move to the far right above.
            lineChart.moveTo(0, 0);
            if (sv != null) {
                lineChart.setOnTouchListener(new View.OnTouchListener() {
                    // Horizontal movement is weighted 1.8 times against vertical movement.
                    float ratio = 1.8f;
                    float y0 = 0;
                    float x0 = 0;
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                x0 = event.getX();
                                y0 = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                float dx = Math.abs(event.getX() - x0);
                                float dy = Math.abs(event.getY() - y0);
                                x0 = event.getX();
                                y0 = event.getY();
                                // Compares the step since the last event: dx 10 and dy 15 give 18
                                // > 15, so the ScrollView is kept from intercepting and the chart
                                // scrolls; a steeper move hands the gesture back. Returning false
                                // lets the chart still handle the event.
                                sv.requestDisallowInterceptTouchEvent(dx * ratio > dy);
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 构建X轴的显示
     */
    private void getAxisLables() {
        // Offsets labels by 0.5 when there is exactly one y value, so the label lines up with the
        // single point; this tests yValues, not xValues.
        for (int i = 0; i < xValues.size(); i++) {
            if (yValues.size() == 1) {
                mAxisValues.add(new AxisValue(i + 0.5f).setLabel(xValues.get(i)));
            } else {
                mAxisValues.add(new AxisValue(i).setLabel(xValues.get(i)));
            }
        }
    }

    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints() {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        for (int i = 0; i < yValues.size(); i++) {
            if (isReverse) {
                float rMax = 0;
                if(yMax%10!=0){
                    rMax = yMax - yMax%10+10;
                }else {
                    rMax = yMax;
                }
                // A zero is treated as yMax, so it is drawn at rMax - yMax, below 10, and the
                // caller's list is changed.
                if(yValues.get(i)==0){
                    yValues.set(i,yMax);
                }
                if (yValues.size() == 1) {
                    // The label shows the integer part of the value while the y position is
                    // mirrored.
                    mPointValues.add(new PointValue(i + 0.5f, rMax -
                            yValues.get(i)).setLabel((new Float(yValues.get(i)).intValue()+"")));
                } else {
                    mPointValues.add(new PointValue(i, rMax -
                            yValues.get(i)).setLabel((new Float(yValues.get(i)).intValue()+"")));
                }
            }else if (yValues.size() == 1) {
                // Non-reversed labels use the float text, e.g. 85.5 or 90.0.
                mPointValues.add(new PointValue(i + 0.5f, yValues.get(i)).setLabel(
                        (String.valueOf(yValues.get(i))+"")));
            } else {
                mPointValues.add(new PointValue(i, yValues.get(i)).setLabel((String.valueOf(yValues.get(i))+"")));
            }
        }
    }

    /**
     * True only when the list is non-empty and all its elements are equal; an empty list gives
     * false.
     */
    public static boolean name(List list){
        Set set = new   HashSet(list);
        return set.size() == 1;
    }

    /**
     * Length of the longest x label, keeping the first one on ties; 3 when there are no labels.
     */
    private int getMaxXLength() {
        int i = 3;
        int position = 0;
        for (int j = 0; j < xValues.size(); j++) {
            if (xValues.get(j).length() > xValues.get(position).length()) {
                position = j;
            }
        }
        if (xValues.size() > 0) {
            i = xValues.get(position).length();
        }
        return i;
    }
}
