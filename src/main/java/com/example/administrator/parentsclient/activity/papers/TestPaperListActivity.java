/*
 * Shows a parent the test papers pushed for a student, filtered by one subject and a chosen
 * period, and opens either the finished-paper detail or the answering screen for a tapped row.
 * Every fresh load goes through getParentPagerListFirst, which sets the page counter to 1 and
 * replaces the shared list, while load-more only increments pageNum. refreshData appends each page
 * from the server to that list, hands the list to the adapter and switches between the content and
 * the retry layout through badNetwork. initData runs on every onResume, so page one is fetched
 * again whenever the screen comes back to the front. The subject and period pickers change
 * subjectId or chooseMonth and restart from page one.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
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

/**
 * Fuction:试卷列表界面
 */
public class TestPaperListActivity extends BaseActivity {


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
    /**
     * Page most recently requested. It is set to 1 for each fresh load and incremented by the
     * load-more listener, so pages are numbered from 1.
     */
    private int pageNum = 0;
    private PaperListBean bean;
    /**
     * Rows of all pages loaded since the last first-page reload. The adapter and the item click
     * handler both index into this same list, so a tapped position matches the row shown.
     */
    private List<PaperListBean.DataBean.ListBean> list;
    private TestPagerAdapter adapter;
    /**
     * Student id read from the saved login on each resume and sent with every request.
     */
    private String studentNo;
    /**
     * Subject filter sent with each request and passed on to the detail screens; it stays 0 when
     * the app-wide subject list is null or empty.
     */
    private int subjectId;//科目
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    /**
     * These request codes, together with result code 200, are how onActivityResult tells a month
     * reply from a subject reply.
     */
    private final int MONTH_REQUEST_CODE = 100;//周月选择框 requestCode
    private final int SUBJECT_REQUEST_CODE = 150;//科目选择框 requestCode
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;//科目选择框
    /**
     * Period label shown in tvChooseItem and turned into a date range for each request; it starts
     * as the one-month string.
     */
    private String chooseMonth = UiUtil.getString(R.string.one_month);
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testpaper);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * fuction:初始化控件，显示内容
     */
    private void initView() {
        tvChooseItem.setText(chooseMonth);
        tvHeaderCenter.setText(getString(R.string.hi_techPaper));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        textpaperRcy.setLayoutManager(linearLayoutManager);
        adapter = new TestPagerAdapter(this);
        textpaperRcy.setAdapter(adapter);
        //设置全局变量的科目数据给界面科目
        mListSubjects = MyApplication.getInstance().getListSubjects();
        if (mListSubjects != null && mListSubjects.size() > 0) {
            String subjectName = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
            subjectTv.setText(subjectName);
        }
        /*隐藏下拉刷新，显示加载刷新*/
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setEnableLoadmore(true);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//加载刷新
                // Advances the shared counter before requesting, so after page 1 the next scroll
                // asks for page 2, then page 3.
                pageNum++;
                refreshData(pageNum);
            }
        });


    }

    private void initData() {
        //获取用户信息
        studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        getParentPagerListFirst();
        // The listener reads list at click time, so it always sees the rows of the latest load.
        adapter.setiClickListener(new TestPagerAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Navigation only proceeds when isFastClick returns true.
                if (isFastClick()) {
                    // Status 1 opens the finished-paper detail, and any other status opens the
                    // answering screen. Both screens receive the same push id, paper id, title,
                    // type and the current subjectId.
                    if (list.get(pos).getPaperStatus() == 1) {//已做，进入已做试卷详情界面
                        Intent intent = new Intent(TestPaperListActivity.this, PaperHaveDoneDetailActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());//试卷id
                        intent.putExtra("paperTitle", list.get(pos).getPaperTitle());//试卷名称
                        intent.putExtra("paperType", list.get(pos).getPaperType());//试卷类型
                        intent.putExtra("subjectId", subjectId);
                        startActivity(intent);
                    } else {//未做，进入做题
                        Intent intent = new Intent(TestPaperListActivity.this, PaperNotDoneDetailActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());//试卷id
                        intent.putExtra("paperTitle", list.get(pos).getPaperTitle());//试卷名称
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("paperType", list.get(pos).getPaperType());//试卷类型
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * fuction:获取第一页数据
     */
    private void getParentPagerListFirst() {
        // The loading indicator shown here is hidden again by cancelLoading in badNetwork.
        showLoading();
        pageNum = 1;
        // A new list is created rather than the old one being cleared, so rows from a previous
        // subject or period are gone before page 1 is appended.
        list = new ArrayList<>();
        refreshData(pageNum);
    }

    /**
     * fuction:请求数据
     */
    private void refreshData(final int pageNum) {
        //根据所选周期获取起止日期
        String[] dateMonth = DateUtil.getDayDateFromStr(chooseMonth);
        // Requests one page for studentNo, subjectId and the range dateMonth[0] to dateMonth[1],
        // with the two other numeric arguments fixed. The results arrive only through the
        // callbacks, which update the views directly.
        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String response) {
                bean = new Gson().fromJson(response, PaperListBean.class);
                try {
                    // Appends this page to the rows already loaded. A null data object or a null
                    // list makes this throw, and the catch turns that into the retry layout.
                    list.addAll(bean.getData().getList());
                    // The empty view depends on the whole list, not on this page, so an empty
                    // later page leaves the earlier rows on screen.
                    if (list.size() == 0) {
                        noneDataLl.setVisibility(View.VISIBLE);
                    } else {
                        noneDataLl.setVisibility(View.GONE);
                    }
                    adapter.setList(list);
                    // Full pages hold 10 rows. For example, page 3 returning 4 rows shows the
                    // no-more toast, while page 1 returning 4 rows shows none because pageNum is
                    // 1.
                    if (pageNum > 1 && bean.getData().getList().size() < 10) {
                        ToastUtil.showText(getString(R.string.no_more));
                    }
                    smartRefreshRcy.finishLoadmore();
                    // Restores the content views and hides the loading indicator.
                    badNetwork(false);
                } catch (Exception e) {
                    Log.e("TestPaperListActivity", "e:" + e);
                    badNetwork(true);
                }
            }

            // Both failure callbacks stop the load-more animation and switch to the retry layout;
            // the rows already in list are kept for the next successful load.
            public void fail(String message) {
                smartRefreshRcy.finishLoadmore();
                badNetwork(true);
            }

            public void netError() {
                smartRefreshRcy.finishLoadmore();
                badNetwork(true);
            }
        }, studentNo, 1, pageNum, subjectId, dateMonth[0], dateMonth[1], 2);


    }

    /**
     * fuction:网络异常时切换显示
     *
     * @param isbadNetwork
     */
    private void badNetwork(boolean isbadNetwork) {
        // The error state hides the list, the filters and the empty view, and shows only
        // refreshLl, whose refresh_tv restarts from page one.
        if (isbadNetwork) {
            refreshLl.setVisibility(View.VISIBLE);
            chooseRl.setVisibility(View.GONE);
            noneDataLl.setVisibility(View.GONE);
            smartRefreshRcy.setVisibility(View.GONE);
            textpaperRcy.setVisibility(View.GONE);
            build_tv.setVisibility(View.GONE);
            subjectTv.setVisibility(View.GONE);
        } else {
            // This branch leaves noneDataLl untouched, so the empty-state choice made in success
            // stands.
            refreshLl.setVisibility(View.GONE);
            smartRefreshRcy.setVisibility(View.VISIBLE);
            chooseRl.setVisibility(View.VISIBLE);
            textpaperRcy.setVisibility(View.VISIBLE);
            build_tv.setVisibility(View.VISIBLE);
            subjectTv.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so the loading indicator is hidden after every call.
        cancelLoading();
    }

    @OnClick({R.id.ll_header_left, R.id.build_tv, R.id.refresh_tv, R.id.subject_tv, R.id.tv_choose_item,R.id.tv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_item: //选择周月框
                // A new month popup is built on each click. Choosing an item closes it, stores the
                // period and reloads page one with the new date range.
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(TestPaperListActivity.this, new ShowPopChooseMonthWindow
                        .OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean bean) {
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = bean.getMonthName();
                        tvChooseItem.setText(chooseMonth);
                        getParentPagerListFirst();
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.build_tv://失分组卷
                // Opens the lost-points screen for the current subjectId, only when isFastClick
                // returns true.
                if (isFastClick()) {
                    Intent intent = new Intent(this, LosePointsActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    startActivity(intent);
                }
                break;
            case R.id.subject_tv: //选择科目
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(TestPaperListActivity.this, new
                        ShowPopChooseSubjectWindow.OnItemChooseSubject(){
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        // subjectId is updated before getParentPagerListFirst so the reload
                        // filters by the new subject.
                        showLoading();
                        subjectTv.setText(bean.getSubjectName());
                        subjectId = bean.getSubjectId();
                        getParentPagerListFirst();
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                    }
                });

                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();

                break;
            case R.id.refresh_tv://点击刷新，重新加载控件
                if (isFastClick()) {
                    getParentPagerListFirst();
                }
                break;
            case R.id.ll_header_left://返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A month reply has its spaces removed before it is stored. A subject reply falls back to
        // 0 when subjectId is absent. Neither branch reloads here; the onResume that follows the
        // result does.
        if (requestCode == MONTH_REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth").replace(" ", "");
            tvChooseItem.setText(chooseMonth);

        } else if (requestCode == SUBJECT_REQUEST_CODE && resultCode == 200) {
            subjectTv.setText(data.getStringExtra("subjectName"));
            subjectId = data.getIntExtra("subjectId", 0);
        }
    }
}
