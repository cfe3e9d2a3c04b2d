/*
 * Shows knowledge-point statistics for one subject and drills down level by level. onCreate reads
 * the subject id, title and knowledge id from the intent, requests the statistics list with those
 * values plus the student number from the saved login info, and sets up the header. The response
 * is parsed like the subject list, into GrowthTrailBean, and bound with GrowthTrailAdapter in mode
 * 1. Tapping a row that has child nodes starts another instance of this same activity for that
 * knowledge point, carrying the same subject id, so each deeper level is a new screen on top of
 * the last.
 */
package com.example.administrator.parentsclient.activity.shortcut;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.shortcut.growthtrail.GrowthTrailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.shortcut.growthtrail.GrowthTrailBean;
import com.example.administrator.parentsclient.bean.home.shortcut.growthtrail.GrowthTrailKnowledgeParamBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.view.ShowPopHelpWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长轨迹知识点列表
 */
public class GrowthTrailKnowledgeActivity extends BaseActivity {
    @BindView(R.id.tv_header_right)
    TextView mTvHeaderRight;
    @BindView(R.id.tv_title)
    TextView mTvKnowledgeTitle;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    private List<GrowthTrailBean.DataBean> mListData;
    private GrowthTrailAdapter mAdadapter;
    /**
     * Set once from the intent and reused both in the request and in every drill-down intent.
     */
    private int mSubjectId;
    private String mTitleName;
    private String mKnowledgeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_trail);
        ButterKnife.bind(this);
        showLoading();
        // Must run before the request and initView, because both read the fields it fills.
        getIntentData(getIntent());
        getScoringRateGraphList();
        initView();
    }

    /**
     * 获取传递过来的参数
     * @param intent
     */
    private void getIntentData(Intent intent) {
        if(intent!=null){
            // A missing subject id becomes 0; missing title or knowledge id stay null.
            mSubjectId = intent.getIntExtra("KEY_SUBJECT_ID", 0);
            mTitleName = intent.getStringExtra("KEY_TITLE_NAME");
            mKnowledgeId = intent.getStringExtra("KEY_KNOWLEDGE_ID");
        }
    }

    private void initView() {
        // When no title was passed the header keeps its layout text.
        if(mTitleName!=null){
            tvHeaderCenter.setText(mTitleName);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.3f);
        mTvKnowledgeTitle.setLayoutParams(layoutParams);
        // Column heading for the knowledge-point column; its weight of 1.3 widens it compared with
        // the subject screen's 0.8.
        mTvKnowledgeTitle.setText("知识点");
        mTvHeaderRight.setBackgroundResource(R.drawable.wenhao);
        mTvHeaderRight.setVisibility(View.VISIBLE);
        mTvHeaderRight.setText("");
        mTvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPopHelpWindow mHelpWindow = new ShowPopHelpWindow(BaseActivity.getActivity(), R.layout.pop_help_instructions_layout);
                mHelpWindow.showPopupWindow(mTvHeaderRight);
            }
        });
    }

    private void convertJson(String result) {
        Gson gson = new Gson();
        GrowthTrailBean mListBeanInfo = gson.fromJson(result, GrowthTrailBean.class);
        if (mListBeanInfo.getMeta() != null && mListBeanInfo.getMeta().isSuccess()) {
            if (mListBeanInfo.getData() != null) {
                mListData = new ArrayList<>();
                mListData = mListBeanInfo.getData();
                // The list is only made visible when there is at least one row, though the adapter
                // is still rebuilt for an empty list.
                if (mListData.size() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                }
                updataAdapter();
            }
        }
    }

    private void updataAdapter() {
        mAdadapter = new GrowthTrailAdapter(this, mListData,1);
        mListView.setAdapter(mAdadapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows with a non-zero child-node count open a deeper level; leaf rows ignore
                // the tap, as do taps for which isFastClick() returns false.
                if (isFastClick() && mListData.get(position).getChildNodes()!=0) {
                    mAdadapter.setCurrentPos(position);
                    Intent intent = new Intent();
                    // Starts this same activity again, so the next level repeats the whole
                    // onCreate flow with the row's values.
                    intent.setClass(GrowthTrailKnowledgeActivity.this, GrowthTrailKnowledgeActivity.class);
                    intent.putExtra("KEY_TITLE_NAME", mListData.get(position).getKnowledgePointName());
                    // The subject id comes from this screen, not from the row, so it stays
                    // constant down every level.
                    intent.putExtra("KEY_SUBJECT_ID", mSubjectId);
                    intent.putExtra("KEY_KNOWLEDGE_ID", mListData.get(position).getKnowledgePointId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 查询知识点统计列表
     */
    private void getScoringRateGraphList() {
        GrowthTrailKnowledgeParamBean paramBean=new GrowthTrailKnowledgeParamBean();
        paramBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        paramBean.setSubjectId(mSubjectId);
        // When no knowledge id arrived, it is left unset and the request carries only the student
        // number and subject id.
        if(mKnowledgeId!=null){//知识点id
            paramBean.setKnowledgeId(mKnowledgeId);
        }
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getKnowledgeStatisticsList(paramBean, new HttpInterface() {
            @Override
            public void success(String result) {
                // Dismissed before parsing, so the indicator is gone even if parsing throws.
                cancelLoading();
                convertJson(result);
            }

            @Override
            public void fail(String error) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        });
    }

    @OnClick({R.id.ll_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

}
