/*
 * Connects FunctionPreviewActivity's annotated fields to views found in a given source view, and
 * routes clicks on the close layout to onViewClicked. The constructor looks up each view and fails
 * if one is missing or has the wrong type. unbind clears the fields and the click listener and may
 * be called only once.
 */
package com.example.administrator.parentsclient.activity.home.functionPreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class FunctionPreviewActivity_ViewBinding<T extends FunctionPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the close view so that unbind can detach its click listener.
   */
  private View view2131755338;

  @UiThread
  public FunctionPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.function_preview_vp, "field 'viewPager'", ViewPager.class);
    target.pageTv = Utils.findRequiredViewAsType(source, R.id.function_preview_page_tv, "field 'pageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.function_preview_close_rl, "field 'closeRl' and method 'onViewClicked'");
    target.closeRl = Utils.castView(view, R.id.function_preview_close_rl, "field 'closeRl'", RelativeLayout.class);
    view2131755338 = view;
    // Clicks go through ButterKnife's debouncing listener before reaching onViewClicked, which
    // checks the view id itself.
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
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewPager = null;
    target.pageTv = null;
    target.closeRl = null;

    view2131755338.setOnClickListener(null);
    view2131755338 = null;

    this.target = null;
  }
}
