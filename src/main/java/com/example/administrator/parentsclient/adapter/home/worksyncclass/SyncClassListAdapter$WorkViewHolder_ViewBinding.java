/*
 * Connects the nine view fields of a SyncClassListAdapter row holder to the views with matching
 * ids in a row layout, and disconnects them on request. The constructor finds each view under the
 * source view by id and class and writes it into the holder. The holder is remembered in target
 * until unbind nulls every field and then target itself. Because target is then null, unbind works
 * only once for each binding.
 */
package com.example.administrator.parentsclient.adapter.home.worksyncclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.LabelView;

public class SyncClassListAdapter$WorkViewHolder_ViewBinding<T extends SyncClassListAdapter.WorkViewHolder> implements Unbinder {
  /**
   * The bound holder, or null once unbind has run.
   */
  protected T target;

  @UiThread
  public SyncClassListAdapter$WorkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws when the id is missing under source or the view has another class; the
    // quoted field name identifies the failing field in the message.
    target.mItemViewRl = Utils.findRequiredViewAsType(source, R.id.work_list_item_rl, "field 'mItemViewRl'", RelativeLayout.class);
    target.mSubjectNameLav = Utils.findRequiredViewAsType(source, R.id.work_subject_name_lav, "field 'mSubjectNameLav'", LabelView.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.work_no_data_tv, "field 'mNoDataTv'", TextView.class);
    target.viewData = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'viewData'", LinearLayout.class);
    target.mWorkNameTv = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'mWorkNameTv'", TextView.class);
    target.mTvIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'mTvIssueTime'", TextView.class);
    target.mTvAboutTime = Utils.findRequiredViewAsType(source, R.id.tv_about_time, "field 'mTvAboutTime'", TextView.class);
    target.mTvWorkState = Utils.findRequiredViewAsType(source, R.id.tv_work_state, "field 'mTvWorkState'", TextView.class);
    target.mTvReadState = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'mTvReadState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemViewRl = null;
    target.mSubjectNameLav = null;
    target.mNoDataTv = null;
    target.viewData = null;
    target.mWorkNameTv = null;
    target.mTvIssueTime = null;
    target.mTvAboutTime = null;
    target.mTvWorkState = null;
    target.mTvReadState = null;

    // Nulled after the holder's fields so the binding drops the holder last.
    this.target = null;
  }
}
