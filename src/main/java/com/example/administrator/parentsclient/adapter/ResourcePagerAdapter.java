/*
 * Supplies one prebuilt fragment per resource category to a ViewPager and titles each tab with the
 * category name at the same index.
 */
package com.example.administrator.parentsclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Other.ResourceBean;

import java.util.List;

/**
 * 资源推荐的页签: 每个资源分类一页, 标题是分类名
 */
public class ResourcePagerAdapter extends FragmentPagerAdapter {
    private List<ResourceBean> listResource;
    private List<BaseFragment> listFragments;

    public ResourcePagerAdapter(FragmentManager fm, List<ResourceBean> listResource, List<BaseFragment> listFragments) {
        super(fm);
        this.listResource = listResource;
        this.listFragments = listFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The count comes from listFragments alone, so listResource must be at least as long, or
        // this lookup throws IndexOutOfBoundsException.
        return listResource.get(position).getResourceTypeName();
    }
}
