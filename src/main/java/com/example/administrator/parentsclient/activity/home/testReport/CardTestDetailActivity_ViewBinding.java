/*
 * Connects the activity's annotated view fields to the views of its inflated layout and clears
 * them again. The constructor looks up each id in the source view and assigns it with a type
 * check. unbind sets every field back to null and drops the target, so the bindings can be cleared
 * only once.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.ListViewInScroll;

public class CardTestDetailActivity_ViewBinding<T extends CardTestDetailActivity> implements Unbinder {
  /**
   * Becomes null after unbind; this is the marker that makes a second unbind fail.
   */
  protected T target;

  @UiThread
  public CardTestDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.svTest = Utils.findRequiredViewAsType(source, R.id.sv_test, "field 'svTest'", ScrollView.class);
    target.vpPagerSubject = Utils.findRequiredViewAsType(source, R.id.vp_pager_subject, "field 'vpPagerSubject'", ViewPager.class);
    target.vpPagerCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.vp_pager_correct_answer, "field 'vpPagerCorrectAnswer'", ViewPager.class);
    target.mTvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_correct_answer, "field 'mTvCorrectAnswer'", TextView.class);
    target.mRlCorrectAnswerImg = Utils.findRequiredViewAsType(source, R.id.rl_correct_answer, "field 'mRlCorrectAnswerImg'", RelativeLayout.class);
    target.mLvMyAnswer = Utils.findRequiredViewAsType(source, R.id.lv_my_answer, "field 'mLvMyAnswer'", ListViewInScroll.class);
    target.tvSubjectPage = Utils.findRequiredViewAsType(source, R.id.tv_subject_page, "field 'tvSubjectPage'", TextView.class);
    target.tvAnswerPage = Utils.findRequiredViewAsType(source, R.id.tv_answer_page, "field 'tvAnswerPage'", TextView.class);
    target.ivLeftSubject = Utils.findRequiredViewAsType(source, R.id.iv_left_subject, "field 'ivLeftSubject'", ImageView.class);
    target.ivLeftAnswer = Utils.findRequiredViewAsType(source, R.id.iv_left_answer, "field 'ivLeftAnswer'", ImageView.class);
    target.ivRightSubject = Utils.findRequiredViewAsType(source, R.id.iv_right_subject, "field 'ivRightSubject'", ImageView.class);
    target.ivRightAnswer = Utils.findRequiredViewAsType(source, R.id.iv_right_answer, "field 'ivRightAnswer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call arrives here after target was cleared and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.svTest = null;
    target.vpPagerSubject = null;
    target.vpPagerCorrectAnswer = null;
    target.mTvCorrectAnswer = null;
    target.mRlCorrectAnswerImg = null;
    target.mLvMyAnswer = null;
    target.tvSubjectPage = null;
    target.tvAnswerPage = null;
    target.ivLeftSubject = null;
    target.ivLeftAnswer = null;
    target.ivRightSubject = null;
    target.ivRightAnswer = null;

    this.target = null;
  }
}
