/*
 * Shows a paged list of test reports filtered by subject and by a month choice. initData picks the
 * subject, taking the first entry of the application's subject list and letting an Intent extra
 * override it. initView wires pull-to-refresh, load-more and item clicks, and getTestReportList
 * fetches one page of 10. The activity state page, list, subjectId and chooseMonth is shared by
 * all callbacks. Any filter change, from the popups or from onActivityResult, resets page to 1 and
 * fetches again. A page-1 response replaces the list, and later pages are appended to it.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.testReport.TestReportListAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.MonthChooseBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportListResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseMonthWindow;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：测试报告列表
 */
public class TestReportListActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_test_report)
    ListView listTestReport;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    private TestReportListAdapter testReportListAdapter;
    private ArrayList<TestReportBean> list = new ArrayList<>();
    private String chooseMonth;
    /**
     * The defaults "数学" and 20 stay in effect only when the application has no subject list and
     * the Intent carries no chooseSubject.
     */
    private String chooseSubject = "数学";

    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    /**
     * Page numbers start at 1, and page 1 is the one that replaces the list instead of appending
     * to it.
     */
    private int page;
    private int subjectId = 20;
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report_list);
        ButterKnife.bind(this);
        // initData runs before initView because initView shows chooseSubject and chooseMonth in
        // the header.
        initData();
        initView();
        getData();
    }

    private void initData() {
        page = 1;
        mListSubjects = MyApplication.getInstance().getListSubjects();
        if (mListSubjects != null && mListSubjects.size() > 0) {
            chooseSubject = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
        }
        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
            // If the Intent has chooseSubject but no subjectId, the id already picked from the
            // application's list is kept.
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
        }
        // The default month choice comes from the one_month string and is turned into request
        // dates by DateUtil.getDayDateFromStr.
        chooseMonth = UiUtil.getString(R.string.one_month);
    }

    private void initView() {
        showLoading();

        tvHeaderCenter.setText("作业报告列表");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getTestReportList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request and rolled back if this request fails, so the
                // next load-more asks for the same page.
                page++;
                getTestReportList();
            }
        });

        testReportListAdapter = new TestReportListAdapter(this, list);
        listTestReport.setAdapter(testReportListAdapter);

        listTestReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isFastClick()) {
                    Intent intent = new Intent(TestReportListActivity.this, TestReportDetailActivity.class);
                    // Each item supplies its own id, type and title, but subjectId is the screen's
                    // current filter.
                    TestReportBean testReportBean = (TestReportBean) testReportListAdapter.getItem(i);
                    intent.putExtra("id", testReportBean.id);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("homeworkType", testReportBean.homeworkType);
                    intent.putExtra("title", testReportBean.reportName);
                    startActivity(intent);
                }
            }
        });

        setMonthUI();
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base));
        tvHeaderRight.setVisibility(View.VISIBLE);

        // Both status views start hidden, and the loading indicator stays up until the first
        // response comes back.
        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    private void getData() {
        getTestReportList();
    }


    private void setMonthUI() {
        // Spaces are removed only for display. chooseMonth itself is kept as it is for the date
        // lookup.
        tvChooseItem.setText(chooseMonth.replace(" ", ""));
    }


    /**
     * 获取作业列表
     */
    private void getTestReportList() {

        Map<String, String> requestLeaveBodyMap = new HashMap<>();
        requestLeaveBodyMap.put("uid", SharePreferenceUtil.getUid());
        // The first two strings returned for the current month choice are sent with page, page
        // size 10 and subjectId.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getTestReportList(new HttpInterface() {
            @Override
            public void success(String response) {
                TestReportListResultBean testReportListResultBean = gson.fromJson(response, TestReportListResultBean.class);
                if (testReportListResultBean != null) {
                    if (testReportListResultBean.data != null && testReportListResultBean.data.list != null) {
                        // The list is cleared only when page 1 returns a non-null list. A page-1
                        // response without a list leaves the old items on screen.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(testReportListResultBean.data.list);
                    }
                }
                // An empty or missing page turns load-more off, and page is not rolled back. For
                // example, if page 3 comes back empty, page stays 3 until a refresh or a filter
                // change resets it to 1. A short but non-empty page keeps load-more on.
                if (testReportListResultBean == null || testReportListResultBean.data == null
                        || testReportListResultBean.data.list == null || testReportListResultBean.data.list.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                } else {
                    refreshLayout.setEnableLoadmore(true);
                }
                setUI();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                // Rolls back the page++ made by load-more, so a retry asks for the same page. Page
                // 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                // The error view is shown even when earlier pages are still in the list. Load-more
                // is only turned off when nothing has loaded.
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
                if (list.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Passing false tells the refresh layout that the refresh or load failed.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }

            @Override
            public void netError() {
                cancelLoading();
                if (page > 1) {
                    page--;
                }
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
                if (list.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }
        }, page, 10, subjectId, date[0], date[1], requestLeaveBodyMap);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results are handled here: request 101 with RESULT_OK brings a subject choice, where
        // a missing subjectId becomes 0, and request 1 with result code 200 brings a month choice.
        // Both reload from page 1.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            subjectId = data.getIntExtra("subjectId", 0);
            chooseSubject = data.getStringExtra("chooseSubject");
            tvHeaderRight.setText(chooseSubject);
            showLoading();
            page = 1;
            getData();
        } else if (requestCode == 1 && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            setMonthUI();
            showLoading();
            page = 1;
            getData();
        }
    }

    /**
     * The error view also serves as the empty-list view. It is shown whenever the list is empty
     * after a successful response.
     */
    private void setUI() {
        testReportListAdapter.notifyDataSetChanged();
        cancelLoading();
        if (list == null || list.isEmpty()) {
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_header_left, R.id.rl_choose, R.id.ll_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                // Each tap builds a new month popup. Choosing a month closes it, updates the label
                // and reloads from page 1.
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(TestReportListActivity.this, new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean monthChooseBean) {
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = monthChooseBean.getMonthName();
                        setMonthUI();
                        showLoading();
                        page = 1;
                        getData();
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                // Picking a subject closes the popup, updates subjectId and the header text, and
                // reloads from page 1.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(TestReportListActivity.this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean subjectChooseBean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        subjectId = subjectChooseBean.getSubjectId();
                        chooseSubject = subjectChooseBean.getSubjectName();
                        tvHeaderRight.setText(chooseSubject);
                        showLoading();
                        page = 1;
                        getData();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
        }
    }
}
