/*
 * Extends the parent binding for ErrorTestingFragment. The parent constructor binds first; this
 * one then finds the time and accuracy selector labels, sends their clicks to onViewClicked, and
 * binds the list, selector row, refresh layout and empty view. unbind lets the parent clear its
 * bindings first, then sets these fields and listeners to null.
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

public class ErrorTestingFragment_ViewBinding<T extends ErrorTestingFragment> extends ErrorHomeworkExamTestingFragment_ViewBinding<T> {
  private View view2131755880;

  private View view2131755881;

  @UiThread
  public ErrorTestingFragment_ViewBinding(final T target, View source) {
    // Runs before any lookup here, so the parent's bindings are in place before this constructor
    // adds its own.
    super(target, source);

    View view;
    // Throws if the layout lacks this id, so a layout without the time selector fails at bind time
    // instead of later.
    view = Utils.findRequiredView(source, R.id.timeSelector_tv, "field 'timeSelectorTv' and method 'onViewClicked'");
    target.timeSelectorTv = Utils.castView(view, R.id.timeSelector_tv, "field 'timeSelectorTv'", TextView.class);
    view2131755880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accuracySelector_tv, "field 'accuracySelectorTv' and method 'onViewClicked'");
    target.accuracySelectorTv = Utils.castView(view, R.id.accuracySelector_tv, "field 'accuracySelectorTv'", TextView.class);
    view2131755881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wrongRcy = Utils.findRequiredViewAsType(source, R.id.wrong_rcy, "field 'wrongRcy'", RecyclerView.class);
    target.selectorLl = Utils.findRequiredViewAsType(source, R.id.selector_ll, "field 'selectorLl'", LinearLayout.class);
    target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clearing below does not depend on
    // this.target after the parent's unbind has run.
    T target = this.target;

    super.unbind();

    target.timeSelectorTv = null;
    target.accuracySelectorTv = null;
    target.wrongRcy = null;
    target.selectorLl = null;
    target.smartRefreshRcy = null;
    target.noneLl = null;

    // Detaching the click listeners stops the old views from calling back into the fragment.
    view2131755880.setOnClickListener(null);
    view2131755880 = null;
    view2131755881.setOnClickListener(null);
    view2131755881 = null;
  }
}
