/*
 * Plays one course video and lists the course's knowledge points as tags. The video URL, cover
 * image, title, subject and course id all come from Intent extras read in onCreate. The video
 * player is set up at once, while the knowledge points load from the server and are added as
 * TextViews to a LineBreakLayout. Lifecycle callbacks pass back presses, pauses and teardown on to
 * the JZVideoPlayer static controls.
 */
package com.example.administrator.parentsclient.activity.classquality;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.grade.ClassicKnowledgeListBean;
import com.example.administrator.parentsclient.customview.LineBreakLayout;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

/**
 * 第二课堂--播放一节精品课程: 视频 (pathId), 封面 (thumbnail), 学科, 以及这节课的知识点
 */
public class ClassQualityPlayActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.ll_knowledge)
    LineBreakLayout llKnowledge;
    @BindView(R.id.tv_no_knowledge)
    TextView tvNoKnowledge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_quality_play);
        ButterKnife.bind(this);
        String classicCourseName = getIntent().getStringExtra("classicCourseName");
        tvTitle.setText(classicCourseName);
        tvSubjectName.setText(getIntent().getStringExtra("subjectName"));
        // The title goes to both the header and the player; initVideo swaps a null title for an
        // empty string before passing it to the player.
        initVideo(classicCourseName);
        getKnowledge(getIntent().getStringExtra("classicCourseId"));
    }

    private void initVideo(String classicCourseName) {
        // The "pathId" extra is used as the video source, shown in the normal window mode at
        // first.
        videoplayer.setUp(getIntent().getStringExtra("pathId"), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,
                classicCourseName == null ? "" : classicCourseName);
        // FIT_XY stretches the cover to fill the player area before playback starts.
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this)
                .load(getIntent().getStringExtra("thumbnail"))
                .apply(new RequestOptions().placeholder(R.mipmap.icon_subject_bg).error(R.mipmap.icon_subject_bg))
                .into(videoplayer.thumbImageView);
    }

    /**
     * 这节课的知识点, 一个一个标签
     */
    private void getKnowledge(String classicCourseId) {
        showLoading();
        new HttpImpl().searchClassicKnowledge(new HttpInterface() {
            @Override
            public void success(String result) {
                // The loading indicator is cancelled first on every path, including fail and
                // netError.
                cancelLoading();
                ClassicKnowledgeListBean bean = new Gson().fromJson(result, ClassicKnowledgeListBean.class);
                // Old tags are removed first, so calling this again never duplicates tags.
                llKnowledge.removeAllViews();
                if (bean.getMeta().isSuccess() && bean.getData() != null) {
                    for (ClassicKnowledgeListBean.DataBean knowledge : bean.getData()) {
                        TextView tv = new TextView(ClassQualityPlayActivity.this);
                        tv.setTextSize(14);
                        tv.setText(knowledge.getKnowledgeName());
                        tv.setTextColor(UiUtil.getColor(R.color.white));
                        tv.setBackgroundResource(R.drawable.shape_orange_3dp);
                        // Padding values are pixels, not dp.
                        tv.setPadding(10, 12, 10, 12);
                        llKnowledge.addView(tv);
                    }
                } else if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
                // The empty label follows the number of tags actually added, so both a failed call
                // and an empty list show it.
                tvNoKnowledge.setVisibility(llKnowledge.getChildCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String error) {
                cancelLoading();
                tvNoKnowledge.setVisibility(View.VISIBLE);
            }

            @Override
            public void netError() {
                cancelLoading();
                tvNoKnowledge.setVisibility(View.VISIBLE);
            }
        }, classicCourseId);
    }

    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground.
        JZVideoPlayerStandard.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player when the activity is destroyed.
        JZVideoPlayer.releaseAllVideos();
    }
}
