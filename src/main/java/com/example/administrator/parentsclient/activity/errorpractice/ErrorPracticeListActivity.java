/*
 * Shows the error-practice screen: a header, a subject label, and two tabs, each backed by a
 * fragment in a ViewPager linked to a TabLayout. onCreate binds the views, then initView takes the
 * first subject from the application's list, and initData builds both fragments and the pager.
 * When the user picks a subject from the popup, or a result comes back with a month or subject,
 * the new value is pushed into both fragments through their setters. The loading indicator shown
 * during setup, refresh or subject change is dismissed only in checkBadNetwork, which also swaps
 * between a refresh panel and the content.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorPracticeExportFragment;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorPracticeRepeatFragment;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题练习
 */

public class ErrorPracticeListActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null before that call and after
     * unbind.
     */
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.build_tv)
    TextView build_tv;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.subject_tabLayout)
    TabLayout subjectTabLayout;
    @BindView(R.id.error_vp)
    ViewPager errorVp;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    /**
     * Stays 0 until initView finds a subject. It is sent to SingleSubjectListActivity and to both
     * fragments.
     */
    private int subjectId;
    private String subjectName;
    /**
     * Set from a returned result with all spaces removed, then passed to both fragments.
     */
    private String chooseMonth;
    private int pageNum;
    /**
     * Request codes checked in onActivityResult; each one is accepted only together with result
     * code 200.
     */
    private final int REQUEST_CODE = 100;
    private int SUBJECT_REQUEST_CODE = 150;
    private ErrorPracticeRepeatFragment repeatFragment;
    private ErrorPracticeExportFragment exportFragment;
    /**
     * Pager pages in tab order: index 0 is the redo fragment and index 1 the export fragment. The
     * adapter reads this list and overwrites entries with the fragments it actually attaches.
     */
    private List<Fragment> list;
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();
    private ErrorListViewPagerAdapter adapter;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    /**
     * Set in onCreate so other classes can reach the most recently created instance of this
     * activity.
     */
    public static ErrorPracticeListActivity instance;

    /**
     * Returns 0 when the application had no subjects and none has been chosen yet.
     */
    public int getSubjectId() {
        return subjectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView and initData, because both use the bound view
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errorpractic);
        ButterKnife.bind(this);
        instance = this;

        initView();
        initData();
    }

    private void initView() {
        tvHeaderCenter.setText(getString(R.string.errorPractice));//错题练习
        subjectTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posting defers the call until after layout, so the tab strip already has its tab views
        // when setIndicator adjusts them with 30 and 30.
        subjectTabLayout.post(new Runnable() {
            @Override
            public void run() {
                Log.e("SingleSubjectListActivi", Thread.currentThread().getName());
                setIndicator(subjectTabLayout, 30, 30);
            }
        });

        // With a null or empty list, subjectName stays null and subjectId stays 0, so the label
        // below shows empty text.
        mListSubjects = MyApplication.getInstance().getListSubjects();
        if (mListSubjects != null && mListSubjects.size() > 0) {
            subjectName = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();

            subjectTv.setText(subjectName);
        }

        subjectTv.setText(subjectName);
    }

    private void initData() {
        // This indicator stays visible until checkBadNetwork calls cancelLoading.
        showLoading();
        repeatFragment = new ErrorPracticeRepeatFragment();
        exportFragment = new ErrorPracticeExportFragment();
        list = new ArrayList<Fragment>();
        list.add(repeatFragment);
        list.add(exportFragment);
        adapter = new ErrorListViewPagerAdapter(getSupportFragmentManager());
        // The adapter is set only if the pager has none yet.
        if (errorVp.getAdapter() == null) {
            errorVp.setAdapter(adapter);
        }
        // A limit of 3 is above the two pages, so both fragments stay created; the setters called
        // on both fragments depend on this.
        errorVp.setOffscreenPageLimit(3);
        // Builds one tab per adapter page, using getPageTitle for the labels.
        subjectTabLayout.setupWithViewPager(errorVp);
    }
    /**
     * true shows only the refresh panel and hides the pager, tabs, divider, build button and
     * subject label; false does the reverse. Either way the pending loading indicator is closed.
     */
    public void checkBadNetwork(boolean net){
        if (net){
            refreshLl.setVisibility(View.VISIBLE);
            errorVp.setVisibility(View.GONE);
            subjectTabLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            build_tv.setVisibility(View.GONE);
            subjectTv.setVisibility(View.GONE);
        }else {
            refreshLl.setVisibility(View.GONE);
            errorVp.setVisibility(View.VISIBLE);
            subjectTabLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            build_tv.setVisibility(View.VISIBLE);
            subjectTv.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    @OnClick({R.id.ll_header_left, R.id.tv_header_right, R.id.build_tv,R.id.refresh_tv,R.id.subject_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.refresh_tv:
                showLoading();
                // After 2000 ms, only the page that is visible at that moment is refreshed: item 0
                // reloads the redo fragment, and any other item reloads the export fragment.
                // Loading stays shown until checkBadNetwork runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (errorVp.getCurrentItem()==0){
                            repeatFragment.refreshData();
                        }else {
                            exportFragment.refreshData();
                        }
                    }
                },2000);
                break;
            case R.id.build_tv:
                // Opens the single-subject list only when isFastClick() returns true, and passes
                // the current subject id and name.
                if (isFastClick()) {
                    Intent intent1 = new Intent(this, SingleSubjectListActivity.class);
                    intent1.putExtra("subjectId", subjectId);
                    intent1.putExtra("subjectName", subjectName);
                    startActivity(intent1);
                }

                break;
            case R.id.subject_tv:
                // A new popup is built on every click. Choosing a subject updates the label and
                // the stored name and id, pushes the id to both fragments, and then closes the
                // popup.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        showLoading();
                        subjectTv.setText(bean.getSubjectName());
                        subjectName=bean.getSubjectName();
                        subjectId=bean.getSubjectId();
                        repeatFragment.setSubjectId(subjectId);
                        exportFragment.setSubjectId(subjectId);
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the month result, every space is stripped, so "a b" becomes "ab". pageNum is reset
        // to 1.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth").replace(" ", "");
            pageNum = 1;
            repeatFragment.setChooseMonth(chooseMonth);
            exportFragment.setChooseMonth(chooseMonth);
        } else if (requestCode == SUBJECT_REQUEST_CODE && resultCode == 200) {
            showLoading();
            subjectTv.setText(data.getStringExtra("subjectName"));
            // A result without the extra yields 0. Only the label and the id are updated here, not
            // subjectName.
            subjectId = data.getIntExtra("subjectId", 0);
            repeatFragment.setSubjectId(subjectId);
            exportFragment.setSubjectId(subjectId);
        }
        // super still runs for every result, so FragmentActivity can pass on results for requests
        // that fragments started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    class ErrorListViewPagerAdapter extends FragmentPagerAdapter {

        public ErrorListViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        /**
         * Writing the returned fragment back into list and into the matching field keeps later
         * setter and refresh calls aimed at the fragment that is attached. The casts rely on
         * position 0 being the redo page and position 1 the export page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may hand back a fragment restored after recreation; keep the fields on it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list.set(position, fragment);
            if (position == 0) {
                repeatFragment = (ErrorPracticeRepeatFragment) fragment;
            } else {
                exportFragment = (ErrorPracticeExportFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The order of the titles matches the order in list. A position other than 0 or 1
            // would go past the end of the array.
            String[] titles = {getString(R.string.wrongRepeat), getString(R.string.wrongExport)};//错题重做  错题本
            return titles[position];
        }
    }

}
