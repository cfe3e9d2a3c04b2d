/*
 * Connects ReportPublicFragment to its inflated layout. The constructor finds each required view
 * by id, casts it and assigns it to the fragment's field. For the subject label and the two date
 * labels it also installs a debouncing click listener that forwards to onViewClicked. unbind
 * reverses all of this and drops the target, so it succeeds only once.
 */
package com.example.administrator.parentsclient.fragment.individualstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportPublicFragment_ViewBinding<T extends ReportPublicFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners from these three views.
   */
  private View subjectTvView;
  private View fromDateTvView;
  private View toDateTvView;

  @UiThread
  public ReportPublicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    subjectTvView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another click in the
    // same frame is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fromDate_tv, "field 'fromDateTv' and method 'onViewClicked'");
    target.fromDateTv = Utils.castView(view, R.id.fromDate_tv, "field 'fromDateTv'", TextView.class);
    fromDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDate_tv, "field 'toDateTv' and method 'onViewClicked'");
    target.toDateTv = Utils.castView(view, R.id.toDate_tv, "field 'toDateTv'", TextView.class);
    toDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.selectorLl = Utils.findRequiredViewAsType(source, R.id.selector_ll, "field 'selectorLl'", LinearLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", LinearLayout.class);
    target.promtTv = Utils.findRequiredViewAsType(source, R.id.promt_tv, "field 'promtTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectTv = null;
    target.fromDateTv = null;
    target.toDateTv = null;
    target.selectorLl = null;
    target.rcy = null;
    target.smartRefreshRcy = null;
    target.noneLl = null;
    target.promtTv = null;

    subjectTvView.setOnClickListener(null);
    subjectTvView = null;
    fromDateTvView.setOnClickListener(null);
    fromDateTvView = null;
    toDateTvView.setOnClickListener(null);
    toDateTvView = null;

    this.target = null;
  }
}
