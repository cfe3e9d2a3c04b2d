/*
 * Shows, for one subject of one exam, a per-question list of the student's scoring rate beside the
 * class and grade averages. onCreate binds the views, then initView creates an empty list and
 * hands it to the adapter, and initData sends the request. The asynchronous success callback
 * rebuilds that same list in place and then notifies the adapter. The exam id and subject id come
 * from the launching intent, and the student number comes from the saved login info. After a
 * successful load, either the results container or the empty-state container is made visible,
 * depending on whether any rows came back.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.SubjectScoringRateListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Other.SubjectScoringRateListBean;
import com.example.administrator.parentsclient.bean.Request.GetSubjectScoringRateBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectScoringRateResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目得分率明细
 */
public class ScoringRateDetailActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvTitle;//标题
    @BindView(R.id.lv)
    ListView lvScore;//科目得分率结果列表
    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled but never
     * reassigned, because the adapter only sees rows through this same reference.
     */
    private List<SubjectScoringRateListBean> subjectScoringRateList;
    private SubjectScoringRateListAdapter subjectScoringRateListAdapter;
    /**
     * Container shown when at least one row was returned; llNone is its empty-state counterpart,
     * and after a successful load exactly one of the two is visible.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_explain)
    TextView tvExplain;//说明

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_rate_detail);
        ButterKnife.bind(this); //绑定ButterKnife
        // initView must run before initData, because the response callback writes into the list
        // and adapter created there.
        initView();
        initData();
    }

    /*********************
     * 初始化控件
     **************************/
    private void initView() {
        tvTitle.setText(UiUtil.getString(
                R.string.P0204_title_score_point_detail));

        subjectScoringRateList = new ArrayList<>();
        subjectScoringRateListAdapter = new SubjectScoringRateListAdapter(this,
                subjectScoringRateList);
        lvScore.setAdapter(subjectScoringRateListAdapter);

        tvExplain.setText(UiUtil.getString(R.string.P0204_tv_explain2));
    }

    /*********************
     * 获取数据
     **************************/
    private void initData() {
        getSubjectScoringRate();
    }

    /*********************
     * 获取科目得分率
     **************************/
    private void getSubjectScoringRate() {
        GetSubjectScoringRateBean getSubjectScoringRateBean = new GetSubjectScoringRateBean();
        getSubjectScoringRateBean.setStudentNo(SharePreferenceUtil
                .getLoginInfo().getStudentTeacherId());
        getSubjectScoringRateBean.setExamId(getIntent().getStringExtra(
                "exam_id"));
        // A missing subject_id extra falls back to 0 instead of failing.
        getSubjectScoringRateBean.setSubjectId(getIntent().getIntExtra(
                "subject_id", 0));

        // Each of the three callbacks dismisses this loading indicator first, so it closes on
        // success, on server failure and on network error alike.
        showLoading();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getSubjectScoringRate(new HttpInterface() {

            @Override
            public void success(String data) {
                cancelLoading();
                GetSubjectScoringRateResultBean getSubjectScoringRateResultBean = null;
                // A parse failure is only logged; the bean stays null, the check below then skips
                // every update, and the previous list and visibility stay as they were.
                try {
                    getSubjectScoringRateResultBean = new Gson().fromJson(data,
                            GetSubjectScoringRateResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != getSubjectScoringRateResultBean
                        && null != getSubjectScoringRateResultBean.getMeta()
                        && getSubjectScoringRateResultBean.getMeta()
                        .isSuccess()
                        && null != getSubjectScoringRateResultBean.getData()) {

                    subjectScoringRateList.clear();

                    // The row count follows the titleNumName list alone, and the other three lists
                    // are read at the same index but may be shorter. For example, three titles
                    // with only two personal rates give three rows, and the third row has no
                    // personal rate set. A null title list gives zero rows and shows the empty
                    // state.
                    int dataLength = null != getSubjectScoringRateResultBean.getData()
                            .getTitleNumName()
                            ? getSubjectScoringRateResultBean.getData()
                            .getTitleNumName().size() : 0;
                    for (int i = 0; i < dataLength; i++) {
                        SubjectScoringRateListBean subjectScoringRateListBean = new SubjectScoringRateListBean();
                        if (null != getSubjectScoringRateResultBean.getData()
                                .getTitleNumName()
                                && getSubjectScoringRateResultBean.getData()
                                .getTitleNumName().size() > i) {
                            subjectScoringRateListBean
                                    .setTitleNumName(getSubjectScoringRateResultBean
                                            .getData().getTitleNumName().get(i));
                        }

                        // Each of these size checks guards the index, so a shorter or null
                        // parallel list leaves that field unset instead of throwing.
                        if (null != getSubjectScoringRateResultBean.getData()
                                .getMyScoreingRate()
                                && getSubjectScoringRateResultBean.getData()
                                .getMyScoreingRate().size() > i) {
                            subjectScoringRateListBean
                                    .setMyScoreingRate(getSubjectScoringRateResultBean
                                            .getData().getMyScoreingRate()
                                            .get(i));
                        }

                        if (null != getSubjectScoringRateResultBean.getData()
                                .getClassTitltAvgList()
                                && getSubjectScoringRateResultBean.getData()
                                .getClassTitltAvgList().size() > i) {
                            subjectScoringRateListBean
                                    .setClassTitltAvg(getSubjectScoringRateResultBean
                                            .getData().getClassTitltAvgList()
                                            .get(i));
                        }

                        if (null != getSubjectScoringRateResultBean.getData()
                                .getGradeTitltAvgList()
                                && getSubjectScoringRateResultBean.getData()
                                .getGradeTitltAvgList().size() > i) {
                            subjectScoringRateListBean
                                    .setGradeTitltAvg(getSubjectScoringRateResultBean
                                            .getData().getGradeTitltAvgList()
                                            .get(i));
                        }

                        subjectScoringRateList.add(subjectScoringRateListBean);
                    }

                    if (dataLength > 0) {
                        ll.setVisibility(View.VISIBLE);
                        llNone.setVisibility(View.GONE);
                    } else {
                        ll.setVisibility(View.GONE);
                        llNone.setVisibility(View.VISIBLE);
                    }

                    // The adapter reads the shared list, so this notify is what makes the rebuilt
                    // rows appear.
                    subjectScoringRateListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String data) {
                // Server failure and network error only close the loader; the screen keeps
                // whatever it showed before, and no message is shown.
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getSubjectScoringRateBean);
    }

    /******************************************************************************************
     * 方法名称:onViewClicked
     *
     * @param view - <p>参数说明: 左上角返回按钮
     *******************************************************************************************/
    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        // Only the header back button is bound to this method, so any other id falls through to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            default:
                break;
        }
    }
}
