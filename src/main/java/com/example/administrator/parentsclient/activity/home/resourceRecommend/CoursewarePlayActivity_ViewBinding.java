/*
 * Connects a CoursewarePlayActivity to its layout. The constructor finds the next and previous
 * arrows, the pager, the grid, the title and the knowledge layout by id, stores them in the
 * activity's fields, and routes clicks on the header back area to onViewClicked. unbind nulls
 * those fields and detaches the click listener; a second unbind throws because target is already
 * cleared. If a view is missing from the layout or has another type, the constructor throws.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.customview.LineBreakLayout;

public class CoursewarePlayActivity_ViewBinding<T extends CoursewarePlayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View headerLeftView;

  @UiThread
  public CoursewarePlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.tv_header_center = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tv_header_center'", TextView.class);
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'llKnowledge'", LineBreakLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    headerLeftView = view;
    // Clicks are debounced, so a very quick second tap on the back area is ignored and finish runs
    // once.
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

    // Nulling each bound field drops the view references held by the activity; code that touches
    // them afterwards sees null.
    target.ivNext = null;
    target.ivPrevious = null;
    target.vp = null;
    target.gv = null;
    target.tv_header_center = null;
    target.llKnowledge = null;

    headerLeftView.setOnClickListener(null);
    headerLeftView = null;

    this.target = null;
  }
}
