/*
 * Binds LosePointsActivity's views by id and sends clicks on the header back area, the start
 * button and the refresh text to the activity's onViewClicked. Each clickable view is also kept in
 * a field of this class so unbind can detach its listener. unbind nulls the activity's view
 * fields, removes those three listeners and drops the target; a second call throws.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class LosePointsActivity_ViewBinding<T extends LosePointsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the header back view only so unbind can clear its click listener.
   */
  private View view2131755521;

  private View view2131755422;

  private View view2131755314;

  @UiThread
  public LosePointsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // Clickable views use findRequiredView and then castView. That keeps the plain View for
    // listener cleanup while the field still gets its declared type.
    View view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755521 = view;
    // The debouncing listener filters rapid repeat taps before handing the view to onViewClicked,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.loseRcy = Utils.findRequiredViewAsType(source, R.id.lose_rcy, "field 'loseRcy'", RecyclerView.class);
    // The start button shares the same onViewClicked entry as the back and refresh views.
    view = Utils.findRequiredView(source, R.id.startPaper_tv, "field 'startPaperTv' and method 'onViewClicked'");
    target.startPaperTv = Utils.castView(view, R.id.startPaper_tv, "field 'startPaperTv'", TextView.class);
    view2131755422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    target.nonell = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'nonell'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, which would otherwise reach the null-field clears below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.loseRcy = null;
    target.startPaperTv = null;
    target.contentLl = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.nonell = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the released activity.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755422.setOnClickListener(null);
    view2131755422 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;

    this.target = null;
  }
}
