/*
 * Wires the detail activity's ten header and list views from an inflated layout, and clears them
 * again. The constructor looks up each id under source and casts the view to the field's declared
 * type. unbind nulls the same fields and drops target, so the views are no longer reachable
 * through this binding.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class InteractivePracticeDetailActivity_ViewBinding<T extends InteractivePracticeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InteractivePracticeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so a layout mismatch surfaces at bind time.
    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    target.listPracticeDetail = Utils.findRequiredViewAsType(source, R.id.list_practice_detail, "field 'listPracticeDetail'", RecyclerView.class);
    target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'", ImageView.class);
    target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'", LinearLayout.class);
    target.ivHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ivHeaderRight'", ImageView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second call throws, because target was set to null at
    // the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so a newly bound field must be added
    // in both places.
    target.ivheaderLeft = null;
    target.tvHeaderLeft = null;
    target.llheaderLeft = null;
    target.tvheaderCenter = null;
    target.listPracticeDetail = null;
    target.ivHeaderCenter = null;
    target.llHeaderCenter = null;
    target.ivHeaderRight = null;
    target.tvHeaderRight = null;
    target.llHeaderRight = null;

    this.target = null;
  }
}
