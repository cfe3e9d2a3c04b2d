/*
 * Hosts one line chart that the activity fills by calling setData with the test list, a y-axis
 * ceiling and a chart type. setData builds one label and one value per test and hands them to
 * LineChartUtil to draw; lazyLoad and refreshData are empty, so setData is the only way data
 * arrives. It needs lineChart bound, so setData depends on onCreateView having run.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.home.taskReport.TestScoreInfoBean;
import com.example.administrator.parentsclient.utils.LineChartUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

public class TestScoreInfoFragment extends BaseFragment {

    @BindView(R.id.lineChart)
    LineChartView lineChart;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_score_info, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Type 0 plots totalScore, type 1 plots classRank and any other type plots totalRank; for both
     * rank types total becomes the y-axis maximum.
     */
    public void setData(ArrayList<TestScoreInfoBean> data, int total, int type) {
        List<String> name = new ArrayList<>();
        List<Float> value = new ArrayList<>();
        // A null list leaves the chart as it was.
        if (data != null) {
            float maxY = 0;
            for (TestScoreInfoBean b : data) {
                name.add(b.reportName);
                float num;
                if (type == 0) {
                    num = Float.valueOf(b.totalScore);
                    // Running maximum, e.g. scores 72, 88 and 80 give maxY 88.
                    if (maxY < num) {
                        maxY = num;
                    }
                } else if (type == 1) {
                    num = Float.valueOf(b.classRank);
                    // Rank charts use a fixed ceiling instead of the largest value found.
                    maxY = total;
                } else {
                    num = Float.valueOf(b.totalRank);
                    maxY = total;
                }
                value.add(num);
            }
            // The final flag is true for both rank types and false for scores.
            LineChartUtil mLineChartUtil = new LineChartUtil(getContext(), lineChart, name, value, "", "", maxY, null, type != 0);
            mLineChartUtil.initLineChart();
        }
    }

    @Override
    public void refreshData(Object... objs) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
