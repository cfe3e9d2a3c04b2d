/*
 * Lists the student's knowledge-point analysis (lost questions, scores, score rates, difficulty)
 * for one subject within a time range or a single exam. initView sets up the list and picks the
 * starting subject, then initData sets the default three-month range and makes the first request.
 * The request reads the shared filter fields subjectId, startTime, endTime and examId. The subject
 * popup and the two activity-result paths change those fields and request again. Results are
 * rebuilt in the list that the adapter holds, and the adapter is then notified.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.KnowLedgeListAdapter;
import com.example.administrator.parentsclient.activity.home.testReport.TestMonthChooseActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.GetWeChatKnowledgePointWarningBean;
import com.example.administrator.parentsclient.bean.Response.GetWeChatKnowledgePointWarningResultBean;
import com.example.administrator.parentsclient.bean.Response.GetWeChatKnowledgePointWarningResultDataBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.KnowledgeParsingBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeAnalysisActivity extends BaseActivity {
    /**
     * The adapter holds this same list. It is cleared and refilled in place and never replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<KnowledgeParsingBean.DataBean.ListBean> knowLedgeBeans = new ArrayList<>();
    private KnowLedgeListAdapter adapter;
    /**
     * Only examId gets an initial value, the empty string. The other strings stay null until
     * initData or an activity result sets them.
     */
    private String chooseMonth, startTime, endTime, reportName, subjectName, examId = "";
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.tv_test_name)
    TextView tvTestName;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_knowledge)
    RecyclerView rvKnowledge;
    @BindView(R.id.tv_header_right)
    TextView tvSubject;
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    /**
     * This stays 0 when the app has no subjects and the intent carries no subject.
     */
    private int subjectId;
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_analysis);
        ButterKnife.bind(this);
        // initView has to run first, because it creates the adapter that the request callback
        // notifies and it picks the subjectId that the request sends.
        initView();
        initData();
    }

    private void initData() {
        chooseMonth = UiUtil.getString(R.string.three_month);
        tvChooseItem.setText(chooseMonth);
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        startTime = date[0];
        endTime = date[1];
        getWeChatKnowledgePointWarning();
    }

    /**
     * 获取考试知识点分析
     */
    private void getWeChatKnowledgePointWarning() {
        // Each request sends the current filter fields, so a change of subject keeps the chosen
        // time range and exam, and a change of period keeps the subject.
        GetWeChatKnowledgePointWarningBean getWeChatKnowledgePointWarningBean = new GetWeChatKnowledgePointWarningBean();
        getWeChatKnowledgePointWarningBean.setStudentNumber(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getWeChatKnowledgePointWarningBean.setSubjectId(subjectId);
        getWeChatKnowledgePointWarningBean.setStartTime(startTime);
        getWeChatKnowledgePointWarningBean.setEndTime(endTime);
        getWeChatKnowledgePointWarningBean.setExamId(examId);
        showLoading();
        new HttpImpl().getWeChatKnowledgePointWarning(new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                GetWeChatKnowledgePointWarningResultBean getWeChatKnowledgePointWarningResultBean = null;
                try {
                    getWeChatKnowledgePointWarningResultBean = new Gson().fromJson(result, GetWeChatKnowledgePointWarningResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (getWeChatKnowledgePointWarningResultBean != null && getWeChatKnowledgePointWarningResultBean.getMeta() != null) {
                    if (getWeChatKnowledgePointWarningResultBean.getMeta().isSuccess()) {
                        // The list is cleared only on a successful meta. Failures, parse errors
                        // and network errors leave the previous rows on screen.
                        knowLedgeBeans.clear();
                        for (GetWeChatKnowledgePointWarningResultDataBean getWeChatKnowledgePointWarningResultDataBean : getWeChatKnowledgePointWarningResultBean.getData()) {
                            KnowledgeParsingBean.DataBean.ListBean listBean = new KnowledgeParsingBean.DataBean.ListBean();
                            listBean.setLostQueNum(getWeChatKnowledgePointWarningResultDataBean.getLostPointsCount());
                            listBean.setKnowledgeName(getWeChatKnowledgePointWarningResultDataBean.getZsdmc());
                            listBean.setTotalScore(getWeChatKnowledgePointWarningResultDataBean.getTotalScore());
                            listBean.setLostScore(getWeChatKnowledgePointWarningResultDataBean.getLostPointsTotalScore());
                            if (getWeChatKnowledgePointWarningResultDataBean.getMyScoreRateing() != null) {
                                // The personal rate arrives as a fraction and is scaled to a whole
                                // percentage: 0.756 × 100 = 75.6, which rounds to 76. When the
                                // rate is null it is not set.
                                listBean.setPersonalScoreRate(Math.round(getWeChatKnowledgePointWarningResultDataBean.getMyScoreRateing() * 100));
                            }
                            // The class rate is passed on as received, without the ×100 scaling
                            // used for the personal rate.
                            listBean.setClassScoreRate(getWeChatKnowledgePointWarningResultDataBean.getClassKnowledgeScoringRate());
                            if (getWeChatKnowledgePointWarningResultDataBean.getDifficultyDegree() != null) {
                                listBean.setDifficultyDegree(getWeChatKnowledgePointWarningResultDataBean.getDifficultyDegree());

                            }
                            knowLedgeBeans.add(listBean);
                        }
                        // An empty result shows the error view; the no-network view is hidden in
                        // both cases.
                        if (knowLedgeBeans.size() == 0) {
                            setErrorViewVisibility(View.VISIBLE);
                            setNoWifiViewVisibility(View.GONE);
                        } else {
                            setErrorViewVisibility(View.GONE);
                            setNoWifiViewVisibility(View.GONE);

                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        ToastUtil.showText(getWeChatKnowledgePointWarningResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String error) {
                cancelLoading();

            }

            @Override
            public void netError() {
                cancelLoading();

            }
        }, getWeChatKnowledgePointWarningBean);
    }


    private void initView() {
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        tvTitle.setText(getResources().getText(R.string.knowledge_parsing));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvKnowledge.setLayoutManager(layoutManager);
        adapter = new KnowLedgeListAdapter(KnowledgeAnalysisActivity.this, knowLedgeBeans);
        rvKnowledge.setAdapter(adapter);
        // The default subject is the first one in the application's subject list, if that list has
        // any entries.
        mListSubjects = MyApplication.getInstance().getListSubjects();
        if (mListSubjects != null && mListSubjects.size() > 0) {
            subjectName = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
        }
        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            subjectName = getIntent().getStringExtra("chooseSubject");
            // The subject name is replaced by the extra, but the id falls back to the one already
            // chosen when the "subjectId" extra is absent.
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
        }
        tvSubject.setVisibility(View.VISIBLE);
        tvSubject.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvSubject.setText(subjectName);
    }


    @OnClick({R.id.rl_choose, R.id.ll_header_left, R.id.tv_header_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //--------时间选择--------
            case R.id.rl_choose:
                // The chooser is opened only when isFastClick() returns true. It receives the
                // current period, report name and subjectId.
                if (isFastClick()) {
                    Intent intent = new Intent(this, TestMonthChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    intent.putExtra("name", reportName);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("type", 1);
                    intent.putExtra("exam_flag", true);
                    // This uses request code 1, but onActivityResult does not check the request
                    // code for its RESULT_OK branch.
                    startActivityForResult(intent, 1);

                }
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                // The popup callback updates the label and subjectId, then requests again with the
                // time range and exam unchanged.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(KnowledgeAnalysisActivity.this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean subjectChooseBean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        tvSubject.setText(subjectChooseBean.getSubjectName());
                        subjectId = subjectChooseBean.getSubjectId();
                        getWeChatKnowledgePointWarning();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the range, period label, exam id (from the "id" extra) and report name are
        // all replaced from the returned intent. The exam name is then shown in orange.
        if (resultCode == RESULT_OK) {
            startTime = data.getStringExtra("startTime");
            chooseMonth = data.getStringExtra("chooseMonth");
            endTime = data.getStringExtra("endTime");
            examId = data.getStringExtra("id");
            tvChooseItem.setText(data.getStringExtra("chooseMonth"));
            reportName = data.getStringExtra("name");
            tvTestName.setText(reportName);
            tvTestName.setTextColor(UiUtil.getColor(R.color.base_orange));
            getWeChatKnowledgePointWarning();
        }
        // RESULT_OK is -1, so this branch never runs together with the one above. A missing
        // "subjectId" extra falls back to 0.
        if (requestCode == 10 && resultCode == 10) {
            subjectId = data.getIntExtra("subjectId", 0);
            tvSubject.setText(data.getStringExtra("chooseSubject"));

            getWeChatKnowledgePointWarning();

        }
    }
}
