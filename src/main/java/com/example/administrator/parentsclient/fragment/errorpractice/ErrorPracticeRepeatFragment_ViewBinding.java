/*
 * Connects ErrorPracticeRepeatFragment's view fields to views in its inflated layout and sends
 * clicks on the two date labels to onViewClicked. The constructor does the lookups and listener
 * setup once, and unbind clears every field and listener. unbind may be called only once.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErrorPracticeRepeatFragment_ViewBinding<T extends ErrorPracticeRepeatFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the from-date label.
   */
  private View view2131755781;

  private View view2131755782;

  @UiThread
  public ErrorPracticeRepeatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a RecyclerView, so the field
    // is never left null.
    target.errorRepeatRcy = Utils.findRequiredViewAsType(source, R.id.errorRepeat_rcy, "field 'errorRepeatRcy'", RecyclerView.class);
    target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fromDate_tv, "field 'fromDateTv' and method 'onViewClicked'");
    target.fromDateTv = Utils.castView(view, R.id.fromDate_tv, "field 'fromDateTv'", TextView.class);
    view2131755781 = view;
    // Debounced, so rapid repeated taps on the label do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDate_tv, "field 'toDateTv' and method 'onViewClicked'");
    target.toDateTv = Utils.castView(view, R.id.toDate_tv, "field 'toDateTv'", TextView.class);
    view2131755782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectorLl = Utils.findRequiredViewAsType(source, R.id.selector_ll, "field 'selectorLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorRepeatRcy = null;
    target.smartRefreshRcy = null;
    target.noneLl = null;
    target.fromDateTv = null;
    target.toDateTv = null;
    target.selectorLl = null;

    // Removing the listeners drops their references to target, so the old views no longer hold the
    // fragment.
    view2131755781.setOnClickListener(null);
    view2131755781 = null;
    view2131755782.setOnClickListener(null);
    view2131755782 = null;

    this.target = null;
  }
}
