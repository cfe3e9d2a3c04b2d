/*
 * Shows a tabbed pager of ClassQualityFragment pages: one "全部" page plus one page per subject
 * returned by the server, all filtered by a grade picked in GradeChooseActivity. onCreateView
 * binds the views and attaches the adapter, then loadData fires the grade-list and subject-list
 * requests back to back, so either response can arrive first. chooseGradeId is the shared filter:
 * it is read when subject pages are built, when the adapter re-attaches a page and when search is
 * opened. It changes only in onActivityResult, after which contentRefresh pushes it to every page
 * and reloads the visible ones.
 */
package com.example.administrator.parentsclient.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.grade.ClassQualitySreachActivity;
import com.example.administrator.parentsclient.activity.grade.GradeChooseActivity;
import com.example.administrator.parentsclient.base.AbstractLevelFragment;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.grade.GradeListBean;
import com.example.administrator.parentsclient.bean.grade.SubjectListBean;
import com.example.administrator.parentsclient.fragment.classQuality.ClassQualityFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 第二课堂
 */
public class SecondClassFragment extends AbstractLevelFragment {

    /**
     * ButterKnife fields are set by bind in onCreateView and cleared by unbind in onDestroyView,
     * so async callbacks must null-check any view they touch.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.search_header_view)
    LinearLayout searchHeaderView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.edittext_search)
    TextView edittextSearch;
    @BindView(R.id.search_view)
    LinearLayout searchView;
    /**
     * Holds the binding from onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.not_data)
    View notData;
    // 科目的title
    private ArrayList<String> subjectTitles;
    // 年级名称和id
    private ArrayList<String> listGrade, listGradeId;
    // 当前年级 ("" 为全部, 也是年级列表回来前的值: 科目页可能先于年级列表建好)
    private String chooseGradeId = "";
    /**
     * getItem and getPageTitle use the same position, so listFragments and subjectTitles must stay
     * index-aligned.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Index 0 is the "全部" page with an empty subject id; the rest follow the server's subject
     * order.
     */
    private List<ClassQualityFragment> listFragments = new ArrayList<>();

    // 当前显示的fragment
    private int showCurrent;
    /**
     * Matched in onActivityResult together with result code 200 to recognise a grade choice.
     */
    private final int REQUEST_CODE = 100;

    /**
     * The adapter is attached before loadData runs, so notifyDataSetChanged in the subject
     * callback has a pager to update.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_secondclass, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The new pager starts on page 0, so the tracked index is reset to match.
        showCurrent = 0;

        subjectTitles = new ArrayList<>();
        listGrade = new ArrayList<>();
        listGradeId = new ArrayList<>();
        // Replaces the field's initial list, so a re-created view starts with no pages until the
        // subject request refills it.
        listFragments = new ArrayList<>();

        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are built from getPageTitle and rebuilt whenever the adapter reports a change.
        tabLayout.setupWithViewPager(viewPager);

        loadData();
        initViewListener();
        return view;
    }

    private void initViewListener() {
        edittextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only goes ahead when the base class's isFastClick() returns true.
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ClassQualitySreachActivity.class);
                    // chooseGradeId is an empty string for "全部".
                    intent.putExtra("gradeid", chooseGradeId);
                    startActivity(intent);
                }
            }
        });

        tvHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), GradeChooseActivity.class);
                    // Sends the name and id lists in parallel; both are empty if the grade request
                    // has not returned or failed.
                    intent.putStringArrayListExtra("gradeName", listGrade);
                    intent.putStringArrayListExtra("gradeId", listGradeId);
                    // The current header text is passed as the preselected grade.
                    intent.putExtra("chooseGrade", tvHeaderLeft.getText().toString());
                    // The result is handled in onActivityResult under REQUEST_CODE.
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded so contentRefresh knows which pages are near the visible one.
                showCurrent = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Left empty; data is loaded eagerly from onCreateView through loadData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Only the subject request's callbacks call cancelLoading, so the spinner stays up until
     * subjects return, whatever the grade request does.
     */
    private void loadData() {

        // 加载上部的title
        showLoading();

        new HttpImpl().getGradeInfo(new HttpInterface() {
            @Override
            public void success(String jsonObject) {
                GradeListBean gradeListData = new Gson().fromJson(jsonObject, GradeListBean.class);
                // Nothing is added to the lists unless the server reports success.
                if (gradeListData.getMeta().isSuccess()) {
                    if ((gradeListData.getData() != null) && gradeListData.getData().size() > 0) {
                        SharePreferenceUtil.getLoginInfo().getVipGradeId();
                        // Prepends "全部" with an empty id so names and ids stay aligned, e.g. two
                        // grades give names ["全部", g1, g2] and ids ["", id1, id2].
                        listGrade.add("全部");
                        listGradeId.add("");
                        // 第一个作为初始值
                        String checkKey = listGrade.get(0);
                        // Index 0 is always the empty "全部" id, so the filter stays "", the same
                        // value pages built earlier were given.
                        chooseGradeId = listGradeId.get(0);
                        for (GradeListBean.DataBean grade : gradeListData.getData()) {
                            listGrade.add(grade.getGradeName());
                            listGradeId.add(grade.getGradeId());
                        }
                        // checkKey is "全部" here; the null check covers a view unbound before the
                        // response arrived.
                        if ((!TextUtils.isEmpty(checkKey)) && (tvHeaderLeft != null)) {
                            tvHeaderLeft.setText(checkKey);
                        }
                    } else {
                        Log.i("yuan", "false == data.getData() != null && data.getData().size() > 0");
                    }
                }
            }

            // On failure the grade lists stay empty and the header text is left unchanged.
            @Override
            public void fail(String s) {
            }

            @Override
            public void netError() {
            }
        });

        // Sent without waiting for the grade response, so subject pages are normally built with
        // the "" grade.
        getAllSubjectInfo();

    }

    /**
     * 所有科目信息
     */
    private void getAllSubjectInfo() {
        // Builds the page list; titles and fragments are appended in pairs to keep indices
        // aligned.
        new HttpImpl().getAllSubjectInfo(new HttpInterface() {
            @Override
            public void success(String retStr) {
                SubjectListBean data = new Gson().fromJson(retStr, SubjectListBean.class);
                if (data.getMeta().isSuccess()) {
                    if ((data.getData() != null) && data.getData().size() > 0) {
                        subjectTitles.add("全部");
                        ClassQualityFragment fragmentFirst = new ClassQualityFragment();
                        fragmentFirst.setClassicOrKnowledgeName("");
                        fragmentFirst.setSubjectId("");
                        fragmentFirst.setSubjectName("");
                        // The grade is copied at build time; later changes reach this page only
                        // through contentRefresh or instantiateItem.
                        fragmentFirst.setGradeid(chooseGradeId);
                        fragmentFirst.setSreachPage(false);
                        fragmentFirst.setSelFlag(0);
                        listFragments.add(fragmentFirst);
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Subjects with a null name get neither a tab nor a page, e.g. three
                            // subjects with one unnamed give three tabs including "全部".
                            if (data.getData().get(i).getSubjectName() != null) {
                                subjectTitles.add(data.getData().get(i).getSubjectName());
                                ClassQualityFragment fragments = new ClassQualityFragment();
                                fragments.setClassicOrKnowledgeName("");
                                // Concatenating with "" turns the subject id into a String
                                // whatever its type.
                                fragments.setSubjectId("" + data.getData().get(i).getSubjectId());
                                fragments.setGradeid(chooseGradeId);
                                fragments.setSubjectName(data.getData().get(i).getSubjectName());
                                fragments.setSreachPage(false);
                                fragmentFirst.setSelFlag(0);
                                listFragments.add(fragments);
                            }
                        }

                        // Tells the pager and, through it, the TabLayout to pick up the new pages.
                        pagerAdapter.notifyDataSetChanged();

                        if (notData != null) {
                            notData.setVisibility(View.GONE);
                        }
                    } else if (notData != null) {
                        notData.setVisibility(View.VISIBLE);
                    }

                }
                // Runs for both success and failed meta, closing the spinner opened in loadData.
                cancelLoading();
            }

            @Override
            public void fail(String s) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        });
    }

    @Override
    protected void release() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so late callbacks see null instead of a detached view.
        unbinder.unbind();
    }

    /**
     * FragmentPagerAdapter keeps created pages in the child FragmentManager, tagged by position,
     * and calls getItem only when no stored page exists.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 0 until subjects arrive, so the pager is empty at first.
            return listFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return listFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The child manager may hand back a page kept from an earlier view; track that one.
            ClassQualityFragment fragment = (ClassQualityFragment) super.instantiateItem(container, position);
            // When the manager returns a kept instance instead of the listed one, it is given the
            // current grade and put into the list so contentRefresh reaches the attached page.
            if (fragment != listFragments.get(position)) {
                fragment.setGradeid(chooseGradeId);
                listFragments.set(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectTitles.get(position);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    // 更新
    public void contentRefresh() {

        // Every page gets the new grade and page 1, but refreshData runs only on the current page
        // and its neighbours, the pages a ViewPager keeps alive with its default off-screen limit
        // of 1.
        for (int i = 0; i < listFragments.size(); i++) {
            ClassQualityFragment frgemnt = listFragments.get(i);
            frgemnt.setGradeid(chooseGradeId);
            frgemnt.setPageNum(1);
            // At showCurrent 2, pages 1, 2 and 3 reload; at 0, pre is -1 and matches no index.
            int pre = showCurrent - 1;
            int next = showCurrent + 1;
            if (pre == i || showCurrent == i || next == i) {
                frgemnt.refreshData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a back press, leaves the grade unchanged.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            String chooseSubject = data.getStringExtra("chooseGradeName");
            // The header shows the chosen grade name, which is later sent back to
            // GradeChooseActivity as the preselection.
            tvHeaderLeft.setText(chooseSubject);
            chooseGradeId = data.getStringExtra("chooseGradeId");
            // The id is stored before refreshing so every page picks up the new filter.
            contentRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
