/*
 * Binds the month-choose screen's header views and its month list from an inflated view onto
 * fields of ParsingMonthChooseActivity, and clears them again on unbind. The constructor looks up
 * each view by id and casts it to the field's type. unbind nulls the same fields and then drops
 * the target, so it can run only once per binding.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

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

public class ParsingMonthChooseActivity_ViewBinding<T extends ParsingMonthChooseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParsingMonthChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if its id is missing from the
    // layout or has another view type.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.listMonth = null;

    this.target = null;
  }
}
