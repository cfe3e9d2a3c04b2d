/*
 * Shows resource recommendations as swipeable tabs, one tab for each resource type fetched from
 * the server, each backed by a fragment filtered by the chosen subject. initView picks the first
 * subject, from the application's subject list or from Intent extras. It then attaches an adapter
 * to two lists that are still empty, and getResourceType fills them asynchronously. Choosing a
 * subject, in the header popup or through an activity result, calls contentRefresh, which passes
 * the new subject to every fragment. currentPosition follows the selected page, so fragments near
 * it are told to load at once.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.ResourcePagerAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Other.ResourceBean;
import com.example.administrator.parentsclient.bean.Request.ResourceTypeBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.fragment.resourceRecommend.CoursewareFragment;
import com.example.administrator.parentsclient.fragment.resourceRecommend.MicroClassFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ResourceRecommendActivity extends BaseActivity {

    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.tv_header_right)
    TextView tvSubject;
    /**
     * listResoure and listFragments run in parallel: entry i of each is the title and the fragment
     * of tab i, so both must be added to together and in the same order.
     */
    private List<ResourceBean> listResoure;
    private List<BaseFragment> listFragments = new ArrayList<>();
    private ResourcePagerAdapter adapter;
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();
    private String chooseSubject;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    /**
     * Stays 0 if the application has no subjects and no subject arrives through the Intent.
     */
    private int subjectId;
    /**
     * Changed only by onPageSelected, so it stays 0 until the user changes tabs.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_recommend);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText(UiUtil.getString(R.string.P0651_title_resource_commentd));
        mListSubjects = MyApplication.getInstance().getListSubjects();
        // With a null or empty subject list, the header text and subjectId are left unset unless
        // the Intent supplies them.
        if (mListSubjects != null && mListSubjects.size() > 0) {
            chooseSubject = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
            tvSubject.setText(chooseSubject);
        }
        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
            // When the Intent has no "subjectId" extra, the id taken from the application list is
            // kept.
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
            tvSubject.setText(chooseSubject);
        }
        tvSubject.setVisibility(View.VISIBLE);
        tvSubject.setTextColor(UiUtil.getColor(R.color.base_orange));
        listResoure = new ArrayList<>();
        testData();
        // The adapter gets both lists while they are still empty; the server callback fills them
        // later and then calls notifyDataSetChanged.
        adapter = new ResourcePagerAdapter(getSupportFragmentManager(), listResoure, listFragments);
        vp.setAdapter(adapter);
        tl.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are built from the adapter, and scrollable mode lets the tab count exceed the
        // screen width.
        tl.setupWithViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected page so that contentRefresh knows which fragments are next
                // to it.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs before the request returns, while both lists are still empty.
        adapter.notifyDataSetChanged();

    }

    private void testData() {
        getResourceType();
    }


    /**
     * 获取分类
     */
    private void getResourceType() {
        HttpImpl http = new HttpImpl();
        http.getResourceType(new HttpInterface() {
            @Override
            public void success(String result) {
                // Tabs are added only if meta is present, reports success and data is non-null;
                // otherwise, and also on fail or netError, the pager stays empty.
                ResourceTypeBean resource = new Gson().fromJson(result, ResourceTypeBean.class);
                if (resource.getMeta() != null) {
                    boolean success = resource.getMeta().isSuccess();
                    if(success){
                        if(resource.getData() != null){
                            List<ResourceTypeBean.Data> data = resource.getData();
                            // First pass: takes the first entry whose id is "171", adds it with a
                            // MicroClassFragment and stops, so that tab is always first. For ids
                            // "5", "171", "7" the tabs come out as "171", "5", "7".
                            for (int i = 0; i < data.size(); i++) {
                                ResourceBean resourceBean = new ResourceBean();
                                String resourceTypeName = data.get(i).getResourceTypeName();
                                String resourceTypeId = data.get(i).getResourceTypeId();
                                // A blank name or id leaves that field of the bean unset, but the
                                // tab is still added.
                                if (!TextUtils.isEmpty(resourceTypeName.trim())) {
                                    resourceBean.setResourceTypeName(resourceTypeName);
                                }
                                if (!TextUtils.isEmpty(resourceTypeId.trim())) {
                                    resourceBean.setResourceTypeId(resourceTypeId);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",subjectId);
                                bundle.putString("subject_Name",chooseSubject);
                                if ("171".equals(resourceTypeId)) {//微课
                                    listResoure.add(resourceBean);
                                    MicroClassFragment microClassFragment = new MicroClassFragment();
                                    microClassFragment.setSubjectId(subjectId);
                                    microClassFragment.setSubjectName(chooseSubject);
                                    microClassFragment.setFlag(resourceTypeId);
                                    listFragments.add(microClassFragment);
                                    break;
                                }
                            }
                            // Second pass: adds every entry except "171" in the order the server
                            // returned it, each with a CoursewareFragment that gets the subject id
                            // but not the subject name.
                            for (int i = 0; i < data.size(); i++) {
                                ResourceBean resourceBean = new ResourceBean();
                                String resourceTypeName = data.get(i).getResourceTypeName();
                                String resourceTypeId = data.get(i).getResourceTypeId();
                                if (!TextUtils.isEmpty(resourceTypeName.trim())) {
                                    resourceBean.setResourceTypeName(resourceTypeName);
                                }
                                if (!TextUtils.isEmpty(resourceTypeId.trim())) {
                                    resourceBean.setResourceTypeId(resourceTypeId);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",subjectId);
                                bundle.putString("subject_Name",chooseSubject);
                                // Every "171" entry is skipped here, so if the server returns more
                                // than one, only the first gets a tab.
                                if (!("171".equals(resourceTypeId))) {//除了微课，剩余的
                                        listResoure.add(resourceBean);
                                        CoursewareFragment coursewareFragment = new CoursewareFragment();
                                    coursewareFragment.setSubjectId(subjectId);
                                    coursewareFragment.setFlag(resourceTypeId);
                                    listFragments.add(coursewareFragment);
                                }
                            }
                            if (resource.getMeta().isSuccess()) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                }
            }

            @Override
            public void fail(String error) {

            }

            @Override
            public void netError() {

            }
        });
    }

    @OnClick({R.id.ll_header_left, R.id.tv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                // A new popup is built on each click; the choice updates the header text and
                // subjectId, then refreshes all fragments.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean subjectChooseBean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        tvSubject.setText(subjectChooseBean.getSubjectName());
                        subjectId = subjectChooseBean.getSubjectId();
                        contentRefresh(subjectChooseBean.getSubjectName());
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
        }
    }

    /**
     * 内容刷新
     */
    private void contentRefresh(String subjectName) {
        // Fragments within one page of the current one load at once and the rest get false. With
        // currentPosition 2 and five fragments, indices 1 to 3 get true and 0 and 4 get false;
        // with currentPosition 0, only 0 and 1 get true.
        for (int i = 0; i < listFragments.size(); i++) {
            if(currentPosition-1 == i || currentPosition == i || currentPosition+1 == i){
                //当前position附近的页面立即加载
                listFragments.get(i).refreshData(subjectId,subjectName,true);
            } else {
                listFragments.get(i).refreshData(subjectId,subjectName,false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when both the request code and the result code are 10. A missing "subjectId"
        // extra sets the id to 0.
        if(requestCode == 10 && resultCode==10){
           subjectId = data.getIntExtra("subjectId",0);
           String chooseSubject = data.getStringExtra("chooseSubject");
            tvSubject.setText(chooseSubject);
            contentRefresh(chooseSubject);
        }
    }
}
