/*
 * Connects SingleReportFragment to its inflated layout: the constructor finds each required view
 * by id, assigns it to the fragment's field, and attaches a debouncing listener to seven clickable
 * views that all forward to the fragment's onViewClicked. Only the tv_see_all view is also stored
 * as a fragment field; the others live only in this binder's private fields. unbind clears the
 * fragment's fields, detaches every listener through those private fields and clears target last,
 * so a second unbind throws IllegalStateException.
 */
package com.example.administrator.parentsclient.fragment.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.ListViewInScroll;
import com.example.administrator.parentsclient.customview.LineBreakLayout;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Generic over T so any subclass of SingleReportFragment can be bound while its fields stay
 * directly assignable.
 */
public class SingleReportFragment_ViewBinding<T extends SingleReportFragment> implements Unbinder {
    /**
     * Non-null from construction until the end of unbind; null marks bindings as already cleared.
     */
    protected T target;

    /**
     * These seven fields hold every view that received a listener; most of those views have no
     * fragment field, so unbind depends on these to reach them.
     */
    private View view2131755914;
    private View view2131755791;
    private View view2131755793;
    private View view2131755814;
    private View view2131755816;
    private View view2131755917;
    private View view2131755919;

    /**
     * Has to run on the UI thread; every id below must exist in source, and the first missing view
     * or one of the wrong class stops binding with an IllegalStateException quoting the
     * description string.
     */
    @UiThread
    public SingleReportFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
        target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
        target.tvSubjectName1 = Utils.findRequiredViewAsType(source, R.id.tv_subject_name1, "field 'tvSubjectName1'", TextView.class);
        target.tvClassAverage = Utils.findRequiredViewAsType(source, R.id.tv_class_average, "field 'tvClassAverage'", TextView.class);
        target.tvGradeAverage = Utils.findRequiredViewAsType(source, R.id.tv_grade_average, "field 'tvGradeAverage'", TextView.class);
        target.lineMyClass = Utils.findRequiredView(source, R.id.line_myclass, "field 'lineMyClass'");
        target.lineMyGrade = Utils.findRequiredView(source, R.id.line_mygrade, "field 'lineMyGrade'");
        target.lineClass = Utils.findRequiredView(source, R.id.line_class, "field 'lineClass'");
        target.lineGrade = Utils.findRequiredView(source, R.id.line_grade, "field 'lineGrade'");
        target.lineMaster = Utils.findRequiredView(source, R.id.line_master, "field 'lineMaster'");
        target.lineUnmaster = Utils.findRequiredView(source, R.id.line_unmaster, "field 'lineUnmaster'");
        target.lcv = Utils.findRequiredViewAsType(source, R.id.lcv, "field 'lcv'", LineChartView.class);
        target.ccv = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccv'", ColumnChartView.class);
        // ListViewInScroll is a project type, so the layout must declare that class or a subclass
        // for this id or the type check fails; the same holds for lvTop10 and for the
        // LineBreakLayout in llKnowledge.
        target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListViewInScroll.class);
        target.tvMissPoint = Utils.findRequiredViewAsType(source, R.id.tv_miss_point, "field 'tvMissPoint'", TextView.class);
        target.tvExplain0 = Utils.findRequiredViewAsType(source, R.id.tv_explain0, "field 'tvExplain0'", TextView.class);
        target.tvExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_explain1, "field 'tvExplain1'", TextView.class);
        target.tvExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_explain2, "field 'tvExplain2'", TextView.class);
        target.tvExplain3 = Utils.findRequiredViewAsType(source, R.id.tv_explain3, "field 'tvExplain3'", TextView.class);
        target.pcv1 = Utils.findRequiredViewAsType(source, R.id.pcv1, "field 'pcv1'", PieChartView.class);
        target.pcv2 = Utils.findRequiredViewAsType(source, R.id.pcv2, "field 'pcv2'", PieChartView.class);
        target.pcv3 = Utils.findRequiredViewAsType(source, R.id.pcv3, "field 'pcv3'", PieChartView.class);
        target.lvTop10 = Utils.findRequiredViewAsType(source, R.id.lv_top10, "field 'lvTop10'", ListViewInScroll.class);
        target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tvTotal1'", TextView.class);
        target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
        target.tvTotal3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tvTotal3'", TextView.class);
        target.tvMiss1 = Utils.findRequiredViewAsType(source, R.id.tv_miss1, "field 'tvMiss1'", TextView.class);
        target.tvMiss2 = Utils.findRequiredViewAsType(source, R.id.tv_miss2, "field 'tvMiss2'", TextView.class);
        target.tvMiss3 = Utils.findRequiredViewAsType(source, R.id.tv_miss3, "field 'tvMiss3'", TextView.class);
        target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'llKnowledge'", LineBreakLayout.class);
        // lvKnowledge is checked only as a plain ListView, unlike lvScore and lvTop10.
        target.lvKnowledge = Utils.findRequiredViewAsType(source, R.id.lv_knowledge, "field 'lvKnowledge'", ListView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        // The three llNone layouts and llScore are bound as LinearLayout, so those ids must be a
        // LinearLayout or a subclass in the layout.
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        target.llNone1 = Utils.findRequiredViewAsType(source, R.id.ll_none1, "field 'llNone1'", LinearLayout.class);
        target.llNone2 = Utils.findRequiredViewAsType(source, R.id.ll_none2, "field 'llNone2'", LinearLayout.class);
        target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
        // tv_see_all is found once as a plain View and then cast, so one instance serves as the
        // fragment's tvSeeAll field and as a click source; the description names both uses for the
        // error message.
        View view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onViewClicked'");
        target.tvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
        view2131755914 = view;
        // Every listener here calls the same onViewClicked with the clicked view, so the fragment
        // must branch on its id; the debouncing base class skips clicks until the re-enable step
        // posted by the previous click has run, so fast repeated taps yield a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view is reused for each remaining container; each result is saved in its own
        // binder field first, since nothing else keeps it.
        view = Utils.findRequiredView(source, R.id.ll_myclass, "method 'onViewClicked'");
        view2131755791 = view;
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
        view = Utils.findRequiredView(source, R.id.ll_master, "method 'onViewClicked'");
        view2131755917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_unmaster, "method 'onViewClicked'");
        view2131755919 = view;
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
        // Because target is cleared only at the end, this guard turns a repeated unbind into an
        // IllegalStateException instead of a null dereference below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these lets the destroyed view tree be collected while the fragment object
        // itself lives on.
        target.tvStudentName = null;
        target.tvSubjectName = null;
        target.tvTestName = null;
        target.tvTotal = null;
        target.tvFull = null;
        target.tvSubjectName1 = null;
        target.tvClassAverage = null;
        target.tvGradeAverage = null;
        target.lineMyClass = null;
        target.lineMyGrade = null;
        target.lineClass = null;
        target.lineGrade = null;
        target.lineMaster = null;
        target.lineUnmaster = null;
        target.lcv = null;
        target.ccv = null;
        target.lvScore = null;
        target.tvMissPoint = null;
        target.tvExplain0 = null;
        target.tvExplain1 = null;
        target.tvExplain2 = null;
        target.tvExplain3 = null;
        target.pcv1 = null;
        target.pcv2 = null;
        target.pcv3 = null;
        target.lvTop10 = null;
        target.tvTotal1 = null;
        target.tvTotal2 = null;
        target.tvTotal3 = null;
        target.tvMiss1 = null;
        target.tvMiss2 = null;
        target.tvMiss3 = null;
        target.llKnowledge = null;
        target.lvKnowledge = null;
        target.sv = null;
        target.llNone = null;
        target.llNone1 = null;
        target.llNone2 = null;
        target.llScore = null;
        // Its listener is removed below through view2131755914, which refers to the same view.
        target.tvSeeAll = null;

        // Each anonymous listener holds the fragment through the captured target, so removing it
        // drops that reference from the view.
        view2131755914.setOnClickListener(null);
        view2131755914 = null;
        view2131755791.setOnClickListener(null);
        view2131755791 = null;
        view2131755793.setOnClickListener(null);
        view2131755793 = null;
        view2131755814.setOnClickListener(null);
        view2131755814 = null;
        view2131755816.setOnClickListener(null);
        view2131755816 = null;
        view2131755917.setOnClickListener(null);
        view2131755917 = null;
        view2131755919.setOnClickListener(null);
        view2131755919 = null;

        this.target = null;
    }
}
