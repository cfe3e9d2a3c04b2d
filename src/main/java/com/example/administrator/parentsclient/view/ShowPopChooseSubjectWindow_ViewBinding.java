/*
 * Injects mGridView and mLayout of a ShowPopChooseSubjectWindow from a source view by id, and
 * fails if either view is missing or has the wrong type.
 */
package com.example.administrator.parentsclient.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class ShowPopChooseSubjectWindow_ViewBinding<T extends ShowPopChooseSubjectWindow> implements Unbinder {
  protected T target;

  @UiThread
  public ShowPopChooseSubjectWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview_subject, "field 'mGridView'", GridView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears both fields and drops the target, so it can succeed only once; a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;
    target.mLayout = null;

    this.target = null;
  }
}
