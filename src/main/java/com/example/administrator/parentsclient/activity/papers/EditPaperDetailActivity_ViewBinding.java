/*
 * Binds the views of an EditPaperDetailActivity layout into the activity's fields and later clears
 * them. The constructor looks up each view by resource id inside the given source view, checks
 * that it has the declared type, and assigns it straight to the target's fields. unbind nulls
 * every one of those fields and then drops the target. It must be called only once, after the
 * constructor has run.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * The type parameter lets one binding serve any subclass of EditPaperDetailActivity while still
 * writing its fields directly.
 */
public class EditPaperDetailActivity_ViewBinding<T extends EditPaperDetailActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Must run on the UI thread after the activity's content view is set, so that source contains
   * every id below. Utils.findRequiredViewAsType throws if an id is missing or its view has
   * another type, so a layout change that drops any of these ids fails here at bind time.
   */
  @UiThread
  public EditPaperDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    target.listQuestionNo = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestionNo'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
    // The WebView is looked up under the tv_question_title id, so that layout element must really
    // be a WebView or the type check throws.
    target.wbQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'wbQuestionTitle'", WebView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvMyAnswer'", TextView.class);
    target.imgMyAnswer = Utils.findRequiredViewAsType(source, R.id.img_answer, "field 'imgMyAnswer'", ImageView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.imgCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.img_analysis, "field 'imgCorrectAnswer'", ImageView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvParsing'", TextView.class);
    target.title_intro_tv = Utils.findRequiredViewAsType(source, R.id.title_intro_tv, "field 'title_intro_tv'", TextView.class);
    target.send_tv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'send_tv'", TextView.class);
    target.sendSuccess_tv = Utils.findRequiredViewAsType(source, R.id.sendSuccess_tv, "field 'sendSuccess_tv'", TextView.class);
    target.imgParsing = Utils.findRequiredViewAsType(source, R.id.img_my_answer, "field 'imgParsing'", ImageView.class);
    target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question, "field 'gridQuestion'", RecyclerView.class);
    target.scrollSl = Utils.findRequiredViewAsType(source, R.id.scroll_sl, "field 'scrollSl'", ScrollView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a double unbind: a second call finds target already null and throws instead of quietly
    // doing nothing.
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
    target.tvAnalysis = null;
    target.imgCorrectAnswer = null;
    target.tvParsing = null;
    target.title_intro_tv = null;
    target.send_tv = null;
    target.sendSuccess_tv = null;
    target.imgParsing = null;
    target.gridQuestion = null;
    target.scrollSl = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.noneLl = null;

    // The reference is cleared last, after every field is nulled. That frees the activity for
    // collection and arms the guard above.
    this.target = null;
  }
}
