/*
 * Draws a HelloCharts bubble chart with one same-sized bubble per y value at x = i. The x axis has
 * index-based labels, and the y axis is marked with grade names at 10, 20, 30 and 40. The
 * constructor also fills mPointValues with a point and an integer label for each y value.
 * initBubbleChart builds the axes, the bubbles and a fixed viewport and applies them to the view.
 */
package com.example.administrator.parentsclient.utils;

import android.graphics.Color;
import android.graphics.Typeface;

import com.example.administrator.parentsclient.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.BubbleChartData;
import lecho.lib.hellocharts.model.BubbleValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.BubbleChartView;

/**
 * 气泡图
 */

public class BubbleChartUtil {

    private BubbleChartView bubbleChart;
    private List<String> xValues;
    private List<Float> yValues;
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<AxisValue> mAxisValues = new ArrayList<>();

    public BubbleChartUtil(BubbleChartView bubbleChart, List<String> xValues, List<Float> yValues) {
        this.bubbleChart = bubbleChart;
        this.xValues = xValues;
        this.yValues = yValues;
        // Runs at construction, so yValues must already be non-null here.
        getAxisPoints();
    }

    public void initBubbleChart() {
        bubbleChart.setZoomEnabled(false);
        bubbleChart.setInteractive(false);
        bubbleChart.setValueSelectionEnabled(false);
        bubbleChart.setZoomEnabled(false);
        bubbleChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        List<BubbleValue> list = new ArrayList<>();
        Axis axisY = new Axis().setHasLines(true);//Y轴
        Axis axisX = new Axis();//X轴
        ArrayList<AxisValue> axisValues = new ArrayList<>();
        ArrayList<AxisValue> axisValues1 = new ArrayList<>();
        if (xValues != null) {
            for (int i = 0; i < xValues.size(); i++) {
                // Each x label is passed through StringUtil.getSubStr with a limit of 15 before
                // use.
                axisValues.add(new AxisValue(i).setLabel(StringUtil.getSubStr(xValues.get(i), 15)));
            }
        }
        axisValues1.add(new AxisValue(40).setLabel(UiUtil.getString(R.string.P0203_tv_excellent)));
        axisValues1.add(new AxisValue(30).setLabel(UiUtil.getString(R.string.P0203_tv_good)));
        axisValues1.add(new AxisValue(20).setLabel(UiUtil.getString(R.string.P0203_tv_pass)));
        axisValues1.add(new AxisValue(10).setLabel(UiUtil.getString(R.string.P0203_tv_fail)));

        axisX.setValues(axisValues);
        axisY.setValues(axisValues1);

        axisX.setLineColor(UiUtil.getColor(R.color.base_orange));
        axisY.setLineColor(UiUtil.getColor(R.color.base_orange));
        axisX.setTextColor(Color.BLACK);
        axisY.setTextColor(Color.BLACK);
        axisX.setTextSize(12);
        axisX.setTypeface(Typeface.DEFAULT);
        axisX.setHasLines(false);
        axisY.setHasLines(true);
        axisY.setMaxLabelChars(6);
        axisX.setInside(false);

        for (int i = 0; i < yValues.size(); i++) {
            //为数据点设置坐标、半径、颜色值
            BubbleValue bubbleValue = new BubbleValue(i, yValues.get(i), 1);
            bubbleValue.setColor(UiUtil.getColor(R.color.base_orange));
            list.add(bubbleValue);
        }
        BubbleChartData bubbleDate = new BubbleChartData(list);
        // The scale of 0.3 and a minimum radius of 2 keep these equal bubbles small.
        bubbleDate.setBubbleScale(0.3f);
        bubbleDate.setHasLabelsOnlyForSelected(false);
        bubbleDate.setMinBubbleRadius(2);
        bubbleDate.setValueLabelsTextColor(Color.BLACK);//设置气泡数字的颜色
        bubbleDate.setValueLabelTextSize(10);//设置气泡上数字的大小
        bubbleDate.setValueLabelTypeface(Typeface.MONOSPACE);//设置气泡上数字的样式

        bubbleDate.setAxisYLeft(axisY);
        bubbleDate.setAxisXBottom(axisX);
        bubbleChart.setBubbleChartData(bubbleDate);
        // The maximum and current viewports are identical: x from -0.4 to the item count, and y
        // from 0 to 50, just above the top grade of 40. So no vertical scrolling is possible.
        Viewport v = new Viewport(-0.4f, 50, xValues.size(), -0);
        bubbleChart.setMaximumViewport(v);
        v = new Viewport(
                -0.4f,
                50,
                xValues.size(),
                0);
        bubbleChart.setCurrentViewport(v);
        // Aims the view at x = size - 0.4, near the last bubble at size - 1, so a wide chart opens
        // at its right end.
        bubbleChart.moveTo(xValues.size() - 0.4f, 0);
    }

    //获取坐标点
    private void getAxisPoints() {
        for (int i = 0; i < yValues.size(); i++) {
            // Each label is the value's integer part as text, e.g. 35.7f gives "35"; the elements
            // must be non-null.
            mPointValues.add(new PointValue(i, yValues.get(i)).setLabel(new Float(yValues.get(i)).intValue() + ""));
        }
    }
}
