/*
 * Looks up sixteen views in the inflated layout and stores each one into a field of the target
 * activity, then clears those same fields on unbind. The constructor must run after the layout
 * exists, and unbind may be called only once per binding. No click listeners are attached here, so
 * unbinding only clears references.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class ErrorHaventDoneActivity_ViewBinding<T extends ErrorHaventDoneActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks bindings as already cleared, which the
   * check in unbind relies on.
   */
  protected T target;

  /**
   * The source view must contain every listed id. A missing id, or a view of another class, makes
   * the ButterKnife lookup throw, and the quoted field name goes into the error message.
   */
  @UiThread
  public ErrorHaventDoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    target.listQuestionNo = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestionNo'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
    target.wbQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'wbQuestionTitle'", WebView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvMyAnswer'", TextView.class);
    target.imgMyAnswer = Utils.findRequiredViewAsType(source, R.id.img_answer, "field 'imgMyAnswer'", ImageView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvCorrectAnswer'", TextView.class);
    target.imgCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.img_analysis, "field 'imgCorrectAnswer'", ImageView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvParsing'", TextView.class);
    target.title_intro_tv = Utils.findRequiredViewAsType(source, R.id.title_intro_tv, "field 'title_intro_tv'", TextView.class);
    target.sendSuccess_tv = Utils.findRequiredViewAsType(source, R.id.sendSuccess_tv, "field 'sendSuccess_tv'", TextView.class);
    target.imgParsing = Utils.findRequiredViewAsType(source, R.id.img_my_answer, "field 'imgParsing'", ImageView.class);
    target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question, "field 'gridQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivheaderLeft = null;
    target.tvHeaderLeft = null;
    target.llheaderLeft = null;
    target.tvheaderCenter = null;
    target.listQuestionNo = null;
    target.btnMore = null;
    target.wbQuestionTitle = null;
    target.tvMyAnswer = null;
    target.imgMyAnswer = null;
    target.tvCorrectAnswer = null;
    target.imgCorrectAnswer = null;
    target.tvParsing = null;
    target.title_intro_tv = null;
    target.sendSuccess_tv = null;
    target.imgParsing = null;
    target.gridQuestion = null;

    // Clearing target last is what makes a second unbind call fail the null check above instead of
    // silently running again.
    this.target = null;
  }
}
