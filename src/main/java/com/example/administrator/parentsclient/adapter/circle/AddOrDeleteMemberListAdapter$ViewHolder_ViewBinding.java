/*
 * ButterKnife view binding for AddOrDeleteMemberListAdapter.ViewHolder. The constructor looks up
 * the five views of a member row, which are the row container, avatar, name, parent name and
 * checkbox, and assigns them to the holder. unbind nulls all five fields and then the target, so
 * calling it twice throws.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.MyCircleImageView;

public class AddOrDeleteMemberListAdapter$ViewHolder_ViewBinding<T extends AddOrDeleteMemberListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddOrDeleteMemberListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or has the wrong class, so a layout lacking any of
    // these views fails at holder creation.
    target.allLinearLayout = Utils.findRequiredViewAsType(source, R.id.all_LinearLayout, "field 'allLinearLayout'", LinearLayout.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_ImageView, "field 'headImageView'", MyCircleImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_TextView, "field 'nameTextView'", TextView.class);
    target.parentNameTextView = Utils.findRequiredViewAsType(source, R.id.parentName_TextView, "field 'parentNameTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allLinearLayout = null;
    target.headImageView = null;
    target.nameTextView = null;
    target.parentNameTextView = null;
    target.checkBox = null;

    // Clearing target last is what makes the null check at the top reject a repeated unbind.
    this.target = null;
  }
}
