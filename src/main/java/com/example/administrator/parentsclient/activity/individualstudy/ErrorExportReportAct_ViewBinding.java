/*
 * Connects the activity's annotated fields and its onViewClicked handler to views in the layout,
 * in the form ButterKnife's Unbinder uses. The constructor looks up each view by id, casts it and
 * stores it in the target. Each of the five clickable views also gets a DebouncingOnClickListener
 * that forwards to onViewClicked and is kept in a private field. unbind reverses this: it clears
 * the target's fields, detaches those listeners and drops the target, so calling it a second time
 * throws.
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

public class ErrorExportReportAct_ViewBinding<T extends ErrorExportReportAct> implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View llHeaderLeftView;

  private View buildTvView;

  private View refreshTvView;

  private View subjectTvView;

  private View tvChooseItemView;

  /**
   * source is the root view searched by id; the quoted text names the field, and the method, in
   * the error raised when a required view is absent.
   */
  @UiThread
  public ErrorExportReportAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // A clickable view is found once untyped and then cast, so the same reference can both be
    // stored for unbind and receive a listener.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    llHeaderLeftView = view;
    // The debouncing listener drops rapid repeat clicks; all five listeners forward to the same
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.build_tv, "field 'build_tv' and method 'onViewClicked'");
    target.build_tv = Utils.castView(view, R.id.build_tv, "field 'build_tv'", TextView.class);
    buildTvView = view;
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
    refreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    subjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_item, "field 'tvChooseItem' and method 'onViewClicked'");
    target.tvChooseItem = Utils.castView(view, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    tvChooseItemView = view;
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
    // Guards against a second unbind, because this.target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding its views once it is unbound.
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

    // Listeners are removed before the references are dropped, because each listener still refers
    // to the target.
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    buildTvView.setOnClickListener(null);
    buildTvView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
    subjectTvView.setOnClickListener(null);
    subjectTvView = null;
    tvChooseItemView.setOnClickListener(null);
    tvChooseItemView = null;

    // Done last, so any later unbind fails the null check above.
    this.target = null;
  }
}
