/*
 * Connects each view field of the activity to its view by id and clears them all again on unbind.
 * ButterKnife.bind(this) in the activity's onCreate arrives here with the window's decor view as
 * the source. One lookup is done per field, checked against the field's type. After unbind, target
 * is null, so the binding cannot be used again.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.MyViewPager;

public class ForwardAndBackwardParsingActivity_ViewBinding<T extends ForwardAndBackwardParsingActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is not found in source or the view has a different type. The
   * quoted text names the field in that error. Lookups go in declaration order, so the first
   * missing view stops the rest.
   */
  @UiThread
  public ForwardAndBackwardParsingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", MyViewPager.class);
    target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind before any binding, finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.tvChooseItem = null;
    target.imgNext = null;
    target.tvChoose = null;
    target.mTabLayout = null;
    target.vpView = null;
    target.llHeaderRight = null;

    // Dropping the reference here is what makes a later unbind throw, and it stops this object
    // from holding on to the activity.
    this.target = null;
  }
}
