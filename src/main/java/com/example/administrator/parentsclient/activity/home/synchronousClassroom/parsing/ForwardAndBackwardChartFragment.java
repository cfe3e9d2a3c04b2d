/*
 * Shows one line chart, or a placeholder layout when there is no data. The host creates the
 * fragment with setFragmentType, then pushes values through setChartValues. The type only decides
 * the last flag handed to LineChartUtil. Views are bound in onCreateView and released in
 * onDestroyView, so chart calls only work between those two.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.utils.LineChartUtil;

import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 功能：前后分析图表页面
 */

public class ForwardAndBackwardChartFragment extends BaseFragment {

    @BindView(R.id.lineChart)
    LineChartView lineChart;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;

    /**
     * Only "score" turns the opposite flag off; null or any other string, such as "class", leaves
     * it true.
     */
    private String type;
    LineChartUtil manager;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forward_and_backward_chart, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    /**
     * The views must already be bound, or rlNone and lineChart are null. An empty yValues only
     * shows the placeholder and leaves the old chart as it is. Three values hide the placeholder
     * and build a new chart.
     */
    public void setChartValues(List<String> xValues, List<Float> yValues, float yMax) {
        boolean isOpposite = true;
        if ("score".equals(type)) {
            isOpposite = false;
        }
        if (yValues.size() > 0) {
            rlNone.setVisibility(View.GONE);
            // A new helper is made on each call and replaces the earlier one.
            manager = new LineChartUtil(getContext(), lineChart, xValues, yValues, "", "", yMax, null,isOpposite);
            manager.initLineChart();
        } else {
            rlNone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public ForwardAndBackwardChartFragment setFragmentType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so setChartValues must not run after this.
        unbinder.unbind();
    }
}
