/*
 * Shows a line chart inside a fragment, or a placeholder layout when there is nothing to plot.
 * Views are bound in onCreateView and released in onDestroyView; lazyLoad and refreshData do
 * nothing, so the chart changes only when outside code calls setData.
 */
package com.example.administrator.parentsclient.fragment.previousExam;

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
import com.example.administrator.parentsclient.bean.Other.LineChartBean;
import com.example.administrator.parentsclient.utils.LineChartUtil;

import lecho.lib.hellocharts.view.LineChartView;

public class GressAnalysisFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on that having run; after unbind
        // the bound view fields are null.
        unbinder.unbind();
    }

    public void setData(LineChartBean lineChartBean) {
        // The lineChart check turns a call made before onCreateView or after onDestroyView into a
        // no-op; otherwise a missing bean or either missing list shows the placeholder instead of
        // the chart.
        if (lineChart != null && lineChartBean != null && lineChartBean.getxList() != null && lineChartBean.getyList() != null) {
            rlNone.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            new LineChartUtil(getContext(), lineChart, lineChartBean.getxList(), lineChartBean.getyList(), lineChartBean.getxName(),
                    lineChartBean.getyName(), lineChartBean.getyMax(), null, lineChartBean.isReverse()).initLineChart();
        } else if (lineChart != null) {
            rlNone.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
        }
    }
}
