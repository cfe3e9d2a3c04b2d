/*
 * Shows a paged list of papers for the logged-in student, filtered by one subject and a month
 * range, and opens a detail screen when a row is tapped. onCreate binds the views, then initView
 * sets up the list and load-more, then initData picks the subject, reads the student id, loads the
 * first page and installs the click handler. getParentPagerListFirst resets the shared list and
 * page counter before refreshData requests a page, and load-more, the month and subject pop-ups,
 * the retry button and onActivityResult all go through this same path. Each successful response is
 * appended to the list and handed to the adapter, and badNetwork switches between the list views
 * and a retry panel.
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

public class ErrorExportReportAct extends BaseActivity {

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
     * Login id read in initData; it is sent with every list request, so it must be set before the
     * first load.
     */
    private String studentNo;
    /**
     * Rows from every page fetched since the last reset; the click handler indexes into it by
     * adapter position, so it must stay in the same order as the adapter's rows.
     */
    private List<PaperListBean.DataBean.ListBean> list;
    private PaperListBean bean;
    /**
     * Page counter: getParentPagerListFirst sets it to 1 and load-more increments it, so the
     * initial 0 is never sent.
     */
    private int pageNum = 0;
    /**
     * Subject filter sent with each request; it stays 0 if neither the app-wide subject list nor
     * the intent supplies one.
     */
    private int subjectId;
    private TestPagerAdapter adapter;
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    /**
     * Matched in onActivityResult for a month result; a subject result is matched by request code
     * 200 instead.
     */
    private final int REQUEST_CODE = 100;
    /**
     * Month label that DateUtil.getDayDateFromStr turns into the start and end dates of each
     * request; it is replaced by the month pop-up or by onActivityResult.
     */
    private String chooseMonth = UiUtil.getString(R.string.one_month);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errorexportreport);
        // Must run after setContentView so the views can be found, and before initView, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvChooseItem.setText(chooseMonth);
        tvHeaderCenter.setText(getString(R.string.falseExportReport));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        textpaperRcy.setLayoutManager(linearLayoutManager);
        adapter = new TestPagerAdapter(this);
        textpaperRcy.setAdapter(adapter);
        // Pull-to-refresh is off, so further pages are only requested by load-more at the bottom
        // of the list.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setEnableLoadmore(true);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter advances before the request and the list is not reset, so the next
                // page's rows are appended to those already shown.
                pageNum++;
                refreshData(pageNum);
                // Called right after the request is started, so the load-more footer closes before
                // the response arrives.
                smartRefreshRcy.finishLoadmore();
            }
        });
    }

    private void initData() {
        // Default subject is the first entry of the app-wide list; when that list is null or
        // empty, subjectId and the label keep their current values.
        List<SubjectChooseBean> Datas = MyApplication.getInstance().getListSubjects();
        if (Datas != null && Datas.size() > 0) {
            String subjectName = Datas.get(0).getSubjectName();
            subjectId = Datas.get(0).getSubjectId();
            subjectTv.setText(subjectName);
        }
        // 从科目选择页 (PaperChooseSubjectActivity) 进来时用选中的科目
        if (getIntent().hasExtra("subjectId")) {
            // Applied after the default, so a subject passed in the intent overrides the first
            // subject from the app list.
            subjectId = getIntent().getIntExtra("subjectId", 0);
            subjectTv.setText(getIntent().getStringExtra("subjectName"));
        }
        studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        getParentPagerListFirst();
        adapter.setiClickListener(new TestPagerAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (isFastClick()) {
                    // Status 1 opens PaperHaveDoneDetailActivity, any other status
                    // PaperNotDoneDetailActivity; both receive the same extras, including the
                    // current subjectId.
                    if (list.get(pos).getPaperStatus() == 1) {
                        Intent intent = new Intent(ErrorExportReportAct.this, PaperHaveDoneDetailActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());
                        intent.putExtra("paperTitle", list.get(pos).getPaperTitle());
                        intent.putExtra("paperType", list.get(pos).getPaperType());
                        intent.putExtra("subjectId", subjectId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ErrorExportReportAct.this, PaperNotDoneDetailActivity.class);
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

    private void getParentPagerListFirst() {
        // Paired with cancelLoading in badNetwork, which runs on success, fail and netError alike.
        showLoading();
        pageNum = 1;
        // A fresh list keeps rows from an earlier filter out of the new results; the adapter
        // receives it on the next successful response.
        list = new ArrayList<>();
        refreshData(pageNum);

    }

    /**
     * The parameter shadows the field, so the callback tests the page this request was made for,
     * even if the field changes in the meantime.
     */
    private void refreshData(final int pageNum) {
        // date[0] and date[1] are sent as the start and end of the range.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String response) {
                bean = new Gson().fromJson(response, PaperListBean.class);
                // After a reset the list is empty, so page 1 leaves it holding just that page.
                list.addAll(bean.getData().getList());
                // The empty panel depends on the total accumulated rows: an empty later page after
                // earlier rows leaves it hidden.
                if (list.size() == 0) {
                    noneDataLl.setVisibility(View.VISIBLE);
                } else {
                    noneDataLl.setVisibility(View.GONE);
                }
                // every listed paper is treated as done, so a click opens the done-detail screen
                for (PaperListBean.DataBean.ListBean listBean : list) {
                    listBean.setPaperStatus(1);
                }
                adapter.setList(list);
                // A short page means no more data: for example page 3 with 4 rows shows the toast,
                // while the first page never does, even with fewer than 10 rows.
                if (pageNum > 1 && bean.getData().getList().size() < 10) {
                    ToastUtil.showText(getString(R.string.no_more));
                }

                badNetwork(false);
            }

            @Override
            public void fail(String message) {
                // Both failure callbacks show the retry panel and hide the list and filters.
                badNetwork(true);
            }

            @Override
            public void netError() {
                badNetwork(true);
            }
        }, studentNo, 5, pageNum, subjectId, date[0], date[1], 1);
    }

    /**
     * true hides the filter bar, list and subject label and shows the retry panel; false reverses
     * this but leaves noneDataLl alone, so the empty-state choice made in success stands.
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

    /**
     * One handler for the five clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_choose_item, R.id.subject_tv, R.id.refresh_tv, R.id.build_tv, R.id.ll_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_item:
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(ErrorExportReportAct.this, new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean bean) {
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = bean.getMonthName();
                        // Spaces are stripped only from the displayed text; chooseMonth keeps them
                        // when it is passed to DateUtil.
                        tvChooseItem.setText(chooseMonth.replace(" ", ""));
                        pageNum = 1;
                        getParentPagerListFirst();
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.subject_tv:
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(ErrorExportReportAct.this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        subjectId = bean.getSubjectId();
                        subjectTv.setText(bean.getSubjectName());
                        pageNum = 1;
                        getParentPagerListFirst();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
            case R.id.refresh_tv:
                // Retry reloads from page 1 with the current month and subject.
                getParentPagerListFirst();
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.build_tv:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with result 200 carries a month, and request code 200 with result 200
        // carries a subject. On this path the month is stored with its spaces removed, whereas the
        // pop-up path keeps them.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth").replace(" ", "");
            tvChooseItem.setText(chooseMonth.replace(" ", ""));
            pageNum = 1;
            getParentPagerListFirst();
        } else if (requestCode == 200 && resultCode == 200) {
            subjectId = data.getIntExtra("subjectId", 0);
            subjectTv.setText(data.getStringExtra("subjectName"));
            pageNum = 1;
            getParentPagerListFirst();
        }
    }
}
