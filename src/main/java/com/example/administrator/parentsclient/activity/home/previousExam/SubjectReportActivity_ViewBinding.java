/*
 * Binds SubjectReportActivity's views by id into its fields and routes clicks on the header's left
 * area to onViewClicked; unbind undoes both.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.NoScrollViewPager;

public class SubjectReportActivity_ViewBinding<T extends SubjectReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View llHeaderLeftView;

  @UiThread
  public SubjectReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPaper'", NoScrollViewPager.class);
    target.tlSubject = Utils.findRequiredViewAsType(source, R.id.tl_subject, "field 'tlSubject'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    // One lookup serves both the llHeaderLeft field and the click handler; castView then checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    llHeaderLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, and
    // forwards the rest to the activity.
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
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpPaper = null;
    target.tlSubject = null;
    target.tvTitle = null;
    target.llHeaderLeft = null;

    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;

    this.target = null;
  }
}
