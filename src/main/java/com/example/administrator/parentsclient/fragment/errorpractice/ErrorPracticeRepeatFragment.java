/*
 * Shows a paged list of repeat-practice papers for one subject within a from/to date range, and
 * opens a done or not-done paper screen when an item is tapped. onCreateView binds the views and
 * reads the subject from ErrorPracticeListActivity.instance. initView then sets the default
 * six-month range and wires the list, and initData works out the picker defaults and runs the
 * first refreshData. refreshData sends the date labels, page number and subject to HttpImpl and
 * appends each returned page to the shared list that the adapter shows. Changing the subject, the
 * month choice or a date resets pageNum to 1 and clears the list before reloading, while load-more
 * only increments pageNum.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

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
import com.example.administrator.parentsclient.adapter.errorpractice.ErrorRepeatAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.error.ErrorRepeatBean;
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

public class ErrorPracticeRepeatFragment extends BaseFragment {


    @BindView(R.id.errorRepeat_rcy)
    RecyclerView errorRepeatRcy;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    @BindView(R.id.fromDate_tv)
    TextView fromDateTv;
    @BindView(R.id.toDate_tv)
    TextView toDateTv;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;


    /**
     * Set in onCreateView and released in onDestroyView; after unbind the view fields are null,
     * and the network callbacks check for that.
     */
    Unbinder unbinder;
    private int subjectId;
    /**
     * Page index sent with each request, starting at 1; reset to 1 whenever a filter changes and
     * incremented by load-more.
     */
    private int pageNum = 1;
    private ErrorRepeatAdapter adapter;
    /**
     * Last dates picked in the wheel picker; a year of 0 means that end has not been picked yet,
     * so the picker falls back to the current or six-months-ago defaults.
     */
    private int fromYear, fromMonth, fromDay;
    private int toYear, toMonth, toDay;
    /**
     * Filled by initData with months in the range 1-12, so they can be handed straight to the
     * picker.
     */
    private int currentYear, currentMonth, currentDay;
    private int currentYearBefore6, currentMonthBefore6, currentDayBefore6;
    private Context context;
    private String chooseMonth = "三个月";
    /**
     * Every loaded page accumulates here; the adapter is given this same list, and item taps index
     * into it by adapter position.
     */
    private List<ErrorRepeatBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Stores the month choice, then restarts paging from page 1 with an empty list and reloads.
     */
    public void setChooseMonth(String chooseMonth) {
        this.chooseMonth = chooseMonth;
        pageNum = 1;
        list.clear();
        refreshData();

    }

    /**
     * 当前选择的科目
     *
     * @param subjectId
     */
    public void setSubjectId(int subjectId) {
        // Clearing the list first keeps items of the old subject out of the new results, since
        // refreshData only appends.
        this.subjectId = subjectId;
        pageNum = 1;
        list.clear();
        refreshData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_errorrpracticeepeat, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Depends on ErrorPracticeListActivity.instance being set, so the fragment must be hosted
        // after that activity has been created.
        subjectId = ErrorPracticeListActivity.instance.getSubjectId();
        context =getContext();
        // initView must run before initData because refreshData reads the date labels and feeds
        // the adapter that initView creates.
        initView();
        initData();
        return view;
    }

    /**
     * 初始化view
     */
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add moves the year back as needed and clamps the day to the end of a shorter
        // month, so the label always holds a valid date six months before today.
        calendar.add(Calendar.MONTH, -6);
        fromDateTv.setText(new SimpleDateFormat("yyyy/MM/dd").format(calendar.getTime()));
        toDateTv.setText(DateUtil.longToYyyyMMdd(System.currentTimeMillis()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        errorRepeatRcy.setLayoutManager(linearLayoutManager);

        adapter = new ErrorRepeatAdapter(getContext());
        errorRepeatRcy.setAdapter(adapter);


        // Pull-to-refresh is off; the layout is used only for load-more at the bottom of the list.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page; refreshData appends that page's items instead of
                // replacing the list.
                pageNum++;
                refreshData();
                // Runs as soon as the request is sent, so list.size() here is the count loaded
                // before this page arrives.
                if (pageNum > 1 && list.size() < 10) {
                    ToastUtil.showText(getString(R.string.no_more));
                }

            }
        });
        adapter.setiClickListener(new ErrorRepeatAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Opens a paper screen only when BaseFragment's isFastClick returns true.
                if (isFastClick()){
                    // A paperStatus of 1 opens ErrorHaveDoneActivity, and any other value opens
                    // ErrorHaventDoneActivity; both receive the same two ids.
                    if (list.get(pos).getPaperStatus()==1) {
                        Intent intent = new Intent(getActivity(), ErrorHaveDoneActivity.class);
                        intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                        intent.putExtra("paperId", list.get(pos).getPaperId());
                        startActivity(intent);
                    }
                    else {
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
        // Calendar.MONTH is zero-based, so 1 is added to get the 1-12 month the picker expects.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Resets to now before subtracting six months; these values are the from-date default
        // while no from-date has been picked.
        calendar.setTime(new Date());
        //设置开始时间为当前时间的前六个月
        calendar.add(Calendar.MONTH, -6);
        currentYearBefore6 = calendar.get(Calendar.YEAR);
        currentMonthBefore6 = calendar.get(Calendar.MONTH) + 1;
        currentDayBefore6 = calendar.get(Calendar.DAY_OF_MONTH);
        refreshData();
    }

    /**
     * 添加更多
     */
    public void refreshData() {
        // The labels are shown with slashes, and the request gets the same dates with each slash
        // replaced by a hyphen.
        String startTime = fromDateTv.getText().toString().replace("/", "-");
        String endTime = toDateTv.getText().toString().replace("/", "-");
        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String response) {
                // The response can arrive after onDestroyView has unbound the views; a null layout
                // means the view is gone, so the result is dropped.
                if (smartRefreshRcy == null) {
                    return;
                }
                ErrorRepeatBean bean = new Gson().fromJson(response, ErrorRepeatBean.class);
                // Appends instead of replacing, so the list grows page by page until a filter
                // change clears it.
                list.addAll(bean.getData().getList());
                // The empty state is decided from the whole accumulated list, so an empty later
                // page leaves earlier items visible.
                if (list.size() == 0) {
                    noData(true);
                } else {
                    noData(false);
                }
                adapter.setList(list);
                // A later page with fewer than 10 items counts as the last one; for example, page
                // 3 returning 4 items shows the no-more toast.
                if (pageNum > 1 && bean.getData().getList().size() < 10) {
                    ToastUtil.showText(getString(R.string.no_more));
                }
                ErrorPracticeListActivity.instance.checkBadNetwork(false);
                // Stops the load-more indicator that the scroll started.
                smartRefreshRcy.finishLoadmore();
            }

            @Override
            public void fail(String message) {
                if (smartRefreshRcy == null) {
                    return;
                }
                smartRefreshRcy.finishLoadmore();
                // Reports the failed load to the host activity, just as success reports false.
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
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), 3, pageNum, subjectId, startTime, endTime, 2);
    }


    /**
     * Swaps between the list and the empty-state layout; the refresh layout is hidden along with
     * the list, so load-more is unavailable while the empty state shows.
     */
    private void noData(boolean isShow) {
        if (isShow) {

            smartRefreshRcy.setVisibility(View.GONE);
            errorRepeatRcy.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);

        } else {
            smartRefreshRcy.setVisibility(View.VISIBLE);
            errorRepeatRcy.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);

        }

    }

    /**
     * 滚轮时间选择器
     *
     * @param orientation 方向
     */
    private void wheelPickerSetting(final String orientation) {

        DatePicker picker = new DatePicker(getActivity());
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setContentPadding(0, 5);
        // The picker offers only dates from the first day of 1900 up to today as computed in
        // initData.
        picker.setRangeEnd(currentYear, currentMonth, currentDay);
        picker.setRangeStart(1900, 1, 1);
        // The orientation is "from" or "to" as passed by onViewClicked; any value other than
        // "from" is handled as the to-date.
        if (orientation.equals("from")) {
            // Preselects the last chosen from-date, or six months ago if none has been picked.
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

                compareFromWithTo(year, month, day);
                // Reloads only when a subject is set; this follows compareFromWithTo whether or
                // not it accepted the date, so a rejected pick reloads the unchanged range.
                if (subjectId != 0) {
                    pageNum = 1;
                    list.clear();
                    refreshData();
                }
            }

            /**
             * 判断fromTime和toTime的大小进行判断
             * @param year
             * @param month
             * @param day
             */
            private void compareFromWithTo(String year, String month, String day) {
                // A from-date is checked against the to-label only once a to-date has been picked;
                // before that, any from-date up to today is accepted.
                if (orientation.equals("from")) {
                    if (toYear == 0) {
                        fromYear = Integer.parseInt(year);
                        fromMonth = Integer.parseInt(month);
                        fromDay = Integer.parseInt(day);
                        fromDateTv.setText(year + "/" + month + "/" + day);
                    } else {
                        String str = year + "/" + month + "/" + day;
                        // When DateUtil.compareTimeYyyyMmDd returns false for the new from-date
                        // against the to-label, the compareTime toast is shown and the old
                        // from-date stays.
                        if (!DateUtil.compareTimeYyyyMmDd(str, toDateTv.getText().toString())) {
                            com.example.administrator.parentsclient.utils.ToastUtil.showText(context.getString(R.string
                                    .compareTime));
                            return;
                        }
                        fromYear = Integer.parseInt(year);
                        fromMonth = Integer.parseInt(month);
                        fromDay = Integer.parseInt(day);
                        fromDateTv.setText(year + "/" + month + "/" + day);
                    }
                } else {
                    if (fromYear == 0) {
                        String str = year + "/" + month + "/" + day;
                        // A to-date is rejected with the compareTime toast when
                        // DateUtil.compareYyyyMmDd returns true against the current from-label,
                        // whether that label holds the default or a picked date.
                        if (DateUtil.compareYyyyMmDd(str, fromDateTv.getText().toString())) {
                            com.example.administrator.parentsclient.utils.ToastUtil.showText(context.getString(R.string
                                    .compareTime));
                            return;
                        }
                        toYear = Integer.parseInt(year);
                        toMonth = Integer.parseInt(month);
                        toDay = Integer.parseInt(day);
                        toDateTv.setText(year + "/" + month + "/" + day);
                    } else {
                        String str = year + "/" + month + "/" + day;
                        if (DateUtil.compareYyyyMmDd(str, fromDateTv.getText().toString())) {
                            com.example.administrator.parentsclient.utils.ToastUtil.showText(context.getString(R.string
                                    .compareTime));
                            return;
                        }
                        toYear = Integer.parseInt(year);
                        toMonth = Integer.parseInt(month);
                        toDay = Integer.parseInt(day);
                        toDateTv.setText(year + "/" + month + "/" + day);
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

    /**
     * Left empty; loading in this fragment goes through the no-argument refreshData.
     */
    @Override
    public void refreshData(Object... objects) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so later network callbacks see smartRefreshRcy as null and
        // return early.
        unbinder.unbind();
    }

    /**
     * Both labels open the same wheel picker, and the "from" or "to" argument tells it which date
     * to edit.
     */
    @OnClick({R.id.fromDate_tv, R.id.toDate_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fromDate_tv:
                if (isFastClick()){
                    wheelPickerSetting("from");
                }

                break;
            case R.id.toDate_tv:
                if (isFastClick()){
                    wheelPickerSetting("to");
                }

                break;
        }
    }
}
