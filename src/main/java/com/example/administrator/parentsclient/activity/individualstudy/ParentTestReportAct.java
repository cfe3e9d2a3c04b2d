/*
 * Hosts three report pages in a tabbed pager; each page is a ReportPublicFragment built with a
 * different number. Each page reports load success or failure through a callback, and the activity
 * then shows either the tabs or a retry panel. The retry button asks the page currently shown to
 * reload its first page. The fragment list is state shared between initData and ReportViewAdapter,
 * which serves pages and tab titles by position.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.fragment.individualstudy.ReportPublicFragment;
import com.example.administrator.parentsclient.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

//家长测试报告
public class ParentTestReportAct extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    /**
     * The order of fragments in this list fixes both the page order and the title getPageTitle
     * returns for each page.
     */
    private List<Fragment> list;
    private ReportViewAdapter adapter;
    private ReportPublicFragment parentFragment;
    private ReportPublicFragment repeatFragment;
    private ReportPublicFragment exportFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_test_report);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvHeaderCenter.setText(getString(R.string.parentTestReport));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posting the call defers setIndicator until the tab layout has been attached and laid
        // out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 30, 30);
            }
        });

    }

    private void initData() {
        // 初始化页面数据
        list = new ArrayList<>();
        // The numbers 1, 3 and 4 are passed to the pages unchanged. Their list positions 0, 1 and
        // 2 pair them with the three titles in getPageTitle.
        parentFragment = new ReportPublicFragment(1);
        repeatFragment = new ReportPublicFragment(3);
        exportFragment = new ReportPublicFragment(4);
        list.add(parentFragment);
        list.add(repeatFragment);
        list.add(exportFragment);
        // 数据适配器
        adapter = new ReportViewAdapter(getSupportFragmentManager());
        // 如果viewpager的适配器是空就添加适配器
        if (viewPager.getAdapter() == null) viewPager.setAdapter(adapter);
        // 离屏缓存
        viewPager.setOffscreenPageLimit(3);
        // 设置tabLayout联动
        tabLayout.setupWithViewPager(viewPager);
        // 接口监听  用来回调加载结果
        parentFragment.setNetworkequestResult(new ReportPublicFragment.NetworkequestResult() {
            @Override
            public void result(boolean nice) {
                badNetwork(!nice);
            }
        });
        repeatFragment.setNetworkequestResult(new ReportPublicFragment.NetworkequestResult() {
            @Override
            public void result(boolean nice) {
                badNetwork(!nice);
            }
        });
        exportFragment.setNetworkequestResult(new ReportPublicFragment.NetworkequestResult() {
            @Override
            public void result(boolean nice) {
                badNetwork(!nice);
            }
        });
    }

    // 网络状态
    private void badNetwork(boolean net) {
        // true hides the tabs and pager behind the retry panel, and false restores them. Either
        // way the loading dialog is closed.
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    @OnClick({R.id.refresh_tv, R.id.ll_header_left, R.id.ll_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv:// 重新刷新
                // Only the page currently shown is refreshed; getItem returns the existing
                // fragment from the list, not a new one.
                showLoading();
                // A page whose subject id is 0 is not reloaded, and the loading dialog is closed
                // after 1500 ms with nothing fetched. Otherwise the page is reset to 1 and
                // refreshData(1) runs.
                if (((ReportPublicFragment) adapter.getItem(viewPager.getCurrentItem())).getSubjectId() != 0) {
                    ((ReportPublicFragment) adapter.getItem(viewPager.getCurrentItem())).setPageNum(1);
                    ((ReportPublicFragment) adapter.getItem(viewPager.getCurrentItem())).refreshData(1);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cancelLoading();
                        }
                    }, 1500);
                }
                break;
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    // 适配器
    public class ReportViewAdapter extends FragmentPagerAdapter {
        /**
         * Pages come straight from the activity's list, so the adapter and initData share the same
         * fragment instances.
         */
        public ReportViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles are rebuilt on each call and indexed by position, so the array must match
            // the list's three entries; a fourth fragment would index past its end.
            String[] title = {getString(R.string.P0000_tv_gv1_6), getString(R.string.wrongRepeat), getString(R.string.wrongExport)};
            return title[position];
        }
    }
}
