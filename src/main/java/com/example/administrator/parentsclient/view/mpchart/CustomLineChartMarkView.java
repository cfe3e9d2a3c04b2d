/*
 * Fills the tooltip that MPAndroidChart shows over a tapped point of the line chart built by
 * LineChartManager, which hands it the same label array and series lists that it plots. The
 * highlighted x value is used as an index into the labels and into each series, so the three rate
 * lines must line up point by point with the labels.
 */
package com.example.administrator.parentsclient.view.mpchart;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 折线图点击标记View
 **/
public class CustomLineChartMarkView extends MarkerView {
    private TextView titleTv; //标题TV
    private TextView gradeScoreingRateTv; //年级得分率TV
    private TextView classScoreingRateTv; //班级得分率TV
    private TextView myScoreingRateTv; //你的得分率TV

    private String[] xValueList; //X轴上面所有的值
    private List<ArrayList<Float>> allYValueList; //所有的Y轴上面的值
    /**
     * Always two decimals, so 85.5 prints as 85.50 and 7 as 7.00 before the percent sign is added.
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public CustomLineChartMarkView(Context context, int layoutResource, String[] xValueList, List<ArrayList<Float>> allYValueList) {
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
        myScoreingRateTv = (TextView) findViewById(R.id.my_scoreing_rate_tv);
        classScoreingRateTv = (TextView) findViewById(R.id.class_scoreing_rate_tv);
        gradeScoreingRateTv = (TextView) findViewById(R.id.grade_scoreing_rate_tv);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries are plotted at x = 0, 1, 2 ..., so truncating the highlight's x gives back the
        // index of the tapped point.
        int currentEntry = (int) highlight.getX();
        // With fewer than three series nothing is updated and the base refresh is skipped, so the
        // views keep their earlier text. Series 0 feeds the class row, series 1 the grade row and
        // series 2 the student's own row.
        if (allYValueList.size() >= 3) {
            titleTv.setText(xValueList[currentEntry]);
            gradeScoreingRateTv.setText(format.format(allYValueList.get(1).get(currentEntry)) + "%");
            classScoreingRateTv.setText(format.format(allYValueList.get(0).get(currentEntry)) + "%");
            myScoreingRateTv.setText(format.format(allYValueList.get(2).get(currentEntry)) + "%");
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the tapped point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
