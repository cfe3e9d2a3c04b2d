/*
 * Shows a menu of homework reports with a header back button and three rows, each of which opens a
 * test report screen. Clicks go through isFastClick(). All three launches pass the same
 * "subject_next" value.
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
import com.example.administrator.parentsclient.activity.home.testReport.TestKnowledgeInfoActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestScoreInfoActivity;
import com.example.administrator.parentsclient.base.BaseActivity;

public class HomworkMoreActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homwork_more);
        ButterKnife.bind(this);

        // The title can only be set after ButterKnife.bind, which is what fills tvHeaderCenter.
        tvHeaderCenter.setText("作业更多");
    }

    @OnClick({R.id.ll_header_left, R.id.ll_homework_report, R.id.ll_grow_analysis, R.id.ll_knowledge_analysis})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            Intent intent = new Intent();
            // No case replaces this value, so all three report screens receive
            // "knowledge_analysis". In ClassMoreActivity, by contrast, each row sends its own
            // value.
            intent.putExtra("subject_next", "knowledge_analysis");
            switch (view.getId()) {
                case R.id.ll_header_left:
                    finish();
                    break;
                case R.id.ll_homework_report:
                    // The intent is given a target class only inside each case, so an id outside
                    // the four listed ones starts nothing.
                    intent.setClass(getActivity(), TestReportListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_grow_analysis:
                    intent.setClass(getActivity(), TestScoreInfoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_knowledge_analysis:
                    intent.setClass(getActivity(), TestKnowledgeInfoActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }
}
