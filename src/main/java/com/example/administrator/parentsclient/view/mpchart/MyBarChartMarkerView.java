/*
 * Fills the tooltip shown over a tapped bar, giving the student's value and the class value at
 * that x label as percentages. The student's name is taken from the saved login info once, when
 * the views are bound. Each refresh reads the highlighted x as an index, pulls it back to the last
 * label if it runs past, and looks up both bar series at that index.
 */
package com.example.administrator.parentsclient.view.mpchart;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 条形图点击标记View
 **/
public class MyBarChartMarkerView extends MarkerView {

    /**
     * Series 0 holds the student's bars and series 1 the class bars, each indexed by x position.
     */
    private List<ArrayList<BarEntry>> yValueList; //所有Y轴值
    private String[] xFormattedValue; //所有x轴值 - 显示X轴标题内容
    private TextView title; //标题TV
    private TextView myContent; //我的内容TV
    private TextView classContent; //班级内容TV
    private TextView myLegend; //右边我（TextView）
    private TextView classLegend; //右边班级（TextView）
    private TextView tvStudentName;//学生名字

    private int studyPracticeTarget; //学练目标值

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *  @param context
     * @param layoutResource the layout resource to use for the MarkerView
     * @param xFormattedValue
     * @param studyPracticeTarget
     */
    public MyBarChartMarkerView(Context context, int layoutResource, String[] xFormattedValue, List<ArrayList<BarEntry>> yValueList,int studyPracticeTarget) {
        super(context, layoutResource);
        this.xFormattedValue = xFormattedValue;
        this.yValueList = yValueList;
        this.studyPracticeTarget = studyPracticeTarget;

        connectView();
    }

    /** 连接view */
    private void connectView() {
        title = (TextView) findViewById(R.id.title_name_tv);
        myLegend = (TextView) findViewById(R.id.my_legend_tv);
        classLegend = (TextView) findViewById(R.id.class_legend_tv);
        myContent = (TextView) findViewById(R.id.my_content_tv);
        classContent = (TextView) findViewById(R.id.class_content_tv);

        tvStudentName = (TextView) findViewById(R.id.tv_student_name);
        // Read only here, so the name shown is the one saved when the marker was built.
        tvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName()+": ");
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int currentEntry = (int) highlight.getX();
        // An x past the labels is pulled back to the last one: with four labels, x = 5 becomes 3.
        if (currentEntry >= xFormattedValue.length) currentEntry = xFormattedValue.length - 1;
        // With fewer than two series the texts stay unchanged and the base refresh is skipped.
        if (yValueList.size() >= 2) {
            title.setText(xFormattedValue[currentEntry]);
            // String.valueOf prints the float as it is, so 85 shows as 85.0% rather than with a
            // fixed number of decimals.
            myContent.setText(String.valueOf(yValueList.get(0).get(currentEntry).getY()) + "%");
            classContent.setText(String.valueOf(yValueList.get(1).get(currentEntry).getY()) + "%");
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and places it wholly above the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
