/*
 * Connects ErrorChooseSubjectActivity's annotated fields to views in its layout. The constructor
 * finds each of the five views by id in source, checks its type, and assigns it to the matching
 * field on target. unbind sets the same fields to null and then drops target, so a second call
 * throws IllegalStateException.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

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

public class ErrorChooseSubjectActivity_ViewBinding<T extends ErrorChooseSubjectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ErrorChooseSubjectActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails here when the id is missing or the view has another type,
        // and the quoted field name is used in the error message.
        target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
        target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
        target.listSubject = Utils.findRequiredViewAsType(source, R.id.list_subject, "field 'listSubject'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so the bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivheaderLeft = null;
        target.tvHeaderLeft = null;
        target.llheaderLeft = null;
        target.tvheaderCenter = null;
        target.listSubject = null;

        // Clearing target last turns any later unbind call into the exception above.
        this.target = null;
    }
}
