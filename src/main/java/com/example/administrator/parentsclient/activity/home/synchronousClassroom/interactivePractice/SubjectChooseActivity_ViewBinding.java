/*
 * Binds the subject-choice screen's header, grid and refresh row onto a SubjectChooseActivity and
 * releases them. The constructor resolves each id under the given root and stores the view in the
 * target's field. unbind nulls the same fields and the target, and throws if the bindings were
 * already cleared.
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

public class SubjectChooseActivity_ViewBinding<T extends SubjectChooseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SubjectChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Any id missing from the layout, or a view of a different class, stops binding with an
    // exception that quotes the field description.
    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    target.listSubject = Utils.findRequiredViewAsType(source, R.id.list_subject, "field 'listSubject'", RecyclerView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivheaderLeft = null;
    target.tvHeaderLeft = null;
    target.llheaderLeft = null;
    target.tvheaderCenter = null;
    target.listSubject = null;
    target.refreshTv = null;
    target.refreshLl = null;

    // Clearing target makes a second unbind fail at the null check.
    this.target = null;
  }
}
