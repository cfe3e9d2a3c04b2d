/*
 * Draws several series in one horizontally scrolling hellocharts line chart on a fixed 0 to 100 y
 * axis. The constructor builds shared x labels and one point list per entry of nameList.
 * initLineChart must then be called to create one curved line per point list, coloured by the
 * matching lineColors entry, and to set the viewports. Unlike LineChartUtil it has no reverse mode
 * and no touch handling, and it leaves the chart scrolled toward the last label.
 */
package com.example.administrator.parentsclient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.example.administrator.parentsclient.R;

import java.text.NumberFormat;
import java.util.ArrayList;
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

public class MoreLineChartUtil {
    private Context                                    mContext;
    private List<String>                               xValues;
    /**
     * One value list per series; indices must match nameList and lineColors, and the first
     * nameList.size() lists are read.
     */
    List<List<Float>> yValues;
    private LineChartView                              lineChart;
    /**
     * One point list per series, in nameList order.
     */
    private List<List<PointValue>>                     mPointValues = new ArrayList<>();
    private List<AxisValue>                            mAxisValues  = new ArrayList<AxisValue>();
    private List<Integer>                              lineColors;
    private List<String>                               nameList;
    public MoreLineChartUtil(Context context, LineChartView lineChart, List<String> xValues,
                             List<List<Float>> yValues,
                             List<Integer> lineColors, List<String> nameList) {
        mContext = context;
        this.lineChart = lineChart;
        this.xValues = xValues;
        this.yValues = yValues;
        this.lineColors = lineColors;
        this.nameList = nameList;
        getAxisLables();
        getAxisPoints();
    }
    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart() {
        lineChart.setVisibility(View.VISIBLE);
        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < mPointValues.size(); i++) {
            Line line = new Line(mPointValues.get(i));
            // Line and point colour both come from the i-th lineColors entry, so lineColors needs
            // an entry for every series.
            line.setColor(UiUtil.getColor(lineColors.get(i)));
            line.setPointColor(UiUtil.getColor(lineColors.get(i)));
            line.setShape(ValueShape.CIRCLE);
            line.setCubic(true);
            line.setFilled(false);
            line.setHasLabels(true);
            line.setHasLabelsOnlyForSelected(false);
            line.setHasLines(true);
            line.setHasPoints(true);
            line.setStrokeWidth(1);
            line.setPointRadius(2);
            lines.add(line);
        }
        LineChartData data = new LineChartData();
        data.setLines(lines);
        Axis axisX = new Axis();
        axisX.setTextColor(mContext.getResources().getColor(R.color.base_text_black));
        axisX.setTextSize(10);
        axisX.setValues(mAxisValues);
        axisX.setMaxLabelChars(getMaxXLength());
        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        Axis axisY = new Axis();
        axisY.setMaxLabelChars(6);
        ArrayList<AxisValue> axisValuesY = new ArrayList<>();
        // Eleven ticks, 0, 10, ..., 100, whatever the data holds.
        for(float i = 0; i <= 10; i++){
            axisValuesY.add(new AxisValue((10*i)).setLabel((new Float(10*i).intValue()+"")));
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

        if (xValues.size() != 0 || yValues.size() != 0) {
            Viewport maximumViewport = lineChart.getMaximumViewport();
            Viewport axisMaximum = new Viewport(maximumViewport);
            // Takes the maximum viewport the chart holds after its data is set and adds 10%
            // headroom above its top.
            axisMaximum.top = axisMaximum.top*1.1f;
            axisMaximum.left = 0;
            // A single label sits at 0.5, so the range is stretched to 1.1 to keep it inside.
            axisMaximum.right = mAxisValues.size() == 1 ? 1.1f : mAxisValues.size();
            axisMaximum.bottom = 0;
            lineChart.setMaximumViewport(axisMaximum);


            float hei = axisMaximum.top;
            // Shows the full height but at most two x units, then scrolls toward the last label.
            float right = mAxisValues.size() > 2 ? 2 : mAxisValues.size();
            Viewport vc = new Viewport(0, hei, right, 0);
            lineChart.setCurrentViewport(vc);
            lineChart.moveTo(mAxisValues.size(), 0);
        }
    }

    /**
     * 构建X轴的显示
     */
    private void getAxisLables() {
        for (int i = 0; i < xValues.size(); i++) {
            // Centres at 0.5 when there is a single x value, matching the single-point offset
            // used in getAxisPoints.
            if (xValues.size() == 1) {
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
        // The number of series comes from nameList, not from yValues.
        for (int j = 0; j < nameList.size(); j++) {
            List<PointValue> mPointValue = new ArrayList<>();
            for (int i = 0; i < yValues.get(j).size(); i++) {
                // A series with a single value is placed at 0.5; this is decided separately for
                // each series.
                if (yValues.get(j).size() == 1) {
                    // Labels use the float text, e.g. 72.0.
                    mPointValue.add(new PointValue(i + 0.5f, yValues.get(j).get(i)).setLabel(
                            (String.valueOf(yValues.get(j).get(i)) + "")));
                } else {
                    mPointValue.add(new PointValue(i, yValues.get(j).get(i)).setLabel((String.valueOf(yValues.get(j).get(i)) + "")));
                }
            }
            mPointValues.add(mPointValue);
        }
    }

    /**
     * True only for a non-empty list whose elements are all equal.
     */
    public static boolean name(List list) {
        Set set = new HashSet(list);
        return set.size() == 1;
    }

    /**
     * Length of the longest x label, keeping the first on ties; 3 when there are no labels.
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
