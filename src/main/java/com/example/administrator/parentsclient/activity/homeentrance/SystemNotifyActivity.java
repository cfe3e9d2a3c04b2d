/*
 * Shows GroupNotifyFragment and SystemNotifyFragment as two tabs over a ViewPager, with the header
 * title set to a fixed string. The inner PagerAdapter reads the activity's listFragments and
 * tabTitles by position. TabLayout takes its tab labels from that adapter, and the back area in
 * the header finishes the activity.
 */
package com.example.administrator.parentsclient.activity.homeentrance;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.fragment.home.notify.GroupNotifyFragment;
import com.example.administrator.parentsclient.fragment.home.notify.SystemNotifyFragment;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifyActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Must keep the same length and order as tabTitles, because getPageTitle indexes tabTitles
     * with the same position that getItem uses for this list.
     */
    private List<BaseFragment> listFragments = new ArrayList<BaseFragment>();
    private ArrayList<String> tabTitles = new ArrayList<String>();
    private PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_notify);
        ButterKnife.bind(this);
        initDataView();
    }

    private void initDataView() {
        tvHeaderCenter.setText("公告");

        // Titles are added in the same order as the fragments below: index 0,
        // R.string.class_notify, pairs with GroupNotifyFragment, and index 1,
        // R.string.system_notify, pairs with SystemNotifyFragment.
        tabTitles.add(UiUtil.getString(R.string.class_notify));
        tabTitles.add(UiUtil.getString(R.string.system_notify));
        BaseFragment f1 = new GroupNotifyFragment();
        listFragments.add(f1);
        BaseFragment f3 = new SystemNotifyFragment();
        listFragments.add(f3);
        // MODE_FIXED lays both tabs out across the bar at once instead of in a scrolling strip.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the TabLayout can build its tabs from the adapter's page
        // count and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.ll_header_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * getItem hands back the prebuilt instances from listFragments rather than creating new
     * fragments per position.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return listFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return listFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
