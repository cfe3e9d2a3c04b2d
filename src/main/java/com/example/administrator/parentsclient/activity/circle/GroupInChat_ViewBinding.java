/*
 * Binds GroupInChat's four view fields to views found by id in the given source view, then clears
 * them on unbind. ButterKnife.bind in GroupInChat.onCreate creates it. A view that is missing or
 * of the wrong type makes the constructor throw.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class GroupInChat_ViewBinding<T extends GroupInChat> implements Unbinder {
  protected T target;

  @UiThread
  public GroupInChat_ViewBinding(T target, View source) {
    this.target = target;

    target.groupHeaderCenter = Utils.findRequiredViewAsType(source, R.id.group_header_center, "field 'groupHeaderCenter'", TextView.class);
    target.idGrouprinchatHeadimg = Utils.findRequiredViewAsType(source, R.id.id_grouprinchat_headimg, "field 'idGrouprinchatHeadimg'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.group_header_left, "field 'back'", TextView.class);
    target.chat_right_img = Utils.findRequiredViewAsType(source, R.id.chat_right_img, "field 'chat_right_img'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupHeaderCenter = null;
    target.idGrouprinchatHeadimg = null;
    target.back = null;
    target.chat_right_img = null;

    // Dropping the target lets the activity be collected and marks the bindings as cleared.
    this.target = null;
  }
}
