/*
 * Puts the views of a MicroClassActivity layout into that activity's fields and sends clicks on
 * five of them to its one onViewClicked handler. The constructor finds each view by id under the
 * given root and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field, so that unbind can remove the listener again. unbind clears the activity's fields
 * and those listeners, and a second call throws.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binder fill the fields of MicroClassActivity or any subclass of
 * it, through the target reference.
 */
public class MicroClassActivity_ViewBinding<T extends MicroClassActivity> implements Unbinder {
    protected T target;

    /**
     * These five fields keep the views that have click listeners; unbind needs them because
     * headerLeftView has no matching field on the target.
     */
    private View likeView;
    private View tvTitleCommentView;
    private View popupCommentEdtView;
    private View popupCommentSendView;
    private View headerLeftView;

    @UiThread
    public MicroClassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view, between its lookup and the point
        // where its listener is attached.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.micro_class_no_data, "field 'tvNoData'", TextView.class);
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.micro_class_ll, "field 'linearLayout'", LinearLayout.class);
        // The lookup and the cast are separate steps here, so the raw view can be stored for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.micro_class_ll_zan, "field 'likeLinearLayout' and method 'onViewClicked'");
        target.likeLinearLayout = Utils.castView(view, R.id.micro_class_ll_zan, "field 'likeLinearLayout'", LinearLayout.class);
        likeView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so a quick double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.micro_class_iv_zan, "field 'ivLike'", ImageView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.micro_class_tv_zan_count, "field 'tvLike'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_comment, "field 'tvTitleComment' and method 'onViewClicked'");
        target.tvTitleComment = Utils.castView(view, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
        tvTitleCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.microClassRl = Utils.findRequiredViewAsType(source, R.id.micro_class_rl, "field 'microClassRl'", RelativeLayout.class);
        target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", ListView.class);
        // Taps on the comment input field also go to onViewClicked, so the activity can react to
        // the field being touched, not only to the send text.
        view = Utils.findRequiredView(source, R.id.popup_comment_edt, "field 'popupCommentEdt' and method 'onViewClicked'");
        target.popupCommentEdt = Utils.castView(view, R.id.popup_comment_edt, "field 'popupCommentEdt'", EditText.class);
        popupCommentEdtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_comment_send_tv, "field 'popupCommentSendTv' and method 'onViewClicked'");
        target.popupCommentSendTv = Utils.castView(view, R.id.popup_comment_send_tv, "field 'popupCommentSendTv'", TextView.class);
        popupCommentSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.popupCommentParent = Utils.findRequiredViewAsType(source, R.id.popup_comment_parent, "field 'popupCommentParent'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.micro_class_comment_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back area of the header is only bound for clicks; the activity keeps no field for
        // it.
        view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
        headerLeftView = view;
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
        // A null target means unbind has already run once on this binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvNoData = null;
        target.videoplayer = null;
        target.linearLayout = null;
        target.likeLinearLayout = null;
        target.ivLike = null;
        target.tvLike = null;
        target.tvTitleComment = null;
        target.microClassRl = null;
        target.lvComment = null;
        target.popupCommentEdt = null;
        target.popupCommentSendTv = null;
        target.popupCommentParent = null;
        target.refreshLayout = null;

        // Removing each listener stops the views from keeping the anonymous listeners alive, since
        // each one holds a reference to the activity.
        likeView.setOnClickListener(null);
        likeView = null;
        tvTitleCommentView.setOnClickListener(null);
        tvTitleCommentView = null;
        popupCommentEdtView.setOnClickListener(null);
        popupCommentEdtView = null;
        popupCommentSendView.setOnClickListener(null);
        popupCommentSendView = null;
        headerLeftView.setOnClickListener(null);
        headerLeftView = null;

        // Clearing target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
