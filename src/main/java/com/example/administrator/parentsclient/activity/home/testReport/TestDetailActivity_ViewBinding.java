/*
 * Connects each @BindView field of TestDetailActivity to its view: the constructor looks up every
 * id in the source view and casts it to the field's type, and unbind() clears those same fields.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, naming
 * the field in its message.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * T lets this binding serve TestDetailActivity or any subclass; target is held until unbind()
 * clears it.
 */
public class TestDetailActivity_ViewBinding<T extends TestDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TestDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.listQuestionNo = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestionNo'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.imgMyAnswer = Utils.findRequiredViewAsType(source, R.id.img_my_answer, "field 'imgMyAnswer'", ImageView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_correct_answer, "field 'tvCorrectAnswer'", TextView.class);
    target.imgCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.img_correct_answer, "field 'imgCorrectAnswer'", ImageView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", TextView.class);
    target.imgParsing = Utils.findRequiredViewAsType(source, R.id.img_parsing, "field 'imgParsing'", ImageView.class);
    target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question, "field 'gridQuestion'", RecyclerView.class);
    target.svTest = Utils.findRequiredViewAsType(source, R.id.sv_test, "field 'svTest'", ScrollView.class);
    target.flQuestions = Utils.findRequiredViewAsType(source, R.id.fl_questions, "field 'flQuestions'", FrameLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it; it nulls every bound field so the activity no
   * longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and fails immediately instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.listQuestionNo = null;
    target.btnMore = null;
    target.tvQuestionTitle = null;
    target.tvMyAnswer = null;
    target.imgMyAnswer = null;
    target.tvCorrectAnswer = null;
    target.imgCorrectAnswer = null;
    target.tvParsing = null;
    target.imgParsing = null;
    target.gridQuestion = null;
    target.svTest = null;
    target.flQuestions = null;
    target.vpPager = null;
    target.llParsing = null;

    // Clearing target is what makes any later unbind call throw.
    this.target = null;
  }
}
