/*
 * Attaches the views of an ErrorTestingWrongFragment layout to its fields after the superclass
 * binding has run. Each view is looked up by id and cast to its widget type. The subject, time and
 * accuracy selectors each get a debounced listener that calls the fragment's shared onViewClicked
 * method, and these three views are kept in private fields. unbind() first lets the superclass
 * clear its bindings, then nulls the target's fields and strips the listeners, so the fragment
 * stops referencing the old layout.
 */
package com.example.administrator.parentsclient.fragment.home.shortcut;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorHomeworkExamTestingFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErrorTestingWrongFragment_ViewBinding<T extends ErrorTestingWrongFragment> extends ErrorHomeworkExamTestingFragment_ViewBinding<T> {
  /**
   * Stores the subject view for listener removal in unbind(); the following two fields hold the
   * time and accuracy selectors for the same reason.
   */
  private View view2131755308;

  private View view2131755880;

  private View view2131755881;

  @UiThread
  public ErrorTestingWrongFragment_ViewBinding(final T target, View source) {
    // The superclass binds its views first; this class only adds to them.
    super(target, source);

    View view;
    // findRequiredView throws IllegalStateException carrying this description when subject_tv is
    // absent, so a mismatched layout fails at once.
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    view2131755308 = view;
    // Clicks that come too fast after the previous one are dropped. All three selectors share
    // onViewClicked, so that method has to identify the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRehearsalAmount = Utils.findRequiredViewAsType(source, R.id.tv_rehearsal_amount, "field 'mTvRehearsalAmount'", TextView.class);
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
    // The local copy is taken before super.unbind(), so the clears below do not rely on
    // this.target once the superclass is done.
    T target = this.target;
    super.unbind();
    target.subjectTv = null;
    target.mTvRehearsalAmount = null;
    target.timeSelectorTv = null;
    target.accuracySelectorTv = null;
    target.wrongRcy = null;
    target.selectorLl = null;
    target.smartRefreshRcy = null;
    target.noneLl = null;

    // Detaching the listeners lets go of the anonymous classes that refer to the fragment.
    view2131755308.setOnClickListener(null);
    view2131755308 = null;
    view2131755880.setOnClickListener(null);
    view2131755880 = null;
    view2131755881.setOnClickListener(null);
    view2131755881 = null;
  }
}
