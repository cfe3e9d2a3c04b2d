/*
 * Binds the views of the unfinished-paper answering screen to the fields of a
 * PaperNotDoneDetailActivity. The constructor looks up eighteen views by id inside the given
 * source view and stores each one, cast to its widget type, in the matching field of the target.
 * unbind sets all of those fields back to null and then drops the target. The binding holds the
 * target until unbind runs, so unbind is meant to be called once: a second call finds target null
 * and throws.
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

/**
 * Fuction:未完成试卷作答界面
 */
public class PaperNotDoneDetailActivity_ViewBinding<T extends PaperNotDoneDetailActivity> implements Unbinder {
    /**
     * Activity whose fields receive the views; it becomes null in unbind, and that null is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * Must run on the UI thread with a source view that already contains every id below. A missing
     * id, or a view of another class, makes the lookup throw with the quoted field description, so
     * the layout and the field types have to change together.
     */
    @UiThread
    public PaperNotDoneDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id
                .iv_header_left, "field 'ivheaderLeft'", ImageView.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id
                .tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id
                .ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
        target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id
                .tv_header_center, "field 'tvheaderCenter'", TextView.class);
        target.listQuestionNo = Utils.findRequiredViewAsType(source, R.id
                .list_question_no, "field 'listQuestionNo'", RecyclerView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id
                .btn_more, "field 'btnMore'", ImageView.class);
        // The WebView field is filled from the view with id tv_question_title, so that id in the
        // layout must belong to a WebView.
        target.wbQuestionTitle = Utils.findRequiredViewAsType(source, R.id
                .tv_question_title, "field 'wbQuestionTitle'", WebView.class);
        target.title_intro_tv = Utils.findRequiredViewAsType(source, R.id
                .title_intro_tv, "field 'title_intro_tv'", TextView.class);
        target.send_tv = Utils.findRequiredViewAsType(source, R.id
                .send_tv, "field 'send_tv'", TextView.class);
        target.sendSuccess_tv = Utils.findRequiredViewAsType(source, R.id
                .sendSuccess_tv, "field 'sendSuccess_tv'", TextView.class);
        target.gridQuestion =Utils.findRequiredViewAsType(source, R.id
                .grid_question, "field 'gridQuestion'", RecyclerView.class);
        target.titleTv =Utils.findRequiredViewAsType(source, R.id
                .title_tv, "field 'titleTv'", TextView.class);
        target.tvAnswer =Utils.findRequiredViewAsType(source, R.id
                .tv_answer, "field 'tvAnswer'", TextView.class);
        target.imgAnswer =Utils.findRequiredViewAsType(source, R.id
                .img_answer, "field 'imgAnswer'", ImageView.class);
        target.tvAnalysis =Utils.findRequiredViewAsType(source, R.id
                .tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.imgAnalysis =Utils.findRequiredViewAsType(source, R.id
                .img_analysis, "field 'imgAnalysis'", ImageView.class);
        target.tvMyAnswer =Utils.findRequiredViewAsType(source, R.id
                .tv_my_answer, "field 'tvMyAnswer'", TextView.class);
        target.imgMyAnswer =Utils.findRequiredViewAsType(source, R.id
                .img_my_answer, "field 'imgMyAnswer'", ImageView.class);
    }

    /**
     * Releases every view reference the activity holds through this binding; any override must
     * call super, as the CallSuper annotation requires.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Only the first unbind gets past this check, because it ends by clearing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivheaderLeft = null;
        target.tvHeaderLeft = null;
        target.llheaderLeft = null;
        target.tvheaderCenter = null;
        target.listQuestionNo = null;
        target.btnMore = null;
        target.wbQuestionTitle = null;
        target.title_intro_tv = null;
        target.send_tv = null;
        target.sendSuccess_tv = null;
        target.gridQuestion = null;
        target.titleTv = null;
        target.tvAnswer = null;
        target.imgAnswer = null;
        target.tvAnalysis = null;
        target.imgAnalysis = null;
        target.tvMyAnswer = null;
        target.imgMyAnswer = null;

        // Clearing target last marks the binding as used up for the check at the top.
        this.target = null;
    }
}
