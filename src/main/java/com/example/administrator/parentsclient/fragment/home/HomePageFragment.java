package com.example.administrator.parentsclient.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.AchievementActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.CheckOriginalActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.GressAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.ResourceRecommendActivity;
import com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperListActivity;
import com.example.administrator.parentsclient.activity.home.showmore.ClassMoreActivity;
import com.example.administrator.parentsclient.activity.home.showmore.HomworkMoreActivity;
import com.example.administrator.parentsclient.activity.home.showmore.TestMoreActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.InteractivePracticeListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ReportDetailActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestReportDetailActivity;
import com.example.administrator.parentsclient.activity.homeentrance.SystemNotifyActivity;
import com.example.administrator.parentsclient.activity.individualstudy.IndividualStudyActivity;
import com.example.administrator.parentsclient.activity.individualstudy.ParentTestReportAct;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;
import com.example.administrator.parentsclient.activity.my.VipActivity;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.papers.TestPaperListActivity;
import com.example.administrator.parentsclient.activity.shortcut.GradeReportFlieActivty;
import com.example.administrator.parentsclient.activity.shortcut.GrowthTrailActivity;
import com.example.administrator.parentsclient.activity.shortcut.wrongbook.WrongBookActivity;
import com.example.administrator.parentsclient.activity.studywithothers.StudyWithOthersExamListActivity;
import com.example.administrator.parentsclient.adapter.ImageTextAdapter;
import com.example.administrator.parentsclient.adapter.RecommendListAdapter;
import com.example.administrator.parentsclient.adapter.home.gallary.MZHolder;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.adapter.home.suggestion.HomeVariousDisciplinesScoreAdapter;
import com.example.administrator.parentsclient.adapter.home.suggestion.SuggestionPagerAdapter;
import com.example.administrator.parentsclient.adapter.home.worksyncclass.HomeWorkListAdapter;
import com.example.administrator.parentsclient.adapter.home.worksyncclass.SyncClassListAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.AbstractLevelFragment;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Response.GetListImgInformationResultBean;
import com.example.administrator.parentsclient.bean.Response.GetListImgInformationResultDataBean;
import com.example.administrator.parentsclient.bean.common.ImageTextBean;
import com.example.administrator.parentsclient.bean.home.dailyhomework.DailyHomeWordListBean;
import com.example.administrator.parentsclient.bean.home.feedback.StudentRecentClassroomBehaviorBean;
import com.example.administrator.parentsclient.bean.home.suggestion.HomeVariousDisciplinesScoreBean;
import com.example.administrator.parentsclient.bean.home.suggestion.SuggestInfoBean;
import com.example.administrator.parentsclient.bean.home.suggestion.SuggestionBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.BaseBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.TheArticleDetailBean;
import com.example.administrator.parentsclient.bean.home.synchronousclass.SynchronousClassListBean;
import com.example.administrator.parentsclient.bean.home.thelastscore.NotifyUnreadCountBean;
import com.example.administrator.parentsclient.bean.home.thelastscore.TheLastScoreBean;
import com.example.administrator.parentsclient.bean.home.weeklyeffectivepractice.WeeklyEffectivePracticeBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ActivityUtil;
import com.example.administrator.parentsclient.utils.BarChartUtils;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.ListViewInScroll;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopHelpWindow;
import com.example.administrator.parentsclient.view.ShowPopNonMemberWindow;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment extends AbstractLevelFragment {

    @BindView(R.id.tv_header_left)
    TextView tvLeft;
    @BindView(R.id.tv_header_right)
    TextView tvTitle;
    @BindView(R.id.vp_advertisement)
    RollPagerView vpAdvertisement;
    Unbinder unbinder;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.mz_banner)
    MZBannerView mzBannerView;
    MZHolder mzHolder;
    @BindView(R.id.gv_homework)
    GridView gvHomework;
    @BindView(R.id.gv_self)
    GridView gvSelf;
    @BindView(R.id.gv_sync_class)
    GridView gvSyncClass;
    @BindView(R.id.lv_recommend)
    ListViewInScroll lvRecommend;
    @BindView(R.id.gv_service)
    GridView gvSerivce;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;




    @BindView(R.id.tv_lastTestName)
    TextView tv_lastTestName;
    @BindView(R.id.tv_child_score)
    TextView tv_child_score;
    @BindView(R.id.tv_high_score)
    TextView tv_high_score;
    @BindView(R.id.tv_sum_score)
    TextView tv_sum_score;
    @BindView(R.id.tv_self_count)
    TextView tv_self_count;
    @BindView(R.id.tv_class_high_count)
    TextView tv_class_high_count;
    @BindView(R.id.tv_grade_high_count)
    TextView tv_grade_high_count;
    @BindView(R.id.itemSubject_gv)
    GridView itemSubjectGridView;
    @BindView(R.id.recyclerview_day_work)
    RecyclerView mRecyclerViewDayWork;
    @BindView(R.id.rv_study_suggestion)
    RecyclerView studySuggestionRecyclerView;
    @BindView(R.id.recyclerview_sync_class)
    RecyclerView mRecyclerViewSyncClass;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.img_notify_red)
    View imgNotifyRed;


    private int mNnreadCount;
    private List<ImageTextBean> gvList1, gvList2, gvList3, gvListShortcutPageOne, gvListShortcutPageTwo, gvListSelf;
    private ImageTextAdapter imageTextAdapter1, imageTextAdapter2, imageTextAdapter3,
            imageTextSelfAdapter, imageTextShortCutAdapter, imageTextShortCutAdapterPageTwo;
    private List<TheArticleDetailBean.DataBean.ListBean> recommendList;
    private RecommendListAdapter recommendListAdapter;
    private SecretPagerPictureAdapter vpAdvertisementAdapter;
    private Handler handler = new Handler();
    private ArrayList<String> picUrlList, htmlUrlList, htmlTitleList;
    private boolean isFirstLoad = true;

    private List<SynchronousClassListBean> mClassroomList;
    private SyncClassListAdapter mClassroomTestAdapter;      // 学生端教室 课程adapter

    private PagerAdapter mPagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private GridView mGridViewPageOne, mGridViewPageTwo;
    private List<GridView> mListGridView = new ArrayList<GridView>();

    private HomeVariousDisciplinesScoreAdapter mHomeVariousDisciplinesScoreAdapter;  // 各科成绩
    private List<HomeVariousDisciplinesScoreBean> mScoreList;                         // 成绩列表
    private HomeWorkListAdapter mWorkListAdapter;                                   // 每日作业adapter

    /**
     * This is the minimum interval in milliseconds between accepted clicks on the same target in
     * isClickable.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private String lastClickViewTarget = "";


    @BindView(R.id.viewpager_suggestion)
    ViewPager viewpager_suggestion;
    List<SuggestionBean> mSuggestionList;
    SuggestionPagerAdapter mSuggestionPagerAdapter;
    @BindView(R.id.ll_test_guide)
    LinearLayout ll_test_guide;
    @BindView(R.id.ll_last_test_info_none)
    LinearLayout ll_last_test_info_none;
    @BindView(R.id.ll_day_work_none)
    LinearLayout ll_day_work_none;
    @BindView(R.id.ll_last_test_info)
    LinearLayout ll_last_test_info;
    @BindView(R.id.ll_suggestion_none)
    LinearLayout ll_suggestion_none;
    @BindView(R.id.ll_class_none)
    LinearLayout ll_class_none;
    @BindView(R.id.img_round_one)
    ImageView mImgRoundOne;
    @BindView(R.id.img_round_two)
    ImageView mImgRoundTwo;
    // 非会员提示弹窗
    private ShowPopNonMemberWindow showPopNonMemberWindow;

    @BindView(R.id.ll_self_study)
    LinearLayout selfStudyLayout;
    @BindView(R.id.txt_see_guide)
    TextView mShowHelpImg;
    @BindView(R.id.txt_see_guide_self_study)
    TextView mShowHelpImgSelfStudy;
    @BindView(R.id.rl_self_study_info)
    RelativeLayout rlIndividual;


    // 使用MPAndroidChart 显示个人与班级平均的课堂行为统计
    @BindView(R.id.barchart)
    BarChart mBarChart;
    private String[] xStudyValues;
    private List<Integer> studyBarGraphColors;
    private List<ArrayList<BarEntry>> yStudyValueList;

    @Override
    protected View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        //加载学科数据
        MyApplication.getInstance().getHttpSubjectList();


        mzBannerView.setIndicatorRes(R.drawable.dot_gray,R.drawable.dot_paper_orange);

        initArrayList(); // 初始化课堂行为柱状图数据
        getWeeklyEffectivePracticeList();
        mTvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        tvLeft.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        // The header greets the parent using the student name saved at login.
        tvTitle.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + "的" + UiUtil.getString(R.string.parent) + ", 您好!" + "  >");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick())
                    startActivity(new Intent(getActivity(), VipActivity.class));
            }
        });

        // The advertisement pager auto-plays every 3000 ms with a 500 ms page animation.
        vpAdvertisement.setPlayDelay(3000);
        vpAdvertisement.setAnimationDurtion(500);
        picUrlList = new ArrayList<>();
        htmlUrlList = new ArrayList<>();
        htmlTitleList = new ArrayList<>();
        // The holder and the adapter share picUrlList, which getPic later fills in place.
        mzHolder = new MZHolder(context, picUrlList);
        vpAdvertisementAdapter = new SecretPagerPictureAdapter(getContext(), getActivity(), picUrlList);
        vpAdvertisement.setAdapter(vpAdvertisementAdapter);

        gvList1 = new ArrayList<>();
        gvList2 = new ArrayList<>();
        gvList3 = new ArrayList<>();

        gvListShortcutPageOne = new ArrayList<>();
        gvListShortcutPageTwo = new ArrayList<>();

        gvListSelf = new ArrayList<>();
        imageTextAdapter1 = new ImageTextAdapter(getContext(), gvList1);
        imageTextAdapter2 = new ImageTextAdapter(getContext(), gvList2);
        imageTextAdapter3 = new ImageTextAdapter(getContext(), gvList3);
        imageTextSelfAdapter = new ImageTextAdapter(getContext(), gvListSelf);

        imageTextShortCutAdapter = new ImageTextAdapter(getContext(), gvListShortcutPageOne);
        imageTextShortCutAdapterPageTwo = new ImageTextAdapter(getContext(), gvListShortcutPageTwo);

        gvSerivce.setAdapter(imageTextAdapter1);
        gvHomework.setAdapter(imageTextAdapter2);
        gvSyncClass.setAdapter(imageTextAdapter3);
        gvSelf.setAdapter(imageTextSelfAdapter);

        // This must run before the item listeners below, which are set on mGridViewPageOne and
        // mGridViewPageTwo created here.
        initShortcutAdapter();

        recommendList = new ArrayList<>();
        recommendListAdapter = new RecommendListAdapter(getContext(), recommendList);
        lvRecommend.setAdapter(recommendListAdapter);


        getLastTestScoreList();
        mScoreList = new ArrayList<>();
        mHomeVariousDisciplinesScoreAdapter = new HomeVariousDisciplinesScoreAdapter(getActivity(), mScoreList);
        itemSubjectGridView.setAdapter(mHomeVariousDisciplinesScoreAdapter);

        LinearLayoutManager workLinearLayoutManager = new LinearLayoutManager(getActivity());
        // 设置RecyclerView 水平分布
        workLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);






        getStudySuggestInfo();  // 获取学习建议数据
        loadData();

        gvSelf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isClickable("homeSelf" + position))
                    return;
                if (checkVip()) {

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), gvListSelf.get(position).getNextActivity());
                    if (gvListSelf.get(position).getFrom() != null)
                        intent.putExtra("from", gvListSelf.get(position).getFrom());

                    if (gvListSelf.get(position).getUrl() != null)
                        intent.putExtra("target", gvListSelf.get(position).getUrl());

                    startActivity(intent);
                }
            }
        });

        mGridViewPageOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        startAtivityPage(position,gvListShortcutPageOne);
                    }
                }
        );

        mGridViewPageTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                startAtivityPage(position,gvListShortcutPageTwo);

            }
        });


        gvSerivce.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isClickable("homeUp" + position))
                    return;
                // The item whose text equals P0000_tv_gv1_1 opens without the VIP flag. Every
                // other item needs checkVip() to pass, and a failing check shows the no-VIP toast.
                if (((UiUtil.getString(R.string.P0000_tv_gv1_1)).equals(gvList1.get(position).getText()) || checkVip())
                       ) {
                    if (checkVip() || UiUtil.getString(R.string.P0000_tv_gv1_1).equals(gvList1.get(position).getText())) {
                        if (gvList1.get(position).getNextActivity() != null
                                ) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), gvList1.get(position).getNextActivity());
                            if (gvList1.get(position).getFrom() != null)
                                intent.putExtra("from", gvList1.get(position).getFrom());

                            // The subject_next extra is chosen by matching the item's display
                            // text, so renaming one of these strings changes which extra is sent.
                            if (UiUtil.getString(R.string.P0205_title_gress_analysis).equals(gvList1.get(position).getText())) {
                                intent.putExtra("subject_next", "gress_analysis_next");
                            } else if (UiUtil.getString(R.string.P0206_title_knowledge_analysis).equals(gvList1.get(position).getText())) {
                                intent.putExtra("subject_next", "knowledge_analysis");
                            } else if (UiUtil.getString(R.string.P0000_tv_gv1_10).equals(gvList1.get(position).getText())) {
                                intent.putExtra("subject_next", "secret_paper");
                            } else if (UiUtil.getString(R.string.P0000_tv_gv1_8).equals(gvList1.get(position).getText())) {
                                intent.putExtra("subject_next", "resource_recommend");
                            }
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        gvHomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isClickable("homeMiddle" + position))
                    return;
                if (checkVip()) {
                    Intent intent = new Intent(getActivity(), SubjectChooseActivity.class);
                    switch (position) {
                        case 0:     // 考试报告
                            intent.putExtra("subject_next", "test_report_list_next");
                            break;

                        case 1:     // 成绩详情
                            intent.putExtra("subject_next", "test_report_score_info_next");
                            break;

                        case 2:     // 知识点掌握
                            intent.putExtra("subject_next", "test_Knowledge_info_next");
                            break;
                    }
                    startActivity(intent);
                }
            }
        });

        gvSyncClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isClickable("homeDown" + position))
                    return;
                if (checkVip()) {
                    Intent intent = new Intent();
                    switch (position) {
                        case 0:
                            intent.setClass(getActivity(), SubjectChooseActivity.class);
                            intent.putExtra("subject_next", "class_report_list_next");
                            break;

                        case 1:
                            intent.setClass(getActivity(), SubjectChooseActivity.class);
                            intent.putExtra("subject_next", "forward_and_back_next");
                            break;

                        case 2:
                            intent.setClass(getActivity(), SubjectChooseActivity.class);
                            intent.putExtra("subject_next", "knowledge_parsing");
                            break;

                        case 3:
                            intent.setClass(getActivity(), SubjectChooseActivity.class);
                            intent.putExtra("subject_next", "interactive_practice_list");
                            break;
                    }
                    startActivity(intent);
                }
            }
        });
        rlIndividual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()&&checkVip()) {
                    Intent intent = new Intent(getContext(), IndividualStudyActivity.class);
                    startActivity(intent);
                }
            }
        });
        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isFastClick()) {
                    // An empty article URL shows a toast instead of opening the web view.
                    if (!TextUtils.isEmpty(recommendList.get(position).getHighQualityArticlesUrl())) {
                        Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                        intent.putExtra("url", recommendList.get(position).getHighQualityArticlesUrl());
                        intent.putExtra("title", recommendList.get(position).getHighQualityName());
                        ActivityUtil.toActivity(getActivity(), intent);
                    } else {
                        ToastUtils.showSingleToast("暂无文章详情");
                    }
                }
            }
        });

        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshStudentData();
            }
        });
        getRecentClassroomBehaviorByStu();


        updataBannerViewHeight();
        initAdapter();
        return view;
    }

    private void updataBannerViewHeight() {
        if (mzBannerView!=null){
            WindowManager wm = getActivity().getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            // The width is divided before multiplying, using integer arithmetic, so the height
            // rounds down to a multiple of 9. Example: a width of 1080 gives 1080/16 = 67, and
            // 67*9 = 603.
            int heigth = (width/16)*9;
            // The cast assumes the banner's parent is a LinearLayout. With any other parent, this
            // line throws ClassCastException.
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) mzBannerView.getLayoutParams(); // 取控件当前的布局参数
            linearParams.width = width;// 宽度设为屏幕宽度

            linearParams.height = heigth;// 高度按16:9计算
            mzBannerView.setLayoutParams(linearParams);
        }
    }

    /*  重新请求学生相关信息接口  */
    public void refreshStudentData() {
        if (tvLeft != null) {
            tvLeft.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        }
        if (mTvStudentName != null) {
            mTvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        }
        // The unread total is reset before getNoticeUnreadCnt adds the new counts.
        mNnreadCount = 0;
        getPic();
        getLastTestScoreList();
        getWeeklyEffectivePracticeList();
        getStudySuggestInfo();  // 获取学习建议数据
        getDailyHomeworkList(); // 每日作业列表请求
        getSynchronousClassList();
        getRecentClassroomBehaviorByStu();


        getNoticeUnreadCnt();
        // 延时结束刷新
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // refreshView may already be unbound when the delayed task runs.
                if (refreshView != null) {
                    refreshView.finishRefresh();
                }
            }
        }, 500);

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... value) {

    }


    /*
    自主学习菜单
     */

    private void updateSelf() {
        gvListSelf.clear();
        ImageTextBean gvShortcutBean1 = new ImageTextBean();
        gvShortcutBean1.setLocal(true);
        gvShortcutBean1.setDrawable(R.drawable.icon_home_gv1_1);
        gvShortcutBean1.setText(UiUtil.getString(R.string.P0000_tv_study_oneself_info));
        gvShortcutBean1.setNextActivity(IndividualStudyActivity.class);

        ImageTextBean gvShortcutBean2 = new ImageTextBean();
        gvShortcutBean2.setLocal(true);
        gvShortcutBean2.setDrawable(R.drawable.icon_home_gv1_2);
        gvShortcutBean2.setText(UiUtil.getString(R.string.parentReport));
        gvShortcutBean2.setNextActivity(ParentTestReportAct.class);

        ImageTextBean gvShortcutBean3 = new ImageTextBean();
        gvShortcutBean3.setLocal(true);
        gvShortcutBean3.setDrawable(R.drawable.icon_home_gv1_3);
        gvShortcutBean3.setText(UiUtil.getString(R.string.P0503_title_self_test_report));
        gvShortcutBean3.setFrom("IndividualStudyActivity");
        gvShortcutBean3.setUrl("MyselfDetectionReportAct");
        gvShortcutBean3.setNextActivity(PaperChooseSubjectActivity.class);

        ImageTextBean gvShortcutBean4 = new ImageTextBean();
        gvShortcutBean4.setLocal(true);
        gvShortcutBean4.setDrawable(R.drawable.icon_home_gv1_4);
        gvShortcutBean4.setText(UiUtil.getString(R.string.falseExportReport));
        gvShortcutBean4.setFrom("IndividualStudyActivity");
        gvShortcutBean4.setUrl("ErrorExportReportAct");
        gvShortcutBean4.setNextActivity(PaperChooseSubjectActivity.class);

        gvListSelf.add(gvShortcutBean1);
        gvListSelf.add(gvShortcutBean2);
        gvListSelf.add(gvShortcutBean3);
        gvListSelf.add(gvShortcutBean4);
        imageTextSelfAdapter.notifyDataSetChanged();
    }


    /*
    首页快捷菜单数据
     */

    private void updateShortcut() {
        gvListShortcutPageOne.clear();
        ImageTextBean gvShortcutBean1 = new ImageTextBean();
        gvShortcutBean1.setLocal(true);
        gvShortcutBean1.setDrawable(R.drawable.home_button_archives);
        gvShortcutBean1.setText(UiUtil.getString(R.string.P0000_tv_gv_sc_1));
        gvShortcutBean1.setNextActivity(GradeReportFlieActivty.class);

        ImageTextBean gvShortcutBean2 = new ImageTextBean();
        gvShortcutBean2.setLocal(true);
        gvShortcutBean2.setDrawable(R.drawable.icon_home_gv1_2);
        gvShortcutBean2.setText(UiUtil.getString(R.string.P0000_tv_gv_sc_2));
        gvShortcutBean2.setNextActivity(GrowthTrailActivity.class);

        ImageTextBean gvShortcutBean4 = new ImageTextBean();
        gvShortcutBean4.setLocal(true);
        gvShortcutBean4.setDrawable(R.drawable.icon_home_gv1_4);
        gvShortcutBean4.setText(UiUtil.getString(R.string.P0000_tv_gv_sc_4));
        gvShortcutBean4.setNextActivity(WrongBookActivity.class);

        ImageTextBean gvShortcutBean5 = new ImageTextBean();
        gvShortcutBean5.setLocal(true);
        gvShortcutBean5.setDrawable(R.drawable.icon_home_gv1_6);
        gvShortcutBean5.setText(UiUtil.getString(R.string.P0000_tv_gv_sc_5));
        gvShortcutBean5.setFrom("wantToTestPaperListActivity");
        gvShortcutBean5.setNextActivity(TestPaperListActivity.class);

        ImageTextBean gvShortcutBean6 = new ImageTextBean();
        gvShortcutBean6.setLocal(true);
        gvShortcutBean6.setDrawable(R.drawable.icon_home_gv1_7);
        gvShortcutBean6.setText(UiUtil.getString(R.string.P0000_tv_gv_sc_6));
        gvShortcutBean6.setFrom("wantToErrorPracticeListActivity");
        gvShortcutBean6.setNextActivity(ErrorPracticeListActivity.class);


        ImageTextBean gvShortcutBean7 = new ImageTextBean();
        gvShortcutBean7.setLocal(true);
        gvShortcutBean7.setDrawable(R.drawable.icon_home_gv1_8);
        gvShortcutBean7.setText(UiUtil.getString(R.string.P0000_tv_gv_sc_7));
        gvShortcutBean7.setNextActivity(ResourceRecommendActivity.class);

        ImageTextBean gvShortcutBean8 = new ImageTextBean();
        gvShortcutBean8.setLocal(true);
        gvShortcutBean8.setDrawable(R.drawable.icon_home_gv1_10);
        gvShortcutBean8.setText(UiUtil.getString(R.string.P0000_tv_gv_sc_8));
        gvShortcutBean8.setNextActivity(SecretPaperListActivity.class);

        // Page one holds beans 1, 2, 6, 5 and 4 in that order, and page two holds beans 8 and 7.
        // Positions in startAtivityPage follow this order.
        gvListShortcutPageOne.add(gvShortcutBean1);
        gvListShortcutPageOne.add(gvShortcutBean2);
        gvListShortcutPageOne.add(gvShortcutBean6);

        gvListShortcutPageOne.add(gvShortcutBean5);
        gvListShortcutPageOne.add(gvShortcutBean4);

        gvListShortcutPageTwo.add(gvShortcutBean8);
        gvListShortcutPageTwo.add(gvShortcutBean7);
        imageTextShortCutAdapter.notifyDataSetChanged();
    }


    private void loadData() {

        updateShortcut();
        updateSelf();
        getPic();

        // 清空数据
        gvList1.clear();
        gvList2.clear();
        gvList3.clear();

        recommendList.clear();


        // gv1
        ImageTextBean gv1Bean1 = new ImageTextBean();
        gv1Bean1.setLocal(true);
        gv1Bean1.setDrawable(R.drawable.icon_home_gv1_1);
        gv1Bean1.setText(UiUtil.getString(R.string.P0000_tv_gv1_1));
        gv1Bean1.setNextActivity(AchievementActivity.class);

        ImageTextBean gv1Bean2 = new ImageTextBean();
        gv1Bean2.setLocal(true);
        gv1Bean2.setDrawable(R.drawable.icon_home_gv1_2);
        gv1Bean2.setText(UiUtil.getString(R.string.P0000_tv_gv1_2));
        gv1Bean2.setNextActivity(GressAnalysisActivity.class);

        ImageTextBean gv1Bean3 = new ImageTextBean();
        gv1Bean3.setLocal(true);
        gv1Bean3.setDrawable(R.drawable.icon_home_gv1_3);
        gv1Bean3.setText(UiUtil.getString(R.string.P0000_tv_gv1_3));
        gv1Bean3.setNextActivity(SubjectChooseActivity.class);

        ImageTextBean gv1Bean4 = new ImageTextBean();
        gv1Bean4.setLocal(true);
        gv1Bean4.setDrawable(R.drawable.icon_home_gv1_4);
        gv1Bean4.setText(UiUtil.getString(R.string.P0000_tv_gv1_4));
        gv1Bean4.setNextActivity(TestAnalysisActivity.class);

        ImageTextBean gv1Bean5 = new ImageTextBean();
        gv1Bean5.setLocal(true);
        gv1Bean5.setDrawable(R.drawable.icon_home_gv1_5);
        gv1Bean5.setText(UiUtil.getString(R.string.P0000_tv_gv1_5));
        gv1Bean5.setNextActivity(CheckOriginalActivity.class);

        ImageTextBean gv1Bean6 = new ImageTextBean();
        gv1Bean6.setLocal(true);
        gv1Bean6.setDrawable(R.drawable.icon_home_gv1_6);
        gv1Bean6.setText(UiUtil.getString(R.string.P0000_tv_gv1_6));
        gv1Bean6.setFrom("wantToTestPaperListActivity");
        gv1Bean6.setNextActivity(PaperChooseSubjectActivity.class);

        ImageTextBean gv1Bean7 = new ImageTextBean();
        gv1Bean7.setLocal(true);
        gv1Bean7.setDrawable(R.drawable.icon_home_gv1_7);
        gv1Bean7.setText(UiUtil.getString(R.string.P0000_tv_gv1_7));
        gv1Bean7.setFrom("wantToErrorPracticeListActivity");
        gv1Bean7.setNextActivity(PaperChooseSubjectActivity.class);


        ImageTextBean gv1Bean8 = new ImageTextBean();
        gv1Bean8.setLocal(true);
        gv1Bean8.setDrawable(R.drawable.icon_home_gv1_8);
        gv1Bean8.setText(UiUtil.getString(R.string.P0000_tv_gv1_8));
        gv1Bean8.setNextActivity(SubjectChooseActivity.class);


        ImageTextBean gv1Bean9 = new ImageTextBean();
        gv1Bean9.setLocal(true);
        gv1Bean9.setDrawable(R.drawable.icon_home_gv1_9);
        gv1Bean9.setText(UiUtil.getString(R.string.P0000_tv_gv1_9));
        gv1Bean9.setNextActivity(StudyWithOthersExamListActivity.class);

        ImageTextBean gv1Bean10 = new ImageTextBean();
        gv1Bean10.setLocal(true);
        gv1Bean10.setDrawable(R.drawable.icon_home_gv1_10);
        gv1Bean10.setText(UiUtil.getString(R.string.P0000_tv_gv1_10));
        gv1Bean10.setNextActivity(SubjectChooseActivity.class);

        // Only the first five gv1 beans are shown. The others are built but not added.
        gvList1.add(gv1Bean1);
        gvList1.add(gv1Bean2);
        gvList1.add(gv1Bean3);
        gvList1.add(gv1Bean4);
        gvList1.add(gv1Bean5);
        imageTextAdapter1.notifyDataSetChanged();

        //gv 2
        ImageTextBean gv2Bean1 = new ImageTextBean();
        gv2Bean1.setLocal(true);
        gv2Bean1.setDrawable(R.drawable.icon_home_gv2_1);
        gv2Bean1.setText(UiUtil.getString(R.string.P0000_tv_gv2_1));

        ImageTextBean gv2Bean2 = new ImageTextBean();
        gv2Bean2.setLocal(true);
        gv2Bean2.setDrawable(R.drawable.icon_home_gv2_2);
        gv2Bean2.setText(UiUtil.getString(R.string.P0000_tv_gv2_2));

        ImageTextBean gv2Bean3 = new ImageTextBean();
        gv2Bean3.setLocal(true);
        gv2Bean3.setDrawable(R.drawable.icon_home_gv2_3);
        gv2Bean3.setText(UiUtil.getString(R.string.P0000_tv_gv2_3));

        gvList2.add(gv2Bean1);
        gvList2.add(gv2Bean2);
        gvList2.add(gv2Bean3);
        imageTextAdapter2.notifyDataSetChanged();


        // gv 3
        ImageTextBean gv3Bean1 = new ImageTextBean();
        gv3Bean1.setLocal(true);
        gv3Bean1.setDrawable(R.drawable.icon_home_gv3_1);
        gv3Bean1.setText(UiUtil.getString(R.string.P0000_tv_gv3_1));

        ImageTextBean gv3Bean2 = new ImageTextBean();
        gv3Bean2.setLocal(true);
        gv3Bean2.setDrawable(R.drawable.icon_home_gv3_2);
        gv3Bean2.setText(UiUtil.getString(R.string.P0000_tv_gv3_2));

        ImageTextBean gv3Bean3 = new ImageTextBean();
        gv3Bean3.setLocal(true);
        gv3Bean3.setDrawable(R.drawable.icon_home_gv3_3);
        gv3Bean3.setText(UiUtil.getString(R.string.P0000_tv_gv3_3));

        ImageTextBean gv3Bean4 = new ImageTextBean();
        gv3Bean4.setLocal(true);
        gv3Bean4.setDrawable(R.drawable.icon_home_gv3_4);
        gv3Bean4.setText(UiUtil.getString(R.string.P0000_tv_gv3_4));

        gvList3.add(gv3Bean1);
        gvList3.add(gv3Bean2);
        gvList3.add(gv3Bean3);
        gvList3.add(gv3Bean4);
        imageTextAdapter3.notifyDataSetChanged();

    }

    private void getPic() {
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        new HttpImpl().getListImgInformation(new HttpInterface() {
            @Override
            public void success(String response) {
                // A parse failure leaves the bean null, so the whole update is skipped and the
                // previous pictures stay on screen.
                GetListImgInformationResultBean getListImgInformationResultBean = null;
                try {
                    getListImgInformationResultBean =
                            new Gson().fromJson(response, GetListImgInformationResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getListImgInformationResultBean != null) {
                    if (getListImgInformationResultBean.getMeta() != null) {
                        if (getListImgInformationResultBean.getMeta().isSuccess()) {
                            if (getListImgInformationResultBean.getData() != null) {
                                if (getListImgInformationResultBean.getData() != null) {
                                    // Both lists are cleared in place, not replaced. mzHolder and
                                    // vpAdvertisementAdapter were built around these same list
                                    // objects.
                                    picUrlList.clear();
                                    htmlUrlList.clear();
                                    // picUrlList and htmlUrlList are filled in step, so a banner
                                    // position indexes both lists. The click handlers rely on this
                                    // pairing.
                                    for (GetListImgInformationResultDataBean getListImgInformationResultDataBean : getListImgInformationResultBean.getData()) {
                                        picUrlList.add(getListImgInformationResultDataBean.getPathId());
                                        htmlUrlList.add(getListImgInformationResultDataBean.getHtmlPath());
                                    }
                                    vpAdvertisementAdapter.notifyDataSetChanged();
                                    if (mzBannerView != null) {

                                        if (picUrlList.size() > 0) {

                                            // A single picture is shown in the plain ImageView
                                            // rather than the sliding banner. Two or more pictures
                                            // go to the MZ banner, and an empty list hides the
                                            // banner.
                                            if (picUrlList.size()==1){
                                                ivBanner.setVisibility(View.VISIBLE);
                                                mzBannerView.setVisibility(View.GONE);
                                                Glide.with(getContext()).load(picUrlList.get(0)).into(ivBanner);
                                                ivBanner.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (isFastClick()) {
                                                            Intent intent = new Intent();
                                                            intent.setClass(getActivity(), CommonWebViewActivity.class);
                                                            intent.putExtra("url",htmlUrlList.get(0));
                                                            getActivity().startActivity(intent);
                                                        }
                                                    }
                                                });
                                            }else {
                                                mzBannerView.setVisibility(View.VISIBLE);
                                                ivBanner.setVisibility(View.GONE);
                                                mzBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                                                    @Override
                                                    public void onPageClick(View view, int position) {
                                                        if (isFastClick()) {

                                                            Intent intent = new Intent();
                                                            intent.setClass(getActivity(), CommonWebViewActivity.class);
                                                            intent.putExtra("url",htmlUrlList.get(position));
                                                            getActivity().startActivity(intent);

                                                        }
                                                    }
                                                });
                                                mzBannerView.setPages(picUrlList, mzHolder);
                                                mzBannerView.start();
                                            }

                                        } else {
                                            mzBannerView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A toast is shown only when meta reports failure. A null bean or null
                            // meta is ignored silently.
                            ToastUtil.showText(getListImgInformationResultBean.getMeta().getMessage());
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, headers);
    }

    public void getArticleList() {
        new HttpImpl().getArticleDetail(1, new HttpInterface() {
            @Override
            public void success(String response) {
                TheArticleDetailBean data = new Gson().fromJson(response, TheArticleDetailBean.class);
                if (data.getMeta().isSuccess()) {
                    recommendList.addAll(data.getData().getList());
                    recommendListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }

    @Override
    protected void release() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-member popup that is still showing is dismissed when the page resumes.
        if (showPopNonMemberWindow != null) {
            if (!showPopNonMemberWindow.isCancle()) {
                showPopNonMemberWindow.canclePopUpWindow();
            }
        }
        mNnreadCount = 0;


        getNoticeUnreadCnt();
    }

    /**
     * Returns true only when the stored "msg2" value is exactly "1".
     */
    private boolean getClassNotifyState() {
        String msg2 = SharePreferenceUtil.getValue(getActivity(), "msg2");
        return "1".equals(msg2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views bound by ButterKnife are released here. After this, asynchronous replies can find
        // those fields null.
        unbinder.unbind();
    }

    private void nonMemberOperation(View view) {
    }


    // 是否vip
    private boolean checkVip() {
        // VIP status means the login info's vipFlag equals "1". Any other value, including null,
        // shows the no-VIP toast and returns false.
        if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            return true;
        } else {
            ToastUtil.showText(R.string.P0000_msg_no_vip);
            return false;
        }
    }

    // 同一目标的连续点击需间隔 MIN_CLICK_DELAY_TIME 毫秒
    private boolean isClickable(String clickViewTarget) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // The delay applies per target only. Clicking a different target resets lastClickTime, so
        // it passes at once. Clicking the same target again within 1000 ms is rejected.
        if (!clickViewTarget.equals(lastClickViewTarget)) {
            lastClickTime = 0;
        }
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            flag = true;
        }
        // The target is recorded even when the click is rejected, so the next comparison is always
        // against the most recent target.
        lastClickViewTarget = clickViewTarget;
        return flag;
    }

    private void initAdapter() {

        // 每日作业
        LinearLayoutManager workLinearLayoutManager = new LinearLayoutManager(getActivity());
        // 设置RecyclerView 水平分布
        workLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerViewDayWork.setLayoutManager(workLinearLayoutManager);
        // The adapter starts with whatever list homeworkDataBeans holds now. Later results are
        // pushed in through updata().
        mWorkListAdapter = new HomeWorkListAdapter(getActivity(), homeworkDataBeans, 0);
        mWorkListAdapter.setOnItemClickListener(new HomeWorkListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!checkVip()) return;
                if (isFastClick()) {
                    // A commitState of 2 shows a prompt instead of opening the report detail.
                    if (homeworkDataBeans.get(position).getCommitState() == 2) {
                        ToastUtil.showText(R.string.txt_prompt_homework_day_unfinished);
                    } else {
                        Intent intent = new Intent(getActivity(), TestReportDetailActivity.class);
                        intent.putExtra("id", homeworkDataBeans.get(position).getHomeworkId());
                        intent.putExtra("subjectId", homeworkDataBeans.get(position).getSubjectId());
                        intent.putExtra("homeworkType", homeworkDataBeans.get(position).getHomeworkType());
                        intent.putExtra("title", homeworkDataBeans.get(position).getHomeworkTitle());
                        startActivity(intent);
                    }
                }
            }
        });
        getDailyHomeworkList(); // 每日作业列表请求
        mRecyclerViewDayWork.setAdapter(mWorkListAdapter);


        LinearLayoutManager testLinearLayoutManager = new LinearLayoutManager(getActivity());
        // 设置RecyclerView 水平分布
        testLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewSyncClass.setLayoutManager(testLinearLayoutManager);


        mClassroomTestAdapter = new SyncClassListAdapter(getActivity(), classDatabeans, 1);
        mClassroomTestAdapter.setOnItemClickListener(new SyncClassListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!checkVip()) return;
                if (isFastClick()) {
                    // A commitState of 2 shows the unfinished-test prompt instead of opening the
                    // report.
                    if (classDatabeans.get(position).getCommitState()==2){
                        ToastUtil.showText(R.string.txt_prompt_test_unfinished);
                    }else {
                        Intent intent = new Intent(getActivity(), ReportDetailActivity.class);
                        intent.putExtra("homeworkId", classDatabeans.get(position).getHomeworkId());
                        intent.putExtra("subjectId", classDatabeans.get(position).getSubjectId());
                        intent.putExtra("homeworkType",  classDatabeans.get(position).getHomeworkType());
                        intent.putExtra("title",  classDatabeans.get(position).getHomeworkTitle());
                        startActivity(intent);
                    }

                }
            }
        });

        mRecyclerViewSyncClass.setAdapter(mClassroomTestAdapter);

        getSynchronousClassList();   // 请求同步课堂列表
    }

    /*
      加载Viewpage 快捷方式
       */
    private void initShortcutAdapter() {

        // Both page grids are created in code with 5 columns and are filled by the shortcut
        // adapters.
        mGridViewPageOne = new GridView(getActivity());
        mGridViewPageOne.setNumColumns(5);
        mGridViewPageOne.setVerticalSpacing(15);
        mGridViewPageOne.setAdapter(imageTextShortCutAdapter);


        mGridViewPageTwo = new GridView(getActivity());
        mGridViewPageTwo.setNumColumns(5);
        mGridViewPageTwo.setVerticalSpacing(15);
        mGridViewPageTwo.setAdapter(imageTextShortCutAdapterPageTwo);


        mListGridView.add(mGridViewPageOne);
        mListGridView.add(mGridViewPageTwo);

        mPagerAdapter = new PagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 highlights the first dot. Any other page highlights the second, which
                // assumes there are only two pages.
                if (i == 0) {
                    mImgRoundOne.setBackgroundResource(R.drawable.dot_orange);
                    mImgRoundTwo.setBackgroundResource(R.drawable.dot_gray);
                } else {
                    mImgRoundTwo.setBackgroundResource(R.drawable.dot_orange);
                    mImgRoundOne.setBackgroundResource(R.drawable.dot_gray);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /*
     选择事件
      */
    private void startAtivityPage(int i, List<ImageTextBean> listArr) {

        // The key combines "homeSC" with the position only. Position 0 on page one and position 0
        // on page two therefore share the same click-delay target.
        if (!isClickable("homeSC" + i))
            return;
        // This uses the same rule as the service grid: the P0000_tv_gv1_1 item skips the VIP
        // check, and all others require it.
        if ((UiUtil.getString(R.string.P0000_tv_gv1_1)).equals(listArr.get(i).getText())
                || checkVip()) {
            if (checkVip() || UiUtil.getString(R.string.P0000_tv_gv1_1).equals(listArr.get(i).getText())) {
                if (listArr.get(i).getNextActivity() != null
                        ) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), listArr.get(i).getNextActivity());
                    if (listArr.get(i).getFrom() != null)
                        intent.putExtra("from", listArr.get(i).getFrom());

                    // The extras are chosen by display text. KEY_TITLE_NAME is sent only for the
                    // P0000_tv_gv_sc_2 item.
                    if (UiUtil.getString(R.string.P0000_tv_gv1_10).equals(listArr.get(i).getText())) {
                        intent.putExtra("subject_next", "secret_paper");
                    } else if (UiUtil.getString(R.string.P0000_tv_gv1_8).equals(listArr.get(i).getText())) {
                        intent.putExtra("subject_next", "resource_recommend");
                    }else if (UiUtil.getString(R.string.P0000_tv_gv_sc_2).equals(listArr.get(i).getText())) {
                        // Growth-trail gets its page title through KEY_TITLE_NAME, as it also does
                        // from the subject-suggestion entry.
                        intent.putExtra("KEY_TITLE_NAME", UiUtil.getString(R.string.P0000_tv_gv_sc_2));
                    }
                    startActivity(intent);
                }
            }
        }
    }


    /*
    点击事件分发
     */
    @OnClick({R.id.ll_header_right, R.id.ll_test_report, R.id.txt_see_guide,
            R.id.ll_subject_suggestion, R.id.ll_class_report, R.id.ll_self_study,
            R.id.txt_see_guide_self_study, R.id.ll_dairy_homework,
            R.id.ll_sync_class
    })
    public void onViewClicked(View view) {
        if (!isFastClick())
            return;
        // The ll_test_report view opens without the VIP flag. Every other view in this handler
        // first needs checkVip() to pass.
        if (R.id.ll_test_report == view.getId()||checkVip()) {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.ll_header_right:      // 顶部右侧 通知消息栏
                    intent.setClass(getActivity(), SystemNotifyActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_test_report:       // 阶段性检测报告
                    intent.setClass(getActivity(), TestMoreActivity.class);
                    startActivity(intent);
                    break;
                case R.id.txt_see_guide:
                    ShowPopHelpWindow popHelpWindow = new ShowPopHelpWindow(getActivity(),
                            R.layout.pop_help_layout, "的成绩");
                    popHelpWindow.showPopupWindow(mShowHelpImg);
                    break;
                case R.id.ll_subject_suggestion:    // 学科建议
                    intent.setClass(getActivity(), GrowthTrailActivity.class);
                    intent.putExtra("KEY_TITLE_NAME", UiUtil.getString(R.string.txt_study_suggest));
                    startActivity(intent);
                    break;
                case R.id.ll_class_report:          //  课堂练习报告

                    intent.setClass(getActivity(), InteractivePracticeListActivity.class);
                    intent.putExtra("subject_next", "interactive_practice_list");
                    // KEY_IS_JUMPPAGE is sent as true along with the interactive-practice list
                    // key.
                    intent.putExtra("KEY_IS_JUMPPAGE", true);
                    startActivity(intent);
                    break;
                case R.id.ll_self_study:  // 自主学习
                    intent.setClass(getActivity(), IndividualStudyActivity.class);
                    startActivity(intent);
                    break;
                case R.id.txt_see_guide_self_study:
                    ShowPopHelpWindow popHelpWindowSelf = new ShowPopHelpWindow(getActivity(),
                            R.layout.pop_help_layout_self, "的练习量");
                    popHelpWindowSelf.showPopupWindow(mShowHelpImgSelfStudy);
                    break;

                case R.id.ll_dairy_homework:        // 每日作业
                    intent.setClass(getActivity(), HomworkMoreActivity.class);
                    startActivity(intent);
                    break;

                case R.id.ll_sync_class:            // 同步课堂
                    intent.setClass(getActivity(), ClassMoreActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /*********************************上次阶段性考试报告*************************************/
    private void getLastTestScoreList() {


        new HttpImpl().getTheLastTimeAllScoreList(new HttpInterface() {
            @Override
            public void success(String response) {
                getLastTestScoreListSuccess(response);
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }

    private void getLastTestScoreListSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            TheLastScoreBean bean = new Gson().fromJson(response, TheLastScoreBean.class);
            if (bean.getMeta().isSuccess()) {
                // The cast assumes Gson produced an ArrayList for getData().
                ArrayList<TheLastScoreBean.DataBean> dataBeans = (ArrayList<TheLastScoreBean.DataBean>) bean.getData();

                // Scores in the header come from the first element. Each element adds one subject
                // to the grid.
                if (dataBeans.size() > 0) {

                    tv_lastTestName.setText("" + dataBeans.get(0).getExamName());
                    tv_child_score.setText("" + dataBeans.get(0).getStudentScore());
                    tv_high_score.setText("" + dataBeans.get(0).getClassHighScore());
                    tv_sum_score.setText("" + dataBeans.get(0).getExamFullScore());
                    // A new list and a new adapter are created on each success, replacing the ones
                    // built in onCreateView.
                    mScoreList = new ArrayList<>();
                    for (TheLastScoreBean.DataBean data : dataBeans) {
                        mScoreList.add(new HomeVariousDisciplinesScoreBean(data.getSubjectName(), data.getSubjectScore(), data.getSubjectHighScore(), data.getSubjectFullScore()));
                    }

                    mHomeVariousDisciplinesScoreAdapter = new HomeVariousDisciplinesScoreAdapter(getActivity(), mScoreList);
                    itemSubjectGridView.setAdapter(mHomeVariousDisciplinesScoreAdapter);
                    mHomeVariousDisciplinesScoreAdapter.notifyDataSetChanged();

                    ll_last_test_info_none.setVisibility(View.GONE);
                    ll_last_test_info.setVisibility(View.VISIBLE);
                } else {
                    ll_last_test_info_none.setVisibility(View.VISIBLE);
                    ll_last_test_info.setVisibility(View.GONE);
                }
            }
        }
    }

    /*********************************本周有效练习量*************************************/
    private void getWeeklyEffectivePracticeList() {
        new HttpImpl().getWeeklyEffectivePracticeList(new HttpInterface() {
            @Override
            public void success(String response) {
                WeeklyEffectivePracticeBean bean = new Gson().fromJson(response, WeeklyEffectivePracticeBean.class);
                if (bean.getMeta().isSuccess()) {
                    WeeklyEffectivePracticeBean.DataBean dataBean = bean.getData();
                    if (null != dataBean) {
                        // The count is placed into the how_many_times format string after the
                        // student's name.
                        tv_self_count.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + getResources().getString(R.string.how_many_times, "" + dataBean.getWeeklyEffectivePractice()));
                        // When no class or grade student name is returned, the maximum is shown as
                        // "0" rather than the server value.
                        if (!TextUtils.isEmpty(dataBean.getClassStudentName())) {
                            tv_class_high_count.setText(getResources().getString(R.string.class_more, "" + dataBean.getClassMaxWeeklyEffectivePractice()));
                        } else {
                            tv_class_high_count.setText(getResources().getString(R.string.class_more, "0"));
                        }
                        if (!TextUtils.isEmpty(dataBean.getGradeStudentName())) {
                            tv_grade_high_count.setText(getResources().getString(R.string.grade_more, "" + dataBean.getGradeMaxWeeklyEffectivePractice()));
                        } else {
                            tv_grade_high_count.setText(getResources().getString(R.string.grade_more, "0"));
                        }
                    } else {
                        tv_self_count.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + getResources().getString(R.string.how_many_times, "0"));
                        tv_class_high_count.setText(getResources().getString(R.string.class_more, "0"));
                        tv_grade_high_count.setText(getResources().getString(R.string.grade_more, "0"));
                    }
                }
            }


            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }


    /********************************* 学习建议 *************************************/
    private void getStudySuggestInfo() {
        new HttpImpl().getStudySuggestInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                SuggestInfoBean infoBean = new Gson().fromJson(response, SuggestInfoBean.class);
                if (infoBean.getMeta().isSuccess()) {
                    ArrayList<SuggestInfoBean.DataBean> dataBeans = (ArrayList<SuggestInfoBean.DataBean>) infoBean.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        // A fresh list is built each time. If every subject is skipped, an empty
                        // pager is still set and the "none" layout stays hidden.
                        mSuggestionList = new ArrayList<>();

                        for (SuggestInfoBean.DataBean dataBean : dataBeans) {
                            String subjecId = String.valueOf(dataBean.getSubjectId());
                            // Subjects with id 19, 20 or 21 are kept even when they have no
                            // knowledge points. Any other subject with a null or empty knowledge
                            // list is skipped.
                            if ("20".equals(subjecId) || "19".equals(subjecId) || "21".equals(subjecId)) {
                                // 这些学科即使没有知识点也显示
                            } else if ((dataBean.getKnowledgeList() == null || dataBean.getKnowledgeList().size() <= 0)) {
                                continue;
                            }

                            List<String> knowledgeLst = new ArrayList<>();
                            int index = 0;
                            if (dataBean.getKnowledgeList() != null) {
                                for (SuggestInfoBean.DataBean.KnowledgeListBean knowledgeListBean : dataBean.getKnowledgeList()) {
                                    index++;
                                    // Knowledge names are numbered from 1, for example "1.name",
                                    // "2.name".
                                    knowledgeLst.add(index + "." + knowledgeListBean.getKnowledgeName());
                                }
                            }
                            mSuggestionList.add(new SuggestionBean(dataBean.getSubjectName(), dataBean.getSubjectId(), dataBean.getPersonalAmountPractice(), dataBean.getClassAverageAmountPractice(), knowledgeLst));
                        }

                        // The pager is only set if the view is still bound, because the reply can
                        // arrive after onDestroyView has unbound it.
                        if (viewpager_suggestion != null) {
                            mSuggestionPagerAdapter = new SuggestionPagerAdapter(getActivity(), mSuggestionList);
                            viewpager_suggestion.setAdapter(mSuggestionPagerAdapter);

                            ll_suggestion_none.setVisibility(View.GONE);
                            viewpager_suggestion.setVisibility(View.VISIBLE);
                        }


                    } else {
                        if (ll_suggestion_none != null) {
                            ll_suggestion_none.setVisibility(View.VISIBLE);
                            viewpager_suggestion.setVisibility(View.GONE);
                        }

                    }

                }
            }



            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }


    /*********************************每日作业 *************************************/
    List<DailyHomeWordListBean.DataBean> homeworkDataBeans = new ArrayList<>();

    private void getDailyHomeworkList() {
        new HttpImpl().getRecentHomeworkOrTestByStu(new HttpInterface() {
            @Override
            public void success(String response) {
                DailyHomeWordListBean bean = new Gson().fromJson(response, DailyHomeWordListBean.class);
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // The field is replaced by a new list. The click listener reads
                        // homeworkDataBeans at click time, so positions refer to the latest list
                        // passed to the adapter.
                        homeworkDataBeans = new ArrayList<>();
                        for (int i = 0; i < (bean.getData().size()); i++) {
                            DailyHomeWordListBean.DataBean dataBean = bean.getData().get(i);
                            String subjectId = "" + dataBean.getSubjectId();
                            // An item is kept if its subject id is 19, 20 or 21, or if it carries
                            // a non-null homeworkId. All other items are dropped.
                            if ("20".equals(subjectId) || "19".equals(subjectId) || "21".equals(subjectId) ||
                                    null != dataBean.getHomeworkId()) {
                                homeworkDataBeans.add(dataBean);
                            }
                        }
                        mWorkListAdapter.updata(homeworkDataBeans);
                        mRecyclerViewDayWork.setVisibility(View.VISIBLE);
                        ll_day_work_none.setVisibility(View.GONE);
                    } else {
                        ll_day_work_none.setVisibility(View.VISIBLE);
                        mRecyclerViewDayWork.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, 0);
    }

    /*********************************学生课堂行为 *************************************/
    private void getRecentClassroomBehaviorByStu() {
        // The request range is taken from get3MonthBefore, and its two elements are sent as the
        // start and end dates.
        String[] dates = DateUtil.get3MonthBefore();
        new HttpImpl().getRecentClassroomBehaviorByStu(new HttpInterface() {
            @Override
            public void success(String response) {
                classroomBehaviorOperation(response);
            }

            @Override
            public void fail(String message) {
                // Both a failure and a network error fall back to the zero chart, so the chart
                // never stays empty.
                classroomBehaviorFail();
            }

            @Override
            public void netError() {
                classroomBehaviorFail();
            }
        }, dates[0], dates[1]);
    }


    /**
     * This must run before any classroom-behaviour reply arrives, because the chart code reads
     * xStudyValues and the colour list. It is called before the request in onCreateView.
     */
    private void initArrayList() {

        xStudyValues = new String[]{
                UiUtil.getString(R.string.txt_class_interactive),
                UiUtil.getString(R.string.txt_class_Answer_the_questions)
        };

        // 整体颜色数组
        studyBarGraphColors = new ArrayList<>();
        studyBarGraphColors.add(UiUtil.getColor(R.color.base_orange));
        studyBarGraphColors.add(UiUtil.getColor(R.color.base_blue));
        // 图表里一列的数据集合
        yStudyValueList = new ArrayList<>();

    }

    /**
     * 学习数据图表
     */
    private void showStudyBarChart(float yAxisMaximum) {
        if (mBarChart != null) {
            mBarChart.setVisibility(View.VISIBLE);
            new BarChartUtils(getActivity(), mBarChart, xStudyValues.length, studyBarGraphColors, xStudyValues,
                    yStudyValueList, yAxisMaximum).initBarChart();
        }
    }


    /**
     * Each value's x index is its position in the list, so the value order must match the order of
     * xStudyValues.
     */
    private ArrayList<BarEntry> createBarEntryList(List<Float> data) {
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            yValues.add(new BarEntry(i, data.get(i)));
        }
        return yValues;
    }


    /*
      统计数据无效时，显示零数据
      */
    private void setLearnStatisticsZeroData() {
        // One all-zero series is drawn per colour, with one bar per x label. With 2 colours and 2
        // labels, that makes 2 series of 2 zeros each.
        for (int i = 0; i < studyBarGraphColors.size(); i++) {
            ArrayList<BarEntry> yValues = new ArrayList<>();
            for (int j = 0; j < xStudyValues.length; j++) {
                yValues.add(new BarEntry(j, 0));
            }
            yStudyValueList.add(yValues);
        }
        // The y axis is fixed at 100 here and on success, so both cases share the same percentage
        // scale.
        showStudyBarChart(100f);
    }

    private void classroomBehaviorOperation(String response) {
        // The series list is emptied before it is refilled, so each refresh draws exactly two
        // series instead of appending to the old ones.
        if (yStudyValueList == null) {
            yStudyValueList = new ArrayList<>();
        } else {
            yStudyValueList.clear();
        }
        StudentRecentClassroomBehaviorBean behaviorBean = new Gson().fromJson(response, StudentRecentClassroomBehaviorBean.class);
        if (behaviorBean != null && behaviorBean.getMeta() != null && behaviorBean.getMeta().isSuccess() &&
                behaviorBean.getData() != null) {
            StudentRecentClassroomBehaviorBean.DataBean resultBean = behaviorBean.getData();
            String formatStringOne = UiUtil.getString(R.string.percentage_keep_two_decimal_digits);
            String formatStringTwo = UiUtil.getString(R.string.percentage_no_keep_decimal_digits);
            List<Float> studyMyData = new ArrayList<>();
            studyMyData.add(resultBean.getInteractiveRate());
            studyMyData.add(resultBean.getAnswerAccuracyRate());

            List<Float> studyClassData = new ArrayList<>();
            studyClassData.add(resultBean.getAvgInteractiveRate());
            studyClassData.add(resultBean.getAvgAnswerAccuracyRate());

            // The first series is the student's own rates and the second is the class averages.
            // The order matches the two colours set in initArrayList.
            ArrayList<BarEntry> yMyValues = createBarEntryList(studyMyData);
            ArrayList<BarEntry> yClassValues = createBarEntryList(studyClassData);
            yStudyValueList.add(yMyValues);
            yStudyValueList.add(yClassValues);
            showStudyBarChart(100f);
        } else {
            setLearnStatisticsZeroData();
        }

    }

    // 请求失败
    private void classroomBehaviorFail() {
        setLearnStatisticsZeroData();
    }


    /*********************************同步课堂列表 *************************************/
    private List<SynchronousClassListBean.DataBean> classDatabeans = new ArrayList<>();

    private void getSynchronousClassList() {
        new HttpImpl().getRecentHomeworkOrTestByStu(new HttpInterface() {
            @Override
            public void success(String response) {
                SynchronousClassListBean bean = new Gson().fromJson(response, SynchronousClassListBean.class);
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        classDatabeans = new ArrayList<>();
                        for (int i = 0; i < (bean.getData().size()); i++) {
                            SynchronousClassListBean.DataBean dataBean = bean.getData().get(i);
                            String subjectId = "" + dataBean.getSubjectId();
                            // The filter rule is the same as for daily homework: subject id 19, 20
                            // or 21, or a non-null homeworkId.
                            if ("20".equals(subjectId) || "19".equals(subjectId) || "21".equals(subjectId) ||
                                    null != dataBean.getHomeworkId()) {
                                classDatabeans.add(dataBean);
                            }
                        }
                        mClassroomTestAdapter.updata(classDatabeans);
                        mRecyclerViewSyncClass.setVisibility(View.VISIBLE);
                        ll_class_none.setVisibility(View.GONE);
                    } else {
                        ll_class_none.setVisibility(View.VISIBLE);
                        mRecyclerViewSyncClass.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, 1);
    }


    public class PagerAdapter extends android.support.v4.view.PagerAdapter {
        @Override
        public int getCount() {
            // There are always exactly the two grids built in initShortcutAdapter, one per page.
            return mListGridView.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same GridView instance is added each time its page is instantiated and removed
            // in destroyItem, so a page view is never held by two containers at once.
            View view = mListGridView.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mListGridView.get(position));
        }
    }

    /**
     * The visibility change is posted through a Handler and skips the update if the view has been
     * unbound.
     */
    public void setRed() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (imgNotifyRed != null) {
                    imgNotifyRed.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * INVISIBLE keeps the dot's space in the layout while hiding it.
     */
    public void goneRed() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (imgNotifyRed != null) {
                    imgNotifyRed.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /*
    未读消息总数
     */


    private void getNoticeUnreadCnt() {

        // The class-notice count is requested before the general notice count, but the two replies
        // can arrive in either order. Each reply re-evaluates the badge from the running total, so
        // the final state depends only on the sum.
        getClassNoticeNoReadingNum();

        new HttpImpl().getNoticeUnreadCnt(new HttpInterface() {
            @Override
            public void success(String response) {
                NotifyUnreadCountBean bean = new Gson().fromJson(response, NotifyUnreadCountBean.class);

                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUnreadNum())) {

                        try {
                            // The unread number arrives as a string and is parsed here. A
                            // non-numeric value makes parseInt throw NumberFormatException.
                            int count = Integer.parseInt(bean.getData().getUnreadNum());
                            // A negative count from the server is treated as 0 so it cannot cancel
                            // out the other request's unread messages.
                            if (count < 0) {
                                count = 0;
                            }
                            // Both unread-count requests add into mNnreadCount, so the badge
                            // reflects their sum. The counter is reset to 0 before each round (in
                            // onResume and refreshStudentData) so that repeated rounds don't pile
                            // up. Example: 3 unread notices plus 2 class notices gives 5, and the
                            // red dot shows.
                            mNnreadCount = mNnreadCount + count;
                            if (mNnreadCount > 0) {
                                setRed();
                            } else {
                                mNnreadCount = 0;
                                goneRed();
                            }
                        } catch (ClassCastException e) {
                        }
                    }
                }

            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }


    private void getClassNoticeNoReadingNum() {
        new HttpImpl().getClassNoticeNoReadingNum(new HttpInterface() {
            @Override
            public void success(String response) {
                DataBean dataBean = new Gson().fromJson(response, DataBean.class);
                if (dataBean.getMeta() != null) {
                    if (dataBean.getMeta().isSuccess()) {
                        int count = dataBean.getData();
                        // A negative count is clamped to 0 for the same reason as in
                        // getNoticeUnreadCnt: it must not reduce the shared total.
                        if (count < 0) {
                            count = 0;
                        }
                        mNnreadCount = mNnreadCount + count;
                        if (mNnreadCount > 0) {
                            setRed();
                        } else {
                            goneRed();
                        }
                    }

                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * This is the response shape for the class-notice count: the standard meta plus an integer
     * data field.
     */
    public class DataBean extends BaseBean {
        private int data;

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }
    }
}
