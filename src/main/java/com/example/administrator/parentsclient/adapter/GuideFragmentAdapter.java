/*
 * Serves a caller-built list of guide fragments to a ViewPager, one page per fragment in list
 * order, without creating or changing them.
 */
package com.example.administrator.parentsclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.parentsclient.fragment.GuideFragment;

import java.util.List;

public class GuideFragmentAdapter extends FragmentPagerAdapter {
    private List<GuideFragment> list;

    public GuideFragmentAdapter(FragmentManager fm, List<GuideFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list must not be null.
        return list.size();
    }
}
