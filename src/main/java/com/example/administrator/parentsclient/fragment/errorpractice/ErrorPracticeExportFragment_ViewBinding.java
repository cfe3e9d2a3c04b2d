/*
 * Connects ErrorPracticeExportFragment's annotated view fields to the inflated layout and routes
 * taps on the two date labels to its onViewClicked. The constructor looks up and assigns each
 * view. unbind reverses that by nulling the fields and detaching the listeners, which the fragment
 * relies on when its request callbacks test smartRefreshRcy for null.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErrorPracticeExportFragment_ViewBinding<T extends ErrorPracticeExportFragment> implements Unbinder {
    /**
     * The fragment being bound; it becomes null after unbind, which marks the binding as cleared.
     */
    protected T target;

    /**
     * Keep the two clickable label views so unbind can remove their click listeners.
     */
    private View view2131755781;
    private View view2131755782;

    @UiThread
    public ErrorPracticeExportFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the layout lacks the view or it has the wrong type,
        // naming the field in the message.
        target.errorExportRcy = Utils.findRequiredViewAsType(source, R.id.errorRepeat_rcy, "field 'errorExportRcy'", RecyclerView.class);
        target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
        target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fromDate_tv, "field 'fromDateTv' and method 'onViewClicked'");
        target.fromDateTv = Utils.castView(view, R.id.fromDate_tv, "field 'fromDateTv'", TextView.class);
        view2131755781 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toDate_tv, "field 'toDateTv' and method 'onViewClicked'");
        target.toDateTv = Utils.castView(view, R.id.toDate_tv, "field 'toDateTv'", TextView.class);
        view2131755782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectorLl = Utils.findRequiredViewAsType(source, R.id.selector_ll, "field 'selectorLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.errorExportRcy = null;
        target.smartRefreshRcy = null;
        target.noneLl = null;
        target.fromDateTv = null;
        target.toDateTv = null;
        target.selectorLl = null;

        // Detaching the listeners drops their references to the fragment.
        view2131755781.setOnClickListener(null);
        view2131755781 = null;
        view2131755782.setOnClickListener(null);
        view2131755782 = null;
        this.target = null;
    }
}
