/*
 * Connects WrongTopicBookDetailActivity's fields and its onViewClicked method to the views under a
 * layout root. Six views are looked up and cast into their fields, and ll_header_left gets a
 * debounced click listener that calls onViewClicked. unbind clears the fields and the listener and
 * can be called only once.
 */
package com.example.administrator.parentsclient.activity.shortcut.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.MyWebView;

public class WrongTopicBookDetailActivity_ViewBinding<T extends WrongTopicBookDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach this view's listener.
     */
    private View view2131755521;

    @UiThread
    public WrongTopicBookDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
        target.mTvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'mTvRightAnswer'", TextView.class);
        target.mTvMyKsdanr = Utils.findRequiredViewAsType(source, R.id.tv_my_ksdanr, "field 'mTvMyKsdanr'", TextView.class);
        target.mGvMyKsdanrlj = Utils.findRequiredViewAsType(source, R.id.gridview_img_ksdatplj, "field 'mGvMyKsdanrlj'", GridView.class);
        target.mTvAnaly = Utils.findRequiredViewAsType(source, R.id.tv_analy, "field 'mTvAnaly'", TextView.class);
        // questionName_tv must be a MyWebView in the layout; otherwise the cast fails with an
        // exception during binding.
        target.mWebViewQuestionNameTv = Utils.findRequiredViewAsType(source, R.id.questionName_tv, "field 'mWebViewQuestionNameTv'", MyWebView.class);
        // ll_header_left is used only as a click target; no field receives it here.
        View view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
        view2131755521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeat call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHeaderCenter = null;
        target.mTvRightAnswer = null;
        target.mTvMyKsdanr = null;
        target.mGvMyKsdanrlj = null;
        target.mTvAnaly = null;
        target.mWebViewQuestionNameTv = null;

        view2131755521.setOnClickListener(null);
        view2131755521 = null;

        this.target = null;
    }
}
