/*
 * Binds IndividualStudyFragment's list and empty-state layout to its fields and clears them on
 * unbind.
 */
package com.example.administrator.parentsclient.fragment.individualstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class IndividualStudyFragment_ViewBinding<T extends IndividualStudyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndividualStudyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // IllegalStateException naming the field is thrown if the view is missing or has the wrong
    // type.
    target.indistudyRcy = Utils.findRequiredViewAsType(source, R.id.indistudy_rcy, "field 'indistudyRcy'", RecyclerView.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indistudyRcy = null;
    target.noneLl = null;

    this.target = null;
  }
}
