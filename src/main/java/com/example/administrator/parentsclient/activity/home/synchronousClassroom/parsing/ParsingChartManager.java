/*
 * Draws a hellocharts line chart whose Y axis is inverted, so smaller values sit higher. The
 * constructor turns xValues into bottom-axis labels at positions 0 to n-1, and turns yValues into
 * points placed at 1 + yMax - value. initLineChart must then be called to style the line, label
 * the Y axis to match that inversion and size the viewports. Only the bottom and left axes are
 * set, and the view scrolls horizontally with zoom off.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.example.administrator.parentsclient.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class ParsingChartManager {
    private LineChartView lineChart;
    private List<String> xValues;
    private List<Float> yValues;
    private Context mContext;
    private String xName;
    private String yName;
    /**
     * Largest value on the Y axis; it sets both the inversion of each point and the number of Y
     * labels.
     */
    private Float yMax;
    private ScrollView sv;
    //Data points of the line
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    //X-axis labels
    private List<AxisValue> mAxisValues = new ArrayList<AxisValue>();

    public ParsingChartManager(Context context, LineChartView lineChart, List<String> xValues, List<Float> yValues, String xName, String yName, Float yMax, ScrollView sv) {
        this.mContext = context;
        this.lineChart = lineChart;
        this.xValues = xValues;
        this.yValues = yValues;
        this.xName = xName;
        this.yName = yName;
        this.yMax = yMax;
        this.sv = sv;
        getAxisLables();
        getAxisPoints();
    }

    public void initLineChart() {
        List<PointValue> mPointValues = this.mPointValues;
        Line line = new Line(mPointValues).setColor(mContext.getResources().getColor(R.color.base_orange)).setCubic(false);// 折线的颜色（橙色）
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(true);//是否填充曲线的面积
        line.setHasLabelsOnlyForSelected(true);//隐藏数据，触摸可以显示
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);

        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setTextColor(mContext.getResources().getColor(R.color.base_gray_2));
        axisX.setTextSize(12);//设置字体大小
        axisX.setValues(mAxisValues);  //填充X轴的坐标名称
        axisX.setHasLines(true); //x 轴分割线
        axisX.setName(xName);  //X轴名称
        axisX.setHasSeparationLine(true);
        axisX.setMaxLabelChars(3); //X轴标签最多字符数

        axisX.setHasTiltedLabels(false);  //X轴坐标不倾斜
        data.setAxisXBottom(axisX);

        // With yMax 10 the loop makes ten labels: position 1 reads 10 and position 10 reads 1, so
        // a value of 3 drawn at 1 + 10 - 3 = 8 lines up with the label 3.
        ArrayList<AxisValue> axisValuesY = new ArrayList<>();
        // Y axis is inverted: position i shows label yMax + 1 - i
        for (float i = 1; i <= yMax; i++) {
            AxisValue value = new AxisValue(i);
            float size = yMax + 1 - i;
            // intValue truncates, so the labels never show decimals.
            axisValuesY.add(value.setLabel("" + new Float(size).intValue()));
        }

        Axis axisY = new Axis();  //Y轴
        axisY.setValues(axisValuesY);
        axisY.setTextSize(12);
        axisY.setHasLines(true);
        axisY.setName(yName);  //y轴名称
        axisY.setMaxLabelChars(3); //y轴标签最多字符数
        axisY.setTextColor(mContext.getResources().getColor(R.color.base_gray_2));
        data.setAxisYLeft(axisY);

        //设置交互行为，禁止缩放，支持水平滑动
        lineChart.setInteractive(true);
        lineChart.setZoomEnabled(false);
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);///设置滑动的方向
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);

        // With no data, the default viewport from setLineChartData is kept.
        if (xValues.size() == 0 && yValues.size() == 0) {

        } else {
            // A copy is sorted so that yValues keeps its order for the points; its first and last
            // entries give the smallest and largest value.
            List<Float> sortList = new ArrayList<Float>();
            for (Float aYValues : yValues) {
                sortList.add(aYValues);
            }
            Collections.sort(sortList);
            float spread = sortList.get(sortList.size() - 1) - sortList.get(0);
            if (spread == 0) {
                spread = yMax;
            }
            // Scales the top by yMax over the spread of the values, plus 5% headroom. For example,
            // height 10, yMax 10 and values from 2 to 7 give 1.05 * 100 / 5 = 21. When all values
            // are equal, yMax is used as the spread.
            float topf = 1.05f * (lineChart.getMaximumViewport().height()*yMax)
                    / spread;
            // The full range spans every x label plus 5%, and starts a little left of 0 so the
            // first point is not cut off.
            float rigth = xValues.size() * 1.05f;
            Viewport maxport = new Viewport(-0.4f, topf, rigth, 0);
            lineChart.setMaximumViewport(maxport);

            // Height is read again after the maximum viewport was replaced, so the visible top is
            // computed from the new maximum.
            float topf2 = (lineChart.getMaximumViewport().height()*yMax)
                    / spread;
            // At most three x positions are visible at once; for example, with 7 labels the window
            // covers 0 to 3 and the rest is reached by scrolling.
            float rigth2 =xValues.size() > 3 ? 3 :xValues.size();
            Viewport currentport = new Viewport(0, topf2, rigth2, 0);
            lineChart.setCurrentViewport(currentport);

            // Scrolls the visible window back to the origin at the first label.
            lineChart.moveTo(0, 0);
        }
    }

    //init X values
    private void getAxisLables() {
        for (int i = 0; i < xValues.size(); i++) {
            mAxisValues.add(new AxisValue(i).setLabel(xValues.get(i)));
        }
    }

    //Initializes the Y value of The data point of the polyline
    private void getAxisPoints() {
        for (int i = 0; i < yValues.size(); i++) {
            // The label keeps the original value truncated to an int, while the position uses the
            // inverted one; for example, yMax 10 and value 4 give a point at 7 labeled 4.
            mPointValues.add(new PointValue(i, 1 + yMax - yValues.get(i)).setLabel("" + new Float(yValues.get(i)).intValue()));
        }
    }
}
