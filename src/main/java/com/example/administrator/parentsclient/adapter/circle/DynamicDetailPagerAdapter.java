/*
 * Reuses the circle home pager as is: fragments and titles pair by index, and the tab count comes
 * from the fragment list.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 动态详情的页卡: 与圈子首页的页卡相同, 每页一个 Fragment, 标题给 TabLayout
 */
public class DynamicDetailPagerAdapter extends DynamicHomeAdapter {

    public DynamicDetailPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
