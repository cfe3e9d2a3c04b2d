/*
 * Connects StudyWithFriendsListActivity's annotated fields and click handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each id in the source view, failing
 * if a view is absent or of the wrong type, and stores it in the activity's field. The back area
 * and the refresh text also get debounced listeners that forward to onViewClicked. Both views are
 * kept in private fields so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.example.administrator.parentsclient.activity.studywithothers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class StudyWithFriendsListActivity_ViewBinding<T extends StudyWithFriendsListActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which makes a second
   * unbind throw.
   */
  protected T target;

  private View llHeaderLeftView;

  private View refreshTvView;

  @UiThread
  public StudyWithFriendsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.frienfRcy = Utils.findRequiredViewAsType(source, R.id.frienfRcy, "field 'frienfRcy'", RecyclerView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // This id backs both a field and the click method. It is found once as a plain View, then
    // cast, and the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llheaderLeft' and method 'onViewClicked'");
    target.llheaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    llHeaderLeftView = view;
    // ButterKnife's debouncing listener suppresses back-to-back clicks before calling doClick,
    // which forwards to onViewClicked, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    refreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This guards against unbinding twice, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivheaderLeft = null;
    target.frienfRcy = null;
    target.tvHeaderLeft = null;
    target.llheaderLeft = null;
    target.tvheaderCenter = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.noneLl = null;

    // The listeners are removed so the views no longer call back into the activity.
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;

    this.target = null;
  }
}
