/*
 * Binds the header views and five entry containers of TestMoreActivity and sends clicks from six
 * containers to its onViewClicked. Each clickable container is looked up once, cast and stored on
 * the activity, and also kept in a private field of its own so unbind can detach its listener.
 * Construction must run on the UI thread after the layout is inflated, because every lookup is
 * required and throws when a view is missing or of the wrong type. unbind then clears the fields
 * and listeners and can succeed only once.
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

public class TestMoreActivity_ViewBinding<T extends TestMoreActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These six view fields keep each clicked view only so unbind can remove its listener; each one
   * is also stored in a target field.
   */
  private View view2131755521;

  private View view2131755572;

  private View view2131755256;

  private View view2131755257;

  private View view2131755258;

  private View view2131755573;

  @UiThread
  public TestMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // The description names both the field and the handler so that a failure message shows why the
    // view was required; castView checks the type after the plain lookup because the same view
    // serves as field and click source.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755521 = view;
    // The debouncing listener ignores a click that arrives before a previous debounced click has
    // been released, so a quick double tap does not start two activities.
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
    // The five entry containers follow the same pattern as the left header: find, cast into the
    // target field, remember for unbind, attach a forwarding listener; their ids match the
    // activity's OnClick list.
    view = Utils.findRequiredView(source, R.id.ll_test_report, "field 'llTestReport' and method 'onViewClicked'");
    target.llTestReport = Utils.castView(view, R.id.ll_test_report, "field 'llTestReport'", LinearLayout.class);
    view2131755572 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_test_analysis, "field 'llTestAnalysis' and method 'onViewClicked'");
    target.llTestAnalysis = Utils.castView(view, R.id.ll_test_analysis, "field 'llTestAnalysis'", LinearLayout.class);
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_origin_test, "field 'llOriginTest' and method 'onViewClicked'");
    target.llOriginTest = Utils.castView(view, R.id.ll_origin_test, "field 'llOriginTest'", LinearLayout.class);
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so the binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all fourteen target fields the constructor set, so the activity keeps no stale view
    // references after unbinding.
    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.ivHeaderCenter = null;
    target.tvHeaderCenter = null;
    target.llHeaderCenter = null;
    target.ivHeaderRight = null;
    target.tvHeaderRight = null;
    target.llHeaderRight = null;
    target.llTestReport = null;
    target.llGrowAnalysis = null;
    target.llKnowledgeAnalysis = null;
    target.llTestAnalysis = null;
    target.llOriginTest = null;

    // Each listener holds the target captured in the constructor, so it is cleared before its view
    // field is dropped; otherwise the views would keep the activity reachable.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755257.setOnClickListener(null);
    view2131755257 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755573.setOnClickListener(null);
    view2131755573 = null;

    // Cleared last, after the views are released, so the null check at the top only trips once the
    // whole teardown has run.
    this.target = null;
  }
}
