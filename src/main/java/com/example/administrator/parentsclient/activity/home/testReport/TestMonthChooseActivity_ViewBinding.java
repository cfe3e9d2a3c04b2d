/*
 * Binds the views of TestMonthChooseActivity: the constructor looks up each widget by id in the
 * given root view and stores it in the matching field of the activity, and unbind sets those
 * fields back to null. The constructor must run before the activity reads any of these fields, and
 * unbind may be called only once.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestMonthChooseActivity_ViewBinding<T extends TestMonthChooseActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TestMonthChooseActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted field name appears in that error.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
        target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", RecyclerView.class);
        target.listTest = Utils.findRequiredViewAsType(source, R.id.list_test, "field 'listTest'", RecyclerView.class);
        target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHeaderLeft = null;
        target.tvHeaderLeft = null;
        target.llHeaderLeft = null;
        target.tvHeaderCenter = null;
        target.tvHeaderRight = null;
        target.listMonth = null;
        target.listTest = null;
        target.smartRefreshRcy = null;

        // Releases the reference to the activity and marks this binding as cleared.
        this.target = null;
    }
}
