/*
 * Looks up each view that the finished-paper detail screen uses inside the given root view and
 * stores it in the matching field of the target activity, then sets those fields back to null on
 * unbind. The constructor must run first and fills every field in one pass. unbind is then valid
 * exactly once: it clears the fields and forgets the target, so a second call throws instead of
 * silently doing nothing.
 */
package com.example.administrator.parentsclient.activity.papers;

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

public class PaperHaveDoneDetailActivity_ViewBinding<T extends PaperHaveDoneDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null value here is what marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * The source must be the inflated layout that contains every id below, with each view of the
     * stated class. Utils.findRequiredViewAsType throws on a missing id or a wrong type, and the
     * quoted field description appears in the error so the failing field can be found.
     */
    @UiThread
    public PaperHaveDoneDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
        target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
        target.listQuestionNo = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestionNo'", RecyclerView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
        // The view with id tv_question_title must be a WebView in this layout even though the id
        // begins with tv, or this lookup fails at bind time.
        target.wbQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'wbQuestionTitle'", WebView.class);
        target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question, "field 'gridQuestion'", RecyclerView.class);
        target.titleIntroTv = Utils.findRequiredViewAsType(source, R.id.title_intro_tv, "field 'titleIntroTv'", TextView.class);
        target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.sendTime_tv, "field 'sendTimeTv'", TextView.class);
        target.sendTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.sendTimeInfo_tv, "field 'sendTimeInfoTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTime_tv, "field 'startTimeTv'", TextView.class);
        target.startTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.startTimeInfo_tv, "field 'startTimeInfoTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTime_tv, "field 'endTimeTv'", TextView.class);
        target.endTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.endTimeInfo_tv, "field 'endTimeInfoTv'", TextView.class);
        target.answerTimeTv = Utils.findRequiredViewAsType(source, R.id.answerTime_tv, "field 'answerTimeTv'", TextView.class);
        target.answerTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.answerTimeInfo_tv, "field 'answerTimeInfoTv'", TextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
        target.scoreInfoTv = Utils.findRequiredViewAsType(source, R.id.scoreInfo_tv, "field 'scoreInfoTv'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.imgAnswer = Utils.findRequiredViewAsType(source, R.id.img_answer, "field 'imgAnswer'", ImageView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.imgAnalysis = Utils.findRequiredViewAsType(source, R.id.img_analysis, "field 'imgAnalysis'", ImageView.class);
        target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
        target.imgMyAnswer = Utils.findRequiredViewAsType(source, R.id.img_my_answer, "field 'imgMyAnswer'", ImageView.class);
        target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind must call through to this method so the fields below are
     * still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast on a repeated unbind, because the target reference has already been dropped
        // and there would be nothing to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to views from the old layout, so they
        // are no longer reachable through it once the screen is torn down.
        target.ivheaderLeft = null;
        target.tvHeaderLeft = null;
        target.llheaderLeft = null;
        target.tvheaderCenter = null;
        target.listQuestionNo = null;
        target.btnMore = null;
        target.wbQuestionTitle = null;
        target.gridQuestion = null;
        target.titleIntroTv = null;
        target.sendTimeTv = null;
        target.sendTimeInfoTv = null;
        target.startTimeTv = null;
        target.startTimeInfoTv = null;
        target.endTimeTv = null;
        target.endTimeInfoTv = null;
        target.answerTimeTv = null;
        target.answerTimeInfoTv = null;
        target.scoreTv = null;
        target.scoreInfoTv = null;
        target.tvAnswer = null;
        target.imgAnswer = null;
        target.tvAnalysis = null;
        target.imgAnalysis = null;
        target.tvMyAnswer = null;
        target.imgMyAnswer = null;
        target.llHeaderRight = null;

        // Clearing the target reference is what makes the guard above trip on any later call.
        this.target = null;
    }
}
