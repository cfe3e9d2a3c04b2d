/*
 * Butter Knife binding for the shared error-list fragment. The constructor finds each required
 * view by id and casts it into the target's field. It gives the two selector text views debounced
 * click listeners that forward to onViewClicked. unbind() undoes all of this and is marked
 * @CallSuper, so subclass bindings chain into it.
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

public class ErrorHomeworkExamTestingFragment_ViewBinding<T extends ErrorHomeworkExamTestingFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is what marks the bindings as cleared.
   */
  protected T target;

  private View timeSelectorView;
  private View accuracySelectorView;

  @UiThread
  public ErrorHomeworkExamTestingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and puts this description string
    // in the message.
    view = Utils.findRequiredView(source, R.id.timeSelector_tv, "field 'timeSelectorTv' and method 'onViewClicked'");
    target.timeSelectorTv = Utils.castView(view, R.id.timeSelector_tv, "field 'timeSelectorTv'", TextView.class);
    timeSelectorView = view;
    // Debouncing drops a rapid second tap, so a double tap cannot open the selector popup twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call. The target reference is cleared last, so this check keeps
    // working until every field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeSelectorTv = null;
    target.accuracySelectorTv = null;
    target.wrongRcy = null;
    target.selectorLl = null;

    timeSelectorView.setOnClickListener(null);
    timeSelectorView = null;
    accuracySelectorView.setOnClickListener(null);
    accuracySelectorView = null;

    this.target = null;
  }
}
