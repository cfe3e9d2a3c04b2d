/*
 * Fills a SuggestionViewHolder with fifteen views of one suggestion page: the subject label, the
 * work name, two exercise-count texts and their weight views, the clickable row, six knowledge
 * texts, the page's main layout and the no-data text. The constructor resolves each view by id
 * from the page root. unbind sets every one of those fields back to null and then drops its
 * reference to the holder.
 */
package com.example.administrator.parentsclient.adapter.home.suggestion;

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

public class SuggestionPagerAdapter$SuggestionViewHolder_ViewBinding<T extends SuggestionPagerAdapter.SuggestionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SuggestionPagerAdapter$SuggestionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Like every lookup here, this throws if the id is missing from the page or the found view
    // cannot be cast to the requested class, here LabelView.
    target.workSubjectNameLav = Utils.findRequiredViewAsType(source, R.id.work_subject_name_lav, "field 'workSubjectNameLav'", LabelView.class);
    target.workNameTv = Utils.findRequiredViewAsType(source, R.id.work_name_tv, "field 'workNameTv'", TextView.class);
    target.tvMyCount = Utils.findRequiredViewAsType(source, R.id.tv_my_count, "field 'tvMyCount'", TextView.class);
    target.tvAvgCount = Utils.findRequiredViewAsType(source, R.id.tv_avg_count, "field 'tvAvgCount'", TextView.class);
    target.tvMyCountW = Utils.findRequiredViewAsType(source, R.id.tv_my_count_weight, "field 'tvMyCountW'", TextView.class);
    target.tvAvgCountW = Utils.findRequiredViewAsType(source, R.id.tv_avg_count_weight, "field 'tvAvgCountW'", TextView.class);
    // The requested class must match the widget declared in the layout, here LinearLayout, or the
    // cast fails when the holder is bound.
    target.workListItemRl = Utils.findRequiredViewAsType(source, R.id.work_list_item_rl, "field 'workListItemRl'", LinearLayout.class);
    target.tvKnowledge1 = Utils.findRequiredViewAsType(source, R.id.txt_knowledge1, "field 'tvKnowledge1'", TextView.class);
    target.tvKnowledge2 = Utils.findRequiredViewAsType(source, R.id.txt_knowledge2, "field 'tvKnowledge2'", TextView.class);
    target.tvKnowledge3 = Utils.findRequiredViewAsType(source, R.id.txt_knowledge3, "field 'tvKnowledge3'", TextView.class);
    target.tvKnowledge4 = Utils.findRequiredViewAsType(source, R.id.txt_knowledge4, "field 'tvKnowledge4'", TextView.class);
    target.tvKnowledge5 = Utils.findRequiredViewAsType(source, R.id.txt_knowledge5, "field 'tvKnowledge5'", TextView.class);
    target.tvKnowledge6 = Utils.findRequiredViewAsType(source, R.id.txt_knowledge6, "field 'tvKnowledge6'", TextView.class);
    // The main layout is requested as RelativeLayout; the adapter later replaces its background
    // according to the subject.
    target.mItemViewRl = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mItemViewRl'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is cleared in the same order it was filled, so the holder keeps no view of the
    // page after unbind.
    target.workSubjectNameLav = null;
    target.workNameTv = null;
    target.tvMyCount = null;
    target.tvAvgCount = null;
    target.tvMyCountW = null;
    target.tvAvgCountW = null;
    target.workListItemRl = null;
    target.tvKnowledge1 = null;
    target.tvKnowledge2 = null;
    target.tvKnowledge3 = null;
    target.tvKnowledge4 = null;
    target.tvKnowledge5 = null;
    target.tvKnowledge6 = null;
    target.mItemViewRl = null;
    target.tvNoData = null;

    this.target = null;
  }
}
