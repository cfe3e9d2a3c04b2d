/*
 * Hosts two tab pages, a study page and a practice page, shown through a ViewPager with tabs, plus
 * a header with a period picker and three report buttons that each open another screen. Choosing a
 * period, or tapping refresh, shows the loading indicator and passes two dates taken from the
 * period label to both pages. Each page reports back through its own DismissLoading callback: one
 * call closes the loader, and the others switch between the normal layout and the refresh layout.
 * The refresh layout's visibility is used in turn by refreshCurrentPage to reset the label.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.individualinfo.TimeBean;
import com.example.administrator.parentsclient.fragment.individualstudy.IndividualPracticeFragment;
import com.example.administrator.parentsclient.fragment.individualstudy.IndividualStudyFragment;
import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性化学习-activity
 */

public class IndividualStudyActivity extends BaseActivity {


    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.indi_timeSelect_tv)
    TextView indiTimeSelectTv;
    @BindView(R.id.indi_tabLayout)
    TabLayout indiTabLayout;
    @BindView(R.id.indi_viewPager)
    ViewPager indiViewPager;
    private MyViewPagerAdapter adapter;
    /**
     * Holds the two page fragments in tab order: index 0 is the study page and index 1 is the
     * practice page. The adapter reads it on every call, so it must be filled before the adapter
     * is attached.
     */
    private List<Fragment> list;
    private Context context;
    private IndividualStudyFragment individualStudyFragment;
    private IndividualPracticeFragment individualPracticeFragment;
    /**
     * A new popup is made on each tap of the period label; this field keeps the latest one so the
     * option listeners can dismiss it.
     */
    private PopupWindow mPopTop;

    //time
    private List<TimeBean> periodList = new ArrayList<>();
    /**
     * Period labels in the order the popup lists them, rebuilt each time the popup opens.
     */
    private String[] period;
    @BindView(R.id.parentReport_tv)
    TextView parentReport_tv;
    @BindView(R.id.myselfReport_tv)
    TextView myselfReport_tv;
    @BindView(R.id.falseExportReport_tv)
    TextView falseExportReportTv;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.normal_ll)
    LinearLayout normalLl;
    /**
     * Last index given to refreshCurrentPage, from 0 to 4 when set by the popup and 0 before any
     * choice; the refresh button replays it.
     */
    private int postion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individualstudy);
        context = this;

        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvheaderCenter.setText(getString(R.string.individual_title));
        // Posted so setIndicator runs once the tab layout has been attached and laid out, with 65
        // passed for both sides.
        indiTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(indiTabLayout, 65, 65);
            }
        });
    }

    private void initData() {
        // The loader is shown before the pages exist; it is closed only when one of the pages
        // calls dissmiss.
        showLoading();
        individualStudyFragment = new IndividualStudyFragment();
        individualPracticeFragment = new IndividualPracticeFragment();
        list = new ArrayList<>();
        list.add(individualStudyFragment);
        list.add(individualPracticeFragment);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // The pager must have its adapter before setupWithViewPager, since the tabs and their
        // titles come from the adapter's count and page titles.
        indiViewPager.setAdapter(adapter);        //关联
        indiTabLayout.setupWithViewPager(indiViewPager);

        // Both pages share one loader and one pair of layouts, so whichever page reports last
        // decides whether the normal or the refresh layout stays visible.
        individualStudyFragment.setDismissLoading(new IndividualStudyFragment.DismissLoading() {
            @Override
            public void dissmiss() {
                cancelLoading();
            }

            @Override
            public void fail() {
                terribleNet(false);
            }

            @Override
            public void succeed() {
                terribleNet(true);
            }
        });

        individualPracticeFragment.setDismissLoading(new IndividualPracticeFragment.DismissLoading() {
            @Override
            public void dissmiss() {
                cancelLoading();
            }

            @Override
            public void fail() {
                terribleNet(false);
            }

            @Override
            public void succeed() {
                terribleNet(true);
            }
        });

    }

    /**
     * Clicks on the tab layout reach this method but match no case, so they do nothing.
     */
    @OnClick({R.id.refresh_tv, R.id.tv_header_left, R.id.indi_timeSelect_tv, R.id.indi_tabLayout, R.id.parentReport_tv, R.id.myselfReport_tv, R.id.falseExportReport_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv:
                refreshCurrentPage(postion);
                break;
            case R.id.indi_timeSelect_tv:
                setMyPop(view);
                break;
            case R.id.parentReport_tv:
                // Each report screen is started only when isFastClick() returns true. The "from"
                // and "target" extras name this screen and the screen being opened.
                if (isFastClick()) {
                    Intent intentParent = new Intent(context, ParentTestReportAct.class);
                    startActivity(intentParent);
                }
                break;
            case R.id.myselfReport_tv:
                if (isFastClick()) {
                    Intent intent = new Intent(context, MyselfDetectionReportAct.class);
                    intent.putExtra("from", "IndividualStudyActivity");
                    intent.putExtra("target", "MyselfDetectionReportAct");
                    startActivity(intent);
                }
                break;
            case R.id.falseExportReport_tv:
                if (isFastClick()) {
                    Intent intentError = new Intent(context, ErrorExportReportAct.class);
                    intentError.putExtra("from", "IndividualStudyActivity");
                    intentError.putExtra("target", "ErrorExportReportAct");
                    startActivity(intentError);
                }
                break;
            case R.id.tv_header_left:
                finish();
                break;
        }
    }


    /**
     * Hands the ViewPager the same two fragment instances from list rather than new ones, so the
     * fields individualStudyFragment and individualPracticeFragment stay the pages on screen.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by position, so only positions 0 and 1 are valid; this matches
            // getCount while list holds two pages.
            String[] titles = new String[]{getString(R.string.individual_study), getString(R.string.individual_practice)};
            return titles[position];
        }


    }

    /**
     * Fills one of three report buttons with the solid shape and white text, and gives the other
     * two the white shape and orange text. Position 0 fills the parent report, 1 the self report
     * and 2 the error export report; any other value changes nothing.
     */
    private void setBottomBtn(int postion) {
        switch (postion) {
            case 0:
                parentReport_tv.setBackgroundResource(R.drawable.indi_bottom_shape);
                parentReport_tv.setTextColor(getResources().getColor(R.color.white));
                myselfReport_tv.setBackgroundResource(R.drawable.indi_bottom_white_shape);
                myselfReport_tv.setTextColor(getResources().getColor(R.color.base_orange));
                falseExportReportTv.setBackgroundResource(R.drawable.indi_bottom_white_shape);
                falseExportReportTv.setTextColor(getResources().getColor(R.color.base_orange));
                break;
            case 1:
                parentReport_tv.setBackgroundResource(R.drawable.indi_bottom_white_shape);
                parentReport_tv.setTextColor(getResources().getColor(R.color.base_orange));
                myselfReport_tv.setBackgroundResource(R.drawable.indi_bottom_shape);
                myselfReport_tv.setTextColor(getResources().getColor(R.color.white));
                falseExportReportTv.setBackgroundResource(R.drawable.indi_bottom_white_shape);
                falseExportReportTv.setTextColor(getResources().getColor(R.color.base_orange));
                break;
            case 2:
                parentReport_tv.setBackgroundResource(R.drawable.indi_bottom_white_shape);
                parentReport_tv.setTextColor(getResources().getColor(R.color.base_orange));
                myselfReport_tv.setBackgroundResource(R.drawable.indi_bottom_white_shape);
                myselfReport_tv.setTextColor(getResources().getColor(R.color.base_orange));
                falseExportReportTv.setBackgroundResource(R.drawable.indi_bottom_shape);
                falseExportReportTv.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * 加载popWindow视图
     */
    private void setMyPop(View view) {

        // Width and height come from dimension resources and are converted to pixels for the
        // current screen density.
        mPopTop = new PopupWindow(this);
        mPopTop.setWidth(getResources().getDimensionPixelSize(R.dimen.param_170dp));
        mPopTop.setHeight(getResources().getDimensionPixelSize(R.dimen.param_220dp));

        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        // Focusable together with outside touchable lets a tap outside the popup close it.
        mPopTop.setOutsideTouchable(true);

        // A fully transparent background is set; older platform versions need a background before
        // outside taps can dismiss a popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        mPopTop.setBackgroundDrawable(dw);

        // 获取popView 实例
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(R.layout.popwindow_time_selecter, null);
        setContentViewClickListener(conentView);
        mPopTop.setContentView(conentView);
        // Shown anchored just below the tapped period label.
        mPopTop.showAsDropDown(view);

    }

    //popwindow的点击方法设置
    private void setContentViewClickListener(View conentView) {
        TextView first_tv = (TextView) conentView.findViewById(R.id.first_tv);
        TextView second_tv = (TextView) conentView.findViewById(R.id.second_tv);
        TextView third_tv = (TextView) conentView.findViewById(R.id.third_tv);
        TextView fouth_tv = (TextView) conentView.findViewById(R.id.fouth_tv);

        TextView fifth_tv = (TextView) conentView.findViewById(R.id.fifth_tv);

        // The list is rebuilt on every open, so it always holds exactly five entries and get(0) to
        // get(4) stay in range.
        periodList = new ArrayList<>();
        period = new String[]{getString(R.string.one_month), getString(R.string.three_month), getString(R.string.half_year),
                getString(R.string.one_year),getString(R.string.beyond_one_year)};
        for (String s : period) {
            TimeBean timeBean = new TimeBean();
            timeBean.setShowTime(s);
            // The flag is the list size plus one, read before the add, so the five entries get "1"
            // through "5" in order. For example, the third label is added when the size is 2, so
            // its flag is "3".
            timeBean.setDateFlag("" + (periodList.size() + 1));
            periodList.add(timeBean);
        }

        first_tv.setText(periodList.get(0).getShowTime());
        second_tv.setText(periodList.get(1).getShowTime());
        third_tv.setText(periodList.get(2).getShowTime());
        fouth_tv.setText(periodList.get(3).getShowTime());
        fifth_tv.setText(periodList.get(4).getShowTime());




        // Each option follows the same three steps: copy its label into the header, refresh with
        // its index, and close the popup. The label must be set first, because refreshCurrentPage
        // reads its dates from that text.
        first_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                indiTimeSelectTv.setText(periodList.get(0).getShowTime());
                refreshCurrentPage(0);
                mPopTop.dismiss();
            }
        });
        second_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                indiTimeSelectTv.setText(periodList.get(1).getShowTime());
                refreshCurrentPage(1);
                mPopTop.dismiss();
            }

        });
        third_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                indiTimeSelectTv.setText(periodList.get(2).getShowTime());
                refreshCurrentPage(2);
                mPopTop.dismiss();
            }
        });
        fouth_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                indiTimeSelectTv.setText(periodList.get(3).getShowTime());
                refreshCurrentPage(3);
                mPopTop.dismiss();
            }
        });
        fifth_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                indiTimeSelectTv.setText(periodList.get(4).getShowTime());
                refreshCurrentPage(4);
                mPopTop.dismiss();
            }
        });


    }

    //刷新当前页
    private void refreshCurrentPage(int postion) {
        // The index is only stored for the refresh button. The dates come from the header label,
        // not from the index.
        this.postion = postion;
        showLoading();
        // While the refresh layout is visible the period label is hidden, so the label is reset to
        // the one-month text and the request uses a known period.
        if (refreshLl.getVisibility() == View.VISIBLE) {
            indiTimeSelectTv.setText(getString(R.string.one_month));
        }
        // Spaces are removed before the label is parsed. Elements 0 and 1 of the returned array
        // become the two arguments, and the same pair goes to both pages, so the two pages always
        // ask for the same range.
        individualStudyFragment.httpImplMethod(DateUtil.getDayDateFromStr(indiTimeSelectTv.getText().toString().replace(" ", ""))[0],
                DateUtil.getDayDateFromStr(indiTimeSelectTv.getText().toString().replace(" ", ""))[1]);
        individualPracticeFragment.httpImplMethod(DateUtil.getDayDateFromStr(indiTimeSelectTv.getText().toString().replace(" ", ""))[0],
                DateUtil.getDayDateFromStr(indiTimeSelectTv.getText().toString().replace(" ", ""))[1]);
    }


    //根据网络状态切换显示
    private void terribleNet(boolean isGood) {
        // True shows the content and the period label and hides the refresh layout; false does the
        // opposite. refreshCurrentPage relies on this visibility.
        if (isGood) {
            normalLl.setVisibility(View.VISIBLE);
            indiTimeSelectTv.setVisibility(View.VISIBLE);
            refreshLl.setVisibility(View.GONE);
        } else {
            normalLl.setVisibility(View.GONE);
            indiTimeSelectTv.setVisibility(View.GONE);
            refreshLl.setVisibility(View.VISIBLE);
        }
    }

}
