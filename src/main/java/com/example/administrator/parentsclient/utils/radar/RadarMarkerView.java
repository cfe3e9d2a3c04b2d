/*
 * A popup that MPAndroidChart shows when a radar point is highlighted, comparing two series at
 * that axis position. The constructor inflates the layout, finds its four text views and sets the
 * student-name heading once from the stored login info. On each highlight, refreshContent takes
 * the highlight's x as the axis index and writes that label and the values of series 0 and 1 into
 * the layout. getOffset then places the popup centred above the touched point.
 */
package com.example.administrator.parentsclient.utils.radar;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：雷达图标注弹窗
 */

public class RadarMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tvContent2;
    private TextView tvSubject;
    private TextView tvStudentName;


    private List<ArrayList<RadarEntry>> mEntries;
    private String[] mXAxisValues;
    /**
     * Always two decimals: 87.5 becomes "87.50" and 9 becomes "9.00".
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    public RadarMarkerView(Context context, int layoutResource, List<ArrayList<RadarEntry>> mEntries, String[] mXAxisValues) {
        super(context, layoutResource);
        this.mEntries = mEntries;
        this.mXAxisValues = mXAxisValues;
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent2 = (TextView) findViewById(R.id.tvContent2);
        tvSubject = (TextView) findViewById(R.id.subject_name_tv);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name);
        // Login info is read only here, so the heading does not change on later refreshes.
        tvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + UiUtil.getString(R.string.learning_my_average_score));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // For a radar chart the highlight's x is the label index, 0 for the first label.
        int index = (int) highlight.getX();
        // Returning before super.refreshContent leaves the texts from the previous highlight in
        // place.
        if (mEntries.size() < 2 || index >= mXAxisValues.length) {
            return;
        }

        tvSubject.setText(mXAxisValues[index]);

        // tvContent shows series 0 and tvContent2 shows series 1, each inserted into the
        // how_many_score string through String.format.
        String my = format.format(mEntries.get(0).get(index).getValue());
        String myAverageStr = String.format(UiUtil.getString(R.string.how_many_score), my);
        tvContent.setText(myAverageStr);

        String classAverage = format.format(mEntries.get(1).get(index).getValue());
        String classAverageStr = String.format(UiUtil.getString(R.string.how_many_score), classAverage);
        tvContent2.setText(classAverageStr);

        // Called after the texts are set, so the library measures the popup with its new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Width 200 and height 80 give (-100, -90): centred on the point, with its bottom 10 px
        // above it; integer division makes width 201 give -100 too.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }

}
