/*
 * Shows one test report: the report id, homework type, subject and title come from the launching
 * Intent, and a loading dialog is shown before three independent requests go out for the student's
 * score, the teacher's remarks and the score-rate trend. Each request ends, on success, failure or
 * network error, in its matching set...UI method, which fills its views when data is present and
 * then cancels the shared dialog. The responses can arrive in any order. The detail button opens
 * the card-test or the paper-test detail screen, chosen by the homework type.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.taskReport.HomeworkRemarkBean;
import com.example.administrator.parentsclient.bean.home.taskReport.HomeworkRemarkResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.HomeworkStudentScoreBean;
import com.example.administrator.parentsclient.bean.home.taskReport.HomeworkStudentScoreResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestClassRankBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestClassRankResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.GlideRoundTransform;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.example.administrator.parentsclient.view.mpchart.LineChartManagerHomework;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：测试报告详情
 */

public class TestReportDetailActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_defen)
    TextView tvDefen;
    @BindView(R.id.tv_zongfen)
    TextView tvZongfen;
    @BindView(R.id.tv_junshi)
    TextView tvJunshi;
    @BindView(R.id.tv_junfen)
    TextView tvJunfen;
    @BindView(R.id.tv_teacher_say)
    TextView tvTeacherSay;
    @BindView(R.id.linechartview)
    LineChart mLinechartview;
    @BindView(R.id.list_comment)
    RecyclerView listComment;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.tv_no_data_img)
    TextView mTvNoDataImg;
    private HttpImpl http;
    private String id;
    private int subjectId;
    private int homeworkType;          //作业类型：0刷卡测试 1纸质测试

    /**
     * The adapter is built over this same list, so setHomeworkRemarkUI only has to add URLs here
     * and call notifyDataSetChanged.
     */
    private ReportTeacherCommentPicAdapter adapter;
    private List<String> commentPic = new ArrayList<>();
    RequestOptions options;

    /**
     * Parallel to nameList and to the order of dataLine in setHomeworkClassRankUI: index 0 is the
     * personal series and index 1 is the class series, so the three lists must stay in the same
     * order.
     */
    private List<Integer> lineColors;
    private List<String> nameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report_detail);
        // Binding must come before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        // initData must run before getData because the requests read id and subjectId. initView
        // must run first so the dialog exists before any callback cancels it.
        initView();
        initData();
        getData();
    }

    private void initView() {
        mTvStudentName.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + UiUtil.getString(R.string.txt_scoring_average));
        tvHeaderCenter.setText(getIntent().getStringExtra("title"));
        // Pictures are laid out five per row, and vertical scrolling is turned off so the grid
        // never scrolls by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listComment.setLayoutManager(gridLayoutManager);
        adapter = new ReportTeacherCommentPicAdapter(this, commentPic);
        listComment.setAdapter(adapter);

        //进度弹框
        dialog = new LoadingDialog(this, "加载中", true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
    }

    private void initData() {
        lineColors = new ArrayList<>();
        lineColors.add(R.color.base_blue);
        lineColors.add(R.color.base_green);

        nameList = new ArrayList<>();
        nameList.add(UiUtil.getString(R.string.P0204_tv_person_titlt_avg));
        nameList.add(UiUtil.getString(R.string.P0204_tv_class_titlt_avg));

        id = getIntent().getStringExtra("id");
        homeworkType = getIntent().getIntExtra("homeworkType", 0);

        // Falls back to subject 20 when the caller passes no subjectId, the same default the list
        // screen starts with.
        subjectId = getIntent().getIntExtra("subjectId", 20);

        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(this, 5));
    }


    /**
     * All three requests share this one HttpImpl and are sent back to back without waiting for
     * each other.
     */
    private void getData() {
        http = new HttpImpl();
        getHomeworkStudentScore();
        getHomeworkRemark();
        getHomeworkClassRank();
    }

    /**
     * 获取学生作业分数
     */
    private void getHomeworkStudentScore() {
        http.getHomeworkStudentScore(new HttpInterface() {
            @Override
            public void success(String response) {
                // A null parse result is treated the same as fail or netError, so the dialog is
                // still cancelled.
                HomeworkStudentScoreResultBean resultBean = gson.fromJson(response, HomeworkStudentScoreResultBean.class);
                if (resultBean != null) {
                    setHomeworkStudentScoreUI(resultBean.data);
                } else {
                    setHomeworkStudentScoreUI(null);
                }
            }

            @Override
            public void fail(String message) {
                setHomeworkStudentScoreUI(null);
            }

            @Override
            public void netError() {
                setHomeworkStudentScoreUI(null);
            }
        }, id);
    }

    /**
     * With null data the views keep their layout text, and only the dialog is cancelled.
     */
    private void setHomeworkStudentScoreUI(HomeworkStudentScoreBean data) {
        if (data != null) {
            tvDefen.setText(data.studentTotalScore);
            tvJunfen.setText(data.averageScore);
            tvJunshi.setText(DateUtil.ssToHour(data.averageSpentTime));
            tvUseTime.setText(DateUtil.ssToHour(data.studentSpentTime));
            tvZongfen.setText(data.fullMark);
        }
        dialog.cancelDialog();
    }

    /**
     * 获取老师评语
     */
    private void getHomeworkRemark() {
        http.getHomeworkRemark(new HttpInterface() {
            @Override
            public void success(String response) {
                HomeworkRemarkResultBean resultBean = gson.fromJson(response, HomeworkRemarkResultBean.class);
                if (resultBean != null) {
                    setHomeworkRemarkUI(resultBean.data);
                } else {
                    setHomeworkRemarkUI(null);
                }
            }

            @Override
            public void fail(String message) {
                setHomeworkRemarkUI(null);
            }

            @Override
            public void netError() {
                setHomeworkRemarkUI(null);
            }
        }, id);
    }

    /**
     * Only the first remark's teacherComment is shown, but picture URLs are collected from every
     * non-null remark. For example, remarks with picUrl "a", "" and null add just "a", so the grid
     * is shown and the no-picture text is hidden.
     */
    private void setHomeworkRemarkUI(ArrayList<HomeworkRemarkBean> data) {
        if (data != null) {
            if (data.size() > 0) {
                tvTeacherSay.setText(data.get(0).teacherComment);
            }
            for (HomeworkRemarkBean bean : data) {
                if (bean != null) {
                    if (!(StringUtil.isEmpty(bean.picUrl))) {
                        commentPic.add(bean.picUrl);
                    }
                }
            }
            // When no picture URL was collected, the placeholder text takes the grid's place.
            if (commentPic.size() > 0) {
                mTvNoDataImg.setVisibility(View.GONE);
                listComment.setVisibility(View.VISIBLE);
            } else {
                mTvNoDataImg.setVisibility(View.VISIBLE);
                listComment.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();

        }
        dialog.cancelDialog();
    }

    /**
     * 获取班级排名
     */
    private void getHomeworkClassRank() {
        http.getHomeworkClassRank(new HttpInterface() {
            @Override
            public void success(String response) {
                TestClassRankResultBean resultBean = gson.fromJson(response, TestClassRankResultBean.class);
                if (resultBean != null) {
                    setHomeworkClassRankUI(resultBean.data);
                } else {
                    setHomeworkClassRankUI(null);
                }
            }

            @Override
            public void fail(String message) {
                setHomeworkClassRankUI(null);
            }

            @Override
            public void netError() {
                setHomeworkClassRankUI(null);
            }
        }, subjectId, id);
    }

    /**
     * Each bean supplies one x label and one point per series. For example, two beans give xvalues
     * of length 2 and dataLine [[p1, p2], [c1, c2]], where p are personal rates and c are class
     * averages. An empty list still builds the chart, with no points.
     */
    private void setHomeworkClassRankUI(ArrayList<TestClassRankBean> data) {
        if (data != null) {
            List<String> date = new ArrayList<>();
            List<ArrayList<Float>> dataLine = new ArrayList<>();
            ArrayList<Float> dataLine1 = new ArrayList<>();
            ArrayList<Float> dataLine2 = new ArrayList<>();
            for (TestClassRankBean bean : data) {
                date.add(bean.homeworkTime);
                dataLine1.add(bean.getPersonalScoringRate());
                dataLine2.add(bean.getClassAvgScoringRate());
            }
            // toArray fills the presized array, giving the String[] that the chart manager takes
            // for its x labels.
            String[] dateStr = new String[date.size()];
            String[] xvalues = date.toArray(dateStr);
            // The personal series is added first so it picks up lineColors[0] and nameList[0].
            dataLine.add(dataLine1);
            dataLine.add(dataLine2);
            LineChartManagerHomework chartManager = new LineChartManagerHomework(this, mLinechartview, lineColors, nameList, xvalues, dataLine);
            chartManager.initLineChart();
        }
        dialog.cancelDialog();
    }


    /**
     * Handles both the back header and the test-detail button, wired through the view binding.
     */
    @OnClick({R.id.ll_header_left, R.id.btn_test_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_test_detail:
                //测试详情
                if (isFastClick()) {
                    Intent intent = new Intent(this, TestDetailActivity.class);
                    // The report id is forwarded under the key "homeworkId", not "id" as this
                    // screen received it.
                    intent.putExtra("homeworkId", id);
                    intent.putExtra("homeworkType", homeworkType);
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    // The class set in the constructor is replaced here: homework type 0 opens
                    // CardTestDetailActivity, and any other value opens TestDetailActivity.
                    if (homeworkType == 0) {
                        intent.setClass(this, CardTestDetailActivity.class);
                    } else {
                        intent.setClass(this, TestDetailActivity.class);
                    }
                    startActivity(intent);
                }
                break;
        }
    }
}
