/*
 * Configures an MPAndroidChart BarChart for grouped bars. The constructor stores the view, the
 * x-axis range, one color per data set, the x labels and the per-set entry lists. initBarChart
 * attaches a marker and sets the touch, axis and style options. It then calls refreshChart to
 * build the data sets, group them and redraw. Call initBarChart once after construction.
 */
package com.example.administrator.parentsclient.utils;

import android.content.Context;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.mpchart.MyBarChartMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图
 */

public class BarChartUtils {
    private Context mContext;
    private BarChart barChart;
    private int mAxisMaximum, studyPracticeTarget;
    private float yAxisMaximum;
    private List<Integer> barGraphColors;
    private String[] xFormattedValue;
    private List<ArrayList<BarEntry>> yValueList;

    public BarChartUtils(Context mContext, BarChart barChart, int mAxisMaximum, List<Integer> barGraphColors, String[] xFormattedValue, List<ArrayList<BarEntry>> yValueList, float yAxisMaximum) {
        this.mContext = mContext;
        this.barChart = barChart;
        this.mAxisMaximum = mAxisMaximum;
        this.barGraphColors = barGraphColors;
        this.xFormattedValue = xFormattedValue;
        this.yValueList = yValueList;
        this.yAxisMaximum = yAxisMaximum;
    }

    public void initBarChart() {
        //设置点击
        MyBarChartMarkerView mv = new MyBarChartMarkerView(mContext, R.layout.bar_chart_markerview, xFormattedValue, yValueList, studyPracticeTarget);
        mv.setChartView(barChart);  // For bounds control
        barChart.setMarker(mv);      // Set the marker to the chart
        barChart.getDescription().setEnabled(false);

        barChart.setDrawValueAboveBar(true);
        //点击
        barChart.setTouchEnabled(true);
        //平移
        barChart.setDragEnabled(true);
        //缩放
        barChart.setScaleEnabled(false);
        //充满屏幕
        barChart.fitScreen();
        //动画
        barChart.animateXY(1000, 1000);
        //无数据提示
        barChart.setNoDataText(UiUtil.getString(R.string.loading));
        //设置右方Y轴不显示
        barChart.getAxisRight().setEnabled(false);
        //设置偏移
        barChart.setExtraRightOffset(20f);
        //图例
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        //X轴设置
        XAxis xAxis = barChart.getXAxis();
        xAxis.setGranularity(1f);
        // Labels are centered between grid lines, which suits groups that fill each interval from
        // x to x + 1.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(true);  // 显示竖着网格线
        //文字位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The label at x comes from xFormattedValue[x]; an x outside the array shows an empty
        // label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xFormattedValue));
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(mAxisMaximum);
        // Asks for one label per x unit up to mAxisMaximum; false lets the library place them
        // rather than forcing even spacing.
        xAxis.setLabelCount(mAxisMaximum, false);

        xAxis.setTextSize(10);
        xAxis.setTextColor(UiUtil.getColor(R.color.color_999999));
        //Y轴
        YAxis leftYAxis = barChart.getAxisLeft();
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setTextColor(UiUtil.getColor(R.color.color_999999));
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisMaximum(yAxisMaximum);
        // Forcing five labels spreads them evenly from 0 to yAxisMaximum, e.g. 100 gives 0, 25,
        // 50, 75, 100.
        leftYAxis.setLabelCount(5, true);
        refreshChart();
    }

    /**
     * 刷新图表
     */
    private void refreshChart() {
        BarDataSet barDataSet;
        BarDataSet[] barDataSets = new BarDataSet[barGraphColors.size()];
        // With two data sets a group is (0.25 + 0.06) * 2 + 0.38 = 1.0 wide, so each group fills
        // exactly one x unit, matching granularity 1.
        float groupSpace = 0.38f;   //设置组间距 ,0.38
        float barSpace = 0.06f; //设置每个柱子间的距离 ,0.06
        float barWidth = 0.25f; //设置每个柱子的宽度 ,0.25
        // Data set i pairs yValueList.get(i) with barGraphColors.get(i), so yValueList needs at
        // least as many entry lists as there are colors.
        for (int i = 0; i < barGraphColors.size(); i++) {
            barDataSet = new BarDataSet(yValueList.get(i), "");
            barDataSet.setColor(barGraphColors.get(i));
            barDataSets[i] = barDataSet;
        }
        BarData barData = new BarData(barDataSets);
        barData.setValueTextSize(10f);
        barData.setDrawValues(false);
        barData.setBarWidth(barWidth);

        barChart.setData(barData);
        // Grouping must come after setData and setBarWidth, because it reads the chart's bar data
        // and width. It starts at x = 0 to match the axis minimum, and MPAndroidChart needs at
        // least two data sets to group.
        barChart.groupBars(0, groupSpace, barSpace);  //分组
        barChart.invalidate();
    }

}
