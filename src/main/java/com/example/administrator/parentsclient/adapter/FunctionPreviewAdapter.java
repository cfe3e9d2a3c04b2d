/*
 * Pages a ready-made list of preview fragments to a ViewPager, one per page in list order; the
 * caller builds every fragment and the adapter only hands them out.
 */
package com.example.administrator.parentsclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.parentsclient.fragment.FunctionPreviewFragment;

import java.util.List;

/**
 * 功能预览的翻页: 每页一张功能图
 */
public class FunctionPreviewAdapter extends FragmentPagerAdapter {
    private List<FunctionPreviewFragment> list;

    public FunctionPreviewAdapter(FragmentManager fm, List<FunctionPreviewFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }
}
