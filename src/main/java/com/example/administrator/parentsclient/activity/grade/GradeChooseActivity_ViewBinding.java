/*
 * Binds the header-left container, the header title and the grade list of a GradeChooseActivity by
 * id, with no click listeners. Each lookup requires the id to exist in source. unbind nulls the
 * three fields and then the target, so calling it twice throws IllegalStateException.
 */
package com.example.administrator.parentsclient.activity.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class GradeChooseActivity_ViewBinding<T extends GradeChooseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GradeChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.listMonth = null;

    // Cleared after the fields, so the null check above rejects any repeated unbind.
    this.target = null;
  }
}
