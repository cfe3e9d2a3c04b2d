/*
 * Hands a ViewPager a fixed list of fragments and gives each tab the title at the same index.
 * getCount uses fragments only, so titles must be at least as long.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 圈子首页的页卡: 每页一个 Fragment, 标题给 TabLayout
 */
public class DynamicHomeAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public DynamicHomeAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Looked up by the fragment's position, so a shorter titles list throws here.
        return titles.get(position);
    }
}
