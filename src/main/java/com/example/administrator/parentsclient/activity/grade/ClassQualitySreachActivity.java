/*
 * Search screen that shows two ClassQualityFragment tabs in a ViewPager, one built with selFlag 0
 * and one with selFlag 1, both for the grade passed in the "gradeid" extra. onCreate reads the
 * extra, builds both fragments and the adapter, then wires the listeners. Pressing search copies
 * the typed text into classicOrKnowledgeName, and contentRefreshClassQuality pushes it to both
 * fragments with page 1 and asks each to reload. Emptying the text hides the content area and
 * clears both fragments. listFragments is shared by the adapter and the refresh loop, and
 * instantiateItem replaces its entries with the instances the FragmentManager actually shows.
 */
package com.example.administrator.parentsclient.activity.grade;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.fragment.classQuality.ClassQualityFragment;
import com.example.administrator.parentsclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassQualitySreachActivity extends BaseActivity{
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_back)
    TextView btmBack;
    @BindView(R.id.edittext_search)
    EditText edittextSearch;
    @BindView(R.id.btn_search)
    Button btnSreach;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * Index equals tab position equals selFlag: 0 for the first tab, 1 for the second.
     */
    private List<ClassQualityFragment> listFragments = new ArrayList<>();
    /**
     * Tab titles, indexed like listFragments; both lists must stay the same length.
     */
    private ArrayList<String> subjectTitles = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private int showCurrent;    //当前选中页
    /**
     * Current search text; it stays null until the first search or until the text is cleared, and
     * an empty string means no search.
     */
    private String classicOrKnowledgeName;
    private String gradeid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sreach_secondclass);
        ButterKnife.bind(this);
        // Read before initViewData because both fragments copy it; it is null when the launching
        // intent lacks the extra.
        gradeid = getIntent().getStringExtra("gradeid");
        initViewData();
        initViewlisner();
    }

    private void initViewData(){

        // Both fragments start with an empty name and subject and search mode on; only selFlag
        // differs between them.
        ClassQualityFragment fragmentClassQuality = new ClassQualityFragment();
        fragmentClassQuality.setClassicOrKnowledgeName("");
        fragmentClassQuality.setSubjectId("");
        fragmentClassQuality.setGradeid(gradeid);
        fragmentClassQuality.setSubjectName("");
        fragmentClassQuality.setSreachPage(true);
        fragmentClassQuality.setSelFlag(0);

        ClassQualityFragment fragmentsKnowledge = new ClassQualityFragment();
        fragmentsKnowledge.setClassicOrKnowledgeName("");
        fragmentsKnowledge.setSubjectId("");
        fragmentsKnowledge.setGradeid(gradeid);
        fragmentsKnowledge.setSubjectName("");
        fragmentsKnowledge.setSreachPage(true);
        fragmentsKnowledge.setSelFlag(1);

        listFragments.add(fragmentClassQuality);
        listFragments.add(fragmentsKnowledge);

        subjectTitles.add("课程");
        subjectTitles.add("知识点");

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their labels from getPageTitle, so subjectTitles has to be filled before
        // this line.
        tabLayout.setupWithViewPager(viewPager);
    }


    private void initViewlisner(){
        // setOnPageChangeListener replaces any earlier listener; here it only records the selected
        // page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showCurrent = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btnSreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classicOrKnowledgeName = edittextSearch.getText().toString();
                // An empty query shows a toast and leaves both fragments untouched.
                if (TextUtils.isEmpty(classicOrKnowledgeName)){
                    ToastUtil.showText("请输入搜索内容");
                }else{
                    if(null != layoutContent){
                        layoutContent.setVisibility(View.VISIBLE);
                    }
                    contentRefreshClassQuality();
                }
            }
        });
        btmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edittextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires when the box becomes empty, for example after deleting the last character:
                // the content is hidden and the fragments are cleared. If layoutContent is null,
                // none of this happens.
                if (charSequence!=null && charSequence.toString().length()==0 && null != layoutContent){
                    layoutContent.setVisibility(View.INVISIBLE);
                    classicOrKnowledgeName = "";
                    contentRefreshClassQuality();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Callers set classicOrKnowledgeName first, because calling length() on it while it is still
     * null would throw. For the query "abc", each fragment gets page 1 and name "abc" and then
     * reloads; for "", each fragment is cleared instead.
     */
    public void contentRefreshClassQuality(){

        for (int i=0;i<listFragments.size();i++){

            ClassQualityFragment frgemnt = listFragments.get(i);
            // Resetting to page 1 makes a new query load from the first page instead of continuing
            // the previous paging.
            frgemnt.setPageNum(1);
            frgemnt.setClassicOrKnowledgeName(classicOrKnowledgeName);
            if(classicOrKnowledgeName.length()==0){
                frgemnt.clearData();
            }else{
                frgemnt.refreshClassCoutseKnowledge();
            }
        }
    }


    @Override
    public void onDestroy() { super.onDestroy(); }


    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for that
     * position yet, so a restored activity gets back fragments it did not create in initViewData.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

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
        public Object instantiateItem(ViewGroup container, int position) {
            ClassQualityFragment fragment = (ClassQualityFragment) super.instantiateItem(container, position);
            // A fragment restored with the activity has lost its settings, so they are set again.
            fragment.setGradeid(gradeid);
            fragment.setSubjectId("");
            fragment.setSubjectName("");
            fragment.setSreachPage(true);
            // Reusing the position as selFlag reproduces the 0 and 1 assigned in initViewData.
            fragment.setSelFlag(position);
            // Writing the instance back makes contentRefreshClassQuality update the fragment
            // actually on screen, not an unattached copy.
            listFragments.set(position, fragment);
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Two titles, matching getCount as long as listFragments keeps its two entries.
            return subjectTitles.get(position);
        }
    }


}
