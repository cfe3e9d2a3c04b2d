/*
 * Connects GroupMakeChat's annotated view fields to its layout: the constructor looks up four
 * required views in source, assigns them to the target, and routes refresh_tv clicks through a
 * debouncing listener to onViewClicked.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class GroupMakeChat_ViewBinding<T extends GroupMakeChat> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View refreshTvView;

  @UiThread
  public GroupMakeChat_ViewBinding(final T target, View source) {
    this.target = target;

    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    View view;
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
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noData_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the target's view fields and detaches the click listener.
    target.contentRl = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.noDataTv = null;

    refreshTvView.setOnClickListener(null);
    refreshTvView = null;

    this.target = null;
  }
}
