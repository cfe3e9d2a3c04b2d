/*
 * Shows the student's test reports as a paged list, filtered by subject and by a month range. The
 * subject and month pickers, the retry button and both activity results end in
 * getParentPagerListFirst, which resets the page to 1, swaps in an empty list and calls
 * refreshData. Scrolling to the bottom calls refreshData with the next page instead. refreshData
 * appends each response to the shared list field and hands the whole list to the adapter. It then
 * switches between the list and the retry panel through badNetwork, and tapping a row opens a
 * paper detail screen for that row.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.papers.PaperHaveDoneDetailActivity;
import com.example.administrator.parentsclient.activity.papers.PaperNotDoneDetailActivity;
import com.example.administrator.parentsclient.adapter.papers.TestPagerAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.MonthChooseBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.bean.papers.PaperListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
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

import java.util.ArrayList;
import java.util.List;

//我的检测报告

public class MyselfDetectionReportAct extends BaseActivity {

    /**
     * These views are filled in by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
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
    @BindView(R.id.build_tv)
    TextView build_tv;
    @BindView(R.id.textpaper_rcy)
    RecyclerView textpaperRcy;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.none_ll)
    LinearLayout noneDataLl;
    @BindView(R.id.choose_rl)
    RelativeLayout chooseRl;
    // 当前页码
    private int pageNum = 0;
    // 科目id
    private int subjectId;
    // bean数据
    private PaperListBean bean;
    // 请求数据
    private List<PaperListBean.DataBean.ListBean> list;
    // 选择科目弹窗
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    // 学生Id
    private String studentNo;
    // 适配器
    private TestPagerAdapter adapter;

    /**
     * onActivityResult checks this request code for a returned month choice; a returned subject
     * choice is matched on request code 200 instead.
     */
    private final int REQUEST_CODE = 100;
    //月份选择弹窗
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    /**
     * refreshData passes this month range text to DateUtil to get the start and end dates. It
     * starts as the one-month string and is replaced by the month popup or by a returned
     * chooseMonth extra.
     */
    private String chooseMonth = UiUtil.getString(R.string.one_month);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myselfdetectionreport);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        // initData runs after initView because it attaches a click listener to the adapter that
        // initView creates.
        initData();
    }

    @OnClick({R.id.subject_tv, R.id.build_tv, R.id.refresh_tv, R.id.ll_header_left, R.id.tv_choose_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择时间
            case R.id.tv_choose_item:

                // A new popup is built on each tap. Its callback closes it, keeps the raw month
                // name for the date lookup, shows that name without spaces and reloads from page
                // 1.
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(this, new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean bean) {

                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = bean.getMonthName();
                        tvChooseItem.setText(chooseMonth.replace(" ", ""));
                        pageNum = 1;
                        //获取数据
                        getParentPagerListFirst();
                    }
                });

                mShowPopChooseMonthWindow.showAtLocationPopupWindow();

                break;
            case R.id.subject_tv:// 选择学科
                // Subjects follow the same pattern: the chosen subject id becomes the filter for
                // every later request, and the list reloads from the first page.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        subjectId = bean.getSubjectId();
                        subjectTv.setText(bean.getSubjectName());
                        pageNum = 1;
                        // 点击item 选择学科 改变list数据（根据学科还有id）
                        getParentPagerListFirst();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
            // A retry after a failed request reloads from page 1 with the current subject and
            // month.
            case R.id.refresh_tv:
                getParentPagerListFirst();
                break;
            case R.id.ll_header_left:// 返回键
                finish();
                break;
        }
    }

    private void initView() {
        tvChooseItem.setText(chooseMonth);
        tvHeaderCenter.setText(getString(R.string.myselfReport));
        // 设置list的moudle
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyselfDetectionReportAct.this);
        textpaperRcy.setLayoutManager(linearLayoutManager);
        // 创建适配器
        adapter = new TestPagerAdapter(MyselfDetectionReportAct.this);
        textpaperRcy.setAdapter(adapter);
        // 不可下拉刷新
        smartRefreshRcy.setEnableRefresh(false);
        // 可上拉加载更多
        smartRefreshRcy.setEnableLoadmore(true);
        // Each load-more moves the field to the next page and requests it. For example, after the
        // first page pageNum goes from 1 to 2 and that response is appended to the rows already
        // shown.
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum = pageNum + 1;
                refreshData(pageNum);
                // finishLoadmore is called straight after refreshData returns, not from the
                // response callbacks.
                smartRefreshRcy.finishLoadmore();
            }
        });
    }

    private void initData() {
        // 获取科目列表
        List<SubjectChooseBean> mListSubjects = MyApplication.getInstance().getListSubjects();
        // With no cached subject list, subjectId stays 0 and the subject label keeps its layout
        // text unless the intent supplies a subject.
        if (mListSubjects != null && mListSubjects.size() > 0) {
            // 默认选中第一个学科
            subjectId = mListSubjects.get(0).getSubjectId();
            String subjectName = mListSubjects.get(0).getSubjectName();
            subjectTv.setText(subjectName);
        }
        // 从科目选择页 (PaperChooseSubjectActivity) 进来时用选中的科目
        if (getIntent().hasExtra("subjectId")) {
            // An incoming subjectId extra overrides the first-subject default, and the subjectName
            // extra replaces the label.
            subjectId = getIntent().getIntExtra("subjectId", 0);
            subjectTv.setText(getIntent().getStringExtra("subjectName"));
        }
        // 获取学生id
        studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        // 网络请求  获取试卷信息
        getParentPagerListFirst();

        // The listener indexes into the list field, so pos must refer to the list last passed to
        // the adapter. Each tap passes through the isFastClick check before any screen opens.
        adapter.setiClickListener(new TestPagerAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (isFastClick()) {
                    // Status 1 opens the finished-paper screen and any other value opens the
                    // unfinished one; refreshData sets every loaded item to 1 before showing it.
                    // Both screens receive the same push id, paper id, title, type and current
                    // subject id.
                    if (list.get(pos).getPaperStatus() == 1) {
                        Intent intent = new Intent(MyselfDetectionReportAct.this, PaperHaveDoneDetailActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());
                        intent.putExtra("paperTitle", list.get(pos).getPaperTitle());
                        intent.putExtra("paperType", list.get(pos).getPaperType());
                        intent.putExtra("subjectId", subjectId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyselfDetectionReportAct.this, PaperNotDoneDetailActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());
                        intent.putExtra("paperTitle", list.get(pos).getPaperTitle());
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("paperType", list.get(pos).getPaperType());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    // 获取allList
    private void getParentPagerListFirst() {
        // cancelLoading in badNetwork, which each response callback calls, balances this
        // showLoading.
        showLoading();
        // Page and list are reset together so that rows from the previous filter are dropped
        // before the new first page is requested.
        pageNum = 1;
        // list初始化清空
        list = new ArrayList<>();
        // 获取列表并刷新
        refreshData(pageNum);
    }

    // 刷新列表
    private void refreshData(final int pageNum) {
        // 根据所选月份获取起止日期
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);

        // The pageNum parameter shadows the field and is the value captured by the callback. Each
        // request carries studentNo, the current subject id and both dates from the month range.
        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String response) {
                // Each response's rows are appended to the list field, so the adapter always
                // receives the whole accumulated list, not just the new page.
                bean = new Gson().fromJson(response, PaperListBean.class);
                list.addAll(bean.getData().getList());
                // The empty picture depends on the accumulated list, so a later page that returns
                // nothing leaves it hidden while earlier rows remain.
                if (list.size() == 0) {
                    // 显示无数据图片
                    noneDataLl.setVisibility(View.VISIBLE);
                } else {
                    noneDataLl.setVisibility(View.GONE);
                }
                // 设置状态 完成 --1
                for (PaperListBean.DataBean.ListBean listBean : list) {
                    listBean.setPaperStatus(1);
                }
                adapter.setList(list);

                // A later page with fewer than 10 rows is taken as the end. For example, page 3
                // returning 4 rows shows the no-more toast, while a short first page shows
                // nothing.
                if (pageNum > 1 && bean.getData().getList().size() < 10) {
                    ToastUtil.showText(getString(R.string.no_more));
                }
                badNetwork(false);
            }

            @Override
            public void fail(String reason) {
                // Both failure paths hide the list and the pickers and show the retry panel; the
                // list field keeps the rows it already had.
                badNetwork(true);
            }

            @Override
            public void netError() {
                badNetwork(true);
            }
        }, studentNo, 2, pageNum, subjectId, date[0], date[1], 1);
    }

    /**
     * true shows only the retry panel. false brings back the list, the refresh layout, the pickers
     * and the subject label, but leaves the empty-data panel as refreshData set it. Either way the
     * loading dialog is closed.
     */
    private void badNetwork(boolean net) {
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            chooseRl.setVisibility(View.GONE);
            noneDataLl.setVisibility(View.GONE);
            smartRefreshRcy.setVisibility(View.GONE);
            textpaperRcy.setVisibility(View.GONE);
            subjectTv.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            smartRefreshRcy.setVisibility(View.VISIBLE);
            chooseRl.setVisibility(View.VISIBLE);
            textpaperRcy.setVisibility(View.VISIBLE);
            subjectTv.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A month returned for REQUEST_CODE has its spaces stripped before it is stored, unlike
        // the popup path. This branch requires a non-null intent that carries a chooseMonth extra.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth").replace(" ", "");
            tvChooseItem.setText(chooseMonth.replace(" ", ""));
            pageNum = 1;
            //获取数据
            getParentPagerListFirst();
        } else if (requestCode == 200 && resultCode == 200) {
            subjectId = data.getIntExtra("subjectId", 0);
            subjectTv.setText(data.getStringExtra("subjectName"));
            pageNum = 1;
            getParentPagerListFirst();
        }
    }
}
