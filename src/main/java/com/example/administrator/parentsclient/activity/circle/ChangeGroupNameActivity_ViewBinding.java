/*
 * Connects ChangeGroupNameActivity's annotated fields to the views under a source view and routes
 * taps on the two header layouts to onViewClicked. The constructor looks up each required id,
 * casts it to the field's type and keeps the two clickable views, so that unbind can later detach
 * their listeners. unbind then nulls every field and may run only once.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class ChangeGroupNameActivity_ViewBinding<T extends ChangeGroupNameActivity> implements Unbinder {
  protected T target;

  private View view2131755521;

  private View view2131755527;

  @UiThread
  public ChangeGroupNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names the field and the
    // method; the view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755521 = view;
    // DebouncingOnClickListener ignores taps that follow each other too quickly, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_right, "field 'llHeaderRight' and method 'onViewClicked'");
    target.llHeaderRight = Utils.castView(view, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    view2131755527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.groupNameNewEditText = Utils.findRequiredViewAsType(source, R.id.groupNameNew_EditText, "field 'groupNameNewEditText'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws; unbind must be called at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.llHeaderRight = null;
    target.tvHeaderRight = null;
    target.groupNameNewEditText = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755527.setOnClickListener(null);
    view2131755527 = null;

    this.target = null;
  }
}
