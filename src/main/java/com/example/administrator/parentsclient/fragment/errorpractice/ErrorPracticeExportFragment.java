/*
 * Shows a paged list of papers fetched for the current subject and date range, and opens a
 * finished or unfinished paper screen when an item is tapped. onCreateView reads the subject from
 * ErrorPracticeListActivity.instance. initView then fills both date labels and the list, and
 * initData records today and the date six months back before issuing the first request.
 * refreshData takes its range straight from the two labels, sends the current pageNum and appends
 * each returned page to the shared list that the adapter displays. Subject and month changes reset
 * pageNum to 1 and clear the list before reloading, as does a picked date when subjectId is
 * non-zero, while load-more only increments pageNum.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorHaveDoneActivity;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorHaventDoneActivity;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.adapter.errorpractice.ErrorPortAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.error.ErrorExportBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class ErrorPracticeExportFragment extends BaseFragment {


    /**
     * Set in onCreateView and released in onDestroyView; once unbound, the view fields are null,
     * and the request callbacks check for that before touching any view.
     */
    Unbinder unbinder;
    @BindView(R.id.errorRepeat_rcy)
    RecyclerView errorExportRcy;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    @BindView(R.id.fromDate_tv)
    TextView fromDateTv;
    @BindView(R.id.toDate_tv)
    TextView toDateTv;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;

    /**
     * Today's date with a 1-based month, filled by initData; it is the picker's latest selectable
     * day and the default "to" selection.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * The date six months before today, used as the default "from" selection so the picker opens
     * on the same day the from label was initialised to.
     */
    private int currentYearBefore6;
    private int currentMonthBefore6;
    private int currentDayBefore6;

    /**
     * Dates accepted from the picker; a year of 0 means that end has not been picked yet, which
     * selects the default picker position and the comparison branch.
     */
    private int fromYear;
    private int fromMonth;
    private int fromDay;
    private int toYear;
    private int toMonth;
    private int toDay;
    private ErrorPortAdapter adapter;
    /**
     * 1-based page index sent with each request; load-more increments it and every filter change
     * resets it to 1.
     */
    private int pageNum = 1;
    private Context context;
    private String chooseMonth = "三个月";
    /**
     * Accumulates every page received so far; the adapter is handed this same list, and item taps
     * index into it by position.
     */
    private List<ErrorExportBean.DataBean.ListBean> list = new ArrayList<>();
    private int subjectId;

    public ErrorPracticeExportFragment() {
    }

    /**
     * Stores the choice, then restarts paging from page 1 with an emptied list so old results are
     * not mixed with the new ones.
     */
    public void setChooseMonth(String chooseMonth) {
        this.chooseMonth = chooseMonth;
        pageNum = 1;
        list.clear();
        refreshData();
    }

    /**
     * Same reset-and-reload as setChooseMonth, for a newly chosen subject.
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        pageNum = 1;
        list.clear();
        refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_errorrpracticeepeat, container, false);
        unbinder = ButterKnife.bind(this, view);

        //先获取传过来的参数，再请求接口
        subjectId = ErrorPracticeListActivity.instance.getSubjectId();
        context = getContext();
        // initView must run before initData, because the first request in refreshData reads its
        // range from the date labels that initView fills.
        initView();
        initData();
        return view;
    }

    /**
     * Left empty; the first load is started directly from onCreateView through initData.
     */
    @Override
    protected void lazyLoad() {

    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add clamps the day to the target month's length, so the 31st moved back six
        // months into a 30-day month becomes the 30th.
        calendar.add(Calendar.MONTH, -6);
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy/MM/dd");//格式化
        String fushu = sdformat.format(calendar.getTime());
        fromDateTv.setText(fushu);
        // Both labels hold slash-separated dates, which refreshData converts to dashes for the
        // request.
        toDateTv.setText(DateUtil.longToYyyyMMdd(System.currentTimeMillis()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        errorExportRcy.setLayoutManager(linearLayoutManager);
        adapter = new ErrorPortAdapter(getContext());
        errorExportRcy.setAdapter(adapter);

        // Pull-to-refresh is off; only load-more at the bottom fetches further pages.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page; refreshData appends its results instead of replacing the
                // list.
                pageNum++;
                refreshData();

                // This runs right after the request is started, so list.size() still counts only
                // earlier pages; with fewer than 10 items loaded, e.g. a first page of 7, the
                // no-more toast appears at once.
                if (pageNum > 1 && list.size() < 10) {
                    ToastUtil.showText(getString(R.string.no_more));
                }
            }
        });

        adapter.setiClickListener(new ErrorPortAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Opens a paper only when isFastClick() returns true.
                if (isFastClick()) {
                    // Status 1 opens the completed-paper screen and any other value opens the
                    // pending one; both receive the same two ids as extras.
                    if (list.get(pos).getPaperStatus() == 1) {
                        //已完成
                        Intent intent = new Intent(getActivity(), ErrorHaveDoneActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());
                        startActivity(intent);
                    } else {
                        //待完成
                        Intent intent = new Intent(getActivity(), ErrorHaventDoneActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initData() {

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January reads as 0 and is stored as 1 to match the
        // picker's 1-based months.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        calendar1.add(Calendar.MONTH, -6);
        currentYearBefore6 = calendar1.get(Calendar.YEAR);
        currentMonthBefore6 = calendar1.get(Calendar.MONTH) + 1;
        currentDayBefore6 = calendar1.get(Calendar.DATE);

        // First request, for page 1 of the default six-month range.
        refreshData();
    }

    public void refreshData() {
        // The range comes from the label text, so both labels must already show a date;
        // "yyyy/MM/dd" becomes "yyyy-MM-dd" for the request.
        String startTime = fromDateTv.getText().toString().replace("/", "-");
        String endTime = toDateTv.getText().toString().replace("/", "-");

        HttpImpl http = new HttpImpl();
        // Results arrive in callbacks, and each one returns early if smartRefreshRcy is null,
        // which is the case once the bindings have been cleared in onDestroyView.
        http.getParentPagerList(new HttpInterface() {
            @Override
            public void success(String data) {
                if (smartRefreshRcy == null) {
                    return;
                }
                ErrorExportBean exportBean = new Gson().fromJson(data, ErrorExportBean.class);

                // When data is null, nothing is added and the bad-network state is left unchanged,
                // but load-more is still finished below.
                if (exportBean.getData() != null) {
                    list.addAll(exportBean.getData().getList());
                    // The empty state depends on the accumulated list, so an empty later page
                    // keeps the earlier results visible.
                    if (list.size() == 0) {
                        noData(true);
                    } else {
                        noData(false);
                    }

                    adapter.setList(list);
                    // A later page with fewer than 10 items, e.g. 4, signals that the end has been
                    // reached.
                    if (pageNum > 1 && exportBean.getData().getList().size() < 10) {
                        ToastUtil.showText(getString(R.string.no_more));
                    }
                    ErrorPracticeListActivity.instance.checkBadNetwork(false);
                }

                // Ends the load-more state whether or not the response carried data.
                smartRefreshRcy.finishLoadmore();

            }

            @Override
            public void fail(String message) {
                if (smartRefreshRcy == null) {
                    return;
                }
                smartRefreshRcy.finishLoadmore();
                // Failure and network error both end load-more and report the bad-network state to
                // the host activity.
                ErrorPracticeListActivity.instance.checkBadNetwork(true);

            }

            @Override
            public void netError() {
                if (smartRefreshRcy == null) {
                    return;
                }
                smartRefreshRcy.finishLoadmore();
                ErrorPracticeListActivity.instance.checkBadNetwork(true);
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), 4, pageNum, subjectId, startTime, endTime, 2);

    }

    /**
     * Swaps between the list and the empty-state layout; true hides both list views and shows
     * noneLl.
     */
    private void noData(boolean noData) {
        if (noData) {
            smartRefreshRcy.setVisibility(View.GONE);
            errorExportRcy.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        } else {
            smartRefreshRcy.setVisibility(View.VISIBLE);
            errorExportRcy.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        }
    }


    @Override
    public void refreshData(Object... obj) {

    }


    /**
     * Both labels share this handler, and the view id decides which end of the range the picker
     * edits.
     */
    @OnClick({R.id.fromDate_tv, R.id.toDate_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.fromDate_tv:
                if (isFastClick()) {
                    wheelPickerSetting("from");
                }
                break;
            case R.id.toDate_tv:
                if (isFastClick()) {
                    wheelPickerSetting("to");
                }
                break;
        }
    }


    private void wheelPickerSetting(final String orientation) {
        DatePicker picker = new DatePicker(getActivity());
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setContentPadding(0, 5);
        // The selectable range runs from 1900/1/1 up to today, so no future date can be picked.
        picker.setRangeEnd(currentYear, currentMonth, currentDay);
        picker.setRangeStart(1900, 1, 1);

        if (orientation.equals("from")) {
            // Opens on the previously accepted from date, or on the six-month-back default while
            // none has been picked (fromYear is 0).
            if (fromYear == 0) {
                picker.setSelectedItem(currentYearBefore6, currentMonthBefore6, currentDayBefore6);
            } else {
                picker.setSelectedItem(fromYear, fromMonth, fromDay);
            }
        } else {
            if (toYear == 0) {
                picker.setSelectedItem(currentYear, currentMonth, currentDay);
            } else {
                picker.setSelectedItem(toYear, toMonth, toDay);
            }
        }


        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Validates and applies the pick, then reloads page 1 only when a subject is set;
                // the reload runs whether or not the pick was accepted, using whatever the labels
                // now hold.
                compareFromWithTo(year, month, day);
                if (subjectId != 0) {
                    pageNum = 1;
                    list.clear();
                    refreshData();
                }
            }


            private void compareFromWithTo(String year, String month, String day) {
                // A from date is accepted unchecked while no to date has been picked; otherwise a
                // false result from compareTimeYyyyMmDd against the to label shows the compareTime
                // toast and keeps the old date.
                if (orientation.equals("from")) {
                    if (toYear == 0) {//未选择结束时间
                        fromYear = Integer.parseInt(year);
                        fromMonth = Integer.parseInt(month);
                        fromDay = Integer.parseInt(day);
                        fromDateTv.setText(year + "/" + month + "/" + day);
                    } else {

                        String fromTime = year + "/" + month + "/" + day;
                        String endTime = toDateTv.getText().toString();
                        boolean compare = DateUtil.compareTimeYyyyMmDd(fromTime, endTime);
                        if (!compare) {
                            com.example.administrator.parentsclient.utils.ToastUtil.showText(context.getString(R.string.compareTime));
                        } else {
                            fromYear = Integer.parseInt(year);
                            fromMonth = Integer.parseInt(month);
                            fromDay = Integer.parseInt(day);
                            fromDateTv.setText(year + "/" + month + "/" + day);
                        }
                    }
                } else {
                    // A to date is checked against the from label in both branches; a true result
                    // from compareYyyyMmDd rejects it with the compareTime toast, otherwise it is
                    // stored and shown.
                    if (fromYear == 0) {//未选择开始时间
                        String accurateTime = year + "/" + month + "/" + day;
                        String startTime = fromDateTv.getText().toString();
                        //需要比较两个时间
                        boolean compare = DateUtil.compareYyyyMmDd(accurateTime, startTime);

                        if (compare) {
                            com.example.administrator.parentsclient.utils.ToastUtil.showText(context.getString(R.string.compareTime));
                        } else {
                            toYear = Integer.parseInt(year);
                            toMonth = Integer.parseInt(month);
                            toDay = Integer.parseInt(day);
                            toDateTv.setText(year + "/" + month + "/" + day);
                        }
                    } else {
                        String accurateTime = year + "/" + month + "/" + day;
                        String startTime = fromDateTv.getText().toString();

                        boolean compare = DateUtil.compareYyyyMmDd(accurateTime, startTime);

                        if (compare) {
                            com.example.administrator.parentsclient.utils.ToastUtil.showText(context.getString(R.string.compareTime));
                        } else {
                            toYear = Integer.parseInt(year);
                            toMonth = Integer.parseInt(month);
                            toDay = Integer.parseInt(day);
                            toDateTv.setText(year + "/" + month + "/" + day);
                        }
                    }


                }
            }
        });

        picker.setTopBackgroundColor(ContextCompat.getColor(context, R.color.base_text_black));
        picker.setBackgroundColor(ContextCompat.getColor(context, R.color.base_text_black));
        picker.setDividerColor(ContextCompat.getColor(context, R.color.white));
        picker.setTextColor(ContextCompat.getColor(context, R.color.white));
        picker.setTextSize(14);
        picker.setTopLineColor(ContextCompat.getColor(context, R.color.white));
        picker.setLabel("", "", "");
        picker.setTitleTextColor(ContextCompat.getColor(context, R.color.white));
        picker.setTitleTextSize(14);
        picker.setTitleText(context.getString(R.string.chooseTime));
        picker.setDividerRatio(0);
        picker.show();
        picker.getSubmitButton().setTextColor(ContextCompat.getColor(context, R.color.white));
        picker.getCancelButton().setTextColor(ContextCompat.getColor(context, R.color.white));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so request callbacks that arrive later find
        // smartRefreshRcy null and stop.
        unbinder.unbind();
    }
}
