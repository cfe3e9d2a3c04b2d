/*
 * Connects an AudioPlayActivity to its layout. The constructor looks up the title text, the player
 * and the knowledge layout by id, stores them in the activity's fields, and makes the header back
 * area call onViewClicked; unbind reverses all of it. findRequiredViewAsType throws when a view is
 * missing or of the wrong type. unbind may run only once, because a second call finds target
 * already null and throws.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.customview.LineBreakLayout;

public class AudioPlayActivity_ViewBinding<T extends AudioPlayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View headerLeftView;

  @UiThread
  public AudioPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'llKnowledge'", LineBreakLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    headerLeftView = view;
    // The debouncing listener ignores a tap that follows another very quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.videoplayer = null;
    target.llKnowledge = null;

    headerLeftView.setOnClickListener(null);
    headerLeftView = null;

    this.target = null;
  }
}
