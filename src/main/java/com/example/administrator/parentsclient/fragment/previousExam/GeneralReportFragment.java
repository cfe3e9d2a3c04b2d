/*
 * Builds a student's whole-exam report for one exam: total against full marks, per-subject scores,
 * rank history, points lost by question difficulty, gaps to averages, and strong and weak
 * subjects. onCreateView binds the views and sets up two grid adapters, then initData fires six
 * HTTP requests at once, and getClassAndGradeTotleNum starts getProgressInfo when it returns
 * student counts. Each callback parses its JSON with Gson, fills its own views and charts, and
 * sets a per-request flag on success, failure or network error. A Timer polls those seven flags
 * every second and, once all are set, ends the loading state on the main thread. The summary line
 * needs both the score list and the grade averages, so whichever of those two requests finishes
 * second writes the full text.
 */
package com.example.administrator.parentsclient.fragment.previousExam;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.previousExam.SubjectReportActivity;
import com.example.administrator.parentsclient.adapter.PointDifListAdapter;
import com.example.administrator.parentsclient.adapter.SubjectPointAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Other.LineChartBean;
import com.example.administrator.parentsclient.bean.Other.SubjectPointListBean;
import com.example.administrator.parentsclient.bean.Request.GetAllScoreListBean;
import com.example.administrator.parentsclient.bean.Request.GetClassAndGradeTotleNumBean;
import com.example.administrator.parentsclient.bean.Request.GetGradeScoreAvgBean;
import com.example.administrator.parentsclient.bean.Request.GetMyScoreBean;
import com.example.administrator.parentsclient.bean.Request.GetProgressInfoBean;
import com.example.administrator.parentsclient.bean.Request.GetRateValueInfoListBean;
import com.example.administrator.parentsclient.bean.Request.GetScoreAverageBean;
import com.example.administrator.parentsclient.bean.Response.GetAllScoreListResultBean;
import com.example.administrator.parentsclient.bean.Response.GetAllScoreListResultDataBean;
import com.example.administrator.parentsclient.bean.Response.GetClassAndGradeTotleNumResultBean;
import com.example.administrator.parentsclient.bean.Response.GetGradeScoreAvgBeanResultBean;
import com.example.administrator.parentsclient.bean.Response.GetMyScoreListBean;
import com.example.administrator.parentsclient.bean.Response.GetMyScoreResultBean;
import com.example.administrator.parentsclient.bean.Response.GetOneSubjectInfoResultBean;
import com.example.administrator.parentsclient.bean.Response.GetRateValueInfoListResultBean;
import com.example.administrator.parentsclient.bean.Response.GetScoreAverageResultBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectResultDataBean;
import com.example.administrator.parentsclient.view.MyGridView;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.AdvantagesDisadvantagesUtil;
import com.example.administrator.parentsclient.utils.ColumnChartUtil;
import com.example.administrator.parentsclient.utils.LineChartUtil;
import com.example.administrator.parentsclient.utils.PieChartUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class GeneralReportFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back through getArguments() in initView and in
     * every request builder, so they must stay in step with both.
     */
    public static final String SUBJECT_INFO = "SUBJECT_INFO";
    public static final String TEST_NAME = "TEST_NAME";
    public static final String EXAM_ID = "EXAM_ID";
    @BindView(R.id.tv_student_name) TextView tvStudentName;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_full) TextView tvFull;
    @BindView(R.id.tv_summary) TextView tvSummary;
    @BindView(R.id.tv_subject_name) TextView tvSubjectName;
    @BindView(R.id.tv_test_name) TextView tvTestName;
    @BindView(R.id.gv_point) MyGridView gvPoint;
    @BindView(R.id.gv_point_dif) MyGridView gvPointDif;
    @BindView(R.id.sv) ScrollView sv;
    @BindView(R.id.tv_advantage_subject) TextView tvAdvantageSubject;
    @BindView(R.id.tv_inferiority_subject) TextView tvInferioritySubject;
    @BindView(R.id.tv_total1) TextView tvTotal1;
    @BindView(R.id.tv_total2) TextView tvTotal2;
    @BindView(R.id.tv_total3) TextView tvTotal3;
    @BindView(R.id.tv_miss_point) TextView tvMissPoint;
    @BindView(R.id.tv_miss1) TextView tvMiss1;
    @BindView(R.id.tv_miss2) TextView tvMiss2;
    @BindView(R.id.tv_miss3) TextView tvMiss3;
    @BindView(R.id.line_myclass) View lineMyClass;
    @BindView(R.id.line_mygrade) View lineMyGrade;
    @BindView(R.id.line_class) View lineClass;
    @BindView(R.id.line_grade) View lineGrade;
    @BindView(R.id.tv_explain1) TextView tvExplain1;
    @BindView(R.id.tv_explain2) TextView tvExplain2;
    @BindView(R.id.tv_explain0) TextView tvExplain0;
    @BindView(R.id.lcv) LineChartView lcv;
    @BindView(R.id.bcv) ColumnChartView bcv;
    @BindView(R.id.ccv) ColumnChartView ccv;
    @BindView(R.id.pcv1) PieChartView pcv1;
    @BindView(R.id.pcv2) PieChartView pcv2;
    @BindView(R.id.pcv3) PieChartView pcv3;
    private Unbinder unbinder;
    private List<SubjectPointListBean> subjectPointList;
    private SubjectPointAdapter subjectPointAdapter;
    private PointDifListAdapter pointDifListAdapter;
    private List<GetMyScoreListBean> pointDifList;
    /**
     * Divisor handed to LineChartUtil for the rank chart: the class head count when the class tab
     * is active, otherwise the grade head count. The chart is only drawn while it is above zero.
     */
    private Float testPersonNum;//考试人数
    /**
     * Running sums over every subject returned by getAllScoreList. They are never reset, so each
     * call adds to them; only initData calls that request.
     */
    private Float total = 0.0F;//总成绩
    private Float full = 0.0F;
    /**
     * Holds the series last built by getProgressInfo. The labels stored here stay untruncated;
     * only the copy sent to the chart is shortened.
     */
    private LineChartBean lineChartBean;//成绩进步数据
    /**
     * Set by the class and grade tabs of the gap list, and stamped onto every entry getMyScore
     * puts in pointDifList so the adapter can tell which comparison the entry belongs to.
     */
    private boolean classGradeFlag = true;
    /**
     * Chooses which ranking list getProgressInfo plots. true uses the class ranking and class head
     * count; false uses the grade ones.
     */
    private boolean myClassGradeFlag = true;
    /**
     * Filled only by a successful getClassAndGradeTotleNum. They stay 0 otherwise, which keeps the
     * rank chart from being drawn.
     */
    private int classStudentNumber = 0;
    private int gradeStudentNumber = 0;
    /**
     * Space-separated subject names sorted by getGradeScoreAvg into strong (ratio >= 0.8) and
     * weak. They are created once in loadData and only appended to, and setSummary and getSubject
     * read them.
     */
    private StringBuffer sbAdvantageSubject;
    private StringBuffer sbInferioritySubject;
    /**
     * The Timer runs its task on its own thread, so view work it triggers is posted through this
     * main-looper handler.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each turns true only when its request returns usable data. Both callbacks test the pair, so
     * setSummary runs exactly when the second of the two arrives, whichever order they come in.
     */
    private boolean isGetAllScoreSuccess = false;
    private boolean isGetGradeScoreAvgSuccess = false;

    /**
     * Packs the subject bean (Serializable), the exam id and the test name into the arguments
     * bundle. initView and the request methods read them back without null checks, so callers must
     * create the fragment this way.
     */
    public static GeneralReportFragment newInstance(GetSubjectResultDataBean bean, String examId, String testName) {
        Bundle args = new Bundle();
        args.putSerializable(SUBJECT_INFO, bean);
        args.putString(TEST_NAME, testName);
        args.putString(EXAM_ID, examId);
        GeneralReportFragment fragment = new GeneralReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        loadData();
        smoothScrollToTop();
        return view;
    }

    /**
     * Shows the name, subject and test headings, and sets the initial tab underlines: class is
     * selected in both tab pairs, matching the true defaults of myClassGradeFlag and
     * classGradeFlag. The two grid adapters wrap lists that the callbacks later fill in place.
     */
    private void initView() {
        tvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        tvSubjectName.setText(((GetSubjectResultDataBean)getArguments().get(SUBJECT_INFO)).getSubjectName());
        tvTestName.setText(getArguments().get(TEST_NAME).toString());
        lineMyClass.setVisibility(View.VISIBLE);
        lineMyGrade.setVisibility(View.INVISIBLE);
        lineClass.setVisibility(View.VISIBLE);
        lineGrade.setVisibility(View.INVISIBLE);
        subjectPointList = new ArrayList<>();
        subjectPointAdapter = new SubjectPointAdapter(getContext(), subjectPointList);
        gvPoint.setAdapter(subjectPointAdapter);
        pointDifList = new ArrayList<>();
        pointDifListAdapter = new PointDifListAdapter(getContext(), pointDifList);
        gvPointDif.setAdapter(pointDifListAdapter);
    }

    /**
     * Makes both grids non-focusable so neither takes focus when its data arrives, which would
     * make the enclosing ScrollView jump to it instead of staying at the top.
     */
    private void smoothScrollToTop() {
        gvPoint.setFocusable(false);
        gvPointDif.setFocusable(false);
    }

    /**
     * Left empty: all loading starts from onCreateView through loadData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... info) {

    }

    /**
     * The subject buffers are created here, before any request runs, because getGradeScoreAvg
     * appends to them and setSummary reads them.
     */
    private void loadData() {
        sbAdvantageSubject = new StringBuffer();
        sbInferioritySubject = new StringBuffer();
        initData();
    }
    /**
     * Completion markers polled by the timer in initData. Each request method clears its own flag
     * before sending, except getClassAndGradeTotleNum, whose flag starts false only because of the
     * field default. Every success, fail and netError path sets the flag back to true.
     */
    private boolean getAllScoreListFlag;
    private boolean getMyScoreFlag;
    private boolean getRateValueInfoListFlag;
    private boolean getGradeScoreAvgFlag;
    private boolean getClassAndGradeTotleNumFlag;
    /**
     * Created in initData and cancelled by its own posted runnable once every flag is set.
     */
    private Timer timer;
    /**
     * Starts false. getProgressInfo runs only after getClassAndGradeTotleNum succeeds with non-null
     * data; if that request fails or returns no data, getClassAndGradeTotleNum sets this flag itself.
     */
    private boolean getProgressInfoFlag;
    private boolean getScoreAverageFlag;
    /**
     * Disables the activity's llHeaderLeft view and shows loading, then starts all independent
     * requests together. The timer is the only thing that undoes both, so the flags must
     * eventually all turn true. It first checks after 1000 ms, so loading lasts at least about a
     * second even if every reply is instant.
     */
    private void initData() {
        ((SubjectReportActivity)getActivity()).llHeaderLeft.setClickable(false);
        showLoading();
        getAllScoreList();
        getScoreAverage();
        getMyScore();
        getRateValueInfoList();
        getGradeScoreAvg();
        getClassAndGradeTotleNum();

        // Polls every 1000 ms after an initial 1000 ms delay. Once all seven flags are true, the
        // hiding and re-enabling is posted to the main thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // getProgressInfoFlag is included even though getProgressInfo is not started here.
                // getClassAndGradeTotleNum either chains that request or sets this flag itself, so
                // the condition can always be met.
                if (getAllScoreListFlag
                        && getMyScoreFlag
                        && getRateValueInfoListFlag
                        && getScoreAverageFlag
                        && getProgressInfoFlag
                        && getClassAndGradeTotleNumFlag
                        && getGradeScoreAvgFlag)
                {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cancelLoading();
                            // The activity may be gone by the time this runs, for example after
                            // the user leaves, so it is null-checked before re-enabling its
                            // header.
                            if (
                            ((SubjectReportActivity)getActivity()) != null
                            && ((SubjectReportActivity)getActivity()).llHeaderLeft != null) {
                                ((SubjectReportActivity)getActivity()).llHeaderLeft.setClickable(true);
                            }
                            timer.cancel();
                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    /**
     * 方法说明: 各科分数
     */
    private void getAllScoreList() {
        // This is the only request here that sends the stored uid as a header. The others pass
        // just the parameter bean.
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        GetAllScoreListBean paramsBean = new GetAllScoreListBean();
        paramsBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        paramsBean.setExamId(getArguments().getString(EXAM_ID));
        getAllScoreListFlag = false;
        new HttpImpl().getAllScoreList(new HttpInterface() {
            @Override
            public void success(String response) {
                // The flag is set before the view check so the timer can still finish if the view
                // has been destroyed or the reply cannot be parsed.
                getAllScoreListFlag = true;
                if (getView() == null) return;
                GetAllScoreListResultBean bean = null;
                try {
                    bean = new Gson().fromJson(response, GetAllScoreListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.getMeta() != null) {
                        if (bean.getMeta().isSuccess()) {
                            if (bean.getData() != null) {
                                for (GetAllScoreListResultDataBean resultDataBean : bean.getData()) {
                                    SubjectPointListBean bean0 = new SubjectPointListBean();
                                    bean0.setSubjectName(resultDataBean.getSubjectName());
                                    bean0.setTotalScore(resultDataBean.getSubjectScores());
                                    bean0.setExamScore(resultDataBean.getExamScore());
                                    bean0.setClassAvg(resultDataBean.getClassAverageScore());
                                    subjectPointList.add(bean0);
                                    // Sums both columns over all subjects. For example, scores 90
                                    // and 80 out of 100 each give total 170.0 and full 200.0,
                                    // shown as "170.0" and "/200.0".
                                    total += resultDataBean.getSubjectScores();
                                    full += resultDataBean.getExamScore();
                                }
                                isGetAllScoreSuccess = true;
                                // Pads an odd-length list with an empty bean so its length is
                                // even: 5 subjects become 6 entries. An empty list stays empty.
                                if (subjectPointList.size() != 0 && subjectPointList.size() % 2 != 0) {
                                    subjectPointList.add(new SubjectPointListBean());
                                }
                                subjectPointAdapter.notifyDataSetChanged();
                                tvTotal.setText(total.toString());
                                tvFull.setText("/" + String.valueOf(full));

                                // Colours the total by comparing it with the all-average score of
                                // the first entry: green above it, blue equal, red below. The
                                // other entries' averages are not consulted.
                                if (bean.getData().size() > 0) {
                                    if (bean.getData().get(0) != null && total > bean.getData().get(0).getAllAvgScore()) {
                                        tvTotal.setTextColor(UiUtil.getColor(R.color.base_green));
                                    } else if (bean.getData().get(0) != null && total == bean.getData().get(0).getAllAvgScore()) {
                                        tvTotal.setTextColor(UiUtil.getColor(R.color.base_blue));
                                    } else if (bean.getData().get(0) != null && total < bean.getData().get(0).getAllAvgScore()) {
                                        tvTotal.setTextColor(UiUtil.getColor(R.color.base_red));
                                    }
                                }
                                // Writes the short summary at once. If the grade averages have
                                // already arrived, the longer summary below replaces it
                                // immediately.
                                setTotalScore();
                                if (isGetGradeScoreAvgSuccess && isGetAllScoreSuccess) {
                                    setSummary();
                                }

                            }
                        } else {
                            ToastUtil.showText(bean.getMeta().getMessage());
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                getAllScoreListFlag = true;
            }

            @Override
            public void netError() {
                getAllScoreListFlag = true;
            }
        }, paramsBean, headers);
    }

    /**
    * 方法说明: 获取班级人数和年级人数
    */
    private void getClassAndGradeTotleNum() {
       // Unlike the other requests, this one does not clear its flag or check getView() before
       // handling the reply. It is also re-sent by the class and grade tabs of the rank chart.
       GetClassAndGradeTotleNumBean paramsBean =  new GetClassAndGradeTotleNumBean();
        paramsBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        new HttpImpl().getClassAndGradeTotleNum(new HttpInterface() {
            @Override
            public void success(String response) {
                getClassAndGradeTotleNumFlag = true;
                GetClassAndGradeTotleNumResultBean bean = null;
                try {
                    bean = new Gson().fromJson(response, GetClassAndGradeTotleNumResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any outcome that will not reach getProgressInfo marks that request done here.
                // Otherwise the timer would wait forever for a request that never starts.
                if (bean == null || bean.getMeta() == null || !bean.getMeta().isSuccess() || bean.getData() == null) {
                    getProgressInfoFlag = true;
                }
                if (bean != null) {
                    if (bean.getMeta() != null) {
                        if (bean.getMeta().isSuccess()) {
                            if (bean.getData() != null) {
                                classStudentNumber = bean.getData().getClassStudentNumber();
                                gradeStudentNumber = bean.getData().getGradeStudentNumber();
                                // The rank chart needs the head counts as its scale, so the
                                // ranking request is chained after the counts instead of being
                                // sent in initData.
                                getProgressInfo();
                            }
                        } else {
                            ToastUtil.showText(bean.getMeta().getMessage());
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                // Both flags are set because the chained ranking request will not run.
                getClassAndGradeTotleNumFlag = true;
                getProgressInfoFlag = true;
            }

            @Override
            public void netError() {
                getClassAndGradeTotleNumFlag = true;
                getProgressInfoFlag = true;
            }
        }, paramsBean);
    }

    /**
     * 方法说明: 历次考试排名
     */
    private void getProgressInfo() {
        GetProgressInfoBean paramsBean = new GetProgressInfoBean();
        paramsBean.setExamId(getArguments().getString(EXAM_ID));
        paramsBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        // Cleared before sending so the timer waits for this reply. A false value left by
        // getClassAndGradeTotleNum's success is therefore replaced only by this request's own
        // callbacks.
        getProgressInfoFlag = false;
        new HttpImpl().getProgressInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                getProgressInfoFlag = true;
                if (getView() == null) return;
                GetOneSubjectInfoResultBean bean = null;
                try {
                    bean = new Gson().fromJson(response, GetOneSubjectInfoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.getMeta() != null) {
                        if (bean.getMeta().isSuccess()) {
                            if (bean.getData() != null) {
                                // Exam names form the x axis. A missing name list leaves it empty,
                                // which later skips drawing the chart.
                                List<String> xlist = new ArrayList<>();
                                List<Float> ylist = new ArrayList<>();
                                if (bean.getData() != null && bean.getData().getExamNameList() != null) {
                                    for (String examName : bean.getData().getExamNameList()) {
                                        xlist.add(examName);
                                    }
                                }
                                // Class and grade branches differ only in the head count and
                                // ranking list they use; the comparison logic below is the same in
                                // both.
                                if (myClassGradeFlag) {
                                    testPersonNum = (float)classStudentNumber;
                                    if (bean.getData() != null && bean.getData().getClassRankingList() != null) {
                                        // All inner lists are joined into one y series in order,
                                        // and the explanation text is reset for every element. The
                                        // last inner list therefore decides the text: for [[5, 3],
                                        // [7, 9]], ylist is [5, 3, 7, 9] and 9 > 7 picks the
                                        // decline text.
                                        for (List<Float> floats : bean.getData().getClassRankingList()) {
                                            for (Float aFloat : floats) {
                                                ylist.add(aFloat);
                                                if (floats.size() > 1) {
                                                    // Compares the last two values of the inner list: a
                                                    // smaller latest value selects the rise text, an
                                                    // equal one the unchanged text, and a larger one the
                                                    // decline text. Values are boxed Floats, so equality
                                                    // uses equals.
                                                    if (floats.get(floats.size() - 1) < floats.get(floats.size() - 2)) {
                                                        //名次上升
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                    } else if (floats.get(floats.size() - 1).equals(floats.get(floats.size() - 2))) {
                                                        //名次不变
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                    } else if (floats.get(floats.size() - 1) > floats.get(floats.size() - 2)) {
                                                        //名次下滑
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                    }
                                                } else {
                                                    // A list with a single value gives nothing to
                                                    // compare and is reported as unchanged.
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    // Same handling as the class branch, using the grade head
                                    // count and grade ranking list.
                                    testPersonNum = (float)gradeStudentNumber;
                                    if (bean.getData() != null && bean.getData().getGradeRankingList() != null) {
                                        for (List<Float> floats : bean.getData().getGradeRankingList()) {
                                            for (Float aFloat : floats) {
                                                ylist.add(aFloat);
                                                if (floats.size() > 1) {
                                                    if (floats.get(floats.size() - 1) < floats.get(floats.size() - 2)) {
                                                        //名次上升
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                    } else if (floats.get(floats.size() - 1).equals(floats.get(floats.size() - 2))) {
                                                        //名次不变
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                    } else if (floats.get(floats.size() - 1) > floats.get(floats.size() - 2)) {
                                                        //名次下滑
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                    }
                                                } else {
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                }
                                            }
                                        }
                                    }
                                }

                                // The bean is built even when the chart is skipped, so
                                // lineChartBean always reflects the latest reply.
                                lineChartBean = new LineChartBean();
                                lineChartBean.setxList(xlist);
                                lineChartBean.setyList(ylist);
                                lineChartBean.setxName(UiUtil.getString(R.string.P0203_tv_test_name));
                                lineChartBean.setyName(UiUtil.getString(R.string.P0203_tv_rank));
                                // Skips drawing when the view is unbound, either axis is empty, or
                                // testPersonNum is 0, as it is when the counts request never
                                // succeeded.
                                if (lcv != null
                                        && lineChartBean != null
                                        && lineChartBean.getxList() != null
                                        && lineChartBean.getxList().size() > 0
                                        && lineChartBean.getyList() != null
                                        && lineChartBean.getyList().size() > 0
                                        && testPersonNum > 0) {
                                    List<String> xlist0 = new ArrayList<>();
                                    for (String x : lineChartBean.getxList()) {
                                        // Labels longer than 10 characters are cut to their first
                                        // 10 and given the ellipsis string, so a 14-character exam
                                        // name shows as 10 characters plus the ellipsis.
                                        if (x.length() > 10) {
                                            x = x.substring(0, 10).concat(UiUtil.getString(R.string.ellipsis));
                                        }
                                        xlist0.add(x);
                                    }
                                    // The ScrollView and the trailing true are passed to
                                    // LineChartUtil along with the head count used as the chart's
                                    // scale.
                                    LineChartUtil lineChartUtil = new LineChartUtil(getContext(), lcv, xlist0, lineChartBean.getyList(), lineChartBean.getxName(), lineChartBean.getyName(), testPersonNum, sv, true);
                                    lineChartUtil.initLineChart();
                                }

                            }
                        } else {
                            ToastUtil.showText(bean.getMeta().getMessage());
                        }
                    }
                }

            }

            @Override
            public void fail(String message) {
                getProgressInfoFlag = true;
            }

            @Override
            public void netError() {
                getProgressInfoFlag = true;
            }
        }, paramsBean);
    }

    /**
     * 方法说明: 答题情况分析
     */
    private void getScoreAverage() {
        GetScoreAverageBean paramsBean = new GetScoreAverageBean();
        paramsBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        paramsBean.setExamId(getArguments().getString(EXAM_ID));
        // Subject id 0 is sent for this whole-exam report.
        paramsBean.setSubjectId(0);
        getScoreAverageFlag = false;
        new HttpImpl().getScoreAverage(new HttpInterface() {
            @Override
            public void success(String response) {
                getScoreAverageFlag = true;
                if (getView() == null) return;
                GetScoreAverageResultBean bean = null;
                try {
                    bean = new Gson().fromJson(response, GetScoreAverageResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.getMeta() != null) {
                        if (bean.getMeta().isSuccess()) {
                            if (bean.getData() != null) {
                                // fullMarks sums the available easy, medium and hard full scores.
                                // missAll sums, per band, full minus the student's score, counting
                                // only bands where both values are present.
                                Float missAll = 0.0F;
                                Float fullMarks = 0.0F;
                                if (bean.getData().getAllEasyScore() != null) {
                                    tvTotal1.setText(bean.getData().getAllEasyScore().toString());
                                    fullMarks += bean.getData().getAllEasyScore();
                                }
                                if (bean.getData().getAllMidScore() != null) {
                                    tvTotal2.setText(bean.getData().getAllMidScore().toString());
                                    fullMarks += bean.getData().getAllMidScore();
                                }
                                if (bean.getData().getAllHardScore() != null) {
                                    tvTotal3.setText(bean.getData().getAllHardScore().toString());
                                    fullMarks += bean.getData().getAllHardScore();
                                }

                                // The "0.0" branch runs only when the student's score is present
                                // but the band's full score is missing. If the student's score
                                // itself is missing, the label keeps whatever it showed before.
                                if (bean.getData().getMyEasyScore() != null) {
                                    if (bean.getData().getAllEasyScore() != null && bean.getData().getMyEasyScore() != null) {
                                        Float miss1 = bean.getData().getAllEasyScore() - bean.getData().getMyEasyScore();
                                        missAll += miss1;
                                        tvMiss1.setText(String.valueOf(miss1));
                                    } else {
                                        tvMiss1.setText("0.0");
                                    }
                                }
                                if (bean.getData().getMyMidScore() != null) {
                                    if (bean.getData().getAllMidScore() != null && bean.getData().getMyMidScore() != null) {
                                        Float miss2 = bean.getData().getAllMidScore() - bean.getData().getMyMidScore();
                                        missAll += miss2;
                                        tvMiss2.setText(String.valueOf(miss2));
                                    } else {
                                        tvMiss2.setText("0.0");
                                    }
                                }
                                if (bean.getData().getMyHardScore() != null) {
                                    if (bean.getData().getAllHardScore() != null && bean.getData().getMyHardScore() != null) {
                                        Float miss3 = bean.getData().getAllHardScore() - bean.getData().getMyHardScore();
                                        missAll += miss3;
                                        tvMiss3.setText(String.valueOf(miss3));
                                    } else {
                                        tvMiss3.setText("0.0");
                                    }
                                }

                                // These locals shadow nothing from above, which were scoped to the
                                // if-blocks, and the lost points are recomputed for the pies. Each
                                // pie is drawn only when both values for its band exist, with
                                // slices [lost, earned].
                                Float miss1 = 0.0F;
                                Float miss2 = 0.0F;
                                Float miss3 = 0.0F;
                                List<Float> list1;
                                PieChartUtil pieChartUtil1;
                                if (bean.getData().getAllEasyScore() != null && bean.getData().getMyEasyScore() != null) {
                                    list1 = new ArrayList<>();
                                    miss1 = bean.getData().getAllEasyScore() - bean.getData().getMyEasyScore();
                                    list1.add(miss1);
                                    list1.add(bean.getData().getMyEasyScore());
                                    pieChartUtil1 = new PieChartUtil(pcv1, list1, UiUtil.getString(R.string.P0203_tv_easy_question));
                                    pieChartUtil1.initPieChart();
                                }
                                if (bean.getData().getAllMidScore() != null && bean.getData().getMyMidScore() != null) {
                                    List<Float> list2 = new ArrayList<>();
                                    miss2 = bean.getData().getAllMidScore() - bean.getData().getMyMidScore();
                                    list2.add(miss2);
                                    list2.add(bean.getData().getMyMidScore());
                                    PieChartUtil pieChartUtil2 = new PieChartUtil(pcv2, list2, UiUtil.getString(R.string.P0203_tv_middle_question));
                                    pieChartUtil2.initPieChart();
                                }
                                if (bean.getData().getAllHardScore() != null && bean.getData().getMyHardScore() != null) {
                                    List<Float> list3 = new ArrayList<>();
                                    miss3 = bean.getData().getAllHardScore() - bean.getData().getMyHardScore();
                                    list3.add(miss3);
                                    list3.add(bean.getData().getMyHardScore());
                                    PieChartUtil pieChartUtil3 = new PieChartUtil(pcv3, list3, UiUtil.getString(R.string.P0203_tv_difficult_question));
                                    pieChartUtil3.initPieChart();
                                }

                                // Example: easy 40/32, medium 35/25, hard 25/10 give losses 8, 10
                                // and 15, so missAll is 33.0 and fullMarks 100.0. The analysis
                                // text then receives 100.0, 67.0, 33.0 and the student's name, in
                                // that order.
                                tvMissPoint.setText(missAll.toString());
                                String cyResport = UiUtil.getString(R.string.P0204_report_analysis);
                                // The four format arguments must match the placeholders of the
                                // report_analysis string: full marks, earned, lost, then name.
                                tvExplain2.setText(String.format(cyResport, String.valueOf(fullMarks), String.valueOf(fullMarks - missAll), String.valueOf(missAll), SharePreferenceUtil.getLoginInfo().getStudentName()));
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                getScoreAverageFlag = true;
            }

            @Override
            public void netError() {
                getScoreAverageFlag = true;
            }
        }, paramsBean);
    }

    /**
    * 方法说明: 与班级同学的差距
    */
    private void getMyScore() {
        GetMyScoreBean paramsBean = new GetMyScoreBean();
        paramsBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        paramsBean.setExamId(getArguments().getString(EXAM_ID));
        getMyScoreFlag = false;
        new HttpImpl().getMyScore(new HttpInterface() {
            @Override
            public void success(String response) {
                getMyScoreFlag = true;
                if (getView() == null) return;
                GetMyScoreResultBean bean = null;
                try {
                    bean = new Gson().fromJson(response, GetMyScoreResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.getMeta() != null) {
                        if (bean.getMeta().isSuccess()) {
                            if (bean.getData() != null) {
                                // The list is cleared first because the class and grade tabs call
                                // this again, and a refresh must replace the rows rather than add
                                // to them.
                                List<List<Float>> numList = new ArrayList<>();
                                List<String> subjectNameList = new ArrayList<>();
                                pointDifList.clear();
                                for (int i = 0; i < bean.getData().getGetMyScoreList().size(); i++) {
                                    // Each entry is stamped with the current tab choice before
                                    // being added, so the adapter can render it for class or
                                    // grade.
                                    bean.getData().getGetMyScoreList().get(i).setClassGradeFlag(classGradeFlag);
                                    pointDifList.add(bean.getData().getGetMyScoreList().get(i));
                                    List<Float> subNumList = new ArrayList<>();
                                    // Each chart pair is always [class average, student score],
                                    // whichever tab is active; only the list entries carry the tab
                                    // flag.
                                    subNumList.add(bean.getData().getGetMyScoreList().get(i).getClassAverageScore());
                                    subNumList.add(bean.getData().getGetMyScoreList().get(i).getExamScore());
                                    numList.add(subNumList);
                                    subjectNameList.add(bean.getData().getGetMyScoreList().get(i).getSubjectName());
                                }
                                pointDifListAdapter.notifyDataSetChanged();
                                // Subject names and the score pairs are index-aligned, one pair
                                // per subject, in the order the server returned them.
                                ColumnChartUtil columnChartUtil = new ColumnChartUtil(ccv, subjectNameList, numList,
                                        UiUtil.getString(R.string.P0203_tv_subject),
                                        UiUtil.getString(R.string.P0203_tv_point));
                                columnChartUtil.initColumnChart();
                            }
                        } else {
                            ToastUtil.showText(bean.getMeta().getMessage());
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                getMyScoreFlag = true;
            }

            @Override
            public void netError() {
                getMyScoreFlag = true;
            }
        }, paramsBean);
    }

    /**
    * 方法说明: 优势学科对列
    */
    private void getRateValueInfoList() {
        GetRateValueInfoListBean paramsBean = new GetRateValueInfoListBean();
        paramsBean.setExamId(getArguments().getString(EXAM_ID));
        paramsBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getRateValueInfoListFlag = false;
        new HttpImpl().getRateValueInfoList(new HttpInterface() {
            @Override
            public void success(String response) {
                getRateValueInfoListFlag = true;
                if (getView() == null) return;
                GetRateValueInfoListResultBean bean = null;
                try {
                    bean = new Gson().fromJson(response, GetRateValueInfoListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.getMeta() != null) {
                        if (bean.getMeta().isSuccess()) {
                            if (bean.getData() != null) {
                                // x values are the server's subject names as given. y values are
                                // built separately, one per recognised rating.
                                List<String> xValues = bean.getData().getSubjectNameList();
                                List<Float> yValues = new ArrayList<>();
                                if (bean.getData().getRateValueList() != null) {
                                    for (String s : bean.getData().getRateValueList()) {
                                        // Maps the four rating strings to bar heights 40, 30, 20
                                        // and 10. A string that matches none adds nothing, so
                                        // yValues can end up shorter than xValues.
                                        if (UiUtil.getString(R.string.P0203_tv_excellent).equals(s)) {
                                            yValues.add(40.0F);
                                        } else if (UiUtil.getString(R.string.P0203_tv_good).equals(s)) {
                                            yValues.add(30.0F);
                                        } else if (UiUtil.getString(R.string.P0203_tv_pass).equals(s)) {
                                            yValues.add(20.0F);
                                        } else if (UiUtil.getString(R.string.P0203_tv_fail).equals(s)) {
                                            yValues.add(10.0F);
                                        }
                                    }
                                }
                                // Unlike the other callbacks, a failed meta here shows no toast
                                // and draws nothing.
                                AdvantagesDisadvantagesUtil advantagesDisadvantagesUtil = new AdvantagesDisadvantagesUtil(bcv, xValues, yValues);
                                advantagesDisadvantagesUtil.initColumnChart();
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                getRateValueInfoListFlag = true;
            }

            @Override
            public void netError() {
                getRateValueInfoListFlag = true;
            }
        }, paramsBean);
    }

    /**
     * 方法说明: 获取各科年级平均分
     */
    private void getGradeScoreAvg() {
        GetGradeScoreAvgBean paramsBean = new GetGradeScoreAvgBean();
        paramsBean.setExamId(getArguments().getString(EXAM_ID));
        paramsBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getGradeScoreAvgFlag = false;
        new HttpImpl().getGradeScoreAvg(new HttpInterface() {
            @Override
            public void success(String response) {
                getGradeScoreAvgFlag = true;
                if (getView() == null) return;
                GetGradeScoreAvgBeanResultBean bean = null;
                try {
                    bean = new Gson().fromJson(response, GetGradeScoreAvgBeanResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.getMeta() != null) {
                        if (bean.getMeta().isSuccess()) {
                            if (bean.getData() != null) {
                                // Holds the weak-subject explanation, built only when at least one
                                // weak subject exists.
                                StringBuffer sbExplain = new StringBuffer();
                                if (bean.getData().getSubjectNameList() != null) {
                                    for (int i = 0; i < bean.getData().getSubjectNameList().size(); i++) {
                                        // Subjects without a ratio at the same index are skipped
                                        // and land in neither list.
                                        if (bean.getData().getGradeScoreAvgLt() != null && bean.getData().getGradeScoreAvgLt().size() > i) {
                                            // A ratio of at least 0.8 marks a strong subject. For
                                            // example, 0.85 is strong and 0.79 is weak. Each name
                                            // is appended followed by a space, which getSubject
                                            // later turns into separators.
                                            if (bean.getData().getGradeScoreAvgLt().get(i) >= 0.8) {
                                                sbAdvantageSubject.append(bean.getData().getSubjectNameList().get(i) + " ");
                                            } else {
                                                sbInferioritySubject.append(bean.getData().getSubjectNameList().get(i) + " ");
                                            }
                                        }
                                    }
                                }
                                isGetGradeScoreAvgSuccess = true;
                                tvAdvantageSubject.setText(sbAdvantageSubject.toString());
                                tvInferioritySubject.setText(sbInferioritySubject.toString());
                                // The explanation inserts the weak subjects twice around three
                                // fixed strings. If there are none, tvExplain1 keeps its previous
                                // text.
                                if (StringUtil.isNotEmpty(sbInferioritySubject.toString(), true)) {
                                    sbExplain.append(UiUtil.getString(R.string.P0203_tv_comment_2_a));
                                    sbExplain.append(sbInferioritySubject.toString() + ":");
                                    sbExplain.append(UiUtil.getString(R.string.P0203_tv_comment_2_b));
                                    sbExplain.append(sbInferioritySubject.toString());
                                    sbExplain.append(UiUtil.getString(R.string.P0203_tv_comment_2_c));
                                    tvExplain1.setText(sbExplain.toString());
                                }

                                // Mirrors the check in getAllScoreList so the combined summary is
                                // written by whichever of the two requests completes last.
                                if (isGetGradeScoreAvgSuccess && isGetAllScoreSuccess) {
                                    setSummary();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                getGradeScoreAvgFlag = true;
            }

            @Override
            public void netError() {
                getGradeScoreAvgFlag = true;
            }
        }, paramsBean);
    }

    /**
     * Provisional summary with only the name and total. setSummary writes the same prefix and adds
     * the subject clauses.
     */
    private void setTotalScore() {
        StringBuilder sb = new StringBuilder();
        sb.append(SharePreferenceUtil.getLoginInfo().getStudentName())
                .append(UiUtil.getString(R.string.P0203_summary))
                .append(total)
                .append(UiUtil.getString(R.string.P0203_full_point));
        tvSummary.setText(sb.toString());
    }

    /**
     * Builds name + total text, then a disciplines lead-in if either buffer has content, then the
     * strong subjects clause, then the weak subjects clause, which names the weak subjects twice.
     * It needs total from getAllScoreList and the buffers from getGradeScoreAvg.
     */
    private void setSummary() {
        StringBuilder sb = new StringBuilder();
        sb.append(SharePreferenceUtil.getLoginInfo().getStudentName());
        sb.append(UiUtil.getString(R.string.P0203_summary));
        sb.append(total);
        sb.append(UiUtil.getString(R.string.P0203_full_point));
        // The length checks guard getSubject, which would throw on an empty string because it
        // removes the last character.
        if (sbAdvantageSubject.toString().length() > 0 || sbInferioritySubject.toString().length() > 0) {
            sb.append(UiUtil.getString(R.string.P0203_various_disciplines));
        }
        if (sbAdvantageSubject.toString().length() > 0) {
            sb.append(getSubject(sbAdvantageSubject.toString()));
            sb.append(UiUtil.getString(R.string.P0203_dominant_discipline));
        }
        if (sbInferioritySubject.toString().length() > 0) {
            sb.append(getSubject(sbInferioritySubject.toString()));
            sb.append(UiUtil.getString(R.string.P0203_nferior_discipline));
            sb.append(getSubject(sbInferioritySubject.toString()));
            sb.append(UiUtil.getString(R.string.P0203_problem));
        }
        tvSummary.setText(sb.toString());
    }

    /**
     * Turns the space-separated buffer into a list joined by the stop string, then drops the final
     * character. Input must be non-empty.
     */
    private String getSubject(String str) {
        // Every space, including the trailing one, becomes the stop string. "A B " becomes
        // "A<stop>B<stop>".
        String s = str.replace(" ", UiUtil.getString(R.string.P0203_stop));
        // Removes one character, which strips the trailing separator only when the stop string is
        // a single character long.
        return s.substring(0, s.length() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Callbacks that arrive later skip their view work once
        // the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_myclass, R.id.ll_mygrade, R.id.ll_class, R.id.ll_grade})
    public void onViewClicked(View view) {
        // Each tab pair moves its underline, updates its flag and re-requests only the data that
        // flag affects. The rank tabs refetch the counts, which in turn refetch the rankings; the
        // gap tabs refetch the score list.
        switch (view.getId()) {
            case R.id.ll_myclass:
                lineMyClass.setVisibility(View.VISIBLE);
                lineMyGrade.setVisibility(View.INVISIBLE);
                myClassGradeFlag = true;
                // Going through the counts request means the rank chart is redrawn with fresh head
                // counts as well as the newly chosen ranking list.
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_mygrade:
                lineMyClass.setVisibility(View.INVISIBLE);
                lineMyGrade.setVisibility(View.VISIBLE);
                myClassGradeFlag = false;
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_class:
                lineClass.setVisibility(View.VISIBLE);
                lineGrade.setVisibility(View.INVISIBLE);
                classGradeFlag = true;
                getMyScore();
                break;
            case R.id.ll_grade:
                lineClass.setVisibility(View.INVISIBLE);
                lineGrade.setVisibility(View.VISIBLE);
                classGradeFlag = false;
                getMyScore();
                break;
        }
    }

    /**
     * Hides the loading indicator whenever the fragment pauses. The polling timer keeps running
     * and still re-enables the header once all flags are set.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelLoading();
    }

}
