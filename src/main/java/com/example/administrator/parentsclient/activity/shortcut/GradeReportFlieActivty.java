/*
 * Loads and shows a student's score history: a three-line trend chart of exam, homework and
 * in-class practice averages, plus a radar chart comparing the student's and the class's
 * per-subject averages with lists of advantage and disadvantage subjects. onCreate binds the
 * views, sets the defaults (period id 1 and the first subject from the application's list) and
 * builds the line names and colors, then sends two HTTP requests. The line request sends monthId,
 * subjectId and the logged-in student id. Its JSON is parsed by convertJsonLine into the shared
 * xValueList and allYValueList fields, and refreshDataLineChart passes those fields to a new
 * LineChartManager. The radar request sends only monthId, so a month change reruns both requests
 * while a subject change reruns only the line request.
 */
package com.example.administrator.parentsclient.activity.shortcut;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.bean.home.shortcut.gradereport.AdvantagesAndDisadvantagesBean;
import com.example.administrator.parentsclient.bean.home.shortcut.gradereport.GradeReportBean;
import com.example.administrator.parentsclient.bean.home.shortcut.gradereport.GradeReportParamBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.MonthChooseBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.utils.radar.RadarChartUtils;
import com.example.administrator.parentsclient.view.ShowPopChooseMonthWindow;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.example.administrator.parentsclient.view.mpchart.LineChartManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 分数档案页面
 */
public class GradeReportFlieActivty extends AppCompatActivity {
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_choose_item)
    TextView mTvChooseMonthItem;
    @BindView(R.id.linechartview)
    LineChart mTrendOfAchievementLc;
    @BindView(R.id.dominant_discipline_tv)
    TextView mTvDominantDiscipline;
    @BindView(R.id.inferior_discipline_tv)
    TextView mInferiorDisciplineTv;
    @BindView(R.id.layout_no_data_line)
    View mLayoutNoDataLine;
    @BindView(R.id.layout_no_data_radar)
    View mLayoutNoDataRadar;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.learning_practice_rt_clradar)
    RadarChart mPracticeRt;
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    /**
     * Line labels in the order exam, homework, in-class practice, index-aligned with lineColors
     * and with the three series in allYValueList.
     */
    private List<String> nameList;               //          代表一条线的名字
    /**
     * Holds raw color resource ids, not resolved colors, unlike the two radar color arrays below.
     */
    private List<Integer> lineColors;
    /**
     * Legend labels for the radar chart, student first and class second, the same order as the two
     * series built in getAdvantagesDisadvantagesSubjectOperation.
     */
    private List<String> mExplanation;
    /**
     * Month labels for the line chart's X axis, rebuilt on each successful line response. Each
     * label's index matches one point in every series.
     */
    private String[] xValueList;  //  X轴的标注
    private int monthId;
    /**
     * Cleared and refilled with exactly three series on each successful line response. Later
     * requests therefore replace the chart data instead of appending to it.
     */
    private ArrayList<ArrayList<Float>> allYValueList = new ArrayList<>(); // 图表的数据点
    private String chooseMonth;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    private java.util.List<SubjectChooseBean> mListSubjects = new ArrayList<>();
    private String subjectName;
    private int subjectId;
    /**
     * Resolved colors passed to RadarChartUtils along with the two-series entry list, whose order
     * is student series first and class series second.
     */
    int[] mGridSideLineColors = new int[]{UiUtil.getColor(R.color.base_orange),UiUtil.getColor(R.color.base_green)};
    int[] mGridFillColors = new int[]{UiUtil.getColor(R.color.base_orange),UiUtil.getColor(R.color.base_orange)};

    private List<String> mXAxisValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_report_flie_activty);
        ButterKnife.bind(this);
        initView();     // 初始化界面
        initDataLineChart();  // 初始化折线图的数据
        getDataLineChart();  // 获取图表的数据
        refreshDatRadarChart();  // 更新雷达图的数据
    }

    private void initView() {
        // The student name comes from the stored login info and is followed by a localized suffix.
        mTvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + UiUtil.getString(R.string.learning_my_average_score));
        tvHeaderCenter.setText(UiUtil.getString(R.string.P0000_tv_gv_sc_1));
        chooseMonth = UiUtil.getString(R.string.one_month);
        /**
         *   默认取一个月
         */
        monthId = 1;
        mTvChooseMonthItem.setVisibility(View.VISIBLE );
        mTvChooseMonthItem.setText(chooseMonth);
        /**
         *      取出默认学科
         */
        mListSubjects = MyApplication.getInstance().getListSubjects() ;
        if(mListSubjects != null && mListSubjects.size()>0){
            subjectName = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
        }
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText(subjectName);
        tvHeaderRight.setTextColor(UiUtil.getColor(R.color.base_orange));
    }

    @OnClick({R.id.tv_choose_item, R.id.ll_header_left, R.id.tv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_item:       // 选择月份统计数据
                /**
                 *  选择月份
                 */
                if (mShowPopChooseMonthWindow == null) {
                    mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(this, new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                        @Override
                        public void onChoose(MonthChooseBean monthBean) {
                            /**
                             *  取消显示
                             */
                            mShowPopChooseMonthWindow.canclePopUpWindow();
                            chooseMonth = monthBean.getMonthName();
                            monthId = monthBean.getMonthId();
                            /**
                             *  刷新折线图
                             */
                            getDataLineChart();
                            /**
                             *  刷新雷达图
                             */
                            refreshDatRadarChart();
                            mTvChooseMonthItem.setText(monthBean.getMonthName());
                        }
                    });
                }
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;

            case R.id.ll_header_left:           //    返回
                finish();
                break;

            case R.id.tv_header_right:            // 科目选择
                // A new subject popup is built on every tap. A choice reloads only the line chart,
                // because the radar request does not take a subject.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean subjectBean) {
                        tvHeaderRight.setText(subjectBean.getSubjectName());
                        subjectName = subjectBean.getSubjectName();
                        subjectId = subjectBean.getSubjectId();
                        /**
                         *  刷新折线图
                         */
                        getDataLineChart();
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
        }
    }

    /**
     * Must run before any line response arrives, because refreshDataLineChart reads lineColors and
     * nameList.
     */
    private void initDataLineChart() {
        lineColors = new ArrayList<>();
        lineColors.add(R.color.base_blue);
        lineColors.add(R.color.base_green);
        lineColors.add(R.color.base_red);
        nameList = new ArrayList<>();
        nameList.add(UiUtil.getString(R.string.P0207_tv_exam_titlt_avg));
        nameList.add(UiUtil.getString(R.string.P0207_tv_homework_titlt_avg));
        nameList.add(UiUtil.getString(R.string.P0207_tv_inclass_titlt_avg));
        mExplanation = new ArrayList<>();
        mExplanation.add(UiUtil.getString(R.string.my_average_score));
        mExplanation.add(UiUtil.getString(R.string.class_average_score));
    }

    /**
     * Scales a fractional score to a percentage by cutting its decimal text, not by rounding. For
     * example, 0.87654 times 100 prints as about 87.654, is cut to "87.65" and parses back as
     * 87.65. A value of 0.5 gives "50.0", which has only 4 characters and is kept whole.
     */
    private float interception(float scoreFloat) {
        float fl ;
        String score = String.valueOf(scoreFloat*100);
        /**
         *   score  乘以100后最多保留前5个字符
         */
        if ((score.length()) > 5) {
            fl = Float.valueOf(score.substring(0, 5));
        } else {
            fl = Float.valueOf(score);
        }
        return fl;
    }

    /**
     * 解析 折线图的json数据
     *
     * @param json
     */
    private void convertJsonLine(String json) {
        // The chart is rebuilt only when meta reports success and data is present. On any other
        // response the previous chart stays as it was.
        GradeReportBean yamlBeans = new Gson().fromJson(json, GradeReportBean.class);
        if (yamlBeans.getMeta() != null && yamlBeans.getMeta().isSuccess() && yamlBeans.getData() != null) {
            // 必须清空，否则出现叠加数据
            allYValueList.clear();
                ArrayList<String> xValueList = new ArrayList<>();
                ArrayList<Float> yValueList1 = new ArrayList<>();  //考试平均分
                ArrayList<Float> yValueList2 = new ArrayList<>();  //家庭作业平均分
                ArrayList<Float> yValueList3 = new ArrayList<>();  //课中练习平均分
                for (GradeReportBean.DataBean data : yamlBeans.getData()) {
                    // Null months become empty labels, so the label array has no null entries and
                    // stays aligned with the three value lists.
                    if (data.getYearMonth() == null) {
                        data.setYearMonth("");
                    }
                    xValueList.add(data.getYearMonth());   //  月份
                    yValueList1.add(interception(data.getExamAverageScore()));  // 取出考试平均分
                    yValueList2.add(interception(data.getHomeworkAverageScore()));  // 取出家庭作业平均分
                    yValueList3.add(interception(data.getClassroomTestAverageScore())); //课中练习平均分
                }
                // The local list shadows the field of the same name. This line copies the labels
                // into the field array that refreshDataLineChart reads.
                String[] strings = new String[xValueList.size()];
                this.xValueList = xValueList.toArray(strings);
                allYValueList.add(yValueList1);
                allYValueList.add(yValueList2);
                allYValueList.add(yValueList3);
                // With zero months, the chart is still rebuilt with empty series, and the no-data
                // overlay is shown instead of being hidden.
                if (this.xValueList.length == 0) {
                    mLayoutNoDataLine.setVisibility(View.VISIBLE);
                }else{
                    mLayoutNoDataLine.setVisibility(View.GONE);
                }
            refreshDataLineChart();        // 刷新学习轨迹的折线图
        }
    }

    /**
     *  获取折线图的数据
     */
    private void getDataLineChart() {
        GradeReportParamBean mParamBean = new GradeReportParamBean();
        mParamBean.setDateType(monthId);
        mParamBean.setSubjectId(subjectId);
        mParamBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        HttpImpl mHttpImpl = new HttpImpl();
        mHttpImpl.getScoringRateGraphList(mParamBean, new HttpInterface() {
            @Override
            public void success(String json) {
                convertJsonLine(json);
            }

            @Override
            public void fail(String msg) {
            }

            @Override
            public void netError() {

            }
        });
    }

    private void refreshDataLineChart() {
        // A new manager is built on every refresh from the current field values, so xValueList and
        // allYValueList must be filled before this call.
        LineChartManager mLineChartManager = new LineChartManager(this, mTrendOfAchievementLc, lineColors, nameList, xValueList, allYValueList);   // 设置折线图
        /**
         *   初始化折线图
         */
        mLineChartManager.initLineChart();
        /**
         *   点击折线图监听
         */
        mTrendOfAchievementLc.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Joins each value of mXAxisValues with a trailing comma, so ["A", "B"] becomes "A,B,".
     */
    private void setAdvantageDisciplines() {
        StringBuffer mSb = new StringBuffer();
        for (String mStr : mXAxisValues) {
            mSb.append(mStr + ",");
        }
        mTvDominantDiscipline.setText(mSb.toString());
    }

    /**
     *     更新雷达图
     */
    private void refreshDatRadarChart() {
        HttpImpl mHttpImpl = new HttpImpl();
        // Both failure paths reset both subject labels to the "nothing" text. They do not change
        // the radar chart or its no-data overlay.
        mHttpImpl.getAdvantagesAndDisadvantagesSubject(monthId,new HttpInterface() {
            @Override
            public void success(String json) {
                getAdvantagesDisadvantagesSubjectOperation(json);
            }

            @Override
            public void fail(String msg) {
                getAdvantagesDisadvantagesSubjectFail();
            }

            @Override
            public void netError() {
                getAdvantagesDisadvantagesSubjectFail();
            }
        });
    }

    private void getAdvantagesDisadvantagesSubjectOperation(String json) {
        AdvantagesAndDisadvantagesBean dataBean = new Gson().fromJson(json, AdvantagesAndDisadvantagesBean.class);
        // The chart and both subject lists are filled only when the response succeeds and has a
        // non-empty radar list. In every other case both labels are reset and the no-data layout
        // replaces the chart.
        if (dataBean != null && dataBean.getMeta() != null  && dataBean.getMeta().isSuccess() && dataBean.getData() != null ) {
            if(dataBean.getData().getListOfRadars() != null && dataBean.getData().getListOfRadars().size()>0){
                mLayoutNoDataRadar.setVisibility(View.GONE);
                mPracticeRt.setVisibility(View.VISIBLE);
                String[] xValue = new String[dataBean.getData().getListOfRadars().size()];    //  横坐标的值
                List<ArrayList<RadarEntry>> mPracticeEntries = new ArrayList<>();
                ArrayList<RadarEntry> mPracticeMyRadarEntry = new ArrayList<>();
                ArrayList<RadarEntry> mPracticeClRadarEntry = new ArrayList<>();

                // Each radar item adds one student point, one class point and one axis label at
                // the same index i, which keeps the two series aligned with xValue.
                for (int i = 0; i < dataBean.getData().getListOfRadars().size(); i++) {
                    AdvantagesAndDisadvantagesBean.DataBean.ListOfRadarsBean ListOfRadars = dataBean.getData().getListOfRadars().get(i);
                    RadarEntry mMyRaaddar = new RadarEntry((float) ListOfRadars.getStudentAverageSore());   /**  取出学生平均分  */
                    mPracticeMyRadarEntry.add(mMyRaaddar);
                    RadarEntry mClRaaddar = new RadarEntry((float) ListOfRadars.getClassAverageScore());   /**         取出班级平均分        */
                    mPracticeClRadarEntry.add(mClRaaddar);
                    xValue[i] = ListOfRadars.getSubjectName();
                }
                mPracticeEntries.add(mPracticeMyRadarEntry);
                mPracticeEntries.add(mPracticeClRadarEntry);
                new RadarChartUtils(GradeReportFlieActivty.this, mPracticeRt, xValue, mPracticeEntries, mExplanation,mGridSideLineColors,mGridFillColors).initRadarChart();  // 初始化雷达图
                // Each subject name is followed by the comma string, and the substring up to the
                // last comma drops the trailing one. For example, [A, B] builds "A,B," and then
                // shows "A,B". An empty list shows the "nothing" text instead.
                String mAdvanSub = "";
                String mDisAdvanSub = "";
                // 遍历取得优势的学科
                for (AdvantagesAndDisadvantagesBean.DataBean.ListOfAdvantagesBean data : dataBean.getData().getListOfAdvantages()) {
                    mAdvanSub = mAdvanSub.concat(data.getSubjectName()).concat(UiUtil.getString(R.string.comma));
                }
                if (dataBean.getData().getListOfAdvantages().size() <= 0) {
                    mTvDominantDiscipline.setText(UiUtil.getString(R.string.noting));
                } else {
                    mTvDominantDiscipline.setText(mAdvanSub.substring(0, mAdvanSub.lastIndexOf(UiUtil.getString(R.string.comma))));
                }
                // 遍历取得劣势的学科
                for (AdvantagesAndDisadvantagesBean.DataBean.ListOfDisadvantagesBean data : dataBean.getData().getListOfDisadvantages()) {
                    mDisAdvanSub = mDisAdvanSub.concat(data.getSubjectName()).concat(UiUtil.getString(R.string.comma));
                }
                if (dataBean.getData().getListOfDisadvantages().size() <= 0) {
                    mInferiorDisciplineTv.setText(UiUtil.getString(R.string.noting));
                } else {
                    mInferiorDisciplineTv.setText(mDisAdvanSub.substring(0, mDisAdvanSub.lastIndexOf(UiUtil.getString(R.string.comma))));
                }
            }else{
                getAdvantagesDisadvantagesSubjectFail();
                mLayoutNoDataRadar.setVisibility(View.VISIBLE);
                mPracticeRt.setVisibility(View.GONE);
            }
        }else{
            getAdvantagesDisadvantagesSubjectFail();
            mLayoutNoDataRadar.setVisibility(View.VISIBLE);
            mPracticeRt.setVisibility(View.GONE);
        }
    }

    private void getAdvantagesDisadvantagesSubjectFail() {
        mTvDominantDiscipline.setText(UiUtil.getString(R.string.noting));
        mInferiorDisciplineTv.setText(UiUtil.getString(R.string.noting));
    }

    /**
     * 更新所选月份
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 is handled. It updates the label text but not monthId, so no data
        // request is rerun.
        if (resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            mTvChooseMonthItem.setText(chooseMonth);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
