/*
 * Shows a menu of class-related reports, with a header back button and three rows that each open a
 * report screen. Every launch passes a "subject_next" extra that tells the destination which
 * screen it was opened from. Clicks are acted on only when isFastClick() returns true.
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
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ForwardAndBackwardParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.KnowledgeParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ClassReportListActivity;
import com.example.administrator.parentsclient.base.BaseActivity;

public class ClassMoreActivity extends BaseActivity {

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
    @BindView(R.id.ll_class_test_report)
    LinearLayout llClassTestReport;
    @BindView(R.id.ll_grow_analysis)
    LinearLayout llGrowAnalysis;
    @BindView(R.id.ll_knowledge_analysis)
    LinearLayout llKnowledgeAnalysis;
    @BindView(R.id.ll_test_analysis)
    LinearLayout llTestAnalysis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_more);
        ButterKnife.bind(this);

        // The title is set after ButterKnife.bind, because tvHeaderCenter is null until binding
        // runs.
        tvHeaderCenter.setText("课堂更多");
    }

    @OnClick({R.id.ll_header_left, R.id.ll_class_test_report, R.id.ll_grow_analysis, R.id.ll_knowledge_analysis})
    public void onViewClicked(View view) {
        // Clicks are ignored whenever isFastClick() returns false, and that includes the back
        // button.
        if (isFastClick()) {
            Intent intent = new Intent();
            // This default value is overwritten in each launching case, because putExtra with the
            // same key replaces it. The back case finishes without using the intent.
            intent.putExtra("subject_next", "knowledge_analysis");
            switch (view.getId()) {
                case R.id.ll_header_left:
                    finish();
                    break;
                case R.id.ll_class_test_report:
                    //这里注意一下，需要知道是哪里进入的，然后传值进去。
                    intent.setClass(getActivity(), ClassReportListActivity.class);
                    // The destination reads this value to tell which entry point opened it. Each
                    // of the three rows sends a different value.
                    intent.putExtra("subject_next", "class_report_list_next");
                    startActivity(intent);
                    break;
                case R.id.ll_grow_analysis:
                    intent.setClass(getActivity(), ForwardAndBackwardParsingActivity.class);
                    intent.putExtra("subject_next", "forward_and_back_next");
                    startActivity(intent);
                    break;
                case R.id.ll_knowledge_analysis:   //知识点解析
                    intent.setClass(getActivity(), KnowledgeParsingActivity.class);
                    intent.putExtra("subject_next", "knowledge_parsing");
                    startActivity(intent);
                    break;
            }
        }
    }
}
