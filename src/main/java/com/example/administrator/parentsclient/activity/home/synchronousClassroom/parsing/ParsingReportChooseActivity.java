/*
 * Shows a screen where the user picks a time range and then one report within it, and hands that
 * choice back to the caller. The ranges are a fixed list of five string resources. The reports are
 * fetched from the server for the current range and subject, and the list is rebuilt on each range
 * change. Tapping a range updates chooseMonth and refetches. Tapping a report writes its id, its
 * name and the range into the launching intent and finishes with result code 200. initData reads
 * the extras and sends the first request, and initView then builds both lists over the shared
 * months and reports lists.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ClassReportListBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParsingReportChooseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.list_month)
    RecyclerView listMonth;
    @BindView(R.id.list_report)
    RecyclerView listReport;
    /**
     * Both lists use MonthChooseListAdapter over the months and reports lists themselves, so the
     * screen updates by changing those lists and calling notifyDataSetChanged.
     */
    private MonthChooseListAdapter monthAdapter;
    private MonthChooseListAdapter reportAdapter;

    private Context mContext;
    /**
     * Names of the chosen range and report start out as the launching intent's extras; chooseMonth
     * is also the input for the date range of every request.
     */
    private String chooseMonth = "", chooseTest = "";
    /**
     * Subject sent with each report request; 21 is used when the intent carries no subjectId.
     */
    private int subjectId;
    private List<SubjectChooseBean> months = new ArrayList<>();
    private List<SubjectChooseBean> reports = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parsing_report_choose);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        chooseMonth = getIntent().getStringExtra("chooseMonth");
        chooseTest = getIntent().getStringExtra("chooseTest");
        subjectId = getIntent().getIntExtra("subjectId", 21);
        // The five range names are fixed here; the string a tapped row hands back becomes
        // chooseMonth and is later passed to DateUtil.getDayDateFromStr.
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.three_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.half_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.beyond_one_year)));
        getClassReportList();
    }

    private void initView() {
        mContext = this;
        tvHeaderCenter.setText(getResources().getText(R.string.find_month));
        chooseMonth = getIntent().getStringExtra("chooseMonth");
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listMonth.setLayoutManager(manager1);
        listReport.setLayoutManager(manager2);
        monthAdapter = new MonthChooseListAdapter(mContext, months, chooseMonth);
        reportAdapter = new MonthChooseListAdapter(mContext, reports, chooseTest);
        listMonth.setAdapter(monthAdapter);
        listReport.setAdapter(reportAdapter);
        bindListener();
    }

    //通过往期选择选项获取报告列表
    private void getClassReportList() {
        // Each request carries the stored uid as a header.
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        // The range name is turned into a date array whose first two entries are sent as the
        // request's date arguments.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        // The school id from login info is sent as 0 when it is empty or null and is parsed as an
        // int otherwise; -1 goes where ClassReportListActivity passes its page number.
        new HttpImpl().getClassReportList(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassReportListBean data = new Gson().fromJson(response, ClassReportListBean.class);
                // A response whose meta is not successful leaves the reports already shown
                // unchanged.
                if (data.getMeta().isSuccess()) {
                    // Clearing first means each range change replaces the report list instead of
                    // appending to it.
                    reports.clear();
                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        ClassReportListBean.DataBean.listDateBean bean = data.getData().getList().get(i);
                        if (bean.getReportName() != null) {
                            // Items without a report name are skipped, so a position in reports
                            // may not match the same position in the server list. The subject id
                            // holds the row's position in reports, which MonthChooseListAdapter
                            // hands back as the tapped position.
                            reports.add(new SubjectChooseBean(bean.getReportName(), reports.size(), bean.getId()));
                        }
                    }
                    reportAdapter.notifyDataSetChanged();
                }
            }

            // A failed or unreachable request leaves the previous reports on screen.
            @Override
            public void fail(String error) {
            }

            @Override
            public void netError() {
            }
        }, subjectId, TextUtils.isEmpty(SharePreferenceUtil.getLoginInfo().getSchoolId()) ? 0 : Integer.parseInt(SharePreferenceUtil.getLoginInfo().getSchoolId()),
                SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), date[0], date[1], -1, headers);
    }

    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        monthAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String month) {
                // Picking a range only refetches reports; a result is sent back only when a report
                // is tapped.
                chooseMonth = month;
                getClassReportList();
            }
        });
        reportAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String month) {
                chooseTest = month;
                // Reusing the launching intent keeps its incoming extras, such as subjectId, next
                // to the newly chosen values.
                Intent intent = getIntent();
                intent.putExtra("id", reports.get(position).getReportId());
                intent.putExtra("chooseTest", chooseTest);
                intent.putExtra("chooseMonth", chooseMonth);
                // Result code 200 is the value ClassReportListActivity checks in onActivityResult
                // together with its request code 100.
                setResult(200, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The header's back area closes the screen without setting a result.
            case R.id.ll_header_left:
                finish();
                break;
        }
    }
}
