/*
 * Lets the user pick a month, or a month and then an exam or test report within it, and hands the
 * choice back to the calling screen through setResult. onCreate reads the intent extras into
 * fields and wires two RecyclerViews to adapters over a static list of five month entries. When
 * type is not 0, it then finds the month matching chooseMonth and loads that month's items.
 * Loading goes through one of two HTTP calls, chosen by the exam_flag extra; both fill the chosen
 * month's list, push it to the item adapter, and stop the dialog and refresh spinners. Clicking a
 * month either returns it (type 0) or reloads items for it, and clicking an item returns the
 * item's id and name with the current month's name and time range.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Context;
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

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.testReport.TestMonthChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.GetExamNameListBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestChooseMonthBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportListResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestMonthChooseActivity extends BaseActivity implements View.OnClickListener{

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
    @BindView(R.id.list_month)
    RecyclerView listMonth;
    @BindView(R.id.list_test)
    RecyclerView listTest;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;

    private Context mContext;
    private int type; // 0 选择月份，1 选择该月中考试
    private String reportName = "";
    private String chooseMonth = "";
    private int subjectId;
    private int pageNum = 1;
    private TestMonthChooseListAdapter monthAdapter;
    private TestMonthChooseListAdapter testAdapter;
    /**
     * Static, so it is shared by every instance of this activity, but initData replaces it with a
     * fresh five-entry list on each onCreate; each entry's list field holds the items loaded for
     * that month.
     */
    private static List<TestChooseMonthBean> months = new ArrayList<>();
    /**
     * Month whose items were last requested; its name and time range are copied into the result
     * when an item is clicked. Set by getData(boolean) or by a month click.
     */
    private TestChooseMonthBean monthBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_month_choose);
        // Views must be bound before initData, which configures listMonth, listTest and
        // smartRefreshRcy.
        ButterKnife.bind(this);
        initData();
        // initView must run before getData because it creates the loading dialog that getData(int,
        // boolean) shows.
        initView();
        getData(true);
    }


    /**
     * Only for a type other than 0: scans months for the entry whose name equals chooseMonth and
     * loads that entry's items, e.g. if chooseMonth matches the third entry, position becomes 2.
     * With type 0 nothing is loaded, since only the month list is needed.
     */
    private void getData(boolean clearFlag) {
        if (type != 0) {
            int position = 0;
            for (TestChooseMonthBean bean : months) {
                if (chooseMonth.equals(bean.name)) {
                    break;
                }
                position ++;
            }
            monthBean = months.get(position);
            getData(position, clearFlag);
        }
    }

    private void initData() {
        // A new list each time, so items loaded by an earlier instance of the activity are not
        // reused.
        months = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            months.add(new TestChooseMonthBean(i));
        }
        // type defaults to 0 (month-only choice) and subjectId to 20 when the caller omits them;
        // chooseMonth and name are null if absent.
        type = getIntent().getIntExtra("type",0);
        subjectId = getIntent().getIntExtra("subjectId", 20);
        chooseMonth = getIntent().getStringExtra("chooseMonth");
        reportName = getIntent().getStringExtra("name");
        mContext = this;
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listMonth.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listTest.setLayoutManager(manager1);
        monthAdapter = new TestMonthChooseListAdapter(mContext, months, chooseMonth);
        // The item adapter starts with no list; setData supplies one after each load.
        testAdapter = new TestMonthChooseListAdapter(mContext, null, reportName);
        listMonth.setAdapter(monthAdapter);
        listTest.setAdapter(testAdapter);
        //为SmartRefreshLayout设置刷新事件
        smartRefreshRcy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh and load-more both reload the month matching chooseMonth with
                // clearFlag true, so the item list is rebuilt rather than appended to.
                pageNum = 1;
                getData(true);
            }
        });
        //为SmartRefreshLayout设置加载更多事件
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getData(true);
            }
        });
    }

    private void initView() {
        // dialog is inherited from BaseActivity; it is created here and shown by getData(int,
        // boolean).
        dialog = new LoadingDialog(TestMonthChooseActivity.this, "加载中", true);
        dialog.setCanceledOnTouchOutside(false);
        tvHeaderCenter.setText(getResources().getText(R.string.find_month));
        bindListener();
        // In month-only mode the item list is hidden, so only months can be clicked.
        if (type == 0){
            listTest.setVisibility(View.GONE);
        }else {
            listTest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获得考试列表
     * @param position
     */
    private void getTestList(final int position, final boolean clearFlag) {
        // Exam branch: asks for exam names for the logged-in student within the chosen month's
        // start and end times.
        GetExamNameListBean getExamNameListBean = new GetExamNameListBean();
        getExamNameListBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        String startTime = months.get(position).startTime;
        String end = months.get(position).endTime;
        getExamNameListBean.setStartTime(startTime);
        getExamNameListBean.setEndTime(end);
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getExamNameList(new HttpInterface() {
            @Override
            public void success(String result) {
                dialog.cancelDialog();
                // With clearFlag true the month's list is rebuilt with an entry named 全部 and an
                // empty id at the front, followed by the exams in the reply; with false the reply
                // is appended to the list already held.
                if (clearFlag) {
                    months.get(position).list = new ArrayList<>();
                    TestChooseMonthBean bean = new TestChooseMonthBean("全部","");
                    months.get(position).list.add(0, bean);
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    boolean success = obj.getJSONObject("meta").getBoolean("success");
                    // When meta.success is false nothing is added, so with clearFlag the list
                    // holds only the 全部 entry.
                    if (success) {
                        JSONArray arr = obj.getJSONArray("data");
                        for(int i = 0; i < arr.length(); i++) {
                            TestChooseMonthBean chooseMonthBean = new TestChooseMonthBean(arr.getJSONObject(i).getString("examName"),
                                    arr.getJSONObject(i).getString("examId"));
                            months.get(position).list.add(chooseMonthBean);
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply is logged; items parsed before the failure stay in the
                    // list, which is still shown below.
                    e.printStackTrace();
                }

                testAdapter.setData(months.get(position).list);
                smartRefreshRcy.finishLoadmore();
                smartRefreshRcy.finishRefresh();
            }

            @Override
            public void fail(String s) {
                // On failure the dialog and both spinners are stopped, but the list on screen is
                // left unchanged.
                dialog.cancelDialog();
                smartRefreshRcy.finishLoadmore();
                smartRefreshRcy.finishRefresh();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
                smartRefreshRcy.finishLoadmore();
                smartRefreshRcy.finishRefresh();
            }
        } , getExamNameListBean);
    }

    /**
     * Shows the loading dialog, then picks the data source by the exam_flag extra: exam names when
     * true, test reports otherwise. Every response path in both branches cancels the dialog and
     * ends refresh and load-more, so none is left spinning.
     */
    private void getData(final int position, final boolean clearFlag) {
        dialog.showDialog();
        if (getIntent().getBooleanExtra("exam_flag", false)) {
            getTestList(position, clearFlag);
        } else {
            // Report branch: ignores clearFlag and always replaces the month's list; each report's
            // reportName and id become one item.
            Map<String, String> map = new HashMap<>();
            map.put("uid", SharePreferenceUtil.getUid());
            HttpImpl httpImpl = new HttpImpl();
            httpImpl.getTestReportList(new HttpInterface() {
                @Override
                public void success(String result) {
                    dialog.cancelDialog();
                    TestReportListResultBean bean = null;
                    try {
                        bean = new Gson().fromJson(result, TestReportListResultBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The list is replaced and shown even when parsing fails, so a bad reply
                    // leaves the month empty rather than showing the last month's items.
                    months.get(position).list = new ArrayList<>();
                    if (bean != null && bean.data != null && bean.data.list != null) {
                        for (TestReportBean testReportBean : bean.data.list) {
                            TestChooseMonthBean chooseMonthBean = new TestChooseMonthBean(testReportBean.reportName,
                                    testReportBean.id);
                            months.get(position).list.add(chooseMonthBean);
                        }
                    }
                    testAdapter.setData(months.get(position).list);
                    smartRefreshRcy.finishLoadmore();
                    smartRefreshRcy.finishRefresh();
                }
                @Override
                public void fail(String s) {
                    dialog.cancelDialog();
                    smartRefreshRcy.finishLoadmore();
                    smartRefreshRcy.finishRefresh();
                }
                @Override
                public void netError() {
                    dialog.cancelDialog();
                    smartRefreshRcy.finishLoadmore();
                    smartRefreshRcy.finishRefresh();
                }
            }, 1, 10000, subjectId, months.get(position).startTime, months.get(position).endTime, map);
        }

    }

    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        monthAdapter.setOnClickListener(new TestMonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String itemName, String id, ArrayList<TestChooseMonthBean> list) {
                // Recorded before branching so that a later item click reports this month.
                monthBean = months.get(position);
                if (type == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("chooseMonth", monthBean.name);
                    intent.putExtra("startTime", monthBean.startTime);
                    intent.putExtra("endTime", monthBean.endTime);
                    // In month-only mode the chosen month's name and time range go straight back
                    // to the caller.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    pageNum = 1;
                    getData(position, true);
                    // chooseMonth is updated so that a later refresh or load-more, which looks the
                    // month up by this name, reloads the month just clicked.
                    chooseMonth = itemName;
                }
            }
        });
        testAdapter.setOnClickListener(new TestMonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String itemName, String id, ArrayList<TestChooseMonthBean> list) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", itemName);
                // Month fields come from monthBean, the month whose items were last requested.
                intent.putExtra("chooseMonth", monthBean.name);
                intent.putExtra("startTime", monthBean.startTime);
                intent.putExtra("endTime", monthBean.endTime);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                // The back button ends the screen without setResult, so the caller receives
                // RESULT_CANCELED.
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
