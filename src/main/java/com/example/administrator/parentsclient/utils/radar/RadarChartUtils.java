/*
 * Configures an MPAndroidChart RadarChart with fixed styling and loads it with one data set per
 * series. The constructor only stores what it is given. initRadarChart applies the chart, axis,
 * marker and legend settings and then calls setData, which builds the data sets and binds them.
 * The inputs are parallel by series index: for series i, setData uses mEntries.get(i),
 * mExplanation.get(i), mGridSideLineColors[i] and mGridFillColors[i], so the list and both arrays
 * need at least as many items as mEntries. The same mEntries and mXAxisValues go to
 * RadarMarkerView, which reads them again whenever a point is highlighted.
 */
package com.example.administrator.parentsclient.utils.radar;

import android.content.Context;
import android.graphics.Color;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：雷达图工具类
 */

public class RadarChartUtils {
    //表格对象
    private RadarChart mChart;
    //上下文
    private Context mContext;
    //XY轴标签、坐标值
    private String[] mXAxisValues;
    //解释说明
    private List<String> mExplanation;
    //蜘蛛图变与变之间网格的颜色数组
    private int[] mGridSideLineColors;
    //蜘蛛图变与变之间网格的中间颜色数组
    private int[] mGridFillColors;
    //数据值
    private List<ArrayList<RadarEntry>> mEntries;

    /**
     * 表格构造函数
     * @param context 上下文
     * @param mChart 图表对象
     * @param mXAxisValues 标签String[]{}
     * @param mEntries 图表数据
     * @param mExplanation 图表说明文字
     * @param mGridSideLineColors 每条线颜色数组
     * @param mGridFillColors 每条线内部颜色数组
     */
    public RadarChartUtils(Context context, RadarChart mChart, String[] mXAxisValues, List<ArrayList<RadarEntry>> mEntries,
                           List<String> mExplanation, int[] mGridSideLineColors, int[] mGridFillColors) {
        // Only references are stored, so later changes the caller makes to these lists or arrays
        // show up the next time setData runs.
        this.mChart = mChart;
        this.mContext = context;
        this.mXAxisValues = mXAxisValues;
        this.mEntries = mEntries;
        this.mExplanation = mExplanation;
        this.mGridSideLineColors = mGridSideLineColors;
        this.mGridFillColors = mGridFillColors;
    }

    /**
     * Needs to run before the chart is useful, because it both styles the chart and ends by
     * loading the data; calling setData alone skips the marker and axis setup.
     */
    public void initRadarChart() {
        mChart.setBackgroundColor(Color.WHITE);
        //去掉描述
        mChart.getDescription().setEnabled(false);
        //设置从中心向外的网格线宽度
        mChart.setWebLineWidth(1f);
        //设置从中心向外的网格线颜色
        mChart.setWebColor(UiUtil.getColor(R.color.half_trans_gray));
        //设置多边形网格线的宽度
        mChart.setWebLineWidthInner(1f);
        //设置多边形网格线的颜色
        mChart.setWebColorInner(UiUtil.getColor(R.color.half_trans_gray));
        // 设置图表是否可以自己旋转
        mChart.setRotationEnabled(false);

        // Alpha is on a 0 to 255 scale, so 100 draws the web lines at about 39 percent opacity.
        mChart.setWebAlpha(100);
        // Each axis animates in over 1000 ms.
        mChart.animateXY(1000,1000);

        //图标上方加上提示MarkView
        MarkerView mv = new RadarMarkerView(mContext, R.layout.radar_markerview,mEntries,mXAxisValues);
        // Without the chart reference, the marker cannot be kept inside the chart bounds.
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        //设置xy轴的标签
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        // An axis value is used as an index into the labels, so position 2 shows mXAxisValues[2];
        // an index outside the array gets an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mXAxisValues));
        xAxis.setTextColor(UiUtil.getColor(R.color.sign_color_bg));
        //Y轴控制
        YAxis yAxis = mChart.getYAxis();
        // The five labels start at the fixed minimum of 0; the top of the axis follows the data.
        yAxis.setLabelCount(5);
        yAxis.setTextSize(8f);
        // Pins the centre of the web to 0 instead of the lowest data value.
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(UiUtil.getColor(R.color.ugly_grey));
        //底部标签不显示
        Legend l = mChart.getLegend();
        // Series names from mExplanation become only data set labels, since the legend is hidden.
        l.setEnabled(false);
        // Runs last, so the data is drawn with the styling above already in place.
        setData();
    }

    /**
     * 雷达图数据初始化
     */
    public void setData() {
        //数据集（最后根据数据集条数循环设置线的颜色）
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        // One RadarDataSet per inner list; an empty mEntries yields RadarData with no sets.
        for (int i = 0;i < mEntries.size();i++){
            ArrayList<RadarEntry> entries = mEntries.get(i);
            RadarDataSet radarDataSet = new RadarDataSet(entries,mExplanation.get(i));
            radarDataSet.setColor(mGridSideLineColors[i]);                      //线的颜色
            radarDataSet.setFillColor(mGridFillColors[i]);                   //网格内部的颜色
            // The fill colour and alpha stay set but hidden; setGridDrawFilled can switch the fill
            // on later.
            radarDataSet.setDrawFilled(false);                                  //网格内部是否填充颜色
            // 180 out of 255 is about 71 percent opacity once filling is on.
            radarDataSet.setFillAlpha(180);                                    //网格内部填充颜色透明度
            radarDataSet.setLineWidth(2f);                                      //图表网格外部线宽度
            radarDataSet.setDrawHighlightCircleEnabled(true);          //图表网格点击是否显示选中点
            radarDataSet.setDrawHighlightIndicators(false);                    //图表网格点击是否显示水平和垂直线
            sets.add(radarDataSet);
        }

        //雷达图数据对象
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);                     //图表终点数字大小
        // Values are hidden for all sets here, so text size and colour only show once
        // setShowGridPointValues(true) turns them on per set.
        data.setDrawValues(false);                           //是否显示图表终点数字
        data.setValueTextColor(Color.WHITE);             //图表终点数字颜色
        //mChart绑定数据对象
        mChart.setData(data);
        //重新绘制图表
        mChart.invalidate();

    }

    /**
     * 显示所有网格点的值
     * @param showGridPointValues
     */
    private void setShowGridPointValues(boolean showGridPointValues) {
        // Works on the chart's current data, so setData needs to have run first; each set's own
        // flag overrides the data-wide setting from setData.
        for (IDataSet<?> set : mChart.getData().getDataSets()) {
            set.setDrawValues(showGridPointValues);
        }
        mChart.invalidate();
    }

    /**
     * is rotation enabled
     * @param rotate
     */
    private void setGridRotate(boolean rotate) {
        mChart.setRotationEnabled(false);
        mChart.invalidate();
    }

    /**
     * 网格内部是否填充颜色
     * @param isFill
     */
    private void setGridDrawFilled(boolean isFill) {
        ArrayList<IRadarDataSet> sets = (ArrayList<IRadarDataSet>) mChart
                .getData().getDataSets();

        // Applies the same fill flag to every current set and redraws.
        for (IRadarDataSet set : sets) {
            set.setDrawFilled(isFill);
        }
        mChart.invalidate();
    }
}
