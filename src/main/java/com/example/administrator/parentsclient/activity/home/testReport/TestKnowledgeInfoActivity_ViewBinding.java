/*
 * Connects each annotated view field of TestKnowledgeInfoActivity to the view with the matching id
 * under the given source view, and routes clicks on ll_header_left, rl_choose and ll_header_right
 * to onViewClicked. The constructor must run before the activity touches those fields; unbind
 * later nulls every field, detaches the three click listeners and drops the target, and a second
 * unbind call throws IllegalStateException.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestKnowledgeInfoActivity_ViewBinding<T extends TestKnowledgeInfoActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind, which is what the guard
   * there checks.
   */
  protected T target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View view2131755521;

  private View view2131755348;

  private View view2131755527;

  @UiThread
  public TestKnowledgeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the layout lacks that id, so
    // a missing view is caught at bind time.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // ll_header_left is both a field and a click target, so it is found once as a View and then
    // cast for the field.
    View view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755521 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.listKnowledge = Utils.findRequiredViewAsType(source, R.id.list_knowledge, "field 'listKnowledge'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    // rl_choose has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_choose, "method 'onViewClicked'");
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_right, "method 'onViewClicked'");
    view2131755527 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.tvChooseItem = null;
    target.imgNext = null;
    target.listKnowledge = null;
    target.refreshLayout = null;
    target.tvReportName = null;

    // Listeners are removed before the references are dropped so the views no longer point back to
    // the activity.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755527.setOnClickListener(null);
    view2131755527 = null;

    this.target = null;
  }
}
