/*
 * Looks up AddStudentActivity's views by id, stores them in its fields, and sends clicks on back,
 * confirm, the school row and the method row to the activity's single onViewClicked, which tells
 * them apart by id. The four clickable views are also saved in private fields, which unbind uses
 * to remove their listeners. unbind clears every bound field, then those listeners, then target.
 * Call it once, since a second call finds target null and throws.
 */
package com.example.administrator.parentsclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class AddStudentActivity_ViewBinding<T extends AddStudentActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind. A null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Each of the four private View fields keeps one clickable view so unbind can detach its
   * listener.
   */
  private View view2131755184;

  private View view2131755189;

  private View view2131755191;

  private View view2131755193;

  /**
   * The lookups throw if an id is missing from the source or a view has the wrong type, so every
   * id listed here must exist in activity_add_student.
   */
  @UiThread
  public AddStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Back, confirm, the school row and the method row are each fetched as a raw View first,
    // because the same object is needed for the typed field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131755184 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound as a field only and gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131755189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_school, "field 'tvStudentSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_school, "field 'rlChooseSchool' and method 'onViewClicked'");
    target.rlChooseSchool = Utils.castView(view, R.id.rl_choose_school, "field 'rlChooseSchool'", RelativeLayout.class);
    view2131755191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'etStudentName'", EditText.class);
    target.rlAddStudentName = Utils.findRequiredViewAsType(source, R.id.rl_add_student_name, "field 'rlAddStudentName'", RelativeLayout.class);
    target.etStudentNumber = Utils.findRequiredViewAsType(source, R.id.et_student_number, "field 'etStudentNumber'", EditText.class);
    target.rlAddStudentNumber = Utils.findRequiredViewAsType(source, R.id.rl_add_student_number, "field 'rlAddStudentNumber'", RelativeLayout.class);
    target.etStudentPassword = Utils.findRequiredViewAsType(source, R.id.et_student_password, "field 'etStudentPassword'", EditText.class);
    target.rlAddStudentPassword = Utils.findRequiredViewAsType(source, R.id.rl_add_student_password, "field 'rlAddStudentPassword'", RelativeLayout.class);
    target.tvChoiceMethod = Utils.findRequiredViewAsType(source, R.id.tv_choice_method, "field 'tvChoiceMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_method, "field 'rlChooseMethod' and method 'onViewClicked'");
    target.rlChooseMethod = Utils.castView(view, R.id.rl_choose_method, "field 'rlChooseMethod'", RelativeLayout.class);
    view2131755193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is stored as a plain View, so no cast or type check is applied.
    target.vNo = Utils.findRequiredView(source, R.id.v_no, "field 'vNo'");
    target.etStudentIdcard = Utils.findRequiredViewAsType(source, R.id.et_student_idcard, "field 'etStudentIdcard'", EditText.class);
    target.rlAddStudentIdCard = Utils.findRequiredViewAsType(source, R.id.rl_add_student_id_card, "field 'rlAddStudentIdCard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call instead of calling setOnClickListener on views that have already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field releases the views from the activity. Any use of them after unbind sees
    // null.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.tvStudentSchool = null;
    target.rlChooseSchool = null;
    target.etStudentName = null;
    target.rlAddStudentName = null;
    target.etStudentNumber = null;
    target.rlAddStudentNumber = null;
    target.etStudentPassword = null;
    target.rlAddStudentPassword = null;
    target.tvChoiceMethod = null;
    target.rlChooseMethod = null;
    target.vNo = null;
    target.etStudentIdcard = null;
    target.rlAddStudentIdCard = null;

    // Detaching the listeners removes the path from each view back to the activity through its
    // anonymous listener.
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755193.setOnClickListener(null);
    view2131755193 = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
