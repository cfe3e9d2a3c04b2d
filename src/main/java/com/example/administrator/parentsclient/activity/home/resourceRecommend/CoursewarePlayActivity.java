/*
 * Shows a courseware as a set of images in a ViewPager, with the courseware name as title and a
 * tag for each comma-separated knowledge name. initView creates the image list and gives it to an
 * ImagePagerAdapter on the pager. initData then requests the image URLs for the pathId extra,
 * appends one ImageBean per URL to that same list and notifies the adapter. initView must run
 * first, because the request callback writes into list and imagePagerAdapter. A loading indicator
 * shows while the request runs, and each callback cancels it.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.ImagePagerAdapter;
import com.example.administrator.parentsclient.adapter.studywithothers.KnowledgeListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.GetSecretPaperPictureBean;
import com.example.administrator.parentsclient.bean.Response.GetSecretPaperPictureResultBean;
import com.example.administrator.parentsclient.bean.Response.ImageBean;
import com.example.administrator.parentsclient.customview.LineBreakLayout;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CoursewarePlayActivity extends BaseActivity {
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.tv_header_center)
    TextView tv_header_center;
    @BindView(R.id.ll_knowledge)
    LineBreakLayout llKnowledge;

    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Given to imagePagerAdapter in initView; it starts empty and only a successful picture
     * request fills it.
     */
    private List<ImageBean> list;
    private KnowledgeListAdapter knowledgeListAdapter;
    private List<String> knowledgeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseware_play);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        if (getIntent() != null) {
            tv_header_center.setText(getIntent().getStringExtra("coursewareName"));
        }
        list = new ArrayList<>();
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(imagePagerAdapter);
        knowledgeList = new ArrayList<>();
        String knowledgeName = getIntent().getStringExtra("knowledgeName");
        if (knowledgeName == null) {
            knowledgeName = "";
        }
        // A missing knowledgeName becomes "", which splits into one empty element and yields one
        // blank tag; "a,b" yields the tags "a" and "b".
        String[] strKnowledgeName = knowledgeName.split(",");
        if (strKnowledgeName != null) {
            for (String str : strKnowledgeName) {
                knowledgeList.add(str);
            }
        }
        updataDataUi();
    }

    private void initData() {
        GetSecretPaperPictureBean getSecretPaperPictureBean = new GetSecretPaperPictureBean();
        // pathId is the only request field set here; a missing extra passes null.
        getSecretPaperPictureBean.setPathId(getIntent().getStringExtra("pathId"));
        showLoading();
        new HttpImpl().getSecretPaperPicture(new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                // Stays null if Gson throws on malformed JSON, so a parse failure is handled the
                // same as an unsuccessful response.
                GetSecretPaperPictureResultBean getSecretPaperPictureResultBean = null;
                try {
                    Gson gson = new Gson();
                    getSecretPaperPictureResultBean = gson.fromJson(result, GetSecretPaperPictureResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // URLs are used only when meta reports success and data is present; otherwise list
                // keeps its current contents.
                if (getSecretPaperPictureResultBean != null
                        && getSecretPaperPictureResultBean.getMeta() != null
                        && getSecretPaperPictureResultBean.getMeta().isSuccess()
                        && getSecretPaperPictureResultBean.getData() != null) {

                    for (String strUrl : getSecretPaperPictureResultBean.getData()) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setUrl(strUrl);
                        list.add(imageBean);
                        // The adapter is notified after each append, so its view of list matches
                        // the list's size at every step of the loop.
                        imagePagerAdapter.notifyDataSetChanged();
                    }
                }
                // The arrows are hidden only when a successful callback leaves list empty; fail
                // and netError leave them visible.
                if (list.size() == 0) {
                    ivNext.setVisibility(View.GONE);
                    ivPrevious.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String result) {
                // Failures only dismiss the loading indicator; list stays empty and nothing else
                // is shown here.
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getSecretPaperPictureBean);

    }

    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    /**
     * Appends one white-on-orange TextView per tag to llKnowledge in list order; it never clears,
     * so repeated calls would duplicate the tags.
     */
    private void updataDataUi() {
        for (String str : knowledgeList) {
            TextView tv = new TextView(this);
            tv.setTextSize(14);
            tv.setText("" + str);
            tv.setTextColor(UiUtil.getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.shape_orange_3dp);
            tv.setPadding(10, 12, 10, 12);
            llKnowledge.addView(tv);
        }
    }
}
