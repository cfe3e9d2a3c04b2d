/*
 * Finds the header's left area, the header title and the list in a given source view and assigns
 * them to SuggestionKnowledgeActivity's fields; a missing or mistyped view makes the constructor
 * fail. It sets no click listeners, because the activity attaches the header's listener itself in
 * initView. unbind nulls the three fields.
 */
package com.example.administrator.parentsclient.activity.home.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class SuggestionKnowledgeActivity_ViewBinding<T extends SuggestionKnowledgeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SuggestionKnowledgeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.knowledgeList = Utils.findRequiredViewAsType(source, R.id.knowledge_list, "field 'knowledgeList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.knowledgeList = null;

    this.target = null;
  }
}
