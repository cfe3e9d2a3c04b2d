/*
 * Wires the report screen's views to the activity's fields and routes five clickable views to
 * onViewClicked. The constructor looks up each view in the given root by id and assigns it to the
 * target. Each clickable view is also kept in its own field so that unbind can detach its
 * listener. unbind may run only once; it clears every field the constructor set and drops the
 * target.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyselfDetectionReportAct_ViewBinding<T extends MyselfDetectionReportAct> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view from construction until unbind, which uses it to
   * remove that view's listener.
   */
  private View view2131755521;

  private View view2131755307;

  private View view2131755314;

  private View view2131755308;

  private View view2131755261;

  @UiThread
  public MyselfDetectionReportAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with a message naming the field if the id is absent from the root,
    // so the layout and the bound fields must stay in step.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // Clickable views are first looked up as a plain View and then cast to the field type, so the
    // same local can receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755521 = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to onViewClicked,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    // build_tv gets the same forwarding listener as the other clickable views.
    view = Utils.findRequiredView(source, R.id.build_tv, "field 'build_tv' and method 'onViewClicked'");
    target.build_tv = Utils.castView(view, R.id.build_tv, "field 'build_tv'", TextView.class);
    view2131755307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textpaperRcy = Utils.findRequiredViewAsType(source, R.id.textpaper_rcy, "field 'textpaperRcy'", RecyclerView.class);
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    view2131755308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_item, "field 'tvChooseItem' and method 'onViewClicked'");
    target.tvChooseItem = Utils.castView(view, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    view2131755261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noneDataLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneDataLl'", LinearLayout.class);
    target.chooseRl = Utils.findRequiredViewAsType(source, R.id.choose_rl, "field 'chooseRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is set back to null on the activity.
    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.build_tv = null;
    target.textpaperRcy = null;
    target.refreshLl = null;
    target.refreshTv = null;
    target.smartRefreshRcy = null;
    target.subjectTv = null;
    target.tvChooseItem = null;
    target.noneDataLl = null;
    target.chooseRl = null;

    // Removing the listeners stops the views from referring to the activity through the click
    // callbacks.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755308.setOnClickListener(null);
    view2131755308 = null;
    view2131755261.setOnClickListener(null);
    view2131755261 = null;

    this.target = null;
  }
}
