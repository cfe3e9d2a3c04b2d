/*
 * Lists a student's interactive practice records page by page, filtered by a subject and a month
 * range that the user picks from two pop-up windows. initData picks the starting subject, first
 * from the app-wide list and then from an intent extra if one is present, sets the three-month
 * range and loads page one. getPracticeListData is the single loading path. Pull-to-refresh, a new
 * subject or month, and an activity result all call it with isRefresh true to restart at page one,
 * while load-more calls it with false to append the next page. Tapping a row opens
 * InteractivePracticeDetailActivity with that record's id and subject.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import android.content.Context;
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

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.InteractivePracticeListAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.InteractivePracticeListBean;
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

/**
 * 互动练习列表
 */
public class InteractivePracticeListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;

    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;

    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;

    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;

    @BindView(R.id.list_practice)
    RecyclerView list_practice;

    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;

    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;

    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;

    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;

    @BindView(R.id.img_next)
    ImageView imgNext;

    @BindView(R.id.tv_choose)
    RelativeLayout tvChoose;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;

    /**
     * Passed to the adapter at construction; this class only clears it and appends to it, then
     * notifies the adapter, and never assigns a new list.
     */
    private List<InteractivePracticeListBean.DataBean.listDateBean> practiceData = new ArrayList<>();
    InteractivePracticeListAdapter practiceAdapter;

    /**
     * Matches the literal 100 that onActivityResult checks for a month result.
     */
    private final int REQUEST_CODE = 100;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    /**
     * Filter state read by every getPracticeListData call. chooseMonth keeps its original spacing
     * because DateUtil parses it; only the displayed label has the spaces removed.
     */
    private String chooseSubject = "";
    private String chooseMonth = "";
    private int subjectId;
    /**
     * The next page to request; it starts at 1, is reset by each refresh and advances after each
     * successful response.
     */
    private int pageNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactice_practice_list);
        ButterKnife.bind(this);

        initView();
        initData();

    }

    private void initView() {
        mContext = this;
        tvheaderCenter.setText(getResources().getText(R.string.txt_classroom_performance));

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        list_practice.setLayoutManager(manager);

        practiceAdapter = new InteractivePracticeListAdapter(mContext, practiceData);
        list_practice.setAdapter(practiceAdapter);

        // Pulling down restarts from page one; pulling up requests the page currently held in
        // pageNum and appends it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPracticeListData(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getPracticeListData(false);
            }
        });

        bindListener();
    }


    private void initData() {

        // The default subject is the first entry of the app-wide list; if that list is null or
        // empty, chooseSubject stays "" and subjectId stays 0.
        List<SubjectChooseBean> mListSubjects = MyApplication.getInstance().getListSubjects();
        if (mListSubjects != null) {
            if (mListSubjects.size() > 0) {
                chooseSubject = mListSubjects.get(0).getSubjectName();
                subjectId = mListSubjects.get(0).getSubjectId();
            }
        }

        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
            // When the subjectId extra is absent, it falls back to the default chosen above.
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
        }
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvHeaderRight.setVisibility(View.VISIBLE);


        // The range starts at the three-month option; spaces are stripped only for the label.
        chooseMonth = UiUtil.getString(R.string.three_month);
        tvChooseItem.setText(chooseMonth.replace(" ", ""));

        getPracticeListData(true);
    }

    private void getPracticeListData(final boolean isRefresh) {

        Map<String, String> headers = new HashMap<>();
        // The uid header is sent with every list request.
        headers.put("uid", SharePreferenceUtil.getUid());

        // The reset happens before the request is built, so a refresh always asks for page 1.
        if (isRefresh)
            pageNum = 1;

        // DateUtil turns the month choice into two date strings, which are sent as the first and
        // second date of the range.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);

        new HttpImpl().getInteractivePracticeList(new HttpInterface() {

            @Override
            public void success(String response) {
                InteractivePracticeListBean data = new Gson().fromJson(response, InteractivePracticeListBean.class);
                if (data.getMeta().isSuccess()) {
                    // Old rows are cleared only once a refresh succeeds, so a failed refresh
                    // leaves them on screen.
                    if (isRefresh)
                        practiceData.clear();
                    // Advances after each successful page: e.g. a refresh requests page 1 and
                    // leaves pageNum at 2, then the next load-more requests page 2 and leaves 3.
                    pageNum++;
                    practiceData.addAll(data.getData().getList());
                    practiceAdapter.notifyDataSetChanged();
                }

                // Runs whether or not meta reported success: load-more stays on while the latest
                // page returned items, and an empty page or missing data turns it off.
                if ((data.getData() != null && data.getData().getList().size() != 0)) {
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    refreshLayout.setEnableLoadmore(false);
                }

                practiceAdapter.notifyDataSetChanged();
                // Both finish calls are made because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();

            }

            @Override
            public void fail(String reason) {
                // Load-more is switched off only when nothing is listed, so existing rows still
                // allow another load-more attempt; passing false marks the refresh or load as
                // failed.
                if (practiceData.size()==0)
                    refreshLayout.setEnableLoadmore(false);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }

            @Override
            public void netError() {
                if (practiceData.size()==0)
                    refreshLayout.setEnableLoadmore(false);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), subjectId, date[0], date[1], pageNum, headers);

    }

    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        llHeaderRight.setOnClickListener(this);

        practiceAdapter.setOnClickListener(new InteractivePracticeListAdapter.OnClickListener() {
            @Override
            public void onClick(final int position, String subject) {
                // The detail screen opens only when isFastClick() returns true.
                if (isFastClick()) {
                    Intent intent = new Intent(mContext, InteractivePracticeDetailActivity.class);
                    // The record id and the row's subject string become the detail screen's
                    // "reportId" and "title" extras.
                    intent.putExtra("reportId", practiceData.get(position).getId());
                    intent.putExtra("title", subject);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // A new pop-up is built on each tap. Its callback closes it, stores the month with
                // its spacing intact, updates the label and reloads from page one.
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(this, new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean bean) {
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = bean.getMonthName();
                        tvChooseItem.setText(chooseMonth.replace(" ", ""));

                        getPracticeListData(true);
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;

            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                // As with the month pop-up, choosing a subject closes the window, replaces both
                // subject fields and the header text, then reloads from page one.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();

                        chooseSubject = bean.getSubjectName();
                        subjectId = bean.getSubjectId();

                        tvHeaderRight.setText(chooseSubject);

                        getPracticeListData(true);
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 100/200 carry a new month and 101/RESULT_OK a new subject; each replaces that
        // filter and reloads from page one. A subject result without a subjectId sets it to 0.
        if (requestCode == 100 && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            tvChooseItem.setText(chooseMonth.replace(" ", ""));
            getPracticeListData(true);
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            chooseSubject = data.getStringExtra("chooseSubject");
            subjectId = data.getIntExtra("subjectId", 0);
            tvHeaderRight.setText(chooseSubject);
            getPracticeListData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
