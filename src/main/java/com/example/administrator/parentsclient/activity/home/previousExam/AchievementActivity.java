/*
 * Lists the exams the child has taken, up to ten, and opens a report for the one tapped.
 * getExamList asks for page 1 of the history for the logged-in student, maps each result into a
 * TestListBean and fills the shared list that TestListAdapter displays. The title and the screen
 * that a tap opens come from getTitleId and getExamIntent, which subclasses override to reuse the
 * same list for another purpose.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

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
import com.example.administrator.parentsclient.adapter.TestListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.Request.SelectExamHistoryInfoBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultDataListBean;
import com.example.administrator.parentsclient.bean.Response.TestListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩报告：孩子参加过的考试列表，点一场考试进入它的总报告和各科报告 (SubjectReportActivity)
 */
public class AchievementActivity extends BaseActivity {
    /**
     * Only page 1 with PAGE_SIZE 10 is requested, and there is no paging, so at most ten exams are
     * shown.
     */
    private static final int PAGE_NUM = 1;
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.lv_test)
    ListView lvTest;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    /**
     * The adapter holds this same list object, so the load clears and refills it in place instead
     * of replacing it.
     */
    private List<TestListBean> list;
    private TestListAdapter testListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与试题分析的考试列表是同一个布局
        setContentView(R.layout.activity_test_analysis);
        ButterKnife.bind(this);
        initView();
        getExamList();
    }

    private void initView() {
        tvTitle.setText(UiUtil.getString(getTitleId()));
        list = new ArrayList<>();
        testListAdapter = new TestListAdapter(this, list);
        lvTest.setAdapter(testListAdapter);
        lvTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens the exam only when isFastClick() returns true.
                if (isFastClick()) {
                    startActivity(getExamIntent(list.get(position)));
                }
            }
        });
    }

    /**
     * Override point for the header title; this class uses the achievement report string.
     */
    protected int getTitleId() {
        return R.string.P0000_tv_gv1_1;
    }

    /**
     * 点一场考试打开的界面
     */
    protected Intent getExamIntent(TestListBean exam) {
        Intent intent = new Intent(this, SubjectReportActivity.class);
        intent.putExtra("exam_id", exam.getId());
        intent.putExtra("exam_name", exam.getName());
        return intent;
    }

    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * 考试列表（最近的在前）
     */
    private void getExamList() {
        SelectExamHistoryInfoBean selectExamHistoryInfoBean = new SelectExamHistoryInfoBean();
        // The student is taken from the saved login info's studentTeacherId, so a user must be
        // logged in.
        selectExamHistoryInfoBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        PageQueryBean pageQueryBean = new PageQueryBean();
        pageQueryBean.setPageNum(PAGE_NUM);
        pageQueryBean.setPageSize(PAGE_SIZE);
        selectExamHistoryInfoBean.setPageQuery(pageQueryBean);
        showLoading();
        new HttpImpl().selectExamHistoryInfo(new HttpInterface() {
            @Override
            public void success(String data) {
                cancelLoading();
                SelectExamHistoryInfoResultBean resultBean = null;
                // A body that fails to parse is caught and treated like a missing result: the
                // loading indicator is already gone and the screen is left as it was.
                try {
                    resultBean = new Gson().fromJson(data, SelectExamHistoryInfoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean == null || resultBean.getMeta() == null) {
                    return;
                }
                // A failed meta shows the server message and returns before list.clear(), so rows
                // from an earlier load stay.
                if (!resultBean.getMeta().isSuccess()) {
                    ToastUtil.showText(resultBean.getMeta().getMessage());
                    return;
                }
                // Cleared only after a successful meta; a null data or list then leaves it empty
                // and shows the empty view.
                list.clear();
                if (resultBean.getData() != null && resultBean.getData().getList() != null) {
                    for (SelectExamHistoryInfoResultDataListBean exam : resultBean.getData().getList()) {
                        TestListBean testListBean = new TestListBean();
                        // examCode becomes the id handed on to the report screen, and examTime is
                        // formatted with DateUtil.longToStr for display.
                        testListBean.setId(exam.getExamCode());
                        testListBean.setName(exam.getExamName());
                        testListBean.setDate(DateUtil.longToStr(exam.getExamTime()));
                        testListBean.setPoint(exam.getExamScore());
                        list.add(testListBean);
                    }
                }
                // ll and llNone are toggled together, so exactly one of the list and the empty
                // view shows.
                ll.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                llNone.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                testListAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String data) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, selectExamHistoryInfoBean);
    }
}
