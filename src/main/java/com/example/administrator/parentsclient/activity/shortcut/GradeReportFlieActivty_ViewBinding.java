/*
 * Wires the page's views to its fields and its clicks to its handler, in the style of ButterKnife.
 * The constructor finds each required view by id inside source and assigns it to a field of
 * target. For the three clickable views it also installs a debouncing listener that forwards the
 * click to target.onViewClicked. unbind reverses all of this: it nulls the fields, removes the
 * listeners and clears target, so a second unbind throws.
 */
package com.example.administrator.parentsclient.activity.shortcut;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * 分数档案页面
 */

public class GradeReportFlieActivty_ViewBinding <T extends GradeReportFlieActivty> implements Unbinder {
    /**
     * Stays non-null until unbind. The null value then marks the bindings as cleared.
     */
    protected T target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131755521;
    private View view2131755528;
    private View view2131755261;

    @UiThread
    public GradeReportFlieActivty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the layout has no view with this id. The view is
        // then cast to its field type and stored for unbind.
        view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
        target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
        view2131755521 = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into a single call to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'onViewClicked'");
        target.tvHeaderRight = Utils.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        view2131755528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_item, "field 'mTvChooseMonthItem' and method 'onViewClicked'");
        target.mTvChooseMonthItem = Utils.castView(view, R.id.tv_choose_item, "field 'mTvChooseMonthItem'", TextView.class);
        view2131755261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDominantDiscipline = Utils.findRequiredViewAsType(source, R.id.dominant_discipline_tv, "field 'mTvDominantDiscipline'", TextView.class);
        target.mInferiorDisciplineTv = Utils.findRequiredViewAsType(source, R.id.inferior_discipline_tv, "field 'mInferiorDisciplineTv'", TextView.class);
        target.mLayoutNoDataLine = Utils.findRequiredView(source, R.id.layout_no_data_line, "field 'mLayoutNoDataLine'");
        target.mLayoutNoDataRadar = Utils.findRequiredView(source, R.id.layout_no_data_radar, "field 'mLayoutNoDataRadar'");
        target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
        target.mPracticeRt = Utils.findRequiredViewAsType(source, R.id.learning_practice_rt_clradar, "field 'mPracticeRt'", RadarChart.class);
        target.mTrendOfAchievementLc = Utils.findRequiredViewAsType(source, R.id.linechartview, "field 'mTrendOfAchievementLc'", LineChart.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the fields and listeners were already cleared by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llHeaderLeft = null;
        target.tvHeaderCenter = null;
        target.tvHeaderRight = null;
        target.mTvChooseMonthItem = null;
        target.mTvDominantDiscipline = null;
        target.mInferiorDisciplineTv = null;
        target.mLayoutNoDataLine = null;
        target.mLayoutNoDataRadar = null;
        target.mTvStudentName = null;
        target.mPracticeRt = null;
        target.mTrendOfAchievementLc = null;

        // Removing the listeners stops the views from holding references back to target through
        // the forwarding callbacks.
        view2131755521.setOnClickListener(null);
        view2131755521 = null;
        view2131755528.setOnClickListener(null);
        view2131755528 = null;
        view2131755261.setOnClickListener(null);
        view2131755261 = null;

        this.target = null;
    }
}
