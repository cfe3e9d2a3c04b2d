/*
 * Binds TestReportDetailActivity for ButterKnife: the constructor looks up each annotated view in
 * the source view by id, casts it into the activity's field, and routes clicks on the back header
 * and the detail button to onViewClicked. unbind reverses all of it. It clears the fields,
 * detaches both listeners and drops the target, so it can be called only once per binding.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.github.mikephil.charting.charts.LineChart;

public class TestReportDetailActivity_ViewBinding<T extends TestReportDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131755521;

  private View view2131755580;

  @UiThread
  public TestReportDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout. The description string names the
    // field in that error.
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvDefen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tvDefen'", TextView.class);
    target.tvZongfen = Utils.findRequiredViewAsType(source, R.id.tv_zongfen, "field 'tvZongfen'", TextView.class);
    target.tvJunshi = Utils.findRequiredViewAsType(source, R.id.tv_junshi, "field 'tvJunshi'", TextView.class);
    target.tvJunfen = Utils.findRequiredViewAsType(source, R.id.tv_junfen, "field 'tvJunfen'", TextView.class);
    target.tvTeacherSay = Utils.findRequiredViewAsType(source, R.id.tv_teacher_say, "field 'tvTeacherSay'", TextView.class);
    target.mLinechartview = Utils.findRequiredViewAsType(source, R.id.linechartview, "field 'mLinechartview'", LineChart.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", RecyclerView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvNoDataImg = Utils.findRequiredViewAsType(source, R.id.tv_no_data_img, "field 'mTvNoDataImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    view2131755521 = view;
    // DebouncingOnClickListener wraps the click before passing it on to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_detail, "method 'onViewClicked'");
    view2131755580 = view;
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
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeaderCenter = null;
    target.tvUseTime = null;
    target.tvDefen = null;
    target.tvZongfen = null;
    target.tvJunshi = null;
    target.tvJunfen = null;
    target.tvTeacherSay = null;
    target.mLinechartview = null;
    target.listComment = null;
    target.mTvStudentName = null;
    target.mTvNoDataImg = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the activity.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755580.setOnClickListener(null);
    view2131755580 = null;

    this.target = null;
  }
}
