/*
 * Binds the homework fragment's views with Butter Knife on top of the shared parent binding. After
 * super runs, the two selector text views are found again and given listeners that forward to
 * onViewClicked. The refresh layout and empty-state layout, which the parent does not bind, are
 * added as well. unbind() chains to the parent first, then nulls this class's extra fields and
 * removes its own listeners.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErrorHomeworkFragment_ViewBinding<T extends ErrorHomeworkFragment> extends ErrorHomeworkExamTestingFragment_ViewBinding<T> {
  /**
   * Held only so unbind() can remove the listener attached here; the parent keeps its own private
   * reference under the same name.
   */
  private View timeSelectorView;
  private View accuracySelectorView;

  @UiThread
  public ErrorHomeworkFragment_ViewBinding(final T target, View source) {
    // Must come first: the parent sets target and the shared fields, and this constructor builds
    // on them.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.timeSelector_tv, "field 'timeSelectorTv' and method 'onViewClicked'");
    target.timeSelectorTv = Utils.castView(view, R.id.timeSelector_tv, "field 'timeSelectorTv'", TextView.class);
    timeSelectorView = view;
    // setOnClickListener overwrites the parent's listener on this view, leaving a single
    // forwarding listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accuracySelector_tv, "field 'accuracySelectorTv' and method 'onViewClicked'");
    target.accuracySelectorTv = Utils.castView(view, R.id.accuracySelector_tv, "field 'accuracySelectorTv'", TextView.class);
    accuracySelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wrongRcy = Utils.findRequiredViewAsType(source, R.id.wrong_rcy, "field 'wrongRcy'", RecyclerView.class);
    target.selectorLl = Utils.findRequiredViewAsType(source, R.id.selector_ll, "field 'selectorLl'", LinearLayout.class);
    // Only the homework fragment has these two fields, so they are set and cleared here rather
    // than in the parent.
    target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() nulls this.target. On a repeated unbind the parent throws
    // first, so nothing here is touched twice.
    T target = this.target;

    super.unbind();

    target.timeSelectorTv = null;
    target.accuracySelectorTv = null;
    target.wrongRcy = null;
    target.selectorLl = null;
    target.smartRefreshRcy = null;
    target.noneLl = null;

    timeSelectorView.setOnClickListener(null);
    timeSelectorView = null;
    accuracySelectorView.setOnClickListener(null);
    accuracySelectorView = null;
  }
}
