/*
 * Shows a student's test results as two tabbed line charts for one subject over a chosen period:
 * one chart plots scores and one plots class rank. onCreate picks the starting subject from the
 * application's subject list or the launching intent, builds both fragments and the pager, then
 * loads data in two chained requests. The first request fetches class and grade headcounts; the
 * second fetches the score list, which setUI hands to both fragments. Picking a new period or
 * subject, from a popup or a returned activity result, updates the shared fields and reruns the
 * same chain. The adapter writes restored fragments back into charts, totalScore and classRank, so
 * setUI draws into the instances the pager actually shows.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.ClassGradeNumBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.MonthChooseBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestScoreInfoBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestScoreInfoResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseMonthWindow;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TestScoreInfoActivity extends BaseActivity {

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
    ViewPager vpView;

    private Context mContext;
    /**
     * Request code matched in onActivityResult for a returned period; a returned subject is
     * matched on 101 instead.
     */
    private final int REQUEST_CODE = 100;
    private PagerAdapter pagerAdapter;//适配器
    /**
     * Tab titles, indexed in step with charts by getPageTitle, so title i labels chart i.
     */
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Pages backing the adapter: position 0 plots scores and position 1 plots class rank.
     */
    private List<TestScoreInfoFragment> charts = new ArrayList<TestScoreInfoFragment>();
    private TestScoreInfoFragment totalScore;
    private TestScoreInfoFragment classRank;

    /**
     * Defaults, replaced in initData when the application subject list is non-empty or the intent
     * carries a subject.
     */
    private String chooseSubject = "数学";
    private int subjectId = 20;
    /**
     * Period label: DateUtil.getDayDateFromStr turns it into a start and end pair, and setMonthUI
     * shows it with spaces removed.
     */
    private String chooseMonth = UiUtil.getString(R.string.one_month);
    /**
     * Class headcount from the first request, passed as the y-axis ceiling of the rank chart.
     */
    private int tatolClass = 0;
    private int tatolGrade = 0;
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_score_info);
        ButterKnife.bind(this);
        initData();
        initView();
        getData();
    }

    private void initData() {
        // Takes the first subject from the application list as the default; a null or empty list
        // keeps the field defaults.
        mListSubjects = MyApplication.getInstance().getListSubjects();
        if (mListSubjects != null && mListSubjects.size() > 0) {
            chooseSubject = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
        }
        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
            // The current subjectId is the fallback when the intent has a subject name but no id.
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
        }
        chooseMonth = UiUtil.getString(R.string.one_month);
        mContext = this;
        mTitleList.add("我的分数");
        mTitleList.add("班级排名");

        totalScore = new TestScoreInfoFragment();
        classRank = new TestScoreInfoFragment();
        charts.add(totalScore);
        charts.add(classRank);
        // The adapter is only built here and is attached to the ViewPager in initView, so initData
        // must run first.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());


    }

    private void initView() {
        tvHeaderCenter.setText(getResources().getText(R.string.forward_backward_parsing));
        // The loading view stays up until a request callback or setUI cancels it.
        showLoading();

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        vpView.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two pages, so neither fragment's view is torn down while
        // swiping and both charts stay bound when setUI draws.
        vpView.setOffscreenPageLimit(3);
        // 将ViewPager与TabLayout绑定，TabLayout会自动显示标题
        mTabLayout.setupWithViewPager(vpView);
        // Posted so it runs after the tabs have been created and laid out, because setIndicator
        // resizes the existing tab views.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 30, 30);
            }
        });
        setMonthUI();
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base));
        tvHeaderRight.setVisibility(View.VISIBLE);
        setNoWifiViewVisibility(View.GONE);
    }

    private void getData() {
        getClassAndGradeTotleNum();
    }

    /**
     * First request of the chain: only on success are the headcounts stored and getTestScoreInfo
     * started, so the rank chart always receives the class size.
     */
    private void getClassAndGradeTotleNum() {
        //加载提示图
        showLoading();//网络获取数据接口
        HttpImpl mHttp = new HttpImpl();
        mHttp.getClassAndGradeTotleNum(new HttpInterface() {
            @Override
            public void success(String result) {
                ClassGradeNumBean bean = new Gson().fromJson(result, ClassGradeNumBean.class);
                // When meta reports failure the loading view is closed and the error view shown.
                if (bean.getMeta().isSuccess()) {
                    tatolClass = bean.getData().getClassStudentNumber();
                    tatolGrade = bean.getData().getGradeStudentNumber();
                    getTestScoreInfo();
                } else {
                    cancelLoading();
                    setErrorViewVisibility(View.VISIBLE);
                    setNoWifiViewVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String message) {
                // On failure or network error only the loading view is closed here; the score
                // request also shows the error view.
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }

    private void getTestScoreInfo() {
        // date[0] and date[1] are passed as the start and end of the query range.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        HttpImpl mHttpImpl = new HttpImpl();
        mHttpImpl.getTestScoreInfo(new HttpInterface() {

            @Override
            public void success(String result) {
                TestScoreInfoResultBean bean = gson.fromJson(result, TestScoreInfoResultBean.class);
                if (bean != null) {
                    // setUI closes the loading view and picks the error or content state.
                    setUI(bean.data);
                }
            }

            @Override
            public void fail(String res) {
                cancelLoading();
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }

            @Override
            public void netError() {
                cancelLoading();
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }
        }, subjectId, date[0], date[1]);
    }

    private void setUI(ArrayList<TestScoreInfoBean> list) {
        // Type 0 ignores the total argument and tops its axis at the highest score; type 1 tops
        // its axis at the class headcount, e.g. 45 students gives a y-axis maximum of 45 whatever
        // the ranks are.
        totalScore.setData(list, 0, 0);
        classRank.setData(list, tatolClass, 1);
        cancelLoading();
        // A null or empty list shows the error view; with null the fragments also skip drawing.
        if (list != null && list.size() != 0) {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A period comes back under REQUEST_CODE with result code 200; a subject comes back under
        // 101 with RESULT_OK.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            setMonthUI();
            showLoading();
            // getData reruns the whole chain, headcounts included, before the scores reload.
            getData();
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // The subject id falls back to 0 when the extra is missing.
            subjectId = data.getIntExtra("subjectId", 0);
            chooseSubject = data.getStringExtra("chooseSubject");
            tvHeaderRight.setText(chooseSubject);
            showLoading();
            getData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads TabLayout's private field "mTabStrip" ("slidingTabIndicator" from design 28) by
     * reflection to reach the container of tab views, then gives every tab equal width with dip
     * margins on both sides.
     */
    @Override
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;


        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            // design 28 名为 slidingTabIndicator
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            }
        }

        // Needed because the looked-up field is private to TabLayout.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics, e.g. 30dip on a density 2.0
        // screen gives 60px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip whatever its text
            // width; padding is cleared first so only the margins set the gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The click bindings are wired up by TestScoreInfoActivity_ViewBinding.
     */
    @OnClick({R.id.ll_header_left, R.id.ll_header_right, R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_choose:
                // A new popup is built on each click; its callback closes it, stores the period,
                // relabels it and reloads.
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(TestScoreInfoActivity.this, new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean b) {
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = b.getMonthName();
                        setMonthUI();
                        showLoading();
                        getData();
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.ll_header_right:
                // Same flow for the subject, which also relabels the header's right text.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(TestScoreInfoActivity.this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean b) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        subjectId = b.getSubjectId();
                        chooseSubject = b.getSubjectName();
                        tvHeaderRight.setText(chooseSubject);
                        showLoading();
                        getData();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
        }
    }

    private void setMonthUI() {
        // Spaces are stripped only for display; chooseMonth keeps them for DateUtil parsing.
        tvChooseItem.setText(chooseMonth.replace(" ", ""));
    }

    /**
     * Serves the pages from charts and the titles from mTitleList, so both lists must stay the
     * same length.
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
            // After recreation the FragmentManager can return a restored fragment instead of the
            // one from getItem; writing it back keeps setUI drawing into the displayed instance.
            TestScoreInfoFragment f = (TestScoreInfoFragment) super.instantiateItem(container, position);
            charts.set(position, f);
            if (position == 0) {
                totalScore = f;
            } else {
                // Every position other than 0 is treated as the rank page.
                classRank = f;
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }


}
