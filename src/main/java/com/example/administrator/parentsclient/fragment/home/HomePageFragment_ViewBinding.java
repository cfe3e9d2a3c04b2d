/*
 * Wires HomePageFragment's view fields and click handlers to the views under a given root, and
 * later clears them again. The constructor looks up each required id under source, checks its type
 * and stores it on target. For nine clickable views it also keeps the view in a field of its own
 * and attaches a DebouncingOnClickListener that forwards to target.onViewClicked. unbind may run
 * only once after construction: it nulls every field it set on target, removes the nine listeners
 * through the kept views, and then drops target, so a second call throws.
 */
package com.example.administrator.parentsclient.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.ListViewInScroll;
import com.github.mikephil.charting.charts.BarChart;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * T is bounded by HomePageFragment so a subclass of it can be filled too; every field written here
 * must be accessible from this class, so none of them can be private.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; its null state is how unbind detects
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * Each view field in this class keeps one clicked view so that unbind can detach its listener;
   * the constructor assigns it and unbind nulls it.
   */
  private View view2131755849;

  private View view2131755865;

  private View view2131755864;

  /**
   * This field and the five after it hold views that are click targets only (ll_header_right,
   * ll_subject_suggestion, ll_class_report, ll_test_report, ll_sync_class, ll_dairy_homework);
   * target has no field for them, so these are the only references unbind can use.
   */
  private View view2131755527;

  private View view2131755856;

  private View view2131755860;

  private View view2131755572;

  private View view2131755876;

  private View view2131755873;

  /**
   * Must run on the UI thread, and source must contain every id below. Each findRequired or
   * castView call throws if its id is missing or the view has the wrong type, and the quoted text
   * names the field or method in that error. A layout that drops or retypes any of these views
   * therefore fails here at bind time, not later on first use.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // One local is reused for every clickable lookup; each value is copied into its kept-view
    // field before the next lookup overwrites it.
    View view;
    // For a view that is both a field and a click target, it is found once untyped and then
    // castView checks the type, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.txt_see_guide, "field 'mShowHelpImg' and method 'onViewClicked'");
    target.mShowHelpImg = Utils.castView(view, R.id.txt_see_guide, "field 'mShowHelpImg'", TextView.class);
    view2131755849 = view;
    // DebouncingOnClickListener keeps its enabled state shared by all its instances, so after one
    // tap on any of these views a second tap on any of them is ignored until the main thread
    // enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked, which has to branch on p0's id to tell
        // the views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_see_guide_self_study, "field 'mShowHelpImgSelfStudy' and method 'onViewClicked'");
    target.mShowHelpImgSelfStudy = Utils.castView(view, R.id.txt_see_guide_self_study, "field 'mShowHelpImgSelfStudy'", TextView.class);
    view2131755865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the plain fields have no listener; findRequiredViewAsType does the lookup and the
    // type check in one call.
    target.vpAdvertisement = Utils.findRequiredViewAsType(source, R.id.vp_advertisement, "field 'vpAdvertisement'", RollPagerView.class);
    target.gvSerivce = Utils.findRequiredViewAsType(source, R.id.gv_service, "field 'gvSerivce'", GridView.class);
    target.gvHomework = Utils.findRequiredViewAsType(source, R.id.gv_homework, "field 'gvHomework'", GridView.class);
    target.gvSyncClass = Utils.findRequiredViewAsType(source, R.id.gv_sync_class, "field 'gvSyncClass'", GridView.class);
    target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", ListViewInScroll.class);
    // The field names and ids differ here: tvTitle takes the view with id tv_header_right and
    // tvLeft the one with tv_header_left.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvLeft'", TextView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.rlIndividual = Utils.findRequiredViewAsType(source, R.id.rl_self_study_info, "field 'rlIndividual'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.mz_banner, "field 'mzBannerView'", MZBannerView.class);
    target.gvSelf = Utils.findRequiredViewAsType(source, R.id.gv_self, "field 'gvSelf'", GridView.class);
    target.itemSubjectGridView = Utils.findRequiredViewAsType(source, R.id.itemSubject_gv, "field 'itemSubjectGridView'", GridView.class);
    target.tv_lastTestName = Utils.findRequiredViewAsType(source, R.id.tv_lastTestName, "field 'tv_lastTestName'", TextView.class);
    target.tv_child_score = Utils.findRequiredViewAsType(source, R.id.tv_child_score, "field 'tv_child_score'", TextView.class);
    target.tv_high_score = Utils.findRequiredViewAsType(source, R.id.tv_high_score, "field 'tv_high_score'", TextView.class);
    target.tv_sum_score = Utils.findRequiredViewAsType(source, R.id.tv_sum_score, "field 'tv_sum_score'", TextView.class);
    target.ll_last_test_info_none = Utils.findRequiredViewAsType(source, R.id.ll_last_test_info_none, "field 'll_last_test_info_none'", LinearLayout.class);
    target.ll_last_test_info = Utils.findRequiredViewAsType(source, R.id.ll_last_test_info, "field 'll_last_test_info'", LinearLayout.class);
    target.ll_test_guide = Utils.findRequiredViewAsType(source, R.id.ll_test_guide, "field 'll_test_guide'", LinearLayout.class);
    target.studySuggestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_study_suggestion, "field 'studySuggestionRecyclerView'", RecyclerView.class);
    // ll_self_study is both stored on target as selfStudyLayout and given a click listener, like
    // the two guide text views above.
    view = Utils.findRequiredView(source, R.id.ll_self_study, "field 'selfStudyLayout' and method 'onViewClicked'");
    target.selfStudyLayout = Utils.castView(view, R.id.ll_self_study, "field 'selfStudyLayout'", LinearLayout.class);
    view2131755864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_suggestion_none = Utils.findRequiredViewAsType(source, R.id.ll_suggestion_none, "field 'll_suggestion_none'", LinearLayout.class);
    target.viewpager_suggestion = Utils.findRequiredViewAsType(source, R.id.viewpager_suggestion, "field 'viewpager_suggestion'", ViewPager.class);
    target.tv_self_count = Utils.findRequiredViewAsType(source, R.id.tv_self_count, "field 'tv_self_count'", TextView.class);
    target.tv_class_high_count = Utils.findRequiredViewAsType(source, R.id.tv_class_high_count, "field 'tv_class_high_count'", TextView.class);
    target.tv_grade_high_count = Utils.findRequiredViewAsType(source, R.id.tv_grade_high_count, "field 'tv_grade_high_count'", TextView.class);
    // imgNotifyRed is stored as a plain View with no type check, so any view type under this id is
    // accepted.
    target.imgNotifyRed = Utils.findRequiredView(source, R.id.img_notify_red, "field 'imgNotifyRed'");
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mBarChart'", BarChart.class);
    target.mRecyclerViewDayWork = Utils.findRequiredViewAsType(source, R.id.recyclerview_day_work, "field 'mRecyclerViewDayWork'", RecyclerView.class);
    target.ll_day_work_none = Utils.findRequiredViewAsType(source, R.id.ll_day_work_none, "field 'll_day_work_none'", LinearLayout.class);
    target.mRecyclerViewSyncClass = Utils.findRequiredViewAsType(source, R.id.recyclerview_sync_class, "field 'mRecyclerViewSyncClass'", RecyclerView.class);
    target.ll_class_none = Utils.findRequiredViewAsType(source, R.id.ll_class_none, "field 'll_class_none'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mImgRoundOne = Utils.findRequiredViewAsType(source, R.id.img_round_one, "field 'mImgRoundOne'", ImageView.class);
    target.mImgRoundTwo = Utils.findRequiredViewAsType(source, R.id.img_round_two, "field 'mImgRoundTwo'", ImageView.class);
    // ll_header_right, like the five ids after it, is never assigned to target; only this binding
    // keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_header_right, "method 'onViewClicked'");
    view2131755527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject_suggestion, "method 'onViewClicked'");
    view2131755856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_report, "method 'onViewClicked'");
    view2131755860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_report, "method 'onViewClicked'");
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sync_class, "method 'onViewClicked'");
    view2131755876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dairy_homework, "method 'onViewClicked'");
    view2131755873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass binding that overrides unbind has to call this one, or the fields and listeners
   * here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled so the destroyed view tree is no longer reachable
    // from the fragment; fragment code that runs after this sees null fields.
    target.refreshView = null;
    target.mShowHelpImg = null;
    target.mShowHelpImgSelfStudy = null;
    target.vpAdvertisement = null;
    target.gvSerivce = null;
    target.gvHomework = null;
    target.gvSyncClass = null;
    target.lvRecommend = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.mTvStudentName = null;
    target.rlIndividual = null;
    target.ivBanner = null;
    target.mzBannerView = null;
    target.gvSelf = null;
    target.itemSubjectGridView = null;
    target.tv_lastTestName = null;
    target.tv_child_score = null;
    target.tv_high_score = null;
    target.tv_sum_score = null;
    target.ll_last_test_info_none = null;
    target.ll_last_test_info = null;
    target.ll_test_guide = null;
    target.studySuggestionRecyclerView = null;
    target.selfStudyLayout = null;
    target.ll_suggestion_none = null;
    target.viewpager_suggestion = null;
    target.tv_self_count = null;
    target.tv_class_high_count = null;
    target.tv_grade_high_count = null;
    target.imgNotifyRed = null;
    target.mBarChart = null;
    target.mRecyclerViewDayWork = null;
    target.ll_day_work_none = null;
    target.mRecyclerViewSyncClass = null;
    target.ll_class_none = null;
    target.mViewPager = null;
    target.mImgRoundOne = null;
    target.mImgRoundTwo = null;

    // Listeners are removed through the kept views because six of them have no field on target;
    // each anonymous listener captures target, so leaving one attached would keep the fragment
    // reachable from its view.
    view2131755849.setOnClickListener(null);
    view2131755849 = null;
    view2131755865.setOnClickListener(null);
    view2131755865 = null;
    view2131755864.setOnClickListener(null);
    view2131755864 = null;
    view2131755527.setOnClickListener(null);
    view2131755527 = null;
    view2131755856.setOnClickListener(null);
    view2131755856 = null;
    view2131755860.setOnClickListener(null);
    view2131755860 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    view2131755876.setOnClickListener(null);
    view2131755876 = null;
    view2131755873.setOnClickListener(null);
    view2131755873 = null;

    // Cleared last; a later unbind reads this null and throws.
    this.target = null;
  }
}
