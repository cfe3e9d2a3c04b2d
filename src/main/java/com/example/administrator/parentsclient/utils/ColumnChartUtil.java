/*
 * Builds a hellocharts column chart from a list of x labels and a list of per-column value lists,
 * and installs it on the given ColumnChartView. The constructor stores the view and the data,
 * setScore optionally sets a score, and initColumnChart builds the chart. initColumnChart turns
 * every inner list into one column, colours and labels its sub-columns, adds named bottom and left
 * axes, and sizes the viewport. setScore must be called before initColumnChart to affect the
 * highlight, because the score is read only while the columns are built.
 */
package com.example.administrator.parentsclient.utils;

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

public class ColumnChartUtil {
    private ColumnChartView columnChart;
    private List<SubcolumnValue> values;
    private List<String> xValues;
    private List<List<Float>> yValues;
    private String xName;
    private String yName;
    /**
     * Score used to pick the single-value column to highlight; it stays 0 until setScore is
     * called.
     */
    private float mScore;

    public ColumnChartUtil(ColumnChartView columnChart, List<String> xValues, List<List<Float>> yValues, String xName, String yName) {
        this.columnChart = columnChart;
        this.xValues = xValues;
        this.yValues = yValues;
        this.xName = xName;
        this.yName = yName;
    }

    public void setScore(float score) {
        mScore = score;
    }

    public void initColumnChart() {
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            List<Integer> colorList = new ArrayList<>();
            // Colours depend on how many values a column holds: one value gets orange, and two
            // values get red then blue. Colours are matched to sub-columns by index.
            if (yValues.get(i).size() == 1) {
                colorList.add(UiUtil.getColor(R.color.base_orange));
            } else if (yValues.get(i).size() == 2) {
                colorList.add(UiUtil.getColor(R.color.base_red));
                colorList.add(UiUtil.getColor(R.color.base_blue));
            }
            values = new ArrayList<>();
            for (int j = 0; j < yValues.get(i).size(); j++) {
                SubcolumnValue subcolumnValue = new SubcolumnValue();
                subcolumnValue.setValue(yValues.get(i).get(j)).setColor(
                        colorList.get(j));
                if (yValues.get(i).size() == 1) {
                    // The label is the value's text cut at its last dot, so a value of 85.0 (text
                    // "85.0") is labelled "85".
                    subcolumnValue.setLabel(yValues
                            .get(i)
                            .get(j)
                            .toString()
                            .substring(
                                    0,
                                    yValues.get(i).get(j).toString()
                                            .lastIndexOf(".")));

                    // highlight the column whose "low-high" range contains the score
                    if (xValues.size() > i) {
                        // An x label such as "60-70" splits into "60" and "70". With a score of 65
                        // the test 65 > 60 and 65 <= 70 holds, so that column turns yellow. A
                        // score of exactly 60 instead matches a column whose range ends at 60.
                        String[] data = xValues.get(i).split("\\-");
                        if (data.length > 1 && data[1] != null && data[0] != null && mScore > Integer.valueOf(data[0])
                                && mScore <= Integer.valueOf(data[1])) {
                            subcolumnValue
                                    .setColor(UiUtil.getColor(R.color.base_yellow));
                        }

                    }


                }

                values.add(subcolumnValue);
            }

            Column column = new Column(values);
            column.setHasLabels(true);
            // The formatter is built with one decimal digit for the values shown on the column.
            ColumnChartValueFormatter chartValueFormatter = new SimpleColumnChartValueFormatter(
                    1);
            column.setFormatter(chartValueFormatter);


            if (yValues.get(i).size() == 2) {
                // Two-value columns show their labels only when the column is selected, which the
                // interactive setting below allows.
                column.setHasLabelsOnlyForSelected(true);
            }
            columns.add(column);
        }

        ColumnChartData columnChartData = new ColumnChartData(columns);


        Axis axisBottom = new Axis();

        Axis axisLeft = new Axis();
        List<AxisValue> xAxisValues = new ArrayList<>();
        for (int i = 0; i < xValues.size(); i++) {
            // Each label sits at x equal to its index, matching the order in which the columns
            // were built above.
            xAxisValues.add(new AxisValue(i).setLabel(xValues.get(i)));
        }
        axisBottom.setValues(xAxisValues);
        axisBottom.setName(xName);
        axisLeft.setName(yName);
        axisLeft.setTextColor(UiUtil.getColor(R.color.base_text_black));


        axisBottom.setHasTiltedLabels(true);
        axisBottom.setTextColor(UiUtil.getColor(R.color.base_text_black));

        columnChartData.setAxisXBottom(axisBottom);
        columnChartData.setAxisYLeft(axisLeft);

        columnChart.setColumnChartData(columnChartData);
        // Interaction is on so that columns can be selected; zoom is off, and horizontal scrolling
        // is handed to a scrolling container.
        columnChart.setInteractive(true);
        columnChart.setZoomEnabled(false);
        columnChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

        columnChart.setVisibility(View.VISIBLE);
        // The top is the data-derived maximum viewport height times 1.25, rounded up to a multiple
        // of 10: a height of 90 gives 112.5, then 11.25 rounded up to 12, so 120. This reads the
        // viewport computed from the data just set, so it must follow setColumnChartData. Left is
        // -0.7 and right is the label count.
        Viewport viewportMax = new Viewport(-0.7f, (int) (10 * Math.ceil((columnChart.getMaximumViewport().height() * 1.25) / 10)),
                xValues.size(), 0);
        columnChart.setMaximumViewport(viewportMax);
        // This reads the maximum viewport set on the previous line, so with the 120 example it
        // computes a top of 10 * ceil(150 / 10) = 150.
        Viewport viewport = new Viewport(-0.7f, (int) (10 * Math.ceil((columnChart.getMaximumViewport().height() * 1.25) / 10)),
                xValues.size(), 0);
        columnChart.setCurrentViewport(viewport);

    }
}
