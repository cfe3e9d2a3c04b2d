/*
 * Binds a MainActivity's layout fields to views found under a source view and sends clicks on the
 * more button to the activity's onViewClicked. The constructor does all lookups and attaches the
 * listener, and unbind undoes both. unbind nulls the target at the end, so it can succeed only
 * once per binding.
 */
package com.example.administrator.parentsclient.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button view so unbind can detach its click listener after the target's field has
   * been cleared.
   */
  private View view2131755427;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layerCenterMain = Utils.findRequiredViewAsType(source, R.id.layer_center_main, "field 'layerCenterMain'", RelativeLayout.class);
    target.layerBottom = Utils.findRequiredViewAsType(source, R.id.layer_bottom, "field 'layerBottom'", LinearLayout.class);
    target.layerMsg = Utils.findRequiredViewAsType(source, R.id.layer_msg, "field 'layerMsg'", TextView.class);
    // The button is looked up once as a plain View, so the same instance can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_layer_more, "field 'btnLayerMore' and method 'onViewClicked'");
    target.btnLayerMore = Utils.castView(view, R.id.btn_layer_more, "field 'btnLayerMore'", Button.class);
    view2131755427 = view;
    // The debouncing listener lets a burst of rapid taps reach onViewClicked once instead of once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than touching the
    // stored view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layerCenterMain = null;
    target.layerBottom = null;
    target.layerMsg = null;
    target.btnLayerMore = null;

    // The listener is removed because the anonymous class captures target, and the view would
    // otherwise keep the activity reachable.
    view2131755427.setOnClickListener(null);
    view2131755427 = null;

    this.target = null;
  }
}
