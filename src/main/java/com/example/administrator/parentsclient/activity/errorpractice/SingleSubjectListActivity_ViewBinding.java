/*
 * Wires a SingleSubjectListActivity to its layout through the Butter Knife Unbinder contract, then
 * undoes the wiring in unbind. The constructor looks up each required view by id in source, casts
 * it to the field's type and stores it on the target. Four views (the header-left container, the
 * repeat, export and refresh texts) also get a debouncing click listener that calls
 * target.onViewClicked. The binding keeps its own reference to those four views so unbind can
 * detach their listeners after the target's fields are nulled. unbind clears the target last, so a
 * second call throws IllegalStateException.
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

public class SingleSubjectListActivity_ViewBinding<T extends SingleSubjectListActivity> implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener set in the constructor, because the matching
   * target field is nulled before the listeners are detached.
   */
  private View llHeaderLeftView;

  private View wrongRepeatTvView;

  private View wrongExportTvView;

  private View refreshTvView;

  @UiThread
  public SingleSubjectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // Clickable views are found untyped first, then cast, so the same View object can be stored in
    // the field, kept locally and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    llHeaderLeftView = view;
    // The debouncing listener ignores further clicks until the one already accepted has been
    // handed off, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, so the target has to tell them apart from
        // the passed view p0.
        target.onViewClicked(p0);
      }
    });
    target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'", ImageView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'", LinearLayout.class);
    target.ivHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ivHeaderRight'", ImageView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    target.subjectTabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tabLayout, "field 'subjectTabLayout'", TabLayout.class);
    target.subjectViewPager = Utils.findRequiredViewAsType(source, R.id.subject_viewPager, "field 'subjectViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.wrong_repeat_tv, "field 'wrongRepeatTv' and method 'onViewClicked'");
    target.wrongRepeatTv = Utils.castView(view, R.id.wrong_repeat_tv, "field 'wrongRepeatTv'", TextView.class);
    wrongRepeatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_export_tv, "field 'wrongExportTv' and method 'onViewClicked'");
    target.wrongExportTv = Utils.castView(view, R.id.wrong_export_tv, "field 'wrongExportTv'", TextView.class);
    wrongExportTvView = view;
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
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.ivHeaderCenter = null;
    target.tvHeaderCenter = null;
    target.llHeaderCenter = null;
    target.ivHeaderRight = null;
    target.tvHeaderRight = null;
    target.llHeaderRight = null;
    target.subjectTabLayout = null;
    target.subjectViewPager = null;
    target.wrongRepeatTv = null;
    target.wrongExportTv = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.bottomLl = null;

    // The listeners are removed through the locally held views; dropping them lets the views stop
    // referencing the activity through the anonymous listeners.
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    wrongRepeatTvView.setOnClickListener(null);
    wrongRepeatTvView = null;
    wrongExportTvView.setOnClickListener(null);
    wrongExportTvView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;

    // Cleared last, so the null check at the top makes any later unbind call throw.
    this.target = null;
  }
}
