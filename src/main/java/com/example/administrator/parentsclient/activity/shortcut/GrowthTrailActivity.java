/*
 * Shows the growth-trail list of subjects and opens the knowledge-point screen for a chosen
 * subject. onCreate shows the loading indicator, sets up the header, then requests the subject
 * archive list; every callback (success, fail, netError) cancels the indicator. On success the
 * JSON is parsed with Gson into GrowthTrailBean and, if the meta reports success and data is
 * present, bound to the ListView through GrowthTrailAdapter in mode 0. Tapping an eligible row
 * passes that row's subject name, subject id and knowledge point id to
 * GrowthTrailKnowledgeActivity.
 */
package com.example.administrator.parentsclient.activity.shortcut;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopHelpWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 成长轨迹
 */
public class GrowthTrailActivity extends BaseActivity {
    @BindView(R.id.tv_header_right)
    TextView mTvHeaderRight;
    @BindView(R.id.tv_title)
    TextView mTvSubjectTitle;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    private List<GrowthTrailBean.DataBean> mListData;
    private GrowthTrailAdapter mAdadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_trail);
        ButterKnife.bind(this);
        showLoading();
        initView();
        getScoringRateGraphList();
    }

    private void initView() {
        // A width of 0 with a weight makes this column take its share of the row by weight (0.8
        // here, while the knowledge screen gives the same view 1.3), so the two screens size the
        // title column differently from one layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);
        mTvSubjectTitle.setLayoutParams(layoutParams);
        tvHeaderCenter.setText(UiUtil.getString(R.string.P0000_tv_gv_sc_2));
        mTvHeaderRight.setBackgroundResource(R.drawable.wenhao);
        mTvHeaderRight.setVisibility(View.VISIBLE);
        // Text is cleared so only the help icon set as background shows.
        mTvHeaderRight.setText("");
        mTvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new help popup is built on each tap and anchored under the header button.
                ShowPopHelpWindow mHelpWindow = new ShowPopHelpWindow(BaseActivity.getActivity(), R.layout.pop_help_instructions_layout);
                mHelpWindow.showPopupWindow(mTvHeaderRight);
            }
        });
    }

    private void convertJson(String result) {
        Gson gson = new Gson();
        GrowthTrailBean mListBeanInfo = gson.fromJson(result, GrowthTrailBean.class);
        // Nothing is shown unless the meta exists and reports success and data is non-null;
        // otherwise the list keeps whatever it showed before.
        if (mListBeanInfo.getMeta() != null && mListBeanInfo.getMeta().isSuccess()) {
            if (mListBeanInfo.getData() != null) {
                mListData = new ArrayList<>();
                mListData = mListBeanInfo.getData();
                // The list is only made visible when there is at least one row; an empty result
                // leaves its visibility as the layout set it, though the adapter is still rebuilt.
                if (mListData.size() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                }
                updataAdapter();
            }
        }
    }

    /**
     * 查询成绩分析科目列表
     */
    private void getScoringRateGraphList() {
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getSubjectArchivesList(new HttpInterface() {
            @Override
            public void success(String result) {
                // The indicator is dismissed before parsing, so it is already gone even if parsing
                // throws.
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

    private void updataAdapter() {
        mAdadapter = new GrowthTrailAdapter(this, mListData, 0);
        mListView.setAdapter(mAdadapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both conditions must hold: isFastClick() must return true and the row's
                // continueClickFlag must be non-zero; rows with flag 0 ignore taps.
                if (isFastClick() && mListData.get(position).getContinueClickFlag() != 0) {
                    // Marks the tapped row in the adapter before leaving the screen.
                    mAdadapter.setCurrentPos(position);
                    Intent intent = new Intent();
                    intent.setClass(GrowthTrailActivity.this, GrowthTrailKnowledgeActivity.class);
                    // GrowthTrailKnowledgeActivity reads the subject id with getIntExtra and the
                    // knowledge id with getStringExtra, so these must be stored as an int and a
                    // String or it receives 0 or null.
                    intent.putExtra("KEY_TITLE_NAME", mListData.get(position).getSubjectName());
                    intent.putExtra("KEY_SUBJECT_ID", mListData.get(position).getSubjectId());
                    intent.putExtra("KEY_KNOWLEDGE_ID", mListData.get(position).getKnowledgePointId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key closes the screen and the event is consumed; any other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
