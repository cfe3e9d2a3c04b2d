/*
 * Connects the views of ClassMoreActivity's layout to its annotated fields and sends clicks on
 * four of them to onViewClicked. The constructor looks up every view by id, and unbind later
 * clears each field and click listener so the activity can be released. The constructor must run
 * once before unbind, and unbind may run only once.
 */
package com.example.administrator.parentsclient.activity.home.showmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class ClassMoreActivity_ViewBinding<T extends ClassMoreActivity> implements Unbinder {
  /**
   * This field is set to null at the end of unbind. A second unbind call detects that and throws.
   */
  protected T target;

  /**
   * These four fields keep the clickable views so that unbind can detach their listeners. They
   * correspond to the header back view and the three report rows.
   */
  private View view2131755521;

  private View view2131755255;

  private View view2131755256;

  private View view2131755257;

  @UiThread
  public ClassMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with an exception if the id is missing from the layout.
    // It uses the quoted description to name the field in the error message.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // A clickable view is looked up untyped, cast separately, and then kept in its own field. The
    // same View object is needed both for the listener and for clearing it later.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755521 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. All four
    // listeners pass the clicked view to the same onViewClicked, which tells them apart by id.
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
    view = Utils.findRequiredView(source, R.id.ll_class_test_report, "field 'llClassTestReport' and method 'onViewClicked'");
    target.llClassTestReport = Utils.castView(view, R.id.ll_class_test_report, "field 'llClassTestReport'", LinearLayout.class);
    view2131755255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grow_analysis, "field 'llGrowAnalysis' and method 'onViewClicked'");
    target.llGrowAnalysis = Utils.castView(view, R.id.ll_grow_analysis, "field 'llGrowAnalysis'", LinearLayout.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_knowledge_analysis, "field 'llKnowledgeAnalysis' and method 'onViewClicked'");
    target.llKnowledgeAnalysis = Utils.castView(view, R.id.ll_knowledge_analysis, "field 'llKnowledgeAnalysis'", LinearLayout.class);
    view2131755257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTestAnalysis is bound only as a field. It gets no click listener, because onViewClicked
    // does not list its id.
    target.llTestAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_test_analysis, "field 'llTestAnalysis'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Running unbind on an instance that is already cleared throws instead of failing later with a
    // null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every field to null drops the activity's references to the views. Code that reads a
    // field after unbind gets null.
    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.ivHeaderCenter = null;
    target.tvHeaderCenter = null;
    target.llHeaderCenter = null;
    target.ivHeaderRight = null;
    target.tvHeaderRight = null;
    target.llHeaderRight = null;
    target.llClassTestReport = null;
    target.llGrowAnalysis = null;
    target.llKnowledgeAnalysis = null;
    target.llTestAnalysis = null;

    // Each listener is cleared before its view field is nulled. Otherwise the views would keep a
    // reference to target through the anonymous listeners.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755255.setOnClickListener(null);
    view2131755255 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755257.setOnClickListener(null);
    view2131755257 = null;

    this.target = null;
  }
}
