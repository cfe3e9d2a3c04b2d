/*
 * Fills the tooltip shown over a tapped point of the homework line chart set up by
 * LineChartManagerHomework, comparing the logged-in student's rate with the grade rate at that x
 * label. The student's name is read from the saved login info on every refresh. The highlighted x
 * value indexes the label array and both series, which the manager also plots, so they must line
 * up point by point.
 */
package com.example.administrator.parentsclient.view.mpchart;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 作业折线图点击标记View
 **/
public class CustomLineChartMarkViewHomework extends MarkerView {
    /**
     * Two fixed decimals, so 92.3 becomes 92.30; the refresh adds a leading colon and a trailing
     * percent sign.
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    private String[] xValueList; //X轴上面所有的值
    private List<ArrayList<Float>> allYValueList; //所有的Y轴上面的值
    private TextView titleTv; //标题TV
    private TextView gradeScoreingRateTv; //年级得分率TV
    private TextView myScoreingRateTv; //你的得分率TV
    private TextView tv_student_name;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public CustomLineChartMarkViewHomework(Context context, int layoutResource, String[] xValueList, List<ArrayList<Float>> allYValueList) {
        super(context, layoutResource);
        this.xValueList = xValueList;
        this.allYValueList = allYValueList;
        connectViews();
    }

    /**
     * 连接view
     */
    private void connectViews() {
        titleTv = (TextView) findViewById(R.id.title_tv);
        tv_student_name = (TextView) findViewById(R.id.tv_student_name);
        // The student's rate is shown in the view whose layout id is class_scoreing_rate_tv.
        myScoreingRateTv = (TextView) findViewById(R.id.class_scoreing_rate_tv);
        gradeScoreingRateTv = (TextView) findViewById(R.id.grade_scoreing_rate_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tv_student_name.setText(SharePreferenceUtil.getLoginInfo().getStudentName()+ UiUtil.getString(R.string.txt_scoring_average));
        int currentEntry = (int) highlight.getX();
        // Needs at least two series: series 0 is the student's and series 1 the grade's. Otherwise
        // the texts stay as they were and the base refresh is not called.
        if (allYValueList.size() >= 2) {
            titleTv.setText(xValueList[currentEntry]);
            myScoreingRateTv.setText(": "+format.format(allYValueList.get(0).get(currentEntry)) + "%");
            gradeScoreingRateTv.setText(": "+format.format(allYValueList.get(1).get(currentEntry)) + "%");
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Offsets the marker so it is centred horizontally and drawn wholly above the tapped
        // point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
