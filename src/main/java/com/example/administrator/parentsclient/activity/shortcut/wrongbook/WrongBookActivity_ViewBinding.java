/*
 * Connects WrongBookActivity's bound fields and its onViewClicked method to the views under a
 * layout root. The constructor looks up each view id, casts the view into the matching target
 * field and attaches click listeners to ll_header_left and refresh_tv. The two clickable views are
 * kept so that unbind can detach their listeners. unbind undoes all of this and can run only once
 * per binding.
 */
package com.example.administrator.parentsclient.activity.shortcut.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class WrongBookActivity_ViewBinding<T extends WrongBookActivity> implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131755521;
    private View view2131755314;

    @UiThread
    public WrongBookActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, so a layout mismatch shows up at binding time.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        // ll_header_left is both a field and a click target, so it is looked up once and then cast
        // separately for the field.
        View view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
        target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
        view2131755521 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'", ImageView.class);
        target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
        target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'", LinearLayout.class);
        target.ivHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ivHeaderRight'", ImageView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
        target.subjectTabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tabLayout, "field 'subjectTabLayout'", TabLayout.class);
        target.subjectViewPager = Utils.findRequiredViewAsType(source, R.id.subject_viewPager, "field 'subjectViewPager'", ViewPager.class);
        target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
        // refresh_tv has no field; it is used only as a click target.
        view = Utils.findRequiredView(source, R.id.refresh_tv, "method 'onViewClicked'");
        view2131755314 = view;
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
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHeaderLeft = null;
        target.tvHeaderLeft = null;
        target.llHeaderLeft = null;
        target.ivHeaderCenter = null;
        target.tvHeaderCenter = null;
        target.llHeaderCenter = null;
        target.ivHeaderRight = null;
        target.tvHeaderRight = null;
        target.llHeaderRight = null;
        target.subjectTabLayout = null;
        target.subjectViewPager = null;
        target.refreshLl = null;

        // Detaching the listeners drops the references they hold to target.
        view2131755521.setOnClickListener(null);
        view2131755521 = null;
        view2131755314.setOnClickListener(null);
        view2131755314 = null;

        this.target = null;
    }
}
