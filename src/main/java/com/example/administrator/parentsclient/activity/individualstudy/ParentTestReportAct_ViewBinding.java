/*
 * Looks up the views of a ParentTestReportAct layout by id, stores them in the activity's fields,
 * and sends clicks on the left header, the right header and the refresh text to the activity's
 * onViewClicked. The constructor does all the binding, and unbind undoes it. The three clickable
 * views are also kept in private fields, because unbind needs them to detach their listeners. Call
 * unbind once after the constructor. A second call throws, because the first one has already
 * cleared target.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.NoScrollViewPager;

public class ParentTestReportAct_ViewBinding<T extends ParentTestReportAct> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and a null target is how it
   * detects that bindings were already cleared.
   */
  protected T target;

  /**
   * Holds the left header container so unbind can remove the click listener it was given.
   */
  private View view2131755521;

  private View view2131755527;

  private View view2131755314;

  /**
   * The required-view lookups throw if an id is missing from the source or has the wrong type, so
   * a layout change that drops one of these ids makes the activity fail on creation.
   */
  @UiThread
  public ParentTestReportAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // This takes the raw View rather than a typed lookup because the same view is needed three
    // times: for the field, for the saved reference and for the listener.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755521 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'", ImageView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    // The center container is bound as a field only and gets no click listener.
    target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'", LinearLayout.class);
    target.ivHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ivHeaderRight'", ImageView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_right, "field 'llHeaderRight' and method 'onViewClicked'");
    target.llHeaderRight = Utils.castView(view, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    view2131755527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // Refresh shares onViewClicked with the two headers, so the activity has to tell the three
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to the views. Code that reads them
    // after unbind gets null.
    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.ivHeaderCenter = null;
    target.tvHeaderCenter = null;
    target.llHeaderCenter = null;
    target.ivHeaderRight = null;
    target.tvHeaderRight = null;
    target.llHeaderRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.refreshTv = null;
    target.refreshLl = null;

    // Removing each listener breaks the link from the view back to the anonymous listener and,
    // through it, to target.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755527.setOnClickListener(null);
    view2131755527 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;

    this.target = null;
  }
}
