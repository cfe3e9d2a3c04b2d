/*
 * Connects a GrowthTrailAdapter.ViewHolder to its row. The constructor looks up nine child views
 * of the source view by ID, checks their types and stores them in the holder's fields. unbind
 * later nulls those fields and drops the holder, and each binding object supports a single unbind.
 */
package com.example.administrator.parentsclient.adapter.home.shortcut.growthtrail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.LabelView;

public class GrowthTrailAdapter$ViewHolder_ViewBinding<T extends GrowthTrailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GrowthTrailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The subject field is bound to the tv_title ID, not to an ID named after the field. The
    // quoted string names the field in the error raised when a required view is missing or has the
    // wrong type.
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_subject'", TextView.class);
    target.tv_recent_scores = Utils.findRequiredViewAsType(source, R.id.tv_recent_scores, "field 'tv_recent_scores'", TextView.class);
    target.tv_all_scores = Utils.findRequiredViewAsType(source, R.id.tv_all_scores, "field 'tv_all_scores'", TextView.class);
    target.tv_class_average_scores = Utils.findRequiredViewAsType(source, R.id.tv_class_average_scores, "field 'tv_class_average_scores'", TextView.class);
    target.tv_class_high_scores = Utils.findRequiredViewAsType(source, R.id.tv_class_high_scores, "field 'tv_class_high_scores'", TextView.class);
    target.tv_practice_scores = Utils.findRequiredViewAsType(source, R.id.tv_practice_scores, "field 'tv_practice_scores'", TextView.class);
    target.tv_average_practice_scores = Utils.findRequiredViewAsType(source, R.id.tv_average_practice_scores, "field 'tv_average_practice_scores'", TextView.class);
    target.layout_line = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layout_line'", LinearLayout.class);
    target.lable_next = Utils.findRequiredViewAsType(source, R.id.lable_next, "field 'lable_next'", LabelView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_subject = null;
    target.tv_recent_scores = null;
    target.tv_all_scores = null;
    target.tv_class_average_scores = null;
    target.tv_class_high_scores = null;
    target.tv_practice_scores = null;
    target.tv_average_practice_scores = null;
    target.layout_line = null;
    target.lable_next = null;

    // Clearing target last is what makes a repeated unbind detectable.
    this.target = null;
  }
}
