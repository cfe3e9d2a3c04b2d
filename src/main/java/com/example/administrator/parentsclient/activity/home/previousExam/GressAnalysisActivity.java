/*
 * Shows a student's score trend and class-rank trend as two line-chart tabs for a chosen time
 * period. initView builds the two chart fragments and the pager, then initData sets the default
 * period and starts a chain of two requests. The class and grade head counts are fetched first,
 * and only a successful count response triggers the exam-history request. That second request
 * fills the chart beans and hands them to the fragments. Choosing another period, through the
 * popup or an activity result, reruns the whole chain so the rank axis bounds are refreshed
 * together with the data.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Other.LineChartBean;
import com.example.administrator.parentsclient.bean.Request.GetClassAndGradeTotleNumBean;
import com.example.administrator.parentsclient.bean.Request.GetExamErrQuestionBean;
import com.example.administrator.parentsclient.bean.Response.GetClassAndGradeTotleNumResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamErrQuestionResultBean;
import com.example.administrator.parentsclient.bean.Response.TranscriptChartsBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.MonthChooseBean;
import com.example.administrator.parentsclient.fragment.previousExam.GressAnalysisFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseMonthWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GressAnalysisActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    private PagerAdapter pagerAdapter;
    private String chooseMonth;//选择查询的月份
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;//时间选择器
    /**
     * All three are rebuilt from scratch on each successful exam-history response, so no points
     * carry over from an earlier period.
     */
    private LineChartBean lineChartBean1, lineChartBean2, lineChartBean3;//总成绩,班级排名,年级排名
    /**
     * These start as the fragments created in initView. PagerAdapter.instantiateItem later
     * replaces them with the instances the FragmentManager actually attaches, so setData reaches
     * the fragments on screen.
     */
    private GressAnalysisFragment totalScore, classRank;
    /**
     * They stay 0 until the first successful count response. After that they become the y-axis
     * maximum of the class and grade rank charts.
     */
    private int classStudentNumber = 0, gradeStudentNumber = 0;//班级、年级总人数
    /**
     * 用来存放表格
     */
    private List<GressAnalysisFragment> charts = new ArrayList<>();
    /**
     * 用来存放表格标题
     */
    private List<String> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gress_analysis);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(UiUtil.getString(R.string.P0205_title_gress_analysis));
        titleList.add(UiUtil.getString(R.string.P0205_tv_my_point));
        titleList.add(UiUtil.getString(R.string.P0205_tv_class_rank));
        // The order of adding matters: position 0 must be the score chart and position 1 the rank
        // chart, because instantiateItem assigns the fields by position.
        totalScore = new GressAnalysisFragment();
        classRank = new GressAnalysisFragment();
        charts.add(totalScore);
        charts.add(classRank);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.setOffscreenPageLimit(3);
        initData();
        // The tabs take their labels from the adapter's getPageTitle, so titleList has to be
        // filled before this call.
        tl.setupWithViewPager(vp);
        tl.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initData() {
        // The default period is the three-month label. getExamErrQuestion turns whichever label is
        // current into a start and end date.
        chooseMonth = UiUtil.getString(R.string.three_month);
        tvChooseItem.setText(chooseMonth);
        getClassAndGradeTotleNum();
    }

    /**
     * 获取 班级和年级总人数
     */
    private void getClassAndGradeTotleNum() {
        // This is the first step of the chain. Only a parsed response with successful meta and
        // non-null data goes on to getExamErrQuestion; a failure, network error or null data just
        // closes the loading view and leaves the charts as they were.
        GetClassAndGradeTotleNumBean getClassAndGradeTotleNumBean = new GetClassAndGradeTotleNumBean();
        getClassAndGradeTotleNumBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        showLoading();
        new HttpImpl().getClassAndGradeTotleNum(new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                GetClassAndGradeTotleNumResultBean getClassAndGradeTotleNumResultBean = null;
                try {
                    // A parse failure is only logged. The bean stays null, so the check below
                    // skips every branch and no toast is shown.
                    getClassAndGradeTotleNumResultBean = new Gson().fromJson(result, GetClassAndGradeTotleNumResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getClassAndGradeTotleNumResultBean != null && getClassAndGradeTotleNumResultBean.getMeta() != null) {
                    if (getClassAndGradeTotleNumResultBean.getMeta().isSuccess()) {
                        if (getClassAndGradeTotleNumResultBean.getData() != null) {
                            classStudentNumber = getClassAndGradeTotleNumResultBean.getData().getClassStudentNumber();
                            gradeStudentNumber = getClassAndGradeTotleNumResultBean.getData().getGradeStudentNumber();
                            // The chart request is started from here so that the rank axis
                            // maximums use the head counts that were just stored.
                            getExamErrQuestion();
                        }
                    } else {
                        ToastUtil.showText(getClassAndGradeTotleNumResultBean.getMeta().getMessage());
                    }
                }

            }

            @Override
            public void fail(String error) {
                cancelLoading();

            }

            @Override
            public void netError() {
                cancelLoading();

            }
        }, getClassAndGradeTotleNumBean);

    }

    /**
     * 获取考试变化详情数据
     */
    private void getExamErrQuestion() {
        GetExamErrQuestionBean getExamErrQuestionBean = new GetExamErrQuestionBean();
        // The current period label becomes a pair of dates: element 0 is the start time and
        // element 1 is the end time.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        getExamErrQuestionBean.setXkdm(0);
        getExamErrQuestionBean.setXsxjh(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getExamErrQuestionBean.setStartTime(date[0]);
        getExamErrQuestionBean.setEndTime(date[1]);
        getExamErrQuestionBean.setXsxjh(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        showLoading();
        new HttpImpl().getExamErrQuestion(new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                GetExamErrQuestionResultBean getExamErrQuestionResultBean = null;
                try {
                    getExamErrQuestionResultBean = new Gson().fromJson(result, GetExamErrQuestionResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getExamErrQuestionResultBean != null && getExamErrQuestionResultBean.getMeta() != null) {
                    if (getExamErrQuestionResultBean.getMeta().isSuccess()) {
                        if (getExamErrQuestionResultBean.getData() != null) {
                            lineChartBean1 = new LineChartBean();
                            lineChartBean2 = new LineChartBean();
                            lineChartBean3 = new LineChartBean();
                            List<String> xList1 = new ArrayList<>();
                            List<Float> yList1 = new ArrayList<>();
                            List<String> xList2 = new ArrayList<>();
                            List<Float> yList2 = new ArrayList<>();
                            List<String> xList3 = new ArrayList<>();
                            List<Float> yList3 = new ArrayList<>();
                            // Because max starts at 0, scores of 85, 92 and 78 leave it at 92. An
                            // empty list keeps it at 0.
                            float max = 0;
                            for (TranscriptChartsBean transcriptChartsBean : getExamErrQuestionResultBean.getData().getTranscriptCharts()
                                    ) {
                                xList1.add(transcriptChartsBean.getKsmc());
                                // Every exam adds a name and a score to the score chart, whether
                                // or not it has ranks.
                                yList1.add((transcriptChartsBean.getKskmfs()));
                                // An exam without a rank adds neither its name nor a point to the
                                // rank charts, so each rank stays under its own exam.
                                if (transcriptChartsBean.getBjpm() != null) {
                                    xList2.add(transcriptChartsBean.getKsmc());
                                    // The rank is converted through its string form, so a rank of
                                    // 5 becomes 5.0f.
                                    yList2.add(Float.parseFloat(transcriptChartsBean.getBjpm().toString()));
                                }
                                if (transcriptChartsBean.getNjpm() != null) {
                                    xList3.add(transcriptChartsBean.getKsmc());
                                    yList3.add((Float.parseFloat(transcriptChartsBean.getNjpm().toString())));
                                }

                                if (max < transcriptChartsBean.getKskmfs()) {
                                    max = transcriptChartsBean.getKskmfs();
                                }
                            }
                            lineChartBean1.setyMax(max);
                            // With no exams, the score bean gets a yMax of 0 and no x-label list,
                            // but it still receives the empty y list.
                            if (getExamErrQuestionResultBean.getData().getTranscriptCharts().size() == 0) {
                                lineChartBean1.setyMax(0);
                            } else {
                                lineChartBean1.setxList(xList1);

                            }
                            lineChartBean1.setyList(yList1);
                            lineChartBean1.setxName(UiUtil.getString(R.string.P0205_tv_test_name));
                            lineChartBean1.setyName(UiUtil.getString(R.string.P0205_tv_my_point));
                            lineChartBean1.setReverse(false);
                            lineChartBean2.setxList(xList2);
                            lineChartBean2.setyList(yList2);
                            lineChartBean2.setxName(UiUtil.getString(R.string.P0205_tv_test_name));
                            lineChartBean2.setyName(UiUtil.getString(R.string.P0205_tv_class_rank));
                            // Both rank charts are flagged as reversed, and their maximum is the
                            // head count. For example, a class of 40 gives the class rank chart a
                            // yMax of 40.
                            lineChartBean2.setReverse(true);
                            lineChartBean2.setyMax(classStudentNumber);
                            lineChartBean3.setxList(xList3);
                            lineChartBean3.setyList(yList3);
                            lineChartBean3.setxName(UiUtil.getString(R.string.P0205_tv_test_name));
                            lineChartBean3.setyName(UiUtil.getString(R.string.P0205_tv_grade_rank));
                            lineChartBean3.setReverse(true);
                            lineChartBean3.setyMax(gradeStudentNumber);
                            // Each fragment receives a freshly built bean on every successful
                            // response.
                            totalScore.setData(lineChartBean1);
                            classRank.setData(lineChartBean2);

                        }
                    } else {
                        ToastUtil.showText(getExamErrQuestionResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String error) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getExamErrQuestionBean);
    }

    @OnClick({R.id.rl_choose, R.id.ll_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                // A new popup is built on every click. Its callback closes the popup, stores the
                // chosen label and restarts the chain from the head-count request.
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(this, new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean monthChooseBean) {
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = monthChooseBean.getMonthName();
                        tvChooseItem.setText(chooseMonth);
                        getClassAndGradeTotleNum();
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.ll_header_left:
                finish();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 is handled here. It takes the period from the "chooseMonth" extra
        // and reruns the chain; any other result just goes to the superclass.
        if (resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            tvChooseItem.setText(data.getStringExtra("chooseMonth"));
            getClassAndGradeTotleNum();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The page count and each page's title come from the activity's charts and titleList lists,
     * read by position.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return charts.size();
        }

        @Override
        public Fragment getItem(int position) {
            return charts.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem can return a fragment the FragmentManager already holds (for
            // example, after the activity is recreated) instead of the one from getItem. Storing
            // it back keeps charts and the two fields pointing at the attached instance.
            GressAnalysisFragment f = (GressAnalysisFragment) super.instantiateItem(container, position);
            charts.set(position, f);
            // Position 0 is the score chart. Any other position, which with two pages means 1, is
            // treated as the rank chart.
            if (position == 0) {
                totalScore = f;
            } else {
                classRank = f;
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
