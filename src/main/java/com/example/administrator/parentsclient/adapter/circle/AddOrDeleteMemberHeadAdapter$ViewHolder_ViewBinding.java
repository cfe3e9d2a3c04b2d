/*
 * ButterKnife view binding for AddOrDeleteMemberHeadAdapter.ViewHolder. The constructor finds
 * head_ImageView in the item view and stores it in the holder, and unbind clears that field and
 * then the target.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.MyCircleImageView;

public class AddOrDeleteMemberHeadAdapter$ViewHolder_ViewBinding<T extends AddOrDeleteMemberHeadAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AddOrDeleteMemberHeadAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is of another class, naming the field in the
        // message.
        target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_ImageView, "field 'headImageView'", MyCircleImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headImageView = null;

        this.target = null;
    }
}
