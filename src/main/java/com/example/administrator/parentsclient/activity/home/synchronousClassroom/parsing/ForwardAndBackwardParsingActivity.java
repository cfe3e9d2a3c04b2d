/*
 * Charts one subject's total scores and class ranks over a chosen period, in two tabs. On create
 * it picks a subject: the first one in the application's subject list, or the one in the intent
 * extras if given. It then asks for the class and grade headcounts, and only after that succeeds
 * asks for the score series. Each series record is split into a score list and rank lists, which
 * go to the two chart fragments. The month picker, the subject picker and onActivityResult re-run
 * the series request using the shared chooseMonth and subjectId.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.ClassGradeNumBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ForwardBackParsingChartBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.MonthChooseBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyViewPager;
import com.example.administrator.parentsclient.view.ShowPopChooseMonthWindow;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：前后分析
 */

public class ForwardAndBackwardParsingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A month result comes back with this code and result code 200. A subject result uses 101 with
     * RESULT_OK.
     */
    private final int REQUEST_CODE = 100;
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
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.tv_choose)
    RelativeLayout tvChoose;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_view)
    MyViewPager vpView;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Holds the pages in tab order: 0 is score, 1 is class. This order must match mTitleList,
     * because the adapter reads both by the same index.
     */
    private List<ForwardAndBackwardChartFragment> charts = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private ForwardAndBackwardChartFragment scoreFragment;
    private ForwardAndBackwardChartFragment classFragment;
    private Context mContext;
    private String chooseMonth;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    /**
     * Stays "" and subjectId stays 0 if the application list is empty and no extra is passed.
     */
    private String chooseSubject = "";
    private int subjectId;
    /**
     * Class and grade headcounts. Each is the y-axis maximum for its rank chart and also replaces
     * any missing rank. If the count request fails they stay 0, but then the series request is
     * never sent.
     */
    private int tatolClass = 0;
    private int tatolGrade = 0;
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_and_backward_parsing);
        ButterKnife.bind(this);
        // initData must run first, because initView attaches the pagerAdapter that initData
        // creates.
        initData();
        initView();
    }

    private void initData() {
        mContext = ForwardAndBackwardParsingActivity.this;
        mListSubjects = MyApplication.getInstance().getListSubjects();
        if (mListSubjects != null && mListSubjects.size() > 0) {
            chooseSubject = mListSubjects.get(0).getSubjectName();//课程名称
            subjectId = mListSubjects.get(0).getSubjectId();//课程ID
        }
        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
            // If the extra is missing, this keeps the id taken from the subject list.
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
        }
        tvHeaderRight.setText(chooseSubject);//默认第一个课程
        tvHeaderRight.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvHeaderRight.setVisibility(View.VISIBLE);

        mTitleList.add("我的分数");
        mTitleList.add("班级排名");
        // The raw label is kept for DateUtil; spaces are removed only for display.
        chooseMonth = UiUtil.getString(R.string.one_month);
        tvChooseItem.setText(chooseMonth.replace(" ", ""));
        // The charts receive values only later, from getForwardBackParsing, once this request
        // succeeds.
        getClassAndGradeTotleNum();//获取当前班级、年级人数
        scoreFragment = new ForwardAndBackwardChartFragment().setFragmentType("score");
        classFragment = new ForwardAndBackwardChartFragment().setFragmentType("class");

        charts.add(scoreFragment);
        charts.add(classFragment);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
    }

    private void initView() {
        tvHeaderCenter.setText(getResources().getText(R.string.forward_backward_parsing));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//设置固定模式
        vpView.setAdapter(pagerAdapter);//绑定数据
        // With only two pages, a limit of 3 keeps both fragments in place, so either chart can be
        // filled while it is not shown.
        vpView.setOffscreenPageLimit(3);//设置viewpager缓存的界面数
        mTabLayout.setupWithViewPager(vpView);
        // The margin change is posted so it runs after the tabs created by setupWithViewPager are
        // in place.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 30, 30);//调用反射调整tablayout的下划线的宽度
            }
        });
        bindListener();
    }


    /***************************************************************************************************
     *@param :
     * @desc: 获取班级、年级总人数
     * @return:
     ***************************************************************************************************/
    private void getClassAndGradeTotleNum() {
        // Loading is cancelled on fail, netError or a failed meta here; on success it stays up until
        // getForwardBackParsing ends.
        showLoading();
        new HttpImpl().getClassAndGradeTotleNum(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassGradeNumBean bean = new Gson().fromJson(response, ClassGradeNumBean.class);
                if (bean.getMeta().isSuccess()) {
                    tatolClass = bean.getData().getClassStudentNumber();
                    tatolGrade = bean.getData().getGradeStudentNumber();
                    // Chaining here ensures tatolClass and tatolGrade are set before the rank
                    // maxima and fallbacks read them.
                    getForwardBackParsing();
                } else {
                    cancelLoading();
                }
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }


    /***************************************************************************************************
     *@param :
     * @desc: 分数变化接口
     * @return:
     ***************************************************************************************************/
    private void getForwardBackParsing() {
        showLoading();
        // date[0] and date[1] are passed to the request as the last two arguments, in that order.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getForwardBackParsing(new HttpInterface() {
            @Override
            public void success(String response) {
                ForwardBackParsingChartBean data = new Gson().fromJson(response, ForwardBackParsingChartBean.class);
                if (data.getMeta().isSuccess()) {
                    List<String> xValues = new ArrayList<>();//横坐标
                    List<Float> scoreYValues = new ArrayList<>();//分数
                    List<Float> classYValues = new ArrayList<>();//班级排名
                    List<Float> gradeYValues = new ArrayList<>();//年级排名
                    // The score axis is at least 50 and grows to the highest total. For totals 42
                    // and 68 the max is 68; if every total is below 50, it stays 50.
                    float scoreYMax = 50;
                    float classYMax = tatolClass;
                    float gradeYMax = tatolGrade;
                    for (int i = 0; i < data.getData().size(); i++) {
                        ForwardBackParsingChartBean.DataBean bean = data.getData().get(i);
                        xValues.add(bean.getReportName());
                        if (scoreYMax < bean.getTotalScore()) {
                            scoreYMax = bean.getTotalScore();
                        }
                        scoreYValues.add(bean.getTotalScore());
                        // An empty rank string is stored as 0, which marks a missing rank for the
                        // loop below.
                        classYValues.add((float) (TextUtils.isEmpty(bean.getClassRank()) ? 0 : Integer.parseInt(bean.getClassRank())));//班级排名
                        gradeYValues.add((float) (TextUtils.isEmpty(bean.getTotalRank()) ? 0 : Integer.parseInt(bean.getTotalRank())));//年级排名
                    }
                    // Each 0 rank is replaced by the headcount, so a missing rank is drawn at the
                    // last place. With 45 in the class, ranks 3, "", 7 become 3, 45, 7. Removing
                    // and then adding at i keeps the positions in order.
                    for (int i = 0; i < scoreYValues.size(); i++) {
                        if (0 == classYValues.get(i)) {
                            classYValues.remove(i);
                            classYValues.add(i, classYMax);
                        }
                        if (0 == gradeYValues.get(i)) {
                            gradeYValues.remove(i);
                            gradeYValues.add(i, gradeYMax);
                        }
                    }
                    // Both charts share the same labels. An empty data list makes both fragments
                    // show their placeholder.
                    scoreFragment.setChartValues(xValues, scoreYValues, scoreYMax);//设置我的分数图表
                    classFragment.setChartValues(xValues, classYValues, classYMax);//设置班级排名图表
                }
                // This runs after any parsed success response, whether meta reports success or
                // not.
                cancelLoading();
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, subjectId, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), date[0], date[1]);
    }


    /***************************************************************************************************
     *@param :
     * @desc: 绑定监听事件
     * @return:
     ***************************************************************************************************/

    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);//返回键
        tvChoose.setOnClickListener(this);//选择月份
        llHeaderRight.setOnClickListener(this);//选择科目
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_choose:
                // A new window is built on each click. Choosing an item closes it, updates the
                // label and refetches with the current subject.
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(this, new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean bean) {
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = bean.getMonthName();
                        tvChooseItem.setText(chooseMonth.replace(" ", ""));
                        getForwardBackParsing();
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.ll_header_right:
                // Choosing an item closes the window, then stores both name and id, so the refetch
                // uses the new subjectId.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        chooseSubject = bean.getSubjectName();
                        subjectId = bean.getSubjectId();
                        tvHeaderRight.setText(chooseSubject);
                        getForwardBackParsing();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            tvChooseItem.setText(chooseMonth.replace(" ", ""));
            getForwardBackParsing();
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            chooseSubject = data.getStringExtra("chooseSubject");
            // If the extra is missing the id becomes 0 here, unlike initData, which keeps the
            // earlier id.
            subjectId = data.getIntExtra("subjectId", 0);
            tvHeaderRight.setText(chooseSubject);
            getForwardBackParsing();
        }
        // Runs after the handling above, so every request code, handled or not, also reaches the
        // base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /***************************************************************************************************
     *@param :
     * @desc: 调用反射调整tablayout
     * @return:
     ***************************************************************************************************/
    @Override
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the tab strip's private field by name. Every tab view then gets zero padding, zero
        // width with weight 1, and the given margins in dp.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // design 28 的 TabLayout 里这一栏叫 slidingTabIndicator（旧版为 mTabStrip）
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Uses the system display metrics, and the cast truncates: 30 dp at density 1.5 is 45 px,
        // and at 2.0 it is 60 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes the tabs share the strip's width equally once margins
            // are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /***************************************************************************************************
     *@desc: ViewPager适配器
     ***************************************************************************************************/
    public class PagerAdapter extends FragmentPagerAdapter {

        /**
         * The adapter reads charts and mTitleList from the enclosing activity.
         */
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
            // If the FragmentManager already holds a fragment for this position, super returns
            // that one rather than the entry in charts. Storing it back into charts and the two
            // fields lets setChartValues reach the fragment that is actually shown.
            ForwardAndBackwardChartFragment fragment = (ForwardAndBackwardChartFragment) super.instantiateItem(container, position);
            // A fragment restored with the activity has lost its type, so it is set again.
            fragment.setFragmentType(position == 0 ? "score" : "class");
            charts.set(position, fragment);
            if (position == 0) {
                scoreFragment = fragment;
            } else {
                classFragment = fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as charts, so titles and pages stay paired.
            return mTitleList.get(position);
        }
    }


}
