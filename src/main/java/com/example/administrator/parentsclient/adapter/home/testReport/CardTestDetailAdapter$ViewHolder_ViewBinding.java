/*
 * Binds the three views of a CardTestDetailAdapter row holder from the inflated item view by
 * resource id, and clears them again on unbind. The constructor fills the holder's fields and
 * fails if a required view is missing or has the wrong type; unbind nulls those fields and drops
 * the holder reference.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class CardTestDetailAdapter$ViewHolder_ViewBinding<T extends CardTestDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardTestDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNumber'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.vpPagerMyAnswer = Utils.findRequiredViewAsType(source, R.id.vp_pager_my_answer, "field 'vpPagerMyAnswer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the holder reference already cleared and throws, so unbind works only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAnswerNumber = null;
    target.tvMyAnswer = null;
    target.vpPagerMyAnswer = null;

    // Dropping the holder reference is what makes a later unbind call detect that the bindings
    // were already cleared.
    this.target = null;
  }
}
