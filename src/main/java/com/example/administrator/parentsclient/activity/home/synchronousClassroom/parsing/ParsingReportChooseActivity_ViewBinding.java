/*
 * Binds the report-choose screen's header views and both of its lists, month and report, from an
 * inflated view onto ParsingReportChooseActivity's fields, and clears them on unbind. The
 * constructor is marked for the UI thread. It resolves every view by id with a type check, so a
 * layout that lacks any of these ids fails as soon as the binding is made. unbind nulls the same
 * set of fields and then forgets the target.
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

public class ParsingReportChooseActivity_ViewBinding<T extends ParsingReportChooseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParsingReportChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if its id is missing or the view
    // has another type.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'", ImageView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'", LinearLayout.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", RecyclerView.class);
    target.listReport = Utils.findRequiredViewAsType(source, R.id.list_report, "field 'listReport'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.ivHeaderCenter = null;
    target.tvHeaderCenter = null;
    target.llHeaderCenter = null;
    target.tvHeaderRight = null;
    target.listMonth = null;
    target.listReport = null;

    // Dropping the target releases the activity from this binding object.
    this.target = null;
  }
}
