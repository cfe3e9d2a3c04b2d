/*
 * Builds a single-subject exam report for the logged-in student: the score against the class and
 * grade averages, a rank trend line chart, a score-band column chart, per-question scoring rates,
 * missed points by difficulty, mastered or unmastered knowledge points, and a top list from the
 * term nodus request. onCreateView binds the views, initView attaches empty lists to their
 * adapters, and initData starts seven requests, with the rank request chained behind the head
 * count request. Every request has a completion flag that its success, fail and netError paths set
 * true. A timer polls the eight flags every second and, once all are set, hides the loading
 * indicator and makes the host's llHeaderLeft clickable again. Tab clicks flip the class/grade or
 * master/unmaster flags and re-send only the request that depends on them, and myScore and the
 * head counts are written by one response and read by another.
 */
package com.example.administrator.parentsclient.fragment.previousExam;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.previousExam.ScoringRateDetailActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.SubjectReportActivity;
import com.example.administrator.parentsclient.adapter.SubjectScoringRateListAdapter;
import com.example.administrator.parentsclient.adapter.TermNodusListAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Other.LineChartBean;
import com.example.administrator.parentsclient.bean.Other.SubjectScoringRateListBean;
import com.example.administrator.parentsclient.bean.Request.GetAllScoreListBean;
import com.example.administrator.parentsclient.bean.Request.GetClassAndGradeTotleNumBean;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectSubsectionBean;
import com.example.administrator.parentsclient.bean.Request.GetKnowWellKnowledgePointBean;
import com.example.administrator.parentsclient.bean.Request.GetOneSubjectInfoBean;
import com.example.administrator.parentsclient.bean.Request.GetScoreAverageBean;
import com.example.administrator.parentsclient.bean.Request.GetSubjectScoringRateBean;
import com.example.administrator.parentsclient.bean.Request.GetTermNodusBean;
import com.example.administrator.parentsclient.bean.Response.GetAllScoreListResultBean;
import com.example.administrator.parentsclient.bean.Response.GetAllScoreListResultDataBean;
import com.example.administrator.parentsclient.bean.Response.GetClassAndGradeTotleNumResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamSubjectSubsectionResultBean;
import com.example.administrator.parentsclient.bean.Response.GetKnowWellKnowledgePointResultBean;
import com.example.administrator.parentsclient.bean.Response.GetMyFullKnowledgePointBean;
import com.example.administrator.parentsclient.bean.Response.GetOneSubjectInfoResultBean;
import com.example.administrator.parentsclient.bean.Response.GetScoreAverageResultBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectResultDataBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectScoringRateResultBean;
import com.example.administrator.parentsclient.bean.Response.GetTermNodusResultBean;
import com.example.administrator.parentsclient.bean.Response.ScoreReport01ListBean;
import com.example.administrator.parentsclient.bean.Response.ScoreReportBean1;
import com.example.administrator.parentsclient.bean.Response.ScoreReportTopBean;
import com.example.administrator.parentsclient.utils.ListViewInScroll;
import com.example.administrator.parentsclient.customview.LineBreakLayout;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ColumnChartUtil;
import com.example.administrator.parentsclient.utils.LineChartUtil;
import com.example.administrator.parentsclient.utils.PieChartUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class SingleReportFragment extends BaseFragment {
    /**
     * Views injected by ButterKnife.bind in onCreateView. After unbinder.unbind() in onDestroyView
     * these fields are null again, and the response callbacks test sv or tvTotal for null before
     * they touch the layout.
     */
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_subject_name1)
    TextView tvSubjectName1;
    @BindView(R.id.tv_test_name)
    TextView tvTestName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_full)
    TextView tvFull;
    @BindView(R.id.tv_class_average)
    TextView tvClassAverage;
    @BindView(R.id.tv_grade_average)
    TextView tvGradeAverage;
    /**
     * Underline indicators for the two tab pairs. Exactly one view of each pair is VISIBLE:
     * line_myclass/line_mygrade follow myClassGradeFlag and line_class/line_grade follow
     * classGradeFlag.
     */
    @BindView(R.id.line_myclass)
    View lineMyClass;
    @BindView(R.id.line_mygrade)
    View lineMyGrade;
    @BindView(R.id.line_class)
    View lineClass;
    @BindView(R.id.line_grade)
    View lineGrade;
    @BindView(R.id.lcv)
    LineChartView lcv;
    @BindView(R.id.tv_explain0)
    TextView tvExplain0;
    @BindView(R.id.tv_explain1)
    TextView tvExplain1;
    @BindView(R.id.ccv)
    ColumnChartView ccv;
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;
    @BindView(R.id.lv_score)
    ListViewInScroll lvScore;
    @BindView(R.id.tv_explain2)
    TextView tvExplain2;
    @BindView(R.id.tv_total1)
    TextView tvTotal1;
    @BindView(R.id.tv_total2)
    TextView tvTotal2;
    @BindView(R.id.tv_total3)
    TextView tvTotal3;
    @BindView(R.id.tv_miss1)
    TextView tvMiss1;
    @BindView(R.id.tv_miss2)
    TextView tvMiss2;
    @BindView(R.id.tv_miss3)
    TextView tvMiss3;
    @BindView(R.id.tv_miss_point)
    TextView tvMissPoint;
    @BindView(R.id.pcv1)
    PieChartView pcv1;
    @BindView(R.id.pcv2)
    PieChartView pcv2;
    @BindView(R.id.pcv3)
    PieChartView pcv3;
    @BindView(R.id.tv_explain3)
    TextView tvExplain3;
    /**
     * Underlines for the master/unmaster tab pair, kept in step with masterFlag by onViewClicked.
     */
    @BindView(R.id.line_master)
    View lineMaster;
    @BindView(R.id.line_unmaster)
    View lineUnmaster;
    /**
     * Mastered points are shown as chips in llKnowledge and unmastered points as rows in
     * lvKnowledge. onViewClicked shows one and hides the other before the new response arrives.
     */
    @BindView(R.id.ll_knowledge)
    LineBreakLayout llKnowledge;
    @BindView(R.id.lv_knowledge)
    ListView lvKnowledge;
    @BindView(R.id.lv_top10)
    ListViewInScroll lvTop10;
    /**
     * Empty-state placeholders: llNone stands in for the scoring-rate block (llScore), llNone1 for
     * the knowledge area and llNone2 for lvTop10.
     */
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ll_none1)
    LinearLayout llNone1;
    @BindView(R.id.ll_none2)
    LinearLayout llNone2;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    /**
     * sv is the outer scroll view. The callbacks also use it as the liveness check, because it is
     * null once the view has been unbound.
     */
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Set in onCreateView and used in onDestroyView. It is only valid between those two calls.
     */
    private Unbinder unbinder;

    /**
     * Bundle keys written by newInstance and read through getArguments() by nearly every request
     * builder. All three must be present for the fragment to work.
     */
    public static final String SUBJECT_INFO="SUBJECT_INFO";
    public static final String TEST_NAME="TEST_NAME";
    public static final String EXAM_ID="EXAM_ID";
    /**
     * Chooses the scope of the score-band request: true sends the class id with an empty grade id,
     * false sends the grade id with an empty class id. It is read when the request is built, so it
     * must be set before getExamSubjectSubsection is called.
     */
    private boolean classGradeFlag=true;//班级 true 年级 false
    /**
     * Chooses the rank series and the y-axis bound for the rank chart. Unlike classGradeFlag, it
     * is read when the rank response arrives, not when the request is sent.
     */
    private boolean myClassGradeFlag=true;//班级 true 年级 false
    /**
     * Chooses which half of the knowledge response is rendered: the mastered chip list when true,
     * the unmastered table when false.
     */
    private boolean masterFlag=true;//掌握 true 未掌握 false
    /**
     * Rebuilt on every rank response, and holds the axis data handed to LineChartUtil.
     */
    private LineChartBean lineChartBean;
    /**
     * Copy of classStudentNumber or gradeStudentNumber made in the rank callback and passed to
     * LineChartUtil as the chart's upper bound. The chart is not drawn while it is 0.
     */
    private float testPersonNum;

    /**
     * Written by the total score response and again by the score-band response (scoreNum). Read by
     * the column chart and the band comment, so whichever response lands last decides the value.
     */
    private float myScore;//我的分数
    /**
     * Each list below is created once in initView, handed to its adapter, and then cleared and
     * refilled in place. Replacing the list object would leave the adapter showing the old one.
     */
    private List<SubjectScoringRateListBean> subjectScoringRateList;
    private SubjectScoringRateListAdapter subjectScoringRateListAdapter;
    private List<ScoreReportTopBean> unMasterKnowledgeList;
    private TermNodusListAdapter unMasterKnowledgeListAdapter;
    private List<ScoreReportTopBean> scoreReportTopList;
    private TermNodusListAdapter termNodusListAdapter;
    /**
     * Head counts from the head count request. They stay 0 until it succeeds, and at 0 the rank
     * chart is skipped.
     */
    private int classStudentNumber=0;
    private int gradeStudentNumber=0;

    /**
     * Completion flags, one per request. Each is set false when its request is sent and true on
     * success, fail or netError, so the polling timer in initData can tell when every request has
     * answered.
     */
    private boolean getAllScoreListFlag;
    private boolean getClassAndGradeTotleNumFlag;
    private boolean getOneSubjectInfoFlag;
    private boolean getExamSubjectSubsectionFlag;
    private boolean getSubjectScoringRateFlag;
    private boolean getScoreAverageFlag;
    private boolean getKnowWellKnowledgePointFlag;
    private boolean getTermNodusFlag;

    /**
     * TimerTask.run executes on the Timer's own thread, so the loading and header changes are
     * posted to the main looper through this handler.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Polls the completion flags. It is cancelled from the posted runnable once all flags are set,
     * or in onDestroyView.
     */
    private Timer timer;

    /**
     * The subject bean goes in with putSerializable and is read back with get or getSerializable
     * and a cast. examId is stored as a String, while the subject id is parsed to an int where
     * each request needs it.
     */
    public static SingleReportFragment newInstance(GetSubjectResultDataBean getSubjectResultDataBean, String examId,String examName) {
        Bundle args = new Bundle();
        args.putSerializable(SUBJECT_INFO,getSubjectResultDataBean);
        args.putString(TEST_NAME,examName);
        args.putString(EXAM_ID,examId);
        SingleReportFragment fragment = new SingleReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding must come before initView, which writes to the bound views. initView must come
     * before initData, because the callbacks fill the lists and adapters created in initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Relies on the SUBJECT_INFO and TEST_NAME arguments set by newInstance. A missing TEST_NAME
     * makes toString() throw a NullPointerException.
     */
    private void initView(){
        tvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        tvSubjectName.setText(((GetSubjectResultDataBean)getArguments().get(SUBJECT_INFO)).getSubjectName());
        tvSubjectName1.setText(((GetSubjectResultDataBean)getArguments().get(SUBJECT_INFO)).getSubjectName());
        tvTestName.setText(getArguments().get(TEST_NAME).toString());
        // The starting indicators match the initial true values of myClassGradeFlag,
        // classGradeFlag and masterFlag, so the first responses fill the class views and the
        // mastered list.
        lineMyClass.setVisibility(View.VISIBLE);
        lineMyGrade.setVisibility(View.INVISIBLE);
        lineClass.setVisibility(View.VISIBLE);
        lineGrade.setVisibility(View.INVISIBLE);
        lineMaster.setVisibility(View.VISIBLE);
        lineUnmaster.setVisibility(View.INVISIBLE);

        // Empty lists are attached to the adapters before any request is sent, so a response can
        // fill them and call notifyDataSetChanged.
        subjectScoringRateList = new ArrayList<>();
        subjectScoringRateListAdapter = new SubjectScoringRateListAdapter(getContext(), subjectScoringRateList);
        lvScore.setAdapter(subjectScoringRateListAdapter);
        tvExplain2.setText(UiUtil.getString(R.string.P0204_tv_explain2));

        unMasterKnowledgeList = new ArrayList<>();
        // The same adapter class serves the unmastered list (false) and the top list (true). Only
        // the boolean argument differs between the two instances.
        unMasterKnowledgeListAdapter = new TermNodusListAdapter(getContext(), unMasterKnowledgeList,false);
        lvKnowledge.setAdapter(unMasterKnowledgeListAdapter);

        scoreReportTopList = new ArrayList<>();
        termNodusListAdapter = new TermNodusListAdapter(getContext(), scoreReportTopList,true);
        lvTop10.setAdapter(termNodusListAdapter);

        smoothScrollToTop();
    }

    /**
     * Makes lvScore non-focusable, so that when rows arrive it does not take focus and pull the
     * surrounding ScrollView down to it.
     */
    private void smoothScrollToTop() {
        lvScore.setFocusable(false);
    }

    /**
     * Left empty; this fragment reloads only through its own tab clicks.
     */
    @Override
    public void refreshData(Object... data) {

    }

    /**
     * Left empty; all loading starts from onCreateView through initData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled after unbinding so no posted callback enables the header of a
        // destroyed view. Network callbacks are not cancelled here; they return early once the
        // views are unbound.
        unbinder.unbind();
        if (timer!=null){
            timer.cancel();
        }
    }

    /**
     * Each tab case first updates its flag and indicator, then re-sends the one request that reads
     * that flag. The other sections keep their current data.
     */
    @OnClick({R.id.ll_myclass, R.id.ll_mygrade, R.id.ll_class, R.id.ll_grade, R.id.tv_see_all,
            R.id.ll_master, R.id.ll_unmaster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_myclass:
                lineMyClass.setVisibility(View.VISIBLE);
                lineMyGrade.setVisibility(View.INVISIBLE);
                myClassGradeFlag=true;
                // Re-sending the head count request also rebuilds the rank chart, because its
                // success chains getOneSubjectInfo, whose callback reads myClassGradeFlag.
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_mygrade:
                lineMyClass.setVisibility(View.INVISIBLE);
                lineMyGrade.setVisibility(View.VISIBLE);
                myClassGradeFlag=false;
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_class:
                classGradeFlag=true;
                lineClass.setVisibility(View.VISIBLE);
                lineGrade.setVisibility(View.INVISIBLE);
                // classGradeFlag is set above this call because getExamSubjectSubsection reads it
                // while it builds the request.
                getExamSubjectSubsection();
                break;
            case R.id.ll_grade:
                classGradeFlag=false;
                lineClass.setVisibility(View.INVISIBLE);
                lineGrade.setVisibility(View.VISIBLE);
                getExamSubjectSubsection();
                break;
            // tv_see_all is clickable only after a scoring-rate response with at least one row
            // (see getSubjectScoringRate). The subject id must parse as an int, or
            // Integer.parseInt throws NumberFormatException.
            case R.id.tv_see_all:
                Intent intent=new Intent();
                intent.setClass(getActivity(), ScoringRateDetailActivity.class);
                intent.putExtra("exam_id",getArguments().getString(EXAM_ID));
                intent.putExtra("subject_id", Integer.parseInt((((GetSubjectResultDataBean)getArguments().getSerializable(SUBJECT_INFO)).getSubjectId())));
                startActivity(intent);
                break;
            case R.id.ll_master:
                masterFlag=true;
                lineMaster.setVisibility(View.VISIBLE);
                lineUnmaster.setVisibility(View.INVISIBLE);
                // The area is switched before the request returns. The response then clears
                // llKnowledge and refills whichever list masterFlag selects.
                llKnowledge.setVisibility(View.VISIBLE);
                lvKnowledge.setVisibility(View.GONE);
                getKnowWellKnowledgePoint();
                break;
            case R.id.ll_unmaster:
                masterFlag=false;
                lineMaster.setVisibility(View.INVISIBLE);
                lineUnmaster.setVisibility(View.VISIBLE);
                llKnowledge.setVisibility(View.GONE);
                lvKnowledge.setVisibility(View.VISIBLE);
                getKnowWellKnowledgePoint();
                break;
        }
    }

    /**
     * The host must be a SubjectReportActivity; any other activity makes this cast throw
     * ClassCastException. Its llHeaderLeft is made unclickable here and enabled again only when
     * the timer sees every flag set.
     */
    private void initData(){
       ((SubjectReportActivity)getActivity()).llHeaderLeft.setClickable(false);
        showLoading();
        // Seven requests are started in turn, and each reports through its own callback.
        // getOneSubjectInfo is not started here; getClassAndGradeTotleNum starts it after its head
        // counts arrive.
        getAllScoreList();
        getClassAndGradeTotleNum();
        getExamSubjectSubsection();
        getSubjectScoringRate(false);
        getScoreAverage();
        getKnowWellKnowledgePoint();
        getTermNodus();
        // First check after 1000 ms, then every 1000 ms. If the last response lands 2.4 s after
        // start, the check at 3 s sees all flags true and posts the finishing runnable.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // All eight flags are tested, including getOneSubjectInfoFlag. That flag is set
                // only by the chained rank request or by the head count callbacks, so the head
                // count request must answer first.
                if(getAllScoreListFlag&&getExamSubjectSubsectionFlag&&getOneSubjectInfoFlag&&getSubjectScoringRateFlag&&getScoreAverageFlag&&getKnowWellKnowledgePointFlag&&getTermNodusFlag&&getClassAndGradeTotleNumFlag){
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cancelLoading();
                            // getActivity() is null once the fragment is detached, and
                            // llHeaderLeft may be null if the activity's views are gone. Either
                            // case skips the re-enable.
                            if(((SubjectReportActivity)getActivity())!=null&&((SubjectReportActivity)getActivity()).llHeaderLeft!=null){
                                ((SubjectReportActivity)getActivity()).llHeaderLeft.setClickable(true);
                            }
                            // Cancelling from the posted runnable stops further polling after the
                            // first full pass.
                            timer.cancel();
                        }
                    });
                }
            }
        }, 1000,1000);
    }

    /**
     * 每次考试单科目总成绩
     */
    private void getAllScoreList() {
        // This is the only request here that carries the uid header. The others pass just the
        // request bean.
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        GetAllScoreListBean getAllScoreListBean=new GetAllScoreListBean();
        getAllScoreListBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getAllScoreListBean.setExamId(getArguments().getString(EXAM_ID));
        // Reset so a repeated call is waited for again by the polling timer.
        getAllScoreListFlag=false;
        new HttpImpl().getAllScoreList(new HttpInterface() {
            @Override
            public void success(String json) {
                // The flag is set first, so a parse failure or a destroyed view still counts as
                // answered for the loading timer.
                getAllScoreListFlag=true;
                GetAllScoreListResultBean getAllScoreListResultBean=null;
                try {
                    // Any parse exception leaves the bean null, and the null check below then
                    // skips all UI work.
                    getAllScoreListResultBean=new Gson().fromJson(json,GetAllScoreListResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (getAllScoreListResultBean!=null&&getAllScoreListResultBean.getMeta()!=null){
                    if (getAllScoreListResultBean.getMeta().isSuccess()){
                        if (getAllScoreListResultBean.getData()!=null){
                            // The response holds one row per subject. Only the row whose subjectId
                            // string equals this fragment's subject id is used; rows with a null
                            // id are skipped.
                            for(GetAllScoreListResultDataBean getAllScoreListResultDataBean:getAllScoreListResultBean.getData()) {
                                if (getAllScoreListResultDataBean.getSubjectId()!=null&&getAllScoreListResultDataBean.getSubjectId().equals(((GetSubjectResultDataBean)getArguments().getSerializable(SUBJECT_INFO)).getSubjectId())){
                                    // A null subject score becomes 0, so myScore always holds a
                                    // number after a match.
                                    myScore=0;
                                    if(getAllScoreListResultDataBean.getSubjectScores()!=null){
                                        myScore=getAllScoreListResultDataBean.getSubjectScores();
                                    }
                                    // Returns when the view is unbound. myScore has already been
                                    // updated by then, so later calculations still see it.
                                    if (tvTotal==null){
                                        return;
                                    }
                                    tvTotal.setText(String.valueOf(myScore));
                                    // The total is colored by comparing the class average to the
                                    // student's score: an average of 78.5 with a score of 82 gives
                                    // green, 82 with 82 gives blue, and 90 with 82 gives red. A
                                    // null average leaves the color unchanged.
                                    if (getAllScoreListResultDataBean.getClassAverageScore()!=null){
                                        if (getAllScoreListResultDataBean.getClassAverageScore()>myScore){
                                            tvTotal.setTextColor(UiUtil.getColor(R.color.base_red));
                                        }else if (getAllScoreListResultDataBean.getClassAverageScore()==myScore){
                                            tvTotal.setTextColor(UiUtil.getColor(R.color.base_blue));
                                        }else if (getAllScoreListResultDataBean.getClassAverageScore()<myScore){
                                            tvTotal.setTextColor(UiUtil.getColor(R.color.base_green));
                                        }
                                    }
                                    // getExamScore is the subject's full mark and sits beside the
                                    // student's total. The averages below are filled only when
                                    // present.
                                    tvFull.setText(String.valueOf(getAllScoreListResultDataBean.getExamScore()));
                                    if(getAllScoreListResultDataBean.getClassAverageScore()!=null){
                                        tvClassAverage.setText(getAllScoreListResultDataBean.getClassAverageScore().toString());
                                    }
                                    if(getAllScoreListResultDataBean.getGradeAverageScore()!=null){
                                        tvGradeAverage.setText(getAllScoreListResultDataBean.getGradeAverageScore().toString());
                                    }
                                }
                            }
                        }
                    }else {
                        // A response with meta.success false shows the server message and changes
                        // nothing else.
                        ToastUtil.showText(getAllScoreListResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String code) {
                // fail and netError only mark the request done; the score views keep their
                // previous text.
                getAllScoreListFlag=true;
            }

            @Override
            public void netError() {
                getAllScoreListFlag=true;
            }
        },getAllScoreListBean,headers);
    }


    /**
     * 班级总人数和年级总人数
     */
    private void getClassAndGradeTotleNum() {
        // The head count request is keyed only by the student number, so the class and grade
        // counts do not depend on the exam or subject.
        GetClassAndGradeTotleNumBean getClassAndGradeTotleNumBean=new GetClassAndGradeTotleNumBean();
        getClassAndGradeTotleNumBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        new HttpImpl().getClassAndGradeTotleNum(new HttpInterface() {
            @Override
            public void success(String json) {
                getClassAndGradeTotleNumFlag=true;
                // Tracks whether getOneSubjectInfo was started, so its flag can be set here when
                // it was not.
                boolean rankRequestStarted=false;
                GetClassAndGradeTotleNumResultBean getClassAndGradeTotleNumResultBean=null;
                try {
                    getClassAndGradeTotleNumResultBean=new Gson().fromJson(json,GetClassAndGradeTotleNumResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (getClassAndGradeTotleNumResultBean!=null&&getClassAndGradeTotleNumResultBean.getMeta()!=null){
                    if (getClassAndGradeTotleNumResultBean.getMeta().isSuccess()){
                        if (getClassAndGradeTotleNumResultBean.getData()!=null){
                            // Both counts are stored before the chained call, because the rank
                            // callback reads them to pick testPersonNum.
                            classStudentNumber=getClassAndGradeTotleNumResultBean.getData().getClassStudentNumber();
                            gradeStudentNumber=getClassAndGradeTotleNumResultBean.getData().getGradeStudentNumber();
                            // The rank chart needs the class and grade head counts as its y-axis
                            // range, so the rank request is chained here instead of being started
                            // from initData. When it is not sent (failure, refusal or no data),
                            // getOneSubjectInfoFlag is set true below and in fail/netError, so the
                            // loading timer can still finish.
                            getOneSubjectInfo();
                            rankRequestStarted=true;
                        }
                    }else {
                        ToastUtil.showText(getClassAndGradeTotleNumResultBean.getMeta().getMessage());
                    }
                }
                if (!rankRequestStarted){
                    getOneSubjectInfoFlag=true;
                }
            }

            @Override
            public void fail(String code) {
                getClassAndGradeTotleNumFlag=true;
                getOneSubjectInfoFlag=true;
            }

            @Override
            public void netError() {
                getClassAndGradeTotleNumFlag=true;
                getOneSubjectInfoFlag=true;
            }
        },getClassAndGradeTotleNumBean);
    }

    /**
     * 单科目的班级排名和年级排名
     */
    private void getOneSubjectInfo() {
        // Sends the rank request for this exam, student and subject. Its callback draws the rank
        // trend chart and sets the tvExplain0 comment.
        GetOneSubjectInfoBean getOneSubjectInfoBean=new GetOneSubjectInfoBean();
        getOneSubjectInfoBean.setExamId(getArguments().getString(EXAM_ID));
        getOneSubjectInfoBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getOneSubjectInfoBean.setSubjectId(Integer.parseInt((((GetSubjectResultDataBean)getArguments().getSerializable(SUBJECT_INFO)).getSubjectId())));
        // Reset so the polling timer waits for this chained response as well.
        getOneSubjectInfoFlag=false;

        new HttpImpl().getOneSubjectInfo(new HttpInterface() {
            @Override
            public void success(String json) {
                getOneSubjectInfoFlag=true;
                // Returns after setting the flag when the view has been destroyed.
                if (sv==null) return;
                GetOneSubjectInfoResultBean  getOneSubjectInfoResultBean=null;
                try {
                    getOneSubjectInfoResultBean=new Gson().fromJson(json,GetOneSubjectInfoResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (getOneSubjectInfoResultBean!=null&&getOneSubjectInfoResultBean.getMeta()!=null){
                    if (getOneSubjectInfoResultBean.getMeta().isSuccess()){
                        if (getOneSubjectInfoResultBean.getData()!=null){
                            // xList takes the exam names in response order and yList takes the
                            // rank values; the chart pairs them by position.
                            List<String> xList = new ArrayList<String>();
                            List<Float> yList = new ArrayList<Float>();
                            if (getOneSubjectInfoResultBean.getData()!=null&&getOneSubjectInfoResultBean.getData().getExamNameList()!=null){
                                for (String examName:getOneSubjectInfoResultBean.getData().getExamNameList()){
                                    xList.add(examName);
                                }
                            }
                            // myClassGradeFlag is read here, at response time, so the chart
                            // follows the tab that was selected most recently when this response
                            // arrives.
                            if (myClassGradeFlag){
                                testPersonNum=classStudentNumber;
                                if (getOneSubjectInfoResultBean.getData()!=null&&getOneSubjectInfoResultBean.getData().getClassRankingList()!=null){
                                    // Every rank of every inner list is appended to yList in
                                    // order. The comment compares only the last two entries of an
                                    // inner list: [5, 3] gives comment_1_1, [4, 4] gives
                                    // comment_1_3, [2, 6] gives comment_1_2 and [7] alone gives
                                    // comment_1_3. With several inner lists, the last non-empty
                                    // one decides; an empty inner list leaves the text unchanged.
                                    for (List<Float> ranks:getOneSubjectInfoResultBean.getData().getClassRankingList()){
                                        for (Float rank:ranks){
                                            yList.add(rank);
                                            if (ranks.size()>1){
                                                if (ranks.get(ranks.size()-1)<ranks.get(ranks.size()-2)){
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                }else if (ranks.get(ranks.size()-1).equals(ranks.get(ranks.size()-2))){
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                }else if (ranks.get(ranks.size()-1)>ranks.get(ranks.size()-2)){
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                }
                                            }else {
                                                tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                            }
                                        }
                                    }
                                }
                            }else {
                                // The grade branch uses the grade head count and the grade ranking
                                // list with the same comment rules as the class branch.
                                testPersonNum=gradeStudentNumber;
                                if (getOneSubjectInfoResultBean.getData()!=null&&getOneSubjectInfoResultBean.getData().getGradeRankingList()!=null){
                                    for (List<Float> ranks:getOneSubjectInfoResultBean.getData().getGradeRankingList()){
                                        for (Float rank:ranks){
                                            yList.add(rank);
                                            if (ranks.size()>1){
                                                if (ranks.get(ranks.size()-1)<ranks.get(ranks.size()-2)){
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                }else if (ranks.get(ranks.size()-1).equals(ranks.get(ranks.size()-2))){
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                }else if (ranks.get(ranks.size()-1)>ranks.get(ranks.size()-2)){
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                }
                                            }else {
                                                tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                            }
                                        }
                                    }
                                }
                            }
                            // The axis titles come from string resources; only the data lists
                            // change between responses.
                            lineChartBean=new LineChartBean();
                            lineChartBean.setxList(xList);
                            lineChartBean.setyList(yList);
                            lineChartBean.setxName(UiUtil.getString(R.string.P0203_tv_test_name));
                            lineChartBean.setyName(UiUtil.getString(R.string.P0203_tv_rank));

                            // The chart is drawn only with a live view, at least one label, at
                            // least one rank and a positive head count. Otherwise lcv keeps
                            // whatever it showed before.
                            if (lcv != null&&lineChartBean!=null&&lineChartBean.getxList() != null && lineChartBean.getxList().size() >0&&lineChartBean.getyList() != null&&lineChartBean.getyList().size()>0 &&testPersonNum>0) {
                                List<String> xValueList=new ArrayList<>();
                                for (String xStr:lineChartBean.getxList()){
                                    // Labels longer than 10 characters are cut to their first 10
                                    // and the ellipsis string is appended. A 19-character name
                                    // such as "Final Exam Semester" becomes "Final Exam" plus the
                                    // ellipsis.
                                    if (xStr.length()>10){
                                        xStr=xStr.substring(0,10).concat(UiUtil.getString(R.string.ellipsis));
                                    }
                                    xValueList.add(xStr);
                                }
                                // testPersonNum goes to the chart as its bound together with sv.
                                // The rank values themselves are passed unchanged.
                                LineChartUtil lineChartUtil = new LineChartUtil(getContext(), lcv, xValueList, lineChartBean.getyList(), lineChartBean.getxName(), lineChartBean.getyName(),testPersonNum,sv,true);
                                lineChartUtil.initLineChart();
                            }
                        }
                    }else {
                        // A refused rank request shows the server message and leaves the chart and
                        // comment untouched.
                        ToastUtil.showText(getOneSubjectInfoResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String code) {
                getOneSubjectInfoFlag=true;
            }

            @Override
            public void netError() {
                getOneSubjectInfoFlag=true;
            }
        },getOneSubjectInfoBean);
    }


    /**
     * 考试表单科分数分段
     */
    private void getExamSubjectSubsection() {
        // Requests the student counts per score band for this exam and subject, scoped to the
        // class or the grade by classGradeFlag. The callback draws the column chart and sets the
        // tvExplain1 comment.
        GetExamSubjectSubsectionBean getExamSubjectSubsectionBean=new GetExamSubjectSubsectionBean();
        getExamSubjectSubsectionBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getExamSubjectSubsectionBean.setExamId(getArguments().getString(EXAM_ID));
        getExamSubjectSubsectionBean.setSubjectId(Integer.parseInt((((GetSubjectResultDataBean)getArguments().getSerializable(SUBJECT_INFO)).getSubjectId())));
        if (classGradeFlag){
            getExamSubjectSubsectionBean.setGradeId("");
            getExamSubjectSubsectionBean.setClassId(SharePreferenceUtil.getLoginInfo().getClassId());
        }else {
            getExamSubjectSubsectionBean.setGradeId(SharePreferenceUtil.getLoginInfo().getGradeId());
            getExamSubjectSubsectionBean.setClassId("");
        }
        // The student type from the login info must be numeric; otherwise Integer.valueOf throws
        // NumberFormatException before the request is sent.
        getExamSubjectSubsectionBean.setSubjectCategory(Integer.valueOf(SharePreferenceUtil.getLoginInfo().getStudentType()));
        getExamSubjectSubsectionFlag=false;
        new HttpImpl().getExamSubjectSubsection(new HttpInterface() {
            @Override
            public void success(String json) {
                getExamSubjectSubsectionFlag=true;
                // Returns after setting the flag when the view has been destroyed.
                if (sv==null) return;
                GetExamSubjectSubsectionResultBean getExamSubjectSubsectionResultBean=null;
                try {
                    getExamSubjectSubsectionResultBean=new Gson().fromJson(json,GetExamSubjectSubsectionResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (getExamSubjectSubsectionResultBean!=null&&getExamSubjectSubsectionResultBean.getMeta()!=null){
                    if (getExamSubjectSubsectionResultBean.getMeta().isSuccess()){
                        // intervalNum and intervalName are read by the same index below, so they
                        // must have the same length. Each name must be two integers joined by "-",
                        // or the Integer.valueOf calls throw.
                        if (getExamSubjectSubsectionResultBean.getData()!=null&&getExamSubjectSubsectionResultBean.getData().getIntervalNum()!=null){
                            // The bands come with the student's own score (scoreNum), so the zone
                            // below does not depend on the total score request answering first.
                            if (getExamSubjectSubsectionResultBean.getData().getScoreNum()!=null){
                                myScore=getExamSubjectSubsectionResultBean.getData().getScoreNum();
                            }
                            Integer maxPersonNum=0;
                            List<Integer> maxList=new ArrayList<>();
                            List<List<Float>> numList=new ArrayList<>();
                            // This pass finds the largest band count and every band index that
                            // reaches it. With counts [3, 8, 8, 2], maxList is [1, 2]. If every
                            // count is 0 every index is recorded; with no bands maxList stays
                            // empty and no comment is set.
                            for(int i = 0; i < getExamSubjectSubsectionResultBean.getData().getIntervalNum().size(); i++) {
                                Integer num= getExamSubjectSubsectionResultBean.getData().getIntervalNum().get(i);
                                if (num>maxPersonNum){
                                    maxPersonNum=num;
                                    maxList.clear();
                                    maxList.add(i);
                                }else if (num.equals(maxPersonNum)){
                                    maxList.add(i);
                                }
                                List<Float> subNumList=new ArrayList<>();
                                subNumList.add(Float.valueOf(num));
                                numList.add(subNumList);
                            }
                            // Each band count is wrapped in a one-element list, so every band
                            // becomes a single column labelled by its interval name.
                            ColumnChartUtil columnChartUtil=new ColumnChartUtil(ccv,getExamSubjectSubsectionResultBean.getData().getIntervalName(),numList,UiUtil.getString(R.string.P0204_tv_point_num),UiUtil.getString(R.string.P0204_tv_person_num));
                            // The student's score is passed to the column chart before it is
                            // built.
                            columnChartUtil.setScore(myScore);
                            columnChartUtil.initColumnChart();

                            // The chart has already been drawn at this point; an empty response
                            // only skips the comment.
                            if (maxList.isEmpty()){
                                return;
                            }
                            // With one peak band only onlyIndex is used. With several, minIndex
                            // and maxIndex are the lowest and highest peak indices, so the peak
                            // range runs from the start of the first peak band to the end of the
                            // last.
                            int maxIndex = 0;
                            int minIndex=0;
                            int onlyIndex=0;
                            if (maxList.size()==1){
                                onlyIndex=maxList.get(0);
                            }else {
                                Collections.sort(maxList, new Comparator<Integer>() {
                                    @Override
                                    public int compare(Integer o1, Integer o2) {
                                        return o1.compareTo(o2);
                                    }
                                });
                                Collections.sort(maxList);
                                maxIndex=maxList.get(maxList.size()-1);
                                minIndex=maxList.get(0);
                            }
                            // The ranges are traced on an example. With bands 0-60, 60-70, 70-80,
                            // 80-90, 90-100 and counts [2, 5, 9, 9, 3], the peaks are indices 2
                            // and 3, so minWenshui is 70 and maxWenshui is 90.
                            Integer minWenshui=0;
                            Integer maxWenshui=0;
                            Integer minGaowen=0;
                            Integer maxGaowen=0;
                            Integer minAnquan=0;
                            Integer maxAnquan=0;
                            List<Integer> gaowenList=new ArrayList<>();
                            List<Integer> anquanList=new ArrayList<>();
                            String str=getExamSubjectSubsectionResultBean.getData().getIntervalName().get(onlyIndex);
                            String[] arr = str.split("-");//指定分隔符
                            if (maxList.size()==1){
                                minWenshui=Integer.valueOf(arr[0]);
                                maxWenshui=Integer.valueOf(arr[1]);
                            }else {
                                String str11=getExamSubjectSubsectionResultBean.getData().getIntervalName().get(minIndex);
                                String[] arr11 = str11.split("-");//指定分隔符
                                String str12=getExamSubjectSubsectionResultBean.getData().getIntervalName().get(maxIndex);
                                String[] arr12 = str12.split("-");//指定分隔符
                                minWenshui=Integer.valueOf(arr11[0]);
                                maxWenshui=Integer.valueOf(arr12[1]);
                            }
                            // A band whose start is at least maxWenshui goes into anquanList, and
                            // a band whose end is at most minWenshui goes into gaowenList. In the
                            // example, 90-100 is anquan, while 0-60 and 60-70 are gaowen.
                            for(int i = 0; i < getExamSubjectSubsectionResultBean.getData().getIntervalName().size(); i++) {
                                String str1=getExamSubjectSubsectionResultBean.getData().getIntervalName().get(i);
                                String[] arr1 = str1.split("-");//指定分隔符
                                if (Integer.valueOf(arr1[0])>=maxWenshui){
                                    anquanList.add(Integer.valueOf(arr1[0]));
                                    anquanList.add(Integer.valueOf(arr1[1]));
                                }
                                if (Integer.valueOf(arr1[1])<=minWenshui){
                                    gaowenList.add(Integer.valueOf(arr1[0]));
                                    gaowenList.add(Integer.valueOf(arr1[1]));
                                }
                            }
                            // After sorting, the first and last entries give each list's range:
                            // anquan 90..100 and gaowen 0..70 in the example. An empty list leaves
                            // its range at 0..0.
                            Collections.sort(anquanList, new Comparator<Integer>() {
                                @Override
                                public int compare(Integer o1, Integer o2) {
                                    return o1.compareTo(o2);
                                }
                            });
                            if (anquanList.size()>0){
                                maxAnquan=anquanList.get(anquanList.size()-1);
                                minAnquan=(anquanList.get(0));
                            }

                            Collections.sort(gaowenList, new Comparator<Integer>() {
                                @Override
                                public int compare(Integer o1, Integer o2) {
                                    return o1.compareTo(o2);
                                }
                            });
                            if (gaowenList.size()>0){
                                maxGaowen=gaowenList.get(gaowenList.size()-1);
                                minGaowen=gaowenList.get(0);
                            }
                            // The first matching range wins, with inclusive bounds: a score of 85
                            // gets comment_2_1, 65 gets comment_2_2 and 95 gets comment_2_3. A
                            // boundary score of 70 lies in both the peak and gaowen ranges and
                            // gets comment_2_1. If no range matches, tvExplain1 keeps its previous
                            // text.
                            if (myScore>=minWenshui&&myScore<=maxWenshui){
                                tvExplain1.setText(UiUtil.getString(R.string.P0204_tv_comment_2_1));
                            }else if (myScore>=minGaowen&&myScore<=maxGaowen){
                                tvExplain1.setText(UiUtil.getString(R.string.P0204_tv_comment_2_2));
                            }else if (myScore>=minAnquan&&myScore<=maxAnquan){
                                tvExplain1.setText(UiUtil.getString(R.string.P0204_tv_comment_2_3));
                            }
                        }
                    }else {
                        // A refused band request shows the server message; the chart and comment
                        // are not changed.
                        ToastUtil.showText(getExamSubjectSubsectionResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String code) {
                // fail and netError here mark both the band flag and the rank flag as done.
                getExamSubjectSubsectionFlag=true;
                getOneSubjectInfoFlag=true;
            }

            @Override
            public void netError() {
                getExamSubjectSubsectionFlag=true;
                getOneSubjectInfoFlag=true;
            }
        },getExamSubjectSubsectionBean);
    }

    /**
     * 本次考试单科目知识点得分列表
     */
    private void getSubjectScoringRate(boolean allPageFlag) {
        // Requests the per-question scoring rates for this exam and subject. allPageFlag false
        // limits the list to the first five questions, and every call in this class passes false.
        GetSubjectScoringRateBean getSubjectScoringRateBean=new GetSubjectScoringRateBean();
        getSubjectScoringRateBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getSubjectScoringRateBean.setExamId(getArguments().getString(EXAM_ID));
        getSubjectScoringRateBean.setSubjectId(Integer.parseInt((((GetSubjectResultDataBean)getArguments().getSerializable(SUBJECT_INFO)).getSubjectId())));
        getSubjectScoringRateFlag=false;

        new HttpImpl().getSubjectScoringRate(new HttpInterface() {
            @Override
            public void success(String json) {
                getSubjectScoringRateFlag=true;
                if (sv==null) return;
                GetSubjectScoringRateResultBean getSubjectScoringRateResultBean=null;
                try {
                    getSubjectScoringRateResultBean=new Gson().fromJson(json,GetSubjectScoringRateResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (getSubjectScoringRateResultBean!=null&&getSubjectScoringRateResultBean.getMeta()!=null){
                    if (getSubjectScoringRateResultBean.getMeta().isSuccess()){
                        if (getSubjectScoringRateResultBean.getData()!=null){
                            // The shared list is cleared and refilled in place, so the adapter
                            // sees the new rows after notifyDataSetChanged.
                            subjectScoringRateList.clear();
                            int page=0;
                            // page is the number of rows to build. With 12 questions and
                            // allPageFlag false it is 5; with 3 questions it is 3; with
                            // allPageFlag true it is the full count.
                            if (!allPageFlag&&getSubjectScoringRateResultBean.getData().getTitleNumName().size()>=5){
                                page=5;
                            }else {
                                page=getSubjectScoringRateResultBean.getData().getTitleNumName().size();
                            }
                            for (int i = 0; i < page; i++) {
                                SubjectScoringRateListBean subjectScoringRateListBean=new SubjectScoringRateListBean();
                                // Each series is bounds-checked on its own, so a shorter series
                                // leaves that field unset on the later rows instead of throwing.
                                if (getSubjectScoringRateResultBean.getData().getTitleNumName()!=null&&getSubjectScoringRateResultBean.getData().getTitleNumName().size()>i){
                                    subjectScoringRateListBean.setTitleNumName(getSubjectScoringRateResultBean.getData().getTitleNumName().get(i));
                                }
                                if (getSubjectScoringRateResultBean.getData().getMyScoreingRate()!=null&&getSubjectScoringRateResultBean.getData().getMyScoreingRate().size()>i){
                                    subjectScoringRateListBean.setMyScoreingRate(getSubjectScoringRateResultBean.getData().getMyScoreingRate().get(i));
                                }
                                if (getSubjectScoringRateResultBean.getData().getClassTitltAvgList()!=null&&getSubjectScoringRateResultBean.getData().getClassTitltAvgList().size()>i){
                                    subjectScoringRateListBean.setClassTitltAvg(getSubjectScoringRateResultBean.getData().getClassTitltAvgList().get(i));
                                }
                                if (getSubjectScoringRateResultBean.getData().getGradeTitltAvgList()!=null&&getSubjectScoringRateResultBean.getData().getGradeTitltAvgList().size()>i){
                                    subjectScoringRateListBean.setGradeTitltAvg(getSubjectScoringRateResultBean.getData().getGradeTitltAvgList().get(i));
                                }
                                subjectScoringRateList.add(subjectScoringRateListBean);
                            }
                            // After a first-page load, the outer scroll view is scrolled back to
                            // the top once layout has run, which is why the scroll is posted to
                            // sv.
                            if (!allPageFlag){
                                sv.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        sv.fullScroll(ScrollView.FOCUS_UP);
                                    }
                                });
                            }
                            // With at least one row, the scoring block is shown and tv_see_all
                            // gets the orange background and becomes clickable. With none, the
                            // placeholder is shown and the button turns gray and unclickable.
                            if (page>0){
                                llScore.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);
                                tvSeeAll.setBackgroundResource(R.drawable.round_orange_12dp);
                                tvSeeAll.setClickable(true);
                            }else {
                                llScore.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                                tvSeeAll.setBackgroundResource(R.drawable.round_gray_12dp);
                                tvSeeAll.setClickable(false);
                            }
                            subjectScoringRateListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            @Override
            public void fail(String code) {
                getSubjectScoringRateFlag=true;
            }

            @Override
            public void netError() {
                getSubjectScoringRateFlag=true;
            }
        },getSubjectScoringRateBean);
    }

    /**
     * Requests the full and student scores for the easy, middle and hard questions. The callback
     * fills the three totals, the missed points, three pie charts and the summary sentence.
     */
    private void getScoreAverage() {
        GetScoreAverageBean getScoreAverageBean=new GetScoreAverageBean();
        getScoreAverageBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getScoreAverageBean.setExamId(getArguments().getString(EXAM_ID));
        getScoreAverageBean.setSubjectId(Integer.parseInt((((GetSubjectResultDataBean)getArguments().getSerializable(SUBJECT_INFO)).getSubjectId())));
        getScoreAverageFlag=false;

        new HttpImpl().getScoreAverage(new HttpInterface() {
            @Override
            public void success(String json) {
                getScoreAverageFlag=true;
                if (sv==null) return;
                GetScoreAverageResultBean getScoreAverageResultBean=null;
                try {
                    getScoreAverageResultBean=new Gson().fromJson(json,GetScoreAverageResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (getScoreAverageResultBean!=null&&getScoreAverageResultBean.getMeta()!=null){
                    if (getScoreAverageResultBean.getMeta().isSuccess()){
                        if (getScoreAverageResultBean.getData()!=null){
                            // Accumulators: fullMarks sums whichever full scores are present, and
                            // missAll sums the points missed at each level where both full and own
                            // scores are present.
                            Float missAll=0.0f;
                            Float fullMarks=0.0f;
                            // Each full score that is present is shown and added to fullMarks; a
                            // missing level adds nothing.
                            if(getScoreAverageResultBean.getData().getAllEasyScore()!=null){
                                tvTotal1.setText(getScoreAverageResultBean.getData().getAllEasyScore().toString());
                                fullMarks+=getScoreAverageResultBean.getData().getAllEasyScore();
                            }
                            if(getScoreAverageResultBean.getData().getAllMidScore()!=null){
                                tvTotal2.setText(getScoreAverageResultBean.getData().getAllMidScore().toString());
                                fullMarks+=getScoreAverageResultBean.getData().getAllMidScore();
                            }
                            if(getScoreAverageResultBean.getData().getAllHardScore()!=null){
                                tvTotal3.setText(getScoreAverageResultBean.getData().getAllHardScore().toString());
                                fullMarks+=getScoreAverageResultBean.getData().getAllHardScore();
                            }

                            // Missed points for a level are full minus own. The "0.0" branch shows
                            // zero missed when the own score exists but the full score does not,
                            // and when the own score is null the view keeps its old text.
                            if(getScoreAverageResultBean.getData().getMyEasyScore()!=null){
                                if (getScoreAverageResultBean.getData().getAllEasyScore()!=null&&getScoreAverageResultBean.getData().getMyEasyScore()!=null){
                                    Float miss1=getScoreAverageResultBean.getData().getAllEasyScore()-getScoreAverageResultBean.getData().getMyEasyScore();
                                    missAll+=miss1;
                                    tvMiss1.setText(String.valueOf(miss1));
                                }else {
                                    tvMiss1.setText("0.0");
                                }
                            }
                            if(getScoreAverageResultBean.getData().getMyMidScore()!=null){
                                if (getScoreAverageResultBean.getData().getAllMidScore()!=null&&getScoreAverageResultBean.getData().getMyMidScore()!=null){
                                    Float miss2=getScoreAverageResultBean.getData().getAllMidScore()-getScoreAverageResultBean.getData().getMyMidScore();
                                    missAll+=miss2;
                                    tvMiss2.setText(String.valueOf(miss2));
                                }else {
                                    tvMiss2.setText("0.0");
                                }
                            }
                            if(getScoreAverageResultBean.getData().getMyHardScore()!=null){
                                if (getScoreAverageResultBean.getData().getAllHardScore()!=null&&getScoreAverageResultBean.getData().getMyHardScore()!=null){
                                    Float miss3=getScoreAverageResultBean.getData().getAllHardScore()-getScoreAverageResultBean.getData().getMyHardScore();
                                    missAll+=miss3;
                                    tvMiss3.setText(String.valueOf(miss3));
                                }else {
                                    tvMiss3.setText("0.0");
                                }
                            }

                            Float fullEasy=getScoreAverageResultBean.getData().getMyEasyScore();
                            Float fullMid=getScoreAverageResultBean.getData().getMyMidScore();
                            Float fullHard=getScoreAverageResultBean.getData().getMyHardScore();
                            // Each pie gets [missed, own] for its level and is drawn only when
                            // both scores exist. A full 40 with an own 32 gives slices of 8 and
                            // 32.
                            if (getScoreAverageResultBean.getData().getAllEasyScore()!=null&&getScoreAverageResultBean.getData().getMyEasyScore()!=null){
                                List<Float> missList1=new ArrayList<>();
                                Float miss1=getScoreAverageResultBean.getData().getAllEasyScore()-getScoreAverageResultBean.getData().getMyEasyScore();
                                missList1.add(miss1);
                                missList1.add(getScoreAverageResultBean.getData().getMyEasyScore());
                                PieChartUtil pieChartUtil1=new PieChartUtil(pcv1,missList1, UiUtil.getString(R.string.P0203_tv_easy_question));
                                pieChartUtil1.initPieChart();
                            }
                            if (getScoreAverageResultBean.getData().getAllMidScore()!=null&&getScoreAverageResultBean.getData().getMyMidScore()!=null){
                                List<Float> missList2=new ArrayList<>();
                                Float miss2=getScoreAverageResultBean.getData().getAllMidScore()-getScoreAverageResultBean.getData().getMyMidScore();
                                missList2.add(miss2);
                                missList2.add(getScoreAverageResultBean.getData().getMyMidScore());
                                PieChartUtil pieChartUtil2=new PieChartUtil(pcv2,missList2,UiUtil.getString(R.string.P0203_tv_middle_question));
                                pieChartUtil2.initPieChart();
                            }
                            if (getScoreAverageResultBean.getData().getAllHardScore()!=null&&getScoreAverageResultBean.getData().getMyHardScore()!=null){
                                List<Float> missList3=new ArrayList<>();
                                Float miss3=getScoreAverageResultBean.getData().getAllHardScore()-getScoreAverageResultBean.getData().getMyHardScore();
                                missList3.add(miss3);
                                missList3.add(getScoreAverageResultBean.getData().getMyHardScore());
                                PieChartUtil pieChartUtil3=new PieChartUtil(pcv3,missList3,UiUtil.getString(R.string.P0203_tv_difficult_question));
                                pieChartUtil3.initPieChart();
                            }
                            // Worked example: full scores 40, 35 and 25 with own scores 32, 20 and
                            // 10 give fullMarks 100 and missAll 8 + 15 + 15 = 38.
                            tvMissPoint.setText(missAll.toString());
                            String result = UiUtil.getString(R.string.P0204_report_analysis);
                            // The format receives, in order, the full mark, the points scored
                            // (fullMarks - missAll), the points missed and the student name. With
                            // the example above that is "100.0", "62.0", "38.0" and the name.
                            tvExplain3.setText(String.format(result, String.valueOf(fullMarks),String.valueOf(fullMarks-missAll),String.valueOf(missAll),SharePreferenceUtil.getLoginInfo().getStudentName()));
                        }
                    }
                }
            }
            @Override
            public void fail(String code) {
                getScoreAverageFlag=true;
            }

            @Override
            public void netError() {
                getScoreAverageFlag=true;
            }
        },getScoreAverageBean);
    }

    /**
     * Requests the top list for this exam and subject and shows it in lvTop10 through
     * termNodusListAdapter.
     */
    private void getTermNodus() {
        GetTermNodusBean getTermNodusBean=new GetTermNodusBean();
        getTermNodusBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getTermNodusBean.setExamId(getArguments().getString(EXAM_ID));
        getTermNodusBean.setSubjectId(Integer.parseInt((((GetSubjectResultDataBean)getArguments().getSerializable(SUBJECT_INFO)).getSubjectId())));
        getTermNodusFlag=false;

        new HttpImpl().getTermNodus(new HttpInterface() {
            @Override
            public void success(String json) {
                getTermNodusFlag=true;
                // Returns after setting the flag when the view has been destroyed.
                if (sv==null) return;
                GetTermNodusResultBean getTermNodusResultBean=null;
                try {
                    getTermNodusResultBean=new Gson().fromJson(json,GetTermNodusResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (getTermNodusResultBean!=null&&getTermNodusResultBean.getMeta()!=null){
                    if (getTermNodusResultBean.getMeta().isSuccess()){
                        // A missing top list leaves the old rows and visibility as they were. An
                        // empty list replaces the rows and shows the llNone2 placeholder.
                        if (getTermNodusResultBean.getData()!=null&&getTermNodusResultBean.getData().getScoreReportTopList()!=null){
                            scoreReportTopList.clear();
                            for (ScoreReportTopBean scoreReportTopBean:getTermNodusResultBean.getData().getScoreReportTopList()){
                                scoreReportTopList.add(scoreReportTopBean);
                            }
                            if (scoreReportTopList.size()==0){
                                lvTop10.setVisibility(View.GONE);
                                llNone2.setVisibility(View.VISIBLE);
                            }else {
                                lvTop10.setVisibility(View.VISIBLE);
                                llNone2.setVisibility(View.GONE);
                            }
                            termNodusListAdapter.notifyDataSetChanged();
                            // Posted so the scroll to the top runs after the list has laid out its
                            // new rows.
                            sv.post(new Runnable() {
                                @Override
                                public void run() {
                                    sv.fullScroll(ScrollView.FOCUS_UP);
                                }
                            });
                        }
                    }
                }
            }
            @Override
            public void fail(String code) {
                getTermNodusFlag=true;
            }

            @Override
            public void netError() {
                getTermNodusFlag=true;
            }
        },getTermNodusBean);
    }

    /**
     * 分数报告知识点列表（完全掌握知识点列表、未掌握知识点列表）
     */
    private void getKnowWellKnowledgePoint() {
        // Requests both knowledge lists for this exam and subject, but only the one chosen by
        // masterFlag at response time is rendered.
        GetKnowWellKnowledgePointBean getKnowWellKnowledgePointBean=new GetKnowWellKnowledgePointBean();
        getKnowWellKnowledgePointBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getKnowWellKnowledgePointBean.setExamId(getArguments().getString(EXAM_ID));
        getKnowWellKnowledgePointBean.setSubjectId(Integer.parseInt((((GetSubjectResultDataBean)getArguments().getSerializable(SUBJECT_INFO)).getSubjectId())));
        getKnowWellKnowledgePointFlag=false;
        new HttpImpl().getKnowWellKnowledgePoint(new HttpInterface() {
            @Override
            public void success(String json) {
                getKnowWellKnowledgePointFlag=true;
                if (sv==null) return;
                GetKnowWellKnowledgePointResultBean getKnowWellKnowledgePointResultBean=null;
                try {
                    getKnowWellKnowledgePointResultBean=new Gson().fromJson(json,GetKnowWellKnowledgePointResultBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (getKnowWellKnowledgePointResultBean!=null&&getKnowWellKnowledgePointResultBean.getMeta()!=null){
                    if (getKnowWellKnowledgePointResultBean.getMeta().isSuccess()){
                        if (getKnowWellKnowledgePointResultBean.getData()!=null){
                            // One LayoutParams object is shared by all the chips, with 12 px
                            // margins on the left and top. Text size 12 is in sp, while the
                            // padding and margins are in pixels.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(12, 12, 0, 0);
                            // The chips are removed whatever masterFlag is, so llKnowledge is
                            // empty after an unmastered response.
                            llKnowledge.removeAllViews();

                            if (masterFlag&&getKnowWellKnowledgePointResultBean.getData().getGetMyFullKnowledgePoint()!=null){
                                for(GetMyFullKnowledgePointBean getMyFullKnowledgePointBean: getKnowWellKnowledgePointResultBean.getData().getGetMyFullKnowledgePoint()) {
                                    TextView tv = new TextView(getContext());
                                    tv.setTextSize(12);
                                    tv.setText(getMyFullKnowledgePointBean.getKnowledgeName());
                                    tv.setTextColor(UiUtil.getColor(R.color.white));
                                    tv.setBackgroundResource(R.drawable.round_nocolor_15dp);
                                    // round_nocolor_15dp must inflate to a GradientDrawable, or
                                    // this cast throws ClassCastException. The orange fill is then
                                    // set on it.
                                    GradientDrawable background = (GradientDrawable) tv.getBackground();
                                    background.setColor(UiUtil.getColor(R.color.base_orange));
                                    tv.setLayoutParams(layoutParams);
                                    tv.setPadding(20, 12, 20, 12);
                                    llKnowledge.addView(tv);
                                }
                                // An empty mastered list hides the chip area and shows llNone1.
                                if (getKnowWellKnowledgePointResultBean.getData().getGetMyFullKnowledgePoint().size()==0){
                                    llKnowledge.setVisibility(View.GONE);
                                    llNone1.setVisibility(View.VISIBLE);
                                }else {
                                    llKnowledge.setVisibility(View.VISIBLE);
                                    llNone1.setVisibility(View.GONE);
                                }
                            }
                            // Each unmastered entry is copied into a ScoreReportTopBean so that
                            // TermNodusListAdapter can show it. Only the name, total score and the
                            // student and grade averages are carried over.
                            if (!masterFlag&&getKnowWellKnowledgePointResultBean.getData().getScoreReport01List()!=null){
                                unMasterKnowledgeList.clear();
                                for(ScoreReport01ListBean scoreReport01ListBean: getKnowWellKnowledgePointResultBean.getData().getScoreReport01List()) {
                                    ScoreReportTopBean scoreReportTopBean=new ScoreReportTopBean();
                                    // The knowledge name is copied only when the entry has a score
                                    // report. Without one, the row has no name and an empty
                                    // ScoreReportBean1.
                                    if (scoreReport01ListBean.getScoreReport()!=null){
                                        scoreReportTopBean.setKnowledgeName(scoreReport01ListBean.getKnowledgeName());
                                    }
                                    scoreReportTopBean.setKnowledgeCount(scoreReport01ListBean.getTotalScore());
                                    ScoreReportBean1 scoreReportBean1=new ScoreReportBean1();
                                    if (scoreReport01ListBean.getScoreReport()!=null){
                                        scoreReportBean1.setMyAvgKnowledge(scoreReport01ListBean.getScoreReport().getMyAvgKnowledge());
                                        scoreReportBean1.setGradeAvgKnowledge(scoreReport01ListBean.getScoreReport().getGradeAvgKnowledge());
                                    }
                                    scoreReportTopBean.setScoreReport(scoreReportBean1);
                                    unMasterKnowledgeList.add(scoreReportTopBean);
                                }
                                // llNone1 is shared by both tabs; here it stands in for an empty
                                // lvKnowledge.
                                if (getKnowWellKnowledgePointResultBean.getData().getScoreReport01List().size()==0){
                                    lvKnowledge.setVisibility(View.GONE);
                                    llNone1.setVisibility(View.VISIBLE);
                                }else {
                                    lvKnowledge.setVisibility(View.VISIBLE);
                                    llNone1.setVisibility(View.GONE);
                                }
                                unMasterKnowledgeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
            @Override
            public void fail(String code) {
                getKnowWellKnowledgePointFlag=true;
            }

            @Override
            public void netError() {
                getKnowWellKnowledgePointFlag=true;
            }
        },getKnowWellKnowledgePointBean);
    }

    /**
     * The loading indicator is hidden on pause, so it is not left over the report while the screen
     * is in the background. The polling timer keeps running and may call cancelLoading again
     * later.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelLoading();
    }
}
