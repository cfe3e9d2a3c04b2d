/*
 * Binds and releases the two views of DynamicDetailZanFragment. The constructor finds gv and
 * rl_no_date in the inflated layout, and unbind nulls both fields and drops the target.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class DynamicDetailZanFragment_ViewBinding<T extends DynamicDetailZanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicDetailZanFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or belongs to another view type.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.rlNoDate = Utils.findRequiredViewAsType(source, R.id.rl_no_date, "field 'rlNoDate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv = null;
    target.rlNoDate = null;

    this.target = null;
  }
}
