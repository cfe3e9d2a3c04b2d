/*
 * Binds TestAnalysisItemActivity's views by id into its fields: a horizontal number strip, a grid,
 * four WebViews, two average texts, and the content and empty-state layouts. Three clickable views
 * forward to the one onViewClicked method, which receives the clicked view: the header's right
 * text, the header's left area and the more button. unbind clears every field and removes the
 * three listeners, and it may run only once.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.customview.HorizontalListView;

public class TestAnalysisItemActivity_ViewBinding<T extends TestAnalysisItemActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so that unbind can detach the click listeners set on them.
   */
  private View tvHeaderRightView;

  private View llHeaderLeftView;

  private View btnMoreView;

  @UiThread
  public TestAnalysisItemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    target.hlvNo = Utils.findRequiredViewAsType(source, R.id.hlv_no, "field 'hlvNo'", HorizontalListView.class);
    target.gvQuestion = Utils.findRequiredViewAsType(source, R.id.gv_question, "field 'gvQuestion'", GridView.class);
    target.wvQuestion = Utils.findRequiredViewAsType(source, R.id.wv_question, "field 'wvQuestion'", WebView.class);
    target.wvMyAnswer = Utils.findRequiredViewAsType(source, R.id.wv_my_answer, "field 'wvMyAnswer'", WebView.class);
    target.wvRightAnswer = Utils.findRequiredViewAsType(source, R.id.wv_right_answer, "field 'wvRightAnswer'", WebView.class);
    target.wvAnalysis = Utils.findRequiredViewAsType(source, R.id.wv_analysis, "field 'wvAnalysis'", WebView.class);
    target.tvClassTitleAvg = Utils.findRequiredViewAsType(source, R.id.tv_class_titlt_avg, "field 'tvClassTitleAvg'", TextView.class);
    target.tvGradeTitleAvg = Utils.findRequiredViewAsType(source, R.id.tv_grade_titlt_avg, "field 'tvGradeTitleAvg'", TextView.class);
    // The header's right view serves both as the tvChoiceSubject field and as a click source; it
    // is found once and then checked as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvChoiceSubject' and method 'onViewClicked'");
    target.tvChoiceSubject = Utils.castView(view, R.id.tv_header_right, "field 'tvChoiceSubject'", TextView.class);
    tvHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    // The left header area and the more button get no field; they are looked up only so that click
    // listeners can be attached.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    llHeaderLeftView = view;
    // Every listener forwards to the same onViewClicked, so the id of the view passed in is what
    // tells the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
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
    // A second call to unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.hlvNo = null;
    target.gvQuestion = null;
    target.wvQuestion = null;
    target.wvMyAnswer = null;
    target.wvRightAnswer = null;
    target.wvAnalysis = null;
    target.tvClassTitleAvg = null;
    target.tvGradeTitleAvg = null;
    target.tvChoiceSubject = null;
    target.ll = null;
    target.rlNone = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    tvHeaderRightView.setOnClickListener(null);
    tvHeaderRightView = null;
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;

    this.target = null;
  }
}
