/*
 * Configures an MPAndroidChart LineChart for homework rates, plotting one smoothed line per entry
 * of nameList over shared x labels on a fixed 0 to 100 left axis. It attaches
 * CustomLineChartMarkViewHomework, which needs at least two series, to show the student and grade
 * rates at a tapped point. The constructor only keeps its inputs, and initLineChart resets the
 * chart, sets touch, zoom and marker options, then runs setChartXAxis, setChartYAxis and setData
 * in that order. The marker reads the same label array and series lists that are plotted, so each
 * point's index is valid in both.
 */
package com.example.administrator.parentsclient.view.mpchart;

import android.content.Context;
import android.graphics.Matrix;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业折线图的工具类
 */
public class LineChartManagerHomework {

    private Context mContext;

    private LineChart mLineChart;

    /**
     * Color resource ids resolved through UiUtil.getColor, one per line; position z pairs with
     * nameList and allYValueList.
     */
    private List<Integer> lineColors; //线的颜色集合

    private List<String> nameList; //线的名称

    private String[] xValueList; //X轴上面所有的值

    private List<ArrayList<Float>> allYValueList; //所有的Y轴上面的值

    /**
     * @param mContext
     * @param mLineChart LineChart
     * @param lineColors 线的颜色
     * @param nameList   线的名称
     * @param xValueList X轴所有数据
     * @param allYValueList Y轴所有数据
     */
    public LineChartManagerHomework(Context mContext, LineChart mLineChart, List<Integer> lineColors, List<String> nameList, String[] xValueList,
                                    List<ArrayList<Float>> allYValueList) {
        this.mContext = mContext;
        this.mLineChart = mLineChart;
        this.lineColors = lineColors;
        this.nameList = nameList;
        this.xValueList = xValueList;
        this.allYValueList = allYValueList;
    }

    /**
     * Safe to call again with new data, since the chart is cleared and its viewport matrix rebuilt
     * so an old zoom or scroll is not kept.
     */
    public void initLineChart() {
        mLineChart.clear();
        // 重置缩放状态
        mLineChart.setScaleMinima(1f, 1f);
        // An identity matrix wipes any earlier zoom and pan from the viewport.
        mLineChart.getViewPortHandler().refresh(new Matrix(), mLineChart, true);
        mLineChart.getDescription().setEnabled(false);// 设置描述
        mLineChart.setDrawGridBackground(true);
        mLineChart.setTouchEnabled(true);// 设置是否可以触摸
        //设置拖动惯性
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        //设置可拖拽
        mLineChart.setDragEnabled(true);
        //设置不可缩放
        mLineChart.setScaleEnabled(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);

        //如果禁用，扩展可以在x轴和y轴分别完成
        mLineChart.setPinchZoom(false);
        mLineChart.setBackgroundColor(UiUtil.getColor(android.R.color.white));

        // Keeps about six labels in view at once. For 18 labels the ratio is 3, so the chart is
        // three widths wide and the user drags to see the rest, as scaling by gesture is off.
        float ratio = (float) (xValueList.length / 6f);

        // 缩放比例
        mLineChart.zoom(ratio, 1, 0f, 0f);
        // 动画
        mLineChart.animateXY(1000, 1000, Easing.EasingOption.EaseInSine, Easing.EasingOption.EaseInSine);

        // 隐藏图例
        Legend l = mLineChart.getLegend();
        l.setEnabled(false);

        //设置图表左/右/上/下的偏移量，类似与padding
        mLineChart.setExtraBottomOffset(10);
        mLineChart.setExtraRightOffset(20);

        //设置图表上的提示框样式
        //设置marker，就是点击的点显示的一个信息Layout
        CustomLineChartMarkViewHomework mv = new CustomLineChartMarkViewHomework(mContext, R.layout.learning_line_chart_markerview_homework, xValueList, allYValueList);
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv);

        setChartXAxis();
        setChartYAxis();
        setData();
    }

    /**
     * 设置X轴
     */
    private void setChartXAxis() {
        XAxis xAxis = mLineChart.getXAxis();
        //设置X轴字体大小
        xAxis.setTextSize(10f);
        //设置X轴文字倾斜角度
        xAxis.setLabelRotationAngle(-45f);
        //设置X轴文字颜色
        xAxis.setTextColor(UiUtil.getColor(android.R.color.black));

        //不绘制网格线
        xAxis.setDrawGridLines(false);
        //设置X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //xValueList数组长度==label个数
        if (xValueList.length > 5) {
            // More than five points: five labels are requested and placed by the chart, e.g. five
            // of eight labels for eight points.
            xAxis.setLabelCount(5);
        } else {
            //强制设置标签数
            if (xValueList.length > 1) {
                // Two to five points: the forced count puts exactly one label on each point.
                xAxis.setLabelCount(xValueList.length, true);
            } else {
                // Zero or one point: the count is set without forcing.
                xAxis.setLabelCount(xValueList.length, false);
            }
        }
        //设置是否绘制X轴线
        xAxis.setDrawAxisLine(true);
        //设置X轴线颜色
        xAxis.setAxisLineColor(UiUtil.getColor(R.color.color_999999));
        //设置X轴线宽度
        xAxis.setAxisLineWidth(1f);

        // Maps an integer x to xValueList[x], e.g. x = 0 shows the first label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValueList));

    }

    /**
     * 设置Y轴相关
     */
    private void setChartYAxis() {
        //得到左侧Y轴
        YAxis leftAxis = mLineChart.getAxisLeft();

        //开启绘制Y轴网格线
        leftAxis.setDrawGridLines(true);
        //设置网格线颜色
        leftAxis.setGridColor(UiUtil.getColor(R.color.light_line));
        //设置网格线宽度
        leftAxis.setGridLineWidth(1f);
        //设置Y轴起始、最大值
        leftAxis.setAxisMinimum(0f);
        // Fixed 0 to 100 range for the percentage rates; the axis does not adapt to the data.
        leftAxis.setAxisMaximum(100f);

        //设置不绘制轴线
        leftAxis.setDrawAxisLine(false);
        //绘制零线
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(UiUtil.getColor(R.color.t_light_gray));
        leftAxis.setZeroLineWidth(1f);

        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(UiUtil.getColor(R.color.level_left_text_color));

        leftAxis.setEnabled(true);
        leftAxis.setAxisLineColor(UiUtil.getColor(R.color.color_999999));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setXOffset(15f);
        YAxis rightAxis = mLineChart.getAxisRight();
        // The left axis is the only one drawn, and every data set is bound to it in setData.
        rightAxis.setEnabled(false); //是否绘制右侧Y轴
        rightAxis.setXOffset(15f);
    }


    /**
     * 设置所有数据
     */
    private void setData() {
        // Here we need to reset the listener to avoid potential NPEs
        mLineChart.resetTracking();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // One data set per name; allYValueList and lineColors need at least nameList.size()
        // entries or get(z) throws IndexOutOfBoundsException.
        for (int z = 0; z < nameList.size(); z++) {
            ArrayList<Entry> values = new ArrayList<>();
            for (int i = 0; i < allYValueList.get(z).size(); i++) {
                // Using index i as x lets the axis formatter and the marker map a point back to
                // its label and series values.
                values.add(new Entry(i, allYValueList.get(z).get(i)));
            }
            LineDataSet set;
            set = new LineDataSet(values, nameList.get(z));
            set.setDrawIcons(false);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            int color = UiUtil.getColor(lineColors.get(z));
            set.setColor(color);
            // 节点颜色
            set.setCircleColor(color);
            // 线宽
            set.setLineWidth(1f);
            // 节点大小
            set.setCircleRadius(4f);
            set.setHighlightEnabled(true);
            set.setDrawCircleHole(true);

            // Draws smooth curves between points rather than straight segments.
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSets.add(set);
        }
        LineData data = new LineData(dataSets);

        // Point values are hidden on the chart; the marker shows them on tap.
        data.setDrawValues(false);

        //设置数据
        mLineChart.setData(data);
        // Triggers a redraw with the new data.
        mLineChart.invalidate();
    }
}
