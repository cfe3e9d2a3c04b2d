/*
 * Supplies one fragment per subject to a ViewPager, with the page title taken from the subject
 * name. Position 0 gets a general report and every later position gets a single-subject report,
 * all built with the same exam id and name. instantiateItem and destroyItem manage fragments by
 * their own tag, the container id followed by the position. A page that leaves is detached and
 * later reattached from the FragmentManager instead of being created again. Every transaction is
 * committed with commitAllowingStateLoss.
 */
package com.example.administrator.parentsclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.example.administrator.parentsclient.bean.Response.GetSubjectResultDataBean;
import com.example.administrator.parentsclient.fragment.previousExam.GeneralReportFragment;
import com.example.administrator.parentsclient.fragment.previousExam.SingleReportFragment;

import java.util.List;

public class SubjectPagerAdager extends FragmentPagerAdapter {

    private FragmentManager fm;

    private List<GetSubjectResultDataBean> list;

    private String examId;
    private String examName;
    public SubjectPagerAdager(FragmentManager fm, List<GetSubjectResultDataBean> list, String examId,String examName) {
        super(fm);
        this.fm = fm;
        this.list = list;
        this.examId = examId;
        this.examName = examName;
    }

    @Override
    public Fragment getItem(int position) {
        // Only index 0 of list goes to GeneralReportFragment; every other index goes to
        // SingleReportFragment with its own list entry.
        return position == 0 ? GeneralReportFragment.newInstance(list.get(position),examId,examName) : SingleReportFragment.newInstance(list.get(position),examId,examName);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getSubjectName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The tag is the container id and position joined as text, so the same page always maps
        // back to the same fragment.
        String name = container.getId() + "" + position;

        Fragment fragment = fm.findFragmentByTag(name);

        Log.i("my", name);
        if (fragment != null) {
            // Reattaching reuses the fragment kept in the manager, so its state is not rebuilt
            // through getItem.
            fm.beginTransaction().attach(fragment).commitAllowingStateLoss();
            Log.i("my", "attach");
        } else {
            fragment = getItem(position);
            fm.beginTransaction().add(container.getId(), fragment, name).commitAllowingStateLoss();;
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        String name = container.getId() + "" + position;

        Fragment fragment = fm.findFragmentByTag(name);

        if (fragment != null) {

            // Detach, not remove, keeps the fragment in the manager under its tag, which lets
            // instantiateItem find it again.
            fm.beginTransaction().detach(fragment).commitAllowingStateLoss();

        }
    }
}
