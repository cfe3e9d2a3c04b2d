/*
 * Looks up the fragment's three views by id in the inflated layout, assigns them to its fields,
 * and sets them back to null on unbind. Every lookup is required, so a missing or mistyped view
 * fails at bind time.
 */
package com.example.administrator.parentsclient.fragment.resourceRecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MicroClassFragment_ViewBinding<T extends MicroClassFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MicroClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is the label used in the error raised when a lookup fails.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'rlNoData'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.micro_class_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv = null;
    target.rlNoData = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
