/*
 * Connects the views of an IndividualStudyActivity to its fields and its click handler. The
 * constructor finds each view by id in the source view and casts it to the field's type. Seven of
 * the views also get a listener that forwards clicks to onViewClicked, and each of those views is
 * kept in a field. unbind reverses this by clearing the activity's fields, removing those
 * listeners and dropping the activity, and it can run only once.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class IndividualStudyActivity_ViewBinding<T extends IndividualStudyActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * Each clickable view is held here so that unbind can remove its listener after the activity's
   * own fields have been set to null.
   */
  private View view2131755523;

  private View view2131755400;

  private View view2131755402;

  private View view2131755406;

  private View view2131755405;

  private View view2131755404;

  private View view2131755314;

  @UiThread
  public IndividualStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is not in the
    // layout, so a missing view shows up at bind time and not later as a null field.
    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft' and method 'onViewClicked'");
    target.tvHeaderLeft = Utils.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    view2131755523 = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, and
    // this holds across all such listeners, so a quick double tap on any bound button reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indi_timeSelect_tv, "field 'indiTimeSelectTv' and method 'onViewClicked'");
    target.indiTimeSelectTv = Utils.castView(view, R.id.indi_timeSelect_tv, "field 'indiTimeSelectTv'", TextView.class);
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indi_tabLayout, "field 'indiTabLayout' and method 'onViewClicked'");
    target.indiTabLayout = Utils.castView(view, R.id.indi_tabLayout, "field 'indiTabLayout'", TabLayout.class);
    view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indiViewPager = Utils.findRequiredViewAsType(source, R.id.indi_viewPager, "field 'indiViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.parentReport_tv, "field 'parentReport_tv' and method 'onViewClicked'");
    target.parentReport_tv = Utils.castView(view, R.id.parentReport_tv, "field 'parentReport_tv'", TextView.class);
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myselfReport_tv, "field 'myselfReport_tv' and method 'onViewClicked'");
    target.myselfReport_tv = Utils.castView(view, R.id.myselfReport_tv, "field 'myselfReport_tv'", TextView.class);
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.falseExportReport_tv, "field 'falseExportReportTv' and method 'onViewClicked'");
    target.falseExportReportTv = Utils.castView(view, R.id.falseExportReport_tv, "field 'falseExportReportTv'", TextView.class);
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.normalLl = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because this.target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivheaderLeft = null;
    target.tvHeaderLeft = null;
    target.llheaderLeft = null;
    target.tvheaderCenter = null;
    target.indiTimeSelectTv = null;
    target.indiTabLayout = null;
    target.indiViewPager = null;
    target.parentReport_tv = null;
    target.myselfReport_tv = null;
    target.falseExportReportTv = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.normalLl = null;

    // Listeners are removed because each one refers to the activity, and a view that outlives the
    // binding would otherwise keep the activity reachable.
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131755400.setOnClickListener(null);
    view2131755400 = null;
    view2131755402.setOnClickListener(null);
    view2131755402 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
    view2131755406.setOnClickListener(null);
    view2131755406 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;

    // Cleared last, so a later call to unbind sees null and fails at the check above.
    this.target = null;
  }
}
