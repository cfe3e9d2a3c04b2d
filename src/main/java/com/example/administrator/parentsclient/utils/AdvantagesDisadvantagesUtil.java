/*
 * Builds a HelloCharts column chart with one grade bar per item. The constructor stores the view
 * and the parallel x label and y value lists. initColumnChart turns each y value into a single-bar
 * column and labels the x axis by index. It then marks the y axis at 10, 20, 30 and 40 with grade
 * names and sets a horizontally scrollable viewport. Call initColumnChart after construction; it
 * reads the lists as they stand at that moment.
 */
package com.example.administrator.parentsclient.utils;

import android.graphics.Color;
import android.view.View;

import com.example.administrator.parentsclient.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.ColumnChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 柱状图   态势
 */

public class AdvantagesDisadvantagesUtil {
    private ColumnChartView columnChart;
    private List<String> xValues;
    private List<Float> yValues;
    private String yName, xName;
    private float mScore;   // 综合得分

    public AdvantagesDisadvantagesUtil(ColumnChartView columnChart, List<String> xValues, List<Float> yValues) {
        this.columnChart = columnChart;
        this.xValues = xValues;
        this.yValues = yValues;
    }


    public void setScore(float score) {
        this.mScore = score;
    }

    public void initColumnChart() {

        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            SubcolumnValue subcolumnValue = new SubcolumnValue();
            // The bar's label comes from the integer part of its value: 40 excellent, 30 good, 20
            // pass, 10 fail. E.g. 30.0f gets good, while 25.0f matches no case and keeps no grade
            // label.
            subcolumnValue.setValue(yValues.get(i)).setColor(UiUtil.getColor(R.color.base_blue));
            if (yValues.get(i) != null) {
                switch (yValues.get(i).intValue()) {
                    case 40:
                        subcolumnValue.setLabel(UiUtil.getString(R.string.P0203_tv_excellent));
                        break;
                    case 30:
                        subcolumnValue.setLabel(UiUtil.getString(R.string.P0203_tv_good));
                        break;
                    case 20:
                        subcolumnValue.setLabel(UiUtil.getString(R.string.P0203_tv_pass));
                        break;
                    case 10:
                        subcolumnValue.setLabel(UiUtil.getString(R.string.P0203_tv_fail));
                        break;
                }
            } else {
                subcolumnValue.setLabel("");
            }
            values.add(subcolumnValue);
            Column column = new Column(values);
            // Labels appear only when a column is selected, so the grade shows on tap rather than
            // over every bar.
            column.setHasLabelsOnlyForSelected(true);
            ColumnChartValueFormatter chartValueFormatter = new SimpleColumnChartValueFormatter(100);
            column.setFormatter(chartValueFormatter);
            columns.add(column);
        }

        ColumnChartData columnChartData = new ColumnChartData(columns);
        // Each column takes 60 percent of its slot, and the rest is gap.
        columnChartData.setFillRatio(0.6f);

        Axis axisBottom = new Axis();

        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        for (int i = 0; i < xValues.size(); i++) {
            // Column i sits at x = i, so the i-th x label must belong to the i-th y value.
            axisValues.add(new AxisValue(i).setLabel(xValues.get(i)));
        }
        axisBottom.setValues(axisValues);


        axisBottom.setHasTiltedLabels(true);
        axisBottom.setTextColor(UiUtil.getColor(R.color.base_text_black));
        columnChartData.setAxisXBottom(axisBottom);

        Axis axisY = new Axis().setHasLines(true);
        ArrayList<AxisValue> axisValues1 = new ArrayList<>();

        // These four ticks match the switch cases above, so a bar's height lines up with the grade
        // name it carries.
        axisValues1.add(new AxisValue(40).setLabel(UiUtil.getString(R.string.P0203_tv_excellent)));
        axisValues1.add(new AxisValue(30).setLabel(UiUtil.getString(R.string.P0203_tv_good)));
        axisValues1.add(new AxisValue(20).setLabel(UiUtil.getString(R.string.P0203_tv_pass)));
        axisValues1.add(new AxisValue(10).setLabel(UiUtil.getString(R.string.P0203_tv_fail)));
        axisY.setValues(axisValues1);

        axisY.setTextColor(Color.BLACK);
        axisY.setMaxLabelChars(6);
        axisY.setTextColor(UiUtil.getColor(R.color.base_text_black));
        columnChartData.setAxisYLeft(axisY);

        columnChart.setColumnChartData(columnChartData);
        columnChart.setInteractive(true);
        columnChart.setZoomEnabled(false);
        // Zoom is off, and horizontal scrolling is handed to the enclosing scroll container.
        columnChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        columnChart.setVisibility(View.VISIBLE);
        //设置viewport
        Viewport v = new Viewport(-0.7f, (int) (10 * Math.ceil(5)), xValues.size(), -0);
        columnChart.setMaximumViewport(v);
        // The current top is derived from the maximum height: 1.5 * 50 / 10 = 7.5, ceil gives 8,
        // and times 10 gives 80.
        v = new Viewport(
                -0.7f,
                (int) (10 * Math.ceil(1.5 * columnChart.getMaximumViewport().height() / 10)),
                xValues.size(),
                0f);
        columnChart.setCurrentViewport(v);
    }

}
