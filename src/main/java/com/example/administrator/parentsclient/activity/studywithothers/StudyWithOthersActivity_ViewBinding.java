/*
 * Connects StudyWithOthersActivity's annotated views to its layout and routes four clickable views
 * to its single onViewClicked handler. The constructor resolves each id in the source view,
 * failing if a view is absent or of the wrong type. The back area, random button, friend button
 * and refresh text each get a debounced listener and are kept in private fields. unbind clears the
 * activity's fields, removes those four listeners and drops the target, after which a second call
 * throws.
 */
package com.example.administrator.parentsclient.activity.studywithothers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class StudyWithOthersActivity_ViewBinding<T extends StudyWithOthersActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener. The next three fields serve the same
   * purpose.
   */
  private View llHeaderLeftView;

  private View withRandomTvView;

  private View withFriendTvView;

  private View refreshTvView;

  @UiThread
  public StudyWithOthersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // Views that are both fields and click targets are found as a plain View first, then cast to
    // the field type with a message naming the field.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llheaderLeft' and method 'onViewClicked'");
    target.llheaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    llHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    target.withOthersRcy = Utils.findRequiredViewAsType(source, R.id.withOthers_rcy, "field 'withOthersRcy'", RecyclerView.class);
    // The random-comparison button. Its clicks reach onViewClicked, which starts the random score
    // request.
    view = Utils.findRequiredView(source, R.id.withRandom_tv, "field 'withRandomTv' and method 'onViewClicked'");
    target.withRandomTv = Utils.castView(view, R.id.withRandom_tv, "field 'withRandomTv'", TextView.class);
    withRandomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The friend button. onViewClicked opens the friends list for a result.
    view = Utils.findRequiredView(source, R.id.withFriend_tv, "field 'withFriendTv' and method 'onViewClicked'");
    target.withFriendTv = Utils.castView(view, R.id.withFriend_tv, "field 'withFriendTv'", TextView.class);
    withFriendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The retry text inside the refresh panel. onViewClicked reloads the student's own scores.
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    refreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no listener are looked up and cast in a single call.
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once, because target is set to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivheaderLeft = null;
    target.tvHeaderLeft = null;
    target.llheaderLeft = null;
    target.tvheaderCenter = null;
    target.withOthersRcy = null;
    target.withRandomTv = null;
    target.withFriendTv = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.bottomLl = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    withRandomTvView.setOnClickListener(null);
    withRandomTvView = null;
    withFriendTvView.setOnClickListener(null);
    withFriendTvView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;

    this.target = null;
  }
}
