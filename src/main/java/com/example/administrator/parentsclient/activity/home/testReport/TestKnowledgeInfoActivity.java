/*
 * Shows a paged, pull-to-refresh list of knowledge-point results for one subject and one month
 * choice, loaded from the server through HttpImpl. onCreate must call initData, then initView,
 * then getData: initData picks the subject and month, initView builds the loading dialog, adapter
 * and refresh listeners that the request callbacks rely on, and getData sends the first request.
 * Each load goes through getHomeworkKnowledgeInfo using the shared fields id, subjectId, page and
 * chooseMonth; success merges results into list and calls setUI, while failure undoes the page
 * step. Picking a subject in the header popup or a month in TestMonthChooseActivity resets page to
 * 0 and reloads.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.testReport.TestKnowledgeInfoAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestKnowLedgeInfoBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestKnowLedgeInfoResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TestKnowledgeInfoActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.list_knowledge)
    RecyclerView listKnowledge;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;

    private TestKnowledgeInfoAdapter adapter;
    /**
     * Zero-based page index; a successful response for page 0 replaces the list, any higher page
     * is appended to it.
     */
    private int page;
    /**
     * Passed to the adapter at construction, but a page-0 response swaps in a new list object,
     * which is why setUI hands the current reference to the adapter each time.
     */
    private List<TestKnowLedgeInfoBean> list = new ArrayList<>();
    /**
     * Sent as the first request argument; empty until the month chooser returns an id, and cleared
     * again when the subject changes.
     */
    private String id = "";
    /**
     * Subject name and id used only when the application holds no subject list and the intent
     * carries no subject.
     */
    private String chooseSubject = "数学";
    private int subjectId = 20;
    private String chooseMonth = "";
    private String reportName = "全部作业";
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_knowledge_info);
        ButterKnife.bind(this);

        initData();
        initView();
        getData();
    }

    private void initData() {
        // The first subject in the application's list becomes the default, so an empty or null
        // list leaves the field defaults in place.
        mListSubjects = MyApplication.getInstance().getListSubjects();
        if (mListSubjects != null && mListSubjects.size() > 0) {
            chooseSubject = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
        }
        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
            // Defaults to the subject id already chosen, so a name without an id keeps the list's
            // first id or 20.
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
        }
        chooseMonth = UiUtil.getString(R.string.one_month);
    }

    private void getData() {
        getHomeworkKnowledgeInfo(id);
    }

    private void setMonthUI() {
        // Spaces are removed only for display; chooseMonth keeps them because it is passed
        // unchanged to DateUtil and to the month chooser.
        tvChooseItem.setText(chooseMonth.replace(" ", ""));
        tvReportName.setText(reportName);
    }

    private void getHomeworkKnowledgeInfo(String id) {
        // The first two entries of the array DateUtil derives from chooseMonth become the last two
        // request arguments.
        String[] data = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getHomeworkKnowledgeInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                TestKnowLedgeInfoResultBean bean = gson.fromJson(response, TestKnowLedgeInfoResultBean.class);
                // A null bean or null data leaves list untouched, yet setUI still runs so the
                // spinner and loading dialog are closed.
                if (bean != null && bean.data != null) {
                    if (page == 0) {
                        list = bean.data.list;
                    } else {
                        // list can be null here when an earlier page-0 response carried a null
                        // list.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.addAll(bean.data.list);
                    }
                }

                setUI();
            }

            @Override
            public void fail(String message) {
                // Both failure callbacks do the same thing: close the dialog, undo the load-more
                // page step, stop both spinners and show the error view, not the no-wifi view.
                dialog.cancelDialog();
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }
        },id, subjectId, page, data[0], data[1]);
    }

    private void setUI() {
        adapter.setData(list);
        dialog.cancelDialog();
        // Only the spinner that started this request is finished, chosen by whether this was a
        // first page or a later one.
        if (page == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        if (list == null || list.size() == 0) {
            // With nothing shown there is nothing to page past, so load-more is turned off until a
            // refresh returns items.
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
        if (list == null || list.isEmpty()) {
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        }
    }

    private void initView() {
        tvHeaderCenter.setText(getResources().getText(R.string.knowledge_parsing));
        // Created and shown here so it already covers the first request that onCreate sends right
        // after initView.
        dialog = new LoadingDialog(this, "加载中", true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();

        refreshLayout.setEnableRefresh(true);
        // Further pages load only when the user pulls up, not when the list is scrolled to its
        // end.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts from the first page, so its result replaces
                // the list.
                page = 0;
                getHomeworkKnowledgeInfo(id);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is increased before the request and is rolled back on failure, so the
                // next load-more asks for the same page again.
                page++;
                getHomeworkKnowledgeInfo(id);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        listKnowledge.setLayoutManager(manager);
        adapter = new TestKnowledgeInfoAdapter(this, list);
        listKnowledge.setAdapter(adapter);

        setMonthUI();
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base));
        tvHeaderRight.setVisibility(View.VISIBLE);

        // Both overlay views start hidden; setUI and the failure callbacks decide them after the
        // first response.
        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    @OnClick({R.id.ll_header_left, R.id.rl_choose, R.id.ll_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                // The month chooser opens only when isFastClick() returns true.
                if (isFastClick()) {
                    Intent intent = new Intent(this, TestMonthChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    intent.putExtra("name", reportName);
                    intent.putExtra("subjectId", subjectId);
                    // Request code 1 is the one onActivityResult reads back as a month choice.
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        // Picking the subject already shown closes the popup without reloading.
                        if (bean.getSubjectId() != subjectId) {
                            tvReportName.setText("全部作业");
                            // The month-chooser id belongs to the old subject, so it is cleared
                            // before reloading.
                            id = "";

                            chooseSubject = bean.getSubjectName();
                            subjectId = bean.getSubjectId();
                            tvHeaderRight.setText(chooseSubject);
                            dialog.showDialog();
                            page = 0;
                            getData();
                        }
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 brings back a subject choice. Nothing in this class starts 101, so it
        // only fires if another path launches it.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Falls back to 0 when the result has no subjectId extra.
            subjectId = data.getIntExtra("subjectId", 0);
            chooseSubject = data.getStringExtra("chooseSubject");
            tvHeaderRight.setText(chooseSubject);
            dialog.showDialog();
            page = 0;
            getData();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // The chooser returns month, report name and id together; all three replace the
            // current values before reloading from page 0.
            chooseMonth = data.getStringExtra("chooseMonth");
            reportName = data.getStringExtra("name");
            id = data.getStringExtra("id");
            setMonthUI();
            dialog.showDialog();
            page = 0;
            getData();
        }
    }
}
