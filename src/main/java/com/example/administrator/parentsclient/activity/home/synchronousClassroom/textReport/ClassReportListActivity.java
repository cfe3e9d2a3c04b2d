/*
 * Lists class reports for one subject and time range, paged with pull-to-refresh and load-more,
 * and opens a report's detail on tap. The subject starts as the first one stored in MyApplication,
 * or as the one passed in the intent. The range starts as the one-month string. Changing the
 * subject or range through the header pop-ups or through onActivityResult resets to page one and
 * refetches, while load-more asks for the next page and appends it. reportData is shared by the
 * adapter and the tap handler, so a tapped position indexes the same list the adapter shows.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.ClassReportListAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ClassReportListBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.MonthChooseBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseMonthWindow;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassReportListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.list_report)
    RecyclerView listReport;

    @BindView(R.id.tv_choose)
    RelativeLayout tvChoose;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * The adapter wraps reportData itself, so updates are made on that list and followed by
     * notifyDataSetChanged.
     */
    ClassReportListAdapter practiceAdapter;
    private Context mContext;
    private List<ClassReportListBean.DataBean.listDateBean> reportData = new ArrayList<>();
    /**
     * Request code paired with result code 200, the value ParsingReportChooseActivity sets; a
     * matching result replaces the range.
     */
    private final int REQUEST_CODE = 100;
    private String chooseSubject = "";//选择的学科
    /**
     * chooseMonth keeps the range name with its spaces for the date lookup; only the on-screen
     * label drops them.
     */
    private String chooseMonth = "";
    private int subjectId;
    /**
     * Next page to request: reset to 1 on refresh and advanced by one after each successful
     * response.
     */
    private int pageNum = 1;
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_report_list);
        ButterKnife.bind(this);
        // initView runs first so that the adapter, list and refresh layout exist before initData
        // sends the first request, whose callbacks use them.
        initView();
        initData();
    }

    private void initView() {
        mContext = this;
        tvheaderCenter.setText(getResources().getText(R.string.report_detail_list));
        LinearLayoutManager manager = new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false);
        listReport.setLayoutManager(manager);
        practiceAdapter = new ClassReportListAdapter(mContext, reportData);
        listReport.setAdapter(practiceAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads from page one, while pull-up asks for the current pageNum and
                // appends.
                getClassReportList(true);

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getClassReportList(false);

            }
        });
        bindListener();
    }

    private void initData() {
        mListSubjects = MyApplication.getInstance().getListSubjects();
        // With no stored subjects, the subject stays empty and subjectId stays 0 unless the intent
        // supplies them.
        if (mListSubjects != null && mListSubjects.size() > 0) {
            chooseSubject = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
        }
        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
        }
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvHeaderRight.setVisibility(View.VISIBLE);

        // The default range is one month; the label shows it with spaces removed.
        chooseMonth = UiUtil.getString(R.string.one_month);
        tvChooseItem.setText(chooseMonth.replace(" ", ""));
        getClassReportList(true);
        practiceAdapter.notifyDataSetChanged();
    }


    //获取课堂报告列表
    private void getClassReportList(final boolean isRefresh) {
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        // A refresh always starts at page one; load-more reuses the current pageNum.
        if (isRefresh) pageNum = 1;
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getClassReportList(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassReportListBean data = new Gson().fromJson(response, ClassReportListBean.class);
                if (data.getMeta().isSuccess()) {
                    // Example: a refresh sends page 1, clears the list, shows that page and leaves
                    // pageNum at 2; the next load-more sends 2, appends, and leaves 3.
                    if (isRefresh) {
                        reportData.clear();
                    }
                    pageNum++;
                    reportData.addAll(data.getData().getList());
                    practiceAdapter.notifyDataSetChanged();
                }
                // An empty page or missing data turns load-more off, which is how the end of the
                // list is detected; any non-empty page turns it back on.
                if (data.getData() == null || data.getData().getList().size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                } else {
                    refreshLayout.setEnableLoadmore(true);
                }
                practiceAdapter.notifyDataSetChanged();
                // Both finish calls run on every response, because the same callback serves
                // refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void fail(String error) {
                // After a failure, load-more is turned off only when nothing has been loaded, so a
                // partly loaded list can still try the next page; passing false marks the refresh
                // or load as failed.
                if (reportData.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }

            @Override
            public void netError() {
                // An unreachable network is handled the same way as a failed request.
                if (reportData.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }
        }, subjectId, TextUtils.isEmpty(SharePreferenceUtil.getLoginInfo().getSchoolId()) ? 0 : Integer.parseInt(SharePreferenceUtil.getLoginInfo().getSchoolId()),
                SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), date[0], date[1], pageNum, headers);
    }

    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        llHeaderRight.setOnClickListener(this);
        practiceAdapter.setOnClickListener(new ClassReportListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String type) {
                // The detail screen opens only when isFastClick returns true.
                if (isFastClick()) {
                    Intent intent = new Intent(mContext, ReportDetailActivity.class);
                    // The position indexes reportData, the list the adapter is showing.
                    intent.putExtra("homeworkId", reportData.get(position).getId());
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("homeworkType", reportData.get(position).getHomeworkType());
                    intent.putExtra("title", reportData.get(position).getReportName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // A new month pop-up is built on each tap; choosing a month closes it, stores the
                // range, updates the label and reloads from page one.
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(this, new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean bean) {
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = bean.getMonthName();
                        tvChooseItem.setText(chooseMonth.replace(" ", ""));
                        getClassReportList(true);
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                // The subject pop-up works the same way for the subject name and id, which go to
                // the header and the next request.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        chooseSubject = bean.getSubjectName();
                        subjectId = bean.getSubjectId();
                        tvHeaderRight.setText(chooseSubject);
                        getClassReportList(true);
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 with request code 100 carries a new range from the choose screen.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            tvChooseItem.setText(chooseMonth.replace(" ", ""));
            getClassReportList(true);
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            chooseSubject = data.getStringExtra("chooseSubject");
            subjectId = data.getIntExtra("subjectId",0);
            tvHeaderRight.setText(chooseSubject);
            getClassReportList(true);
        }
    }
}
