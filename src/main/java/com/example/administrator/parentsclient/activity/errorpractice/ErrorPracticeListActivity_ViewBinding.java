/*
 * Binds the twelve view fields of ErrorPracticeListActivity from the inflated layout and sends
 * clicks on five of them to its onViewClicked through debouncing listeners. The five clickable
 * views are also kept in private fields. This lets unbind remove their listeners after it has
 * already nulled the activity's own fields, then clear the binding so a second unbind fails.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class ErrorPracticeListActivity_ViewBinding<T extends ErrorPracticeListActivity> implements Unbinder {
  protected T target;

  /**
   * These private copies exist only so unbind can remove the click listeners.
   */
  private View llHeaderLeftView;

  private View tvHeaderRightView;

  private View buildTvView;

  private View refreshTvView;

  private View subjectTvView;

  /**
   * target is final because the anonymous listeners capture it. A missing id or a view of the
   * wrong class makes construction throw.
   */
  @UiThread
  public ErrorPracticeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    View view;
    // The lookup and the cast are done separately so the raw View stays available for the
    // listener. The message names both the field and the method for error reports.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    llHeaderLeftView = view;
    // The ButterKnife debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'onViewClicked'");
    target.tvHeaderRight = Utils.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    tvHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.build_tv, "field 'build_tv' and method 'onViewClicked'");
    target.build_tv = Utils.castView(view, R.id.build_tv, "field 'build_tv'", TextView.class);
    buildTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    refreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    subjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectTabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tabLayout, "field 'subjectTabLayout'", TabLayout.class);
    target.errorVp = Utils.findRequiredViewAsType(source, R.id.error_vp, "field 'errorVp'", ViewPager.class);
    // line is used only as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  /**
   * Calling this a second time throws, because target is null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.build_tv = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.subjectTv = null;
    target.subjectTabLayout = null;
    target.errorVp = null;
    target.line = null;

    // The listeners are detached through the private copies, because the activity's fields are
    // already null at this point.
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    tvHeaderRightView.setOnClickListener(null);
    tvHeaderRightView = null;
    buildTvView.setOnClickListener(null);
    buildTvView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
    subjectTvView.setOnClickListener(null);
    subjectTvView = null;

    this.target = null;
  }
}
