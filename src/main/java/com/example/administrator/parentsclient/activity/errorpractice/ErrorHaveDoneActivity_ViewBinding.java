/*
 * Connects the views of one layout to the view fields of an ErrorHaveDoneActivity, or a subclass
 * of it, and later lets those references go. The constructor looks up each id under source, casts
 * the view and stores it in the matching field of target. unbind reverses this and can run only
 * once per binding, because target is cleared when it runs.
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

/**
 * The type parameter lets a subclass of the activity reuse this binding while target keeps its own
 * type.
 */
public class ErrorHaveDoneActivity_ViewBinding<T extends ErrorHaveDoneActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is what marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Each lookup throws at once, naming the field in its message, if the id is missing under source
   * or the view is of another class. So a changed layout breaks here rather than in later code.
   * Pairing goes by id, not by field name: for example tvCorrectAnswer reads tv_analysis and
   * tvParsing reads tv_my_answer.
   */
  @UiThread
  public ErrorHaveDoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    target.listQuestionNo = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestionNo'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
    // A view under an id with a tv_ prefix is read here as a WebView, so the layout must declare a
    // WebView for it.
    target.wbQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'wbQuestionTitle'", WebView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvMyAnswer'", TextView.class);
    target.imgMyAnswer = Utils.findRequiredViewAsType(source, R.id.img_answer, "field 'imgMyAnswer'", ImageView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvCorrectAnswer'", TextView.class);
    target.imgCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.img_analysis, "field 'imgCorrectAnswer'", ImageView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvParsing'", TextView.class);
    target.imgParsing = Utils.findRequiredViewAsType(source, R.id.img_my_answer, "field 'imgParsing'", ImageView.class);
    target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question, "field 'gridQuestion'", RecyclerView.class);
    target.titleIntroTv = Utils.findRequiredViewAsType(source, R.id.title_intro_tv, "field 'titleIntroTv'", TextView.class);
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.sendTime_tv, "field 'sendTimeTv'", TextView.class);
    target.sendTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.sendTimeInfo_tv, "field 'sendTimeInfoTv'", TextView.class);
    target.answerTimeTv = Utils.findRequiredViewAsType(source, R.id.answerTime_tv, "field 'answerTimeTv'", TextView.class);
    target.answerTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.answerTimeInfo_tv, "field 'answerTimeInfoTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.scoreInfoTv = Utils.findRequiredViewAsType(source, R.id.scoreInfo_tv, "field 'scoreInfoTv'", TextView.class);
    target.startTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.startTimeInfo_tv, "field 'startTimeInfoTv'", TextView.class);
    target.endTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.endTimeInfo_tv, "field 'endTimeInfoTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, so the fields assigned above are always released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object itself is
    // still reachable.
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
    target.imgParsing = null;
    target.gridQuestion = null;
    target.titleIntroTv = null;
    target.sendTimeTv = null;
    target.sendTimeInfoTv = null;
    target.answerTimeTv = null;
    target.answerTimeInfoTv = null;
    target.scoreTv = null;
    target.scoreInfoTv = null;
    target.startTimeInfoTv = null;
    target.endTimeInfoTv = null;
  }
}
