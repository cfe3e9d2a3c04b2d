/*
 * Lists paper reports for one student in a paged RecyclerView, filtered by subject and date range.
 * Choosing a subject (from the popup or from an activity result) or a date clears the shared list,
 * sets page 1 and calls refreshData. refreshData reads both date labels, requests that page over
 * HTTP and appends the rows to the list handed to the adapter. Scrolling to the bottom loads the
 * next page only once a subject is set. The pickers keep accepted dates in int fields, where a
 * year of 0 means not yet picked. The host learns each request's outcome through
 * NetworkequestResult.
 */
package com.example.administrator.parentsclient.fragment.individualstudy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.example.administrator.parentsclient.activity.papers.PaperHaveDoneDetailActivity;
import com.example.administrator.parentsclient.adapter.individualstudy.ParentReportsAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.bean.papers.PaperListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 公共报告
* */
@SuppressLint("ValidFragment")
public class ReportPublicFragment extends BaseFragment {

    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.fromDate_tv)
    TextView fromDateTv;
    @BindView(R.id.toDate_tv)
    TextView toDateTv;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    @BindView(R.id.promt_tv)
    TextView promtTv;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after that the bound
     * view fields are null.
     */
    Unbinder unbinder;
    private Context context;
    //年份
    private int currentYear;
    /**
     * Filled by initData; the month is 1-based, as the picker expects for its range end and
     * selection.
     */
    private int currentMonth;
    private int currentDay;

    /**
     * Six months before today, in the same 1-based form; used as the from picker's selection until
     * a from date is accepted.
     */
    private int currentYearBefore6;
    private int currentMonthBefore6;
    private int currentDayBefore6;

    /**
     * Last accepted from date; fromYear 0 means none has been picked yet, which changes both the
     * picker's initial selection and how compareFromWithTo checks a new pick.
     */
    private int fromYear;
    private int fromMonth;
    private int fromDay;

    /**
     * Last accepted to date; toYear 0 means none has been picked, so a from pick is then accepted
     * without comparison.
     */
    private int toYear;
    private int toMonth;
    private int toDay;

    /**
     * Matched in onActivityResult, where result code 200 carries a subject id and name.
     */
    private final int REQUEST_CODE = 100;

    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    private ParentReportsAdapter adapter;
    /**
     * Read once when the fragment is constructed, from the stored login info, and sent with every
     * list request.
     */
    private String studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();

    /**
     * Given to the constructor and forwarded unchanged to getParentPagerList.
     */
    private int tag;
    /**
     * All rows loaded so far across pages. Each successful response appends to it, and the
     * selection handlers clear it before reloading page 1. The adapter gets this same list, and
     * item clicks index into it.
     */
    private List<PaperListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based page number; load-more increments it before requesting.
     */
    private int pageNum = 1;
    /**
     * 0 means no subject chosen; load-more and date picks then make no request.
     */
    private int subjectId;
    /**
     * Called on every response without a null check, so it needs to be set before the first
     * request.
     */
    private NetworkequestResult networkequestResult;

    public void setNetworkequestResult(NetworkequestResult networkequestResult) {
        this.networkequestResult = networkequestResult;
    }

    /**
     * The tag is kept for requests; a fragment with a non-default constructor is why the
     * ValidFragment lint check is suppressed.
     */
    public ReportPublicFragment(int tag) {
        this.tag = tag;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getSubjectId() {
        return subjectId;
    }

    /**
     * Clears the loaded rows and fetches for the new subject using pageNum as it currently stands;
     * it does not reset pageNum to 1.
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        list.clear();
        refreshData(pageNum);
    }

    /**
     * Reports true after a successful response and false after a failure or network error.
     */
    public interface NetworkequestResult {
        void result(boolean bool);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publicreport, container, false);
        // Views have to be bound before initView and the pickers use them.
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        initView();
        initData();
        return view;
    }

    /**
     * Shows a default range from six months ago to today and sets up the list. Only load-more is
     * enabled; pull-to-refresh is off.
     */
    private void initView() {
        //从当前日期6月前
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add clamps the day, so the 31st becomes the last day of a shorter month six
        // months earlier.
        calendar.add(Calendar.MONTH, -6);
        fromDateTv.setText(new SimpleDateFormat("yyyy/MM/dd").format(calendar.getTime()));
        //toDate
        toDateTv.setText(DateUtil.longToYyyyMMdd(System.currentTimeMillis()));
        adapter = new ParentReportsAdapter(context);
        rcy.setLayoutManager(new LinearLayoutManager(context));
        rcy.setAdapter(adapter);
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setEnableLoadmore(true);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                if (subjectId != 0) {
                    pageNum++;
                    refreshData(pageNum);
                } else {
                    refreshlayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * 初始化数据选择器
     */
    private void initData() {
        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH runs 0 to 11; adding 1 gives the 1 to 12 month the picker uses.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        // Same six-month step as initView, so the from picker's default selection matches the
        // initial from label.
        calendar1.add(Calendar.MONTH, -6);
        currentYearBefore6 = calendar1.get(Calendar.YEAR);
        currentMonthBefore6 = calendar1.get(Calendar.MONTH) + 1;
        currentDayBefore6 = calendar1.get(Calendar.DATE);

    }

    /**
     * Fetches one page for the current subject and label dates and appends it to list. It never
     * clears list, so callers clear it when starting over. Each call also re-registers the
     * adapter's item click listener.
     */
    public void refreshData(int pageNum) {
        promtTv.setVisibility(View.GONE);
        // Labels use slashes and the request uses dashes, e.g. yyyy/MM/dd becomes yyyy-MM-dd.
        String startTime = fromDateTv.getText().toString().replace("/", "-");
        String endTime = toDateTv.getText().toString().replace("/", "-");
        new HttpImpl().getParentPagerList(new HttpInterface() {
            @Override
            public void success(String json) {
                // The response can arrive after the view is destroyed, when the bound fields are
                // null, so the callback stops early.
                if (getView() == null) return;
                PaperListBean paperListBean = new Gson().fromJson(json, PaperListBean.class);
                if (paperListBean.getData() != null && paperListBean.getData().getList() != null) {
                    list.addAll(paperListBean.getData().getList());
                    // Checked on the accumulated list, so an empty later page still leaves earlier
                    // rows showing.
                    if (list.size() == 0) {
                        noneLl.setVisibility(View.VISIBLE);
                    } else {
                        noneLl.setVisibility(View.GONE);
                    }
                    adapter.setList(list);
                    // From page 2 on, a page with fewer than 10 rows shows the no-more toast. For
                    // example, page 3 returning 4 rows shows it, while page 1 never does.
                    if (pageNum > 1 && paperListBean.getData().getList().size() < 10) {
                        ToastUtil.showText(getString(R.string.no_more));
                    }
                } else {
                    noneLl.setVisibility(View.VISIBLE);
                }
                networkequestResult.result(true);
                // The load-more spinner is stopped in every outcome: success, failure and network
                // error.
                smartRefreshRcy.finishLoadmore();
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                networkequestResult.result(false);
                smartRefreshRcy.finishLoadmore();
            }

            @Override
            public void netError() {
                if (getView() == null) return;
                networkequestResult.result(false);
                smartRefreshRcy.finishLoadmore();
            }
        }, studentNo, tag, pageNum, subjectId, startTime, endTime, 1);
        adapter.setiClickListener(new ParentReportsAdapter.IClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (!isFastClick()) return;
                // Ignores a position that is outside list, such as one left over after list was
                // cleared.
                if (pos < 0 || pos >= list.size()) return;
                // Only rows with status 1 open the detail screen; clicks on other rows do nothing.
                if (list.get(pos).getPaperStatus() == 1) {
                    //跳转页面
                    Intent intent = new Intent(context, PaperHaveDoneDetailActivity.class);
                    intent.putExtra("parentPaperPushId", list.get(pos).getParentPaperPushId());
                    intent.putExtra("paperId", list.get(pos).getPaperId());
                    intent.putExtra("paperTitle", list.get(pos).getPaperTitle());
                    intent.putExtra("paperType", list.get(pos).getPaperType());
                    intent.putExtra("subjectId", subjectId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Left empty; loading starts from subject selection, setSubjectId or load-more instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objs) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes their click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.subject_tv, R.id.fromDate_tv, R.id.toDate_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject_tv:
                //选择学科
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(getActivity(), new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean requestBean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        subjectId = requestBean.getSubjectId();
                        subjectTv.setText(requestBean.getSubjectName());
                        promtTv.setVisibility(View.GONE);
                        list.clear();
                        pageNum = 1;
                        refreshData(pageNum);
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
            case R.id.fromDate_tv:
                // Returns early, opening no picker, when isFastClick returns false.
                if (!isFastClick()) return;
                //打开自定义滚轮选择器
                wheelPickerSetting("from");
                break;
            case R.id.toDate_tv:
                if (!isFastClick()) return;
                //打开自定义滚轮选择器
                wheelPickerSetting("to");
                break;
        }
    }

    /**
     * Builds and shows a date picker for either the from or the to label. Selectable dates run
     * from 1900/1/1 to today. The picker opens on the last accepted date, or on the default (six
     * months back or today) while that year field is still 0.
     */
    private void wheelPickerSetting(String fromOrTo) {
        DatePicker picker = new DatePicker(getActivity());
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setContentPadding(0, 5);
        //设置年月日的终止时间
        picker.setRangeEnd(currentYear, currentMonth, currentDay);
        //设置年月日的起始时间
        picker.setRangeStart(1900, 1, 1);
        //通过判断from或to来分别初始化显示的日期
        if (fromOrTo.equals("from")) {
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
                //判断from和to
                compareFromWithTo(year, month, day);
                // A date pick refetches page 1 only when a subject is chosen; otherwise only the
                // label changes.
                if (subjectId != 0) {
                    //重新刷新
                    pageNum = 1;
                    list.clear();
                    refreshData(pageNum);
                }
            }

            /**
             * 判断from和to的时间计划
             * @param year
             * @param month
             * @param day
             */
            private void compareFromWithTo(String year, String month, String day) {
                // Accepts the picked date only if it passes the DateUtil check against the other
                // label. A rejected pick shows a toast and keeps the old label and fields.
                if (fromOrTo.equals("from")) {
                    if (toYear == 0) {
                        fromYear = Integer.parseInt(year);
                        fromMonth = Integer.parseInt(month);
                        fromDay = Integer.parseInt(day);
                        // The label is rebuilt from the picker's strings, and refreshData sends
                        // this text.
                        fromDateTv.setText(year + "/" + month + "/" + day);
                    } else {
                        // The from date is compared against the to label's text, not against the
                        // to fields.
                        if (!DateUtil.compareTimeYyyyMmDd(year + "/" + month + "/" + day, toDateTv.getText().toString())) {
                            ToastUtil.showText(context.getString(R.string.compareTime));
                        } else {
                            fromYear = Integer.parseInt(year);
                            fromMonth = Integer.parseInt(month);
                            fromDay = Integer.parseInt(day);
                            fromDateTv.setText(year + "/" + month + "/" + day);
                        }
                    }
                } else {
                    if (fromYear == 0) {
                        // A to pick is rejected when compareYyyyMmDd returns true against the from
                        // label.
                        if (DateUtil.compareYyyyMmDd(year + "/" + month + "/" + day, fromDateTv.getText().toString())) {
                            ToastUtil.showText(context.getString(R.string.compareTime));
                        } else {
                            toYear = Integer.parseInt(year);
                            toMonth = Integer.parseInt(month);
                            toDay = Integer.parseInt(day);
                            toDateTv.setText(year + "/" + month + "/" + day);
                        }
                    } else {
                        if (DateUtil.compareYyyyMmDd(year + "/" + month + "/" + day, fromDateTv.getText().toString())) {
                            ToastUtil.showText(context.getString(R.string.compareTime));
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
        picker.setTopBackgroundColor(ContextCompat.getColor(context, R.color.base_text_black));//设置顶部背景颜色
        picker.setBackgroundColor(ContextCompat.getColor(context, R.color.base_text_black));//设置滚轮背景颜色
        picker.setDividerColor(ContextCompat.getColor(context, R.color.white));//设置滚轮分割线颜色
        picker.setTextColor(ContextCompat.getColor(context, R.color.white));//设置滚轮文字颜色
        picker.setTextSize(14);
        picker.setTopLineColor(ContextCompat.getColor(context, R.color.white));//设置顶部分割线颜色
        //设置每个列表样式
        picker.setLabel("", "", "");//设置每个年月日要显示的文字
        picker.setTitleTextColor(ContextCompat.getColor(context, R.color.white));//设置标题颜色
        picker.setTitleTextSize(14);
        picker.setTitleText(context.getString(R.string.chooseTime));//标题
        picker.setDividerRatio(0);
        picker.show();
        //设置按钮样式
        picker.getSubmitButton().setTextColor(ContextCompat.getColor(context, R.color.white));
        picker.getCancelButton().setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == 200) {
                    // Result code 200 carries subjectId (0 if absent) and subjectName; the list
                    // then restarts at page 1.
                    subjectId = data.getIntExtra("subjectId", 0);
                    String name = data.getStringExtra("subjectName");
                    Log.e("ReportPublicFragment", name);
                    subjectTv.setText(name);
                    promtTv.setVisibility(View.GONE);
                    list.clear();
                    pageNum = 1;
                    refreshData(pageNum);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
