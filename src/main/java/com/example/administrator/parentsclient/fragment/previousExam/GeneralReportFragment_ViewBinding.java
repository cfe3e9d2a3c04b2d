/*
 * Connects GeneralReportFragment to its inflated layout: the constructor looks up each required
 * view by id, stores it in the matching field of the fragment, and attaches a debouncing click
 * listener to four container views that all forward to the fragment's onViewClicked. Those four
 * views are also kept in private fields of this binder, because unbind needs them to detach the
 * listeners after it has cleared the fragment's fields. The expected order is one construction on
 * the UI thread, then at most one unbind; a second unbind throws IllegalStateException because
 * target is null by then.
 */
package com.example.administrator.parentsclient.fragment.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.MyGridView;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Typed on T so the same binder accepts any subclass of GeneralReportFragment and can still assign
 * its view fields directly.
 */
public class GeneralReportFragment_ViewBinding<T extends GeneralReportFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared only as the last step of unbind; a null value here is how
     * unbind detects that bindings were already cleared.
     */
    protected T target;

    /**
     * This and the next three fields keep the clickable containers found in the constructor; the
     * fragment stores no reference to them, so unbind could not remove their listeners without
     * these.
     */
    private View view2131755791;
    private View view2131755793;
    private View view2131755814;
    private View view2131755816;

    /**
     * Must run on the main thread since it sets listeners on live views; source has to contain
     * every id used below, or the first missing one stops binding with an exception naming the
     * quoted field.
     */
    @UiThread
    public GeneralReportFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks its class, so a layout that
        // declares another widget type for this id fails here rather than at first use.
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
        target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
        target.gvPoint = Utils.findRequiredViewAsType(source, R.id.gv_point, "field 'gvPoint'", MyGridView.class);
        // These fields are typed View, so only the presence of the id is checked and no cast is
        // done.
        target.lineMyClass = Utils.findRequiredView(source, R.id.line_myclass, "field 'lineMyClass'");
        target.lineMyGrade = Utils.findRequiredView(source, R.id.line_mygrade, "field 'lineMyGrade'");
        target.tvAdvantageSubject = Utils.findRequiredViewAsType(source, R.id.tv_advantage_subject, "field 'tvAdvantageSubject'", TextView.class);
        target.tvInferioritySubject = Utils.findRequiredViewAsType(source, R.id.tv_inferiority_subject, "field 'tvInferioritySubject'", TextView.class);
        target.lineClass = Utils.findRequiredView(source, R.id.line_class, "field 'lineClass'");
        target.lineGrade = Utils.findRequiredView(source, R.id.line_grade, "field 'lineGrade'");
        target.lcv = Utils.findRequiredViewAsType(source, R.id.lcv, "field 'lcv'", LineChartView.class);
        target.bcv = Utils.findRequiredViewAsType(source, R.id.bcv, "field 'bcv'", ColumnChartView.class);
        target.ccv = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccv'", ColumnChartView.class);
        target.tvMissPoint = Utils.findRequiredViewAsType(source, R.id.tv_miss_point, "field 'tvMissPoint'", TextView.class);
        target.tvExplain0 = Utils.findRequiredViewAsType(source, R.id.tv_explain0, "field 'tvExplain0'", TextView.class);
        target.tvExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_explain1, "field 'tvExplain1'", TextView.class);
        target.tvExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_explain2, "field 'tvExplain2'", TextView.class);
        target.pcv1 = Utils.findRequiredViewAsType(source, R.id.pcv1, "field 'pcv1'", PieChartView.class);
        target.pcv2 = Utils.findRequiredViewAsType(source, R.id.pcv2, "field 'pcv2'", PieChartView.class);
        target.pcv3 = Utils.findRequiredViewAsType(source, R.id.pcv3, "field 'pcv3'", PieChartView.class);
        target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tvTotal1'", TextView.class);
        target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
        target.tvTotal3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tvTotal3'", TextView.class);
        target.tvMiss1 = Utils.findRequiredViewAsType(source, R.id.tv_miss1, "field 'tvMiss1'", TextView.class);
        target.tvMiss2 = Utils.findRequiredViewAsType(source, R.id.tv_miss2, "field 'tvMiss2'", TextView.class);
        target.tvMiss3 = Utils.findRequiredViewAsType(source, R.id.tv_miss3, "field 'tvMiss3'", TextView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.gvPointDif = Utils.findRequiredViewAsType(source, R.id.gv_point_dif, "field 'gvPointDif'", MyGridView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        // The local view is reused for each of the four lookups; each result is saved in its own
        // binder field before the next lookup overwrites it.
        View view = Utils.findRequiredView(source, R.id.ll_myclass, "method 'onViewClicked'");
        view2131755791 = view;
        // All four listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell them apart by its id; the debouncing base class ignores clicks until a
        // re-enable step posted by the previous click has run, so a fast double tap gives one
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mygrade, "method 'onViewClicked'");
        view2131755793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
        view2131755814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onViewClicked'");
        view2131755816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these lets the destroyed view tree be collected even while the fragment object
        // itself lives on.
        target.tvStudentName = null;
        target.tvSubjectName = null;
        target.tvTestName = null;
        target.tvTotal = null;
        target.tvFull = null;
        target.gvPoint = null;
        target.lineMyClass = null;
        target.lineMyGrade = null;
        target.tvAdvantageSubject = null;
        target.tvInferioritySubject = null;
        target.lineClass = null;
        target.lineGrade = null;
        target.lcv = null;
        target.bcv = null;
        target.ccv = null;
        target.tvMissPoint = null;
        target.tvExplain0 = null;
        target.tvExplain1 = null;
        target.tvExplain2 = null;
        target.pcv1 = null;
        target.pcv2 = null;
        target.pcv3 = null;
        target.tvTotal1 = null;
        target.tvTotal2 = null;
        target.tvTotal3 = null;
        target.tvMiss1 = null;
        target.tvMiss2 = null;
        target.tvMiss3 = null;
        target.sv = null;
        target.gvPointDif = null;
        target.tvSummary = null;

        // Each anonymous listener captures target, so setting it to null removes that reference
        // from the view before the binder forgets the view.
        view2131755791.setOnClickListener(null);
        view2131755791 = null;
        view2131755793.setOnClickListener(null);
        view2131755793 = null;
        view2131755814.setOnClickListener(null);
        view2131755814 = null;
        view2131755816.setOnClickListener(null);
        view2131755816 = null;

        this.target = null;
    }
}
