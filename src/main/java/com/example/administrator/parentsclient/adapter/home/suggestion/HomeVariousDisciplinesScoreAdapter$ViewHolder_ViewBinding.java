/*
 * Looks up the four score TextViews of one list row by id and stores them in a ViewHolder's
 * fields. unbind later sets those fields back to null, so the holder no longer refers to the row's
 * views.
 */
package com.example.administrator.parentsclient.adapter.home.suggestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class HomeVariousDisciplinesScoreAdapter$ViewHolder_ViewBinding<T extends HomeVariousDisciplinesScoreAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeVariousDisciplinesScoreAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the found view cannot be cast to
    // TextView. The quoted string names the field in that error.
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'subjectNameTv'", TextView.class);
    target.myScoreTv = Utils.findRequiredViewAsType(source, R.id.my_score_tv, "field 'myScoreTv'", TextView.class);
    target.classHighestScoreTv = Utils.findRequiredViewAsType(source, R.id.class_highest_score_tv, "field 'classHighestScoreTv'", TextView.class);
    target.totalScoreTv = Utils.findRequiredViewAsType(source, R.id.total_score_tv, "field 'totalScoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectNameTv = null;
    target.myScoreTv = null;
    target.classHighestScoreTv = null;
    target.totalScoreTv = null;

    this.target = null;
  }
}
