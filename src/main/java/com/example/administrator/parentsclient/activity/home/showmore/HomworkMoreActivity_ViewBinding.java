/*
 * Looks up the header image, text and container views in the source view and stores them on the
 * target activity, then attaches click listeners to four containers that all forward to the
 * target's onViewClicked. Every lookup runs in the constructor, so a missing or wrongly typed view
 * fails at bind time rather than at first use. unbind reverses this: it clears the activity's
 * fields, detaches the four listeners and drops its own reference, so it can succeed only once per
 * binding.
 */
package com.example.administrator.parentsclient.activity.home.showmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class HomworkMoreActivity_ViewBinding<T extends HomworkMoreActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a later
   * unbind call detects a cleared binding.
   */
  protected T target;

  /**
   * These four view fields keep each clicked view only so unbind can remove its listener later.
   */
  private View view2131755521;

  private View view2131755399;

  private View view2131755256;

  private View view2131755257;

  @UiThread
  public HomworkMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // The description names both the field and the handler so that a lookup failure message shows
    // which binding needed the view; castView then checks the type separately because this one
    // view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755521 = view;
    // The debouncing listener ignores a click that arrives before a previous debounced click has
    // been released, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'", ImageView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'", LinearLayout.class);
    target.ivHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ivHeaderRight'", ImageView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    // This view and the two after it are found only for their clicks and set no target field, so
    // unbind has nothing to null on the activity for them.
    view = Utils.findRequiredView(source, R.id.ll_homework_report, "method 'onViewClicked'");
    view2131755399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grow_analysis, "method 'onViewClicked'");
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_knowledge_analysis, "method 'onViewClicked'");
    view2131755257 = view;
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
    // A second call finds target already null and throws, so the binding must be unbound exactly
    // once.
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

    // Each listener holds the target captured in the constructor, so clearing it stops the views
    // from keeping the activity reachable.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755257.setOnClickListener(null);
    view2131755257 = null;

    this.target = null;
  }
}
