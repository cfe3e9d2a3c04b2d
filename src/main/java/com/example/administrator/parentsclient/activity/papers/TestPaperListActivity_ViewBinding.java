/*
 * Connects the paper list screen's views to its fields and sends clicks on six of them to
 * onViewClicked. Each clickable view is found once, cast into its field and also kept in a private
 * view field, because unbind needs those references to remove the listeners after the target's
 * fields are cleared. The other eight views are bound by type only. unbind is meant to follow the
 * constructor once; a second call throws.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fuction:试卷列表界面
 */
public class TestPaperListActivity_ViewBinding<T extends TestPaperListActivity> implements Unbinder {

    /**
     * Views that were given a click listener, kept only so unbind can detach it; each is null
     * after unbind.
     */
    private View view2131755521;
    private View view2131755528;
    private View view2131755307;
    private View view2131755314;
    private View view2131755308;
    private View view2131755261;
    /**
     * Activity being bound; it becomes null in unbind.
     */
    protected T target;

    /**
     * target is final so the anonymous listeners can call it. source must contain every id below,
     * otherwise a required lookup throws with the quoted field description.
     */
    @UiThread
    public TestPaperListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id
                .iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id
                .tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        // Looking the view up first and casting it afterwards keeps a plain View for the listener
        // and a LinearLayout for the field; a widget of the wrong class fails in castView.
        View view = Utils.findRequiredView(source, R.id
                .ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
        target.llHeaderLeft = Utils.castView(view, R.id
                .ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
        view2131755521 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding the view, and
        // onViewClicked then switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id
                .tv_header_center, "field 'tvHeaderCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id
                .tv_header_right, "field 'tvHeaderRight' and method 'onViewClicked'");
        target.tvHeaderRight = Utils.castView(view, R.id
                .tv_header_right, "field 'tvHeaderRight'", TextView.class);
        view2131755528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id
                .build_tv, "field 'build_tv' and method 'onViewClicked'");
        target.build_tv = Utils.castView(view, R.id
                .build_tv, "field 'build_tv'", TextView.class);
        view2131755307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textpaperRcy = Utils.findRequiredViewAsType(source, R.id
                .textpaper_rcy, "field 'textpaperRcy'", RecyclerView.class);
        target.refreshLl = Utils.findRequiredViewAsType(source, R.id
                .refresh_ll, "field 'refreshLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id
                .refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
        target.refreshTv = Utils.castView(view, R.id
                .refresh_tv, "field 'refreshTv'", TextView.class);
        view2131755314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id
                .smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id
                .subject_tv, "field 'subjectTv' and method 'onViewClicked'");
        target.subjectTv = Utils.castView(view, R.id
                .subject_tv, "field 'subjectTv'", TextView.class);
        view2131755308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id
                .tv_choose_item, "field 'tvChooseItem' and method 'onViewClicked'");
        target.tvChooseItem = Utils.castView(view, R.id
                .tv_choose_item, "field 'tvChooseItem'", TextView.class);
        view2131755261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // noneDataLl and chooseRl are bound without listeners; only the activity's load and error
        // handling change their visibility.
        target.noneDataLl = Utils.findRequiredViewAsType(source, R.id
                .none_ll, "field 'noneDataLl'", LinearLayout.class);
        target.chooseRl = Utils.findRequiredViewAsType(source, R.id
                .choose_rl, "field 'chooseRl'", RelativeLayout.class);
    }

    /**
     * Clears the fields on the activity, then detaches every listener, then drops target, so none
     * of the views keeps the activity reachable through a listener.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Only the first unbind gets past this check, because it ends by clearing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHeaderLeft = null;
        target.tvHeaderLeft = null;
        target.llHeaderLeft = null;
        target.tvHeaderCenter = null;
        target.tvHeaderRight = null;
        target.build_tv = null;
        target.textpaperRcy = null;
        target.refreshLl = null;
        target.refreshTv = null;
        target.smartRefreshRcy = null;
        target.subjectTv = null;
        target.tvChooseItem = null;
        target.noneDataLl = null;
        target.chooseRl = null;

        // The listener held target, so removing it frees the activity from this view before the
        // reference itself is dropped.
        view2131755521.setOnClickListener(null);
        view2131755521 = null;
        view2131755528.setOnClickListener(null);
        view2131755528 = null;
        view2131755307.setOnClickListener(null);
        view2131755307 = null;
        view2131755314.setOnClickListener(null);
        view2131755314 = null;
        view2131755308.setOnClickListener(null);
        view2131755308 = null;
        view2131755261.setOnClickListener(null);
        view2131755261 = null;

        // Clearing target last is what makes a repeated unbind throw at the top.
        this.target = null;
    }
}
