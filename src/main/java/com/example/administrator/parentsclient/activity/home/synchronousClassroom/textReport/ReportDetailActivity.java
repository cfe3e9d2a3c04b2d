/*
 * Shows one student's classroom test report. onCreate binds the views, reads the homework, subject
 * and type from the intent and the student id from the saved login, then sends three independent
 * requests. The score reply fills the score block and closes the loading indicator. The
 * teacher-mark reply fills the comment text and a five-column picture grid backed by commentPic.
 * The chart reply draws a two-line scoring-rate chart. The replies share only views and commentPic
 * and may arrive in any order. Only the score callback ends the loading state.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ReportDetailTeacherMarkBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ReportDetailTimeBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestClassRankBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestClassRankResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.mpchart.LineChartManagerHomework;
import com.github.mikephil.charting.charts.LineChart;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：课堂测验报告详情（成绩、老师评语、得分率走势），可进入答题详情
 */
public class ReportDetailActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_full_mark)
    TextView tvFullMark;
    @BindView(R.id.tv_class_highest)
    TextView tvClassHighest;
    @BindView(R.id.tv_class_average)
    TextView tvClassAverage;
    @BindView(R.id.tv_spent_time)
    TextView tvSpentTime;
    @BindView(R.id.tv_average_spent_time)
    TextView tvAverageSpentTime;
    @BindView(R.id.tv_class_rank)
    TextView tvClassRank;
    @BindView(R.id.tv_pk_num)
    TextView tvPkNum;
    @BindView(R.id.tv_teacher_say)
    TextView tvTeacherSay;
    @BindView(R.id.list_comment)
    RecyclerView listComment;
    @BindView(R.id.tv_no_data_img)
    TextView tvNoDataImg;
    @BindView(R.id.linechartview)
    LineChart mLinechartview;

    /**
     * Created in getData, so every request method depends on getData having run first.
     */
    private HttpImpl http;
    private String homeworkId;
    private String studentId;
    private int subjectId;
    /**
     * Never used here except to be forwarded to QuestionAnswerDetailActivity.
     */
    private int homeworkType;

    /**
     * 老师评语图片
     */
    private List<String> commentPic = new ArrayList<>();
    /**
     * Reads commentPic directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private CommentPicAdapter adapter;

    /**
     * Holds color resource ids, not resolved colors. Entry i pairs with nameList entry i and with
     * line i of the chart data.
     */
    private List<Integer> lineColors;
    private List<String> nameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        ButterKnife.bind(this);
        // initData must run before getData, because the requests send studentId and homeworkId.
        // initView must create the adapter before the mark reply calls notifyDataSetChanged on it.
        initView();
        initData();
        getData();
    }

    private void initView() {
        tvHeaderCenter.setText(getIntent().getStringExtra("title"));
        // Lays out five pictures per row with vertical scrolling turned off, so the grid never
        // scrolls by itself. For example, 7 pictures give rows of 5 and 2, and the surrounding
        // layout must show both rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listComment.setLayoutManager(gridLayoutManager);
        adapter = new CommentPicAdapter();
        listComment.setAdapter(adapter);
    }

    private void initData() {
        // 个人得分率与班级平均得分率两条线，颜色、名称与数据顺序一致
        lineColors = new ArrayList<>();
        lineColors.add(R.color.base_blue);
        lineColors.add(R.color.base_green);
        nameList = new ArrayList<>();
        nameList.add(UiUtil.getString(R.string.P0204_tv_person_titlt_avg));
        nameList.add(UiUtil.getString(R.string.P0204_tv_class_titlt_avg));

        homeworkId = getIntent().getStringExtra("homeworkId");
        subjectId = getIntent().getIntExtra("subjectId", 0);
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
    }

    private void getData() {
        http = new HttpImpl();
        // Shown once for all three requests; only the score request's callbacks cancel it.
        showLoading();
        getReportDetailScore();
        getReportDetailMark();
        getReportDetailRankChart();
    }

    /**
     * 获取成绩
     */
    private void getReportDetailScore() {
        http.getReportDetailScore(new HttpInterface() {
            @Override
            public void success(String response) {
                ReportDetailTimeBean bean = gson.fromJson(response, ReportDetailTimeBean.class);
                // When any check fails, the views keep whatever text the layout gave them.
                if (bean != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                    ReportDetailTimeBean.DataBean data = bean.getData();
                    tvStudentName.setText(data.getStudentName());
                    tvScore.setText(data.getStudentTotalScore());
                    tvFullMark.setText(data.getFullMark());
                    tvClassHighest.setText(data.getClassHighestScore());
                    tvClassAverage.setText(data.getAverageScore());
                    // Both durations go through DateUtil.ssToHour before display.
                    tvSpentTime.setText(DateUtil.ssToHour(data.getStudentSpentTime()));
                    tvAverageSpentTime.setText(DateUtil.ssToHour(data.getAverageSpentTime()));
                    tvClassRank.setText(data.getClassRank());
                    // The pk count is formatted into the classroom_pk_num string rather than shown
                    // bare.
                    tvPkNum.setText(getString(R.string.classroom_pk_num, data.getPkNum()));
                }
                // Runs whether or not the reply was usable, so any answer from the server closes
                // the indicator.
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
        }, studentId, homeworkId);
    }

    /**
     * 获取老师评语：文字取第一条，图片取每条的picUrl
     */
    private void getReportDetailMark() {
        http.getReportDetailMark(new HttpInterface() {
            @Override
            public void success(String response) {
                ReportDetailTeacherMarkBean bean = gson.fromJson(response, ReportDetailTeacherMarkBean.class);
                if (bean != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                    // Cleared before refilling so that a repeated reply does not duplicate
                    // pictures. On an unusable reply the list keeps its old contents, which are
                    // empty on first load.
                    commentPic.clear();
                    if (bean.getData().size() > 0) {
                        // Only the first mark's teacherComment is shown; later marks only
                        // contribute pictures. For example, three marks with picUrls "", a and b
                        // give the first mark's text and two pictures.
                        tvTeacherSay.setText(bean.getData().get(0).getTeacherComment());
                    }
                    for (ReportDetailTeacherMarkBean.DataBean mark : bean.getData()) {
                        if (!StringUtil.isEmpty(mark.getPicUrl())) {
                            commentPic.add(mark.getPicUrl());
                        }
                    }
                }
                // Runs even when the reply was unusable, so the placeholder shows exactly when
                // there are no pictures and the grid shows otherwise.
                tvNoDataImg.setVisibility(commentPic.size() > 0 ? View.GONE : View.VISIBLE);
                listComment.setVisibility(commentPic.size() > 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, studentId, homeworkId);
    }

    /**
     * 获取本科目课堂测验得分率走势（个人、班级平均）
     */
    private void getReportDetailRankChart() {
        http.getReportDetailRankChart(new HttpInterface() {
            @Override
            public void success(String response) {
                TestClassRankResultBean bean = gson.fromJson(response, TestClassRankResultBean.class);
                // Each entry becomes one x-axis label and one point on each line. For example, 4
                // entries give 4 dates and two lists of 4 rates.
                if (bean != null && bean.data != null) {
                    List<String> date = new ArrayList<>();
                    List<ArrayList<Float>> dataLine = new ArrayList<>();
                    ArrayList<Float> dataLine1 = new ArrayList<>();
                    ArrayList<Float> dataLine2 = new ArrayList<>();
                    for (TestClassRankBean rank : bean.data) {
                        date.add(rank.homeworkTime);
                        dataLine1.add(rank.getPersonalScoringRate());
                        dataLine2.add(rank.getClassAvgScoringRate());
                    }
                    dataLine.add(dataLine1);
                    dataLine.add(dataLine2);
                    // dataLine holds the personal line first and the class average second,
                    // matching the order of lineColors and nameList.
                    new LineChartManagerHomework(ReportDetailActivity.this, mLinechartview, lineColors, nameList,
                            date.toArray(new String[date.size()]), dataLine).initLineChart();
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, studentId, homeworkId, subjectId, 1);
    }

    @OnClick({R.id.ll_header_left, R.id.btn_question_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_question_detail:
                //答题详情
                if (isFastClick()) {
                    Intent intent = new Intent(this, QuestionAnswerDetailActivity.class);
                    intent.putExtra("homeworkId", homeworkId);
                    intent.putExtra("homeworkType", homeworkType);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 老师评语图片，点击全屏预览
     */
    class CommentPicAdapter extends RecyclerView.Adapter<CommentPicAdapter.PicHolder> {

        @Override
        public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PicHolder(LayoutInflater.from(ReportDetailActivity.this).inflate(R.layout.item_teacher_comment_pic, parent, false));
        }

        @Override
        public void onBindViewHolder(PicHolder holder, final int position) {
            // Each cell loads its picture straight from the URL string in commentPic.
            Glide.with(ReportDetailActivity.this).load(commentPic.get(position)).into(holder.imgCommentPic);
            holder.imgCommentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the preview list from all of commentPic, not just the tapped picture,
                    // so the preview opens at the tapped position and can move through every
                    // picture.
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (String imgUrl : commentPic) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgUrl);
                        selectList.add(localMedia);
                    }
                    PictureSelector.create(ReportDetailActivity.this).externalPicturePreview(position, selectList);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the mark reply fills commentPic.
            return commentPic.size();
        }

        class PicHolder extends RecyclerView.ViewHolder {
            ImageView imgCommentPic;

            PicHolder(View itemView) {
                super(itemView);
                imgCommentPic = (ImageView) itemView.findViewById(R.id.img_comment_pic);
            }
        }
    }
}
