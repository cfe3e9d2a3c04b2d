/*
 * Shows the exam "more" screen: onCreate inflates the layout, binds the annotated views and sets
 * the header title, and onViewClicked routes taps on six containers. The left header closes the
 * screen, the test report opens for everyone, and the other four entries first pass checkVip,
 * which reads the stored login info and shows a toast when access is denied. Every click first
 * goes through isFastClick from the base class and is dropped when it returns false.
 */
package com.example.administrator.parentsclient.activity.home.showmore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.previousExam.AchievementActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.CheckOriginalActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.GressAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.KnowledgeAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;

/**
 * 说明： 我的孩子的考试更多---》成绩报告，原卷批改，成长分析，知识点分析，试题分析
 *
 */

public class TestMoreActivity extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.ll_grow_analysis)
    LinearLayout llGrowAnalysis;
    @BindView(R.id.ll_knowledge_analysis)
    LinearLayout llKnowledgeAnalysis;
    @BindView(R.id.ll_test_analysis)
    LinearLayout llTestAnalysis;
    @BindView(R.id.ll_origin_test)
    LinearLayout llOriginTest;
    @BindView(R.id.ll_test_report)
    LinearLayout llTestReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks each field up in
        // the inflated layout and fails if one is missing; tvHeaderCenter is usable only after
        // bind.
        setContentView(R.layout.activity_test_more);
        ButterKnife.bind(this);
        tvHeaderCenter.setText("考试更多");
    }

    /**
     * These six ids are the ones the binding wires to this method; the center and right header
     * containers are bound as fields but get no click listener.
     */
    @OnClick({R.id.ll_header_left, R.id.ll_test_report, R.id.ll_grow_analysis, R.id.ll_knowledge_analysis,
            R.id.ll_test_analysis, R.id.ll_origin_test})
    public void onViewClicked(View view) {
        // One intent is shared by every branch, and each branch sets only its destination class;
        // it goes unused when the click is dropped or the screen is finished.
        Intent intent = new Intent();
        // Handling continues only when isFastClick returns true.
        if (!isFastClick()) return;//过快点击结束运行
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_test_report://成绩分析---》成绩报告
                intent.setClass(getActivity(), AchievementActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_grow_analysis://成绩分析---》成长分析
                // Only this branch adds an extra, key subject_next with value gress_analysis_next;
                // the other branches start their activity with just the class set.
                if(checkVip()){
                    intent.setClass(getActivity(), GressAnalysisActivity.class);
                    intent.putExtra("subject_next","gress_analysis_next");
                    startActivity(intent);
                }
                break;
            case R.id.ll_knowledge_analysis://成绩分析---》知识点分析
                if (checkVip()) {
                    intent.setClass(getActivity(), KnowledgeAnalysisActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_test_analysis://成绩分析---》试题分析
                if(checkVip()){
                    intent.setClass(getActivity(), TestAnalysisActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_origin_test://原卷批改
                if(checkVip()){
                    intent.setClass(getActivity(), CheckOriginalActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 是否VIP
     */
    private boolean checkVip() {
        // Access holds only when the stored vip flag is exactly the string "1"; calling equals on
        // the literal makes a null flag give false instead of throwing. For example, a flag of "0"
        // or null gives false, the no-VIP toast is shown and the caller skips startActivity.
        boolean result = "1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag());
        if (!result) {//無權限
            ToastUtil.showText(UiUtil.getString(R.string.P0000_msg_no_vip));
        }
        return result;
    }
}
