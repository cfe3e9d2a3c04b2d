/*
 * Wires the text view and radio button of a BindStudentAdapter row holder to the views found in a
 * row, and clears those references again on unbind.
 */
package com.example.administrator.parentsclient.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class BindStudentAdapter$ViewHolder_ViewBinding<T extends BindStudentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BindStudentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view found is not of the
    // given type.
    target.tvAddStudent = Utils.findRequiredViewAsType(source, R.id.tv_add_student, "field 'tvAddStudent'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.rb, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddStudent = null;
    target.radioButton = null;

    this.target = null;
  }
}
