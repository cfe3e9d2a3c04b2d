/*
 * Plays one audio item from intent extras in a JZVideoPlayerStandard. A fixed white image covers
 * the player surface, the courseware name is the title, and each comma-separated knowledge name
 * gets an orange tag. onCreate builds the overlay image and registers a phone-call observer before
 * initView and initVideo run, so the overlay exists when initVideo attaches it. Playback follows
 * the activity lifecycle: onPause and onResume call the player's static pause and resume helpers,
 * a phone-state event of 0 or 1 releases every player, and onDestroy unregisters the observer and
 * releases all players.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Response.SearchMicroCourseCommentsResultDataListBean;
import com.example.administrator.parentsclient.customview.LineBreakLayout;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.netease.neliveplayer.demo.receiver.NEPhoneCallStateObserver;
import com.netease.neliveplayer.demo.receiver.Observer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    /**
     * Image laid over the player's texture container; it is created in onCreate and reattached by
     * initViewPlayImg on every resume.
     */
    private ImageView imageView;
    /**
     * Registered in onCreate and removed in onDestroy; events other than 0 and 1 are only logged
     * and leave playback running.
     */
    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer event) {
            // 0: idle, 1: ringing
            if (event == 0) {
                JZVideoPlayer.releaseAllVideos();
            } else if (event == 1) {
                JZVideoPlayer.releaseAllVideos();
            } else {
                Log.i(TAG, "localPhoneObserver onEvent " + event);
            }
        }
    };
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.ll_knowledge)
    LineBreakLayout llKnowledge;
    /**
     * Tags parsed from the knowledgeName extra by initView and drawn by updataDataUi.
     */
    private List<String> knowledgeList;
    private List<SearchMicroCourseCommentsResultDataListBean> commentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        ButterKnife.bind(this);
        imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.audio_play);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setBackgroundColor(Color.WHITE);
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
        initView();
        initData();

    }

    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("coursewareName"));
        knowledgeList = new ArrayList<>();
        String knowledgeName = getIntent().getStringExtra("knowledgeName");
        if (knowledgeName == null) {
            knowledgeName = "";
        }
        // A missing extra becomes "", and splitting "" gives one empty element, so one blank tag
        // is still drawn; "a,b" gives the tags "a" and "b".
        String[] strKnowledgeName = knowledgeName.split(",");
        if (strKnowledgeName != null) {
            for (String str : strKnowledgeName) {
                knowledgeList.add(str);
            }
        }
        updataDataUi();
    }

    /**
     * Adds one white-on-orange TextView per entry to llKnowledge in list order; it only appends,
     * so a second call would duplicate every tag.
     */
    private void updataDataUi() {
        for (String str: knowledgeList) {
            TextView tv = new TextView(this);
            tv.setTextSize(14);
            tv.setText(""+str);
            tv.setTextColor(UiUtil.getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.shape_orange_3dp);
            tv.setPadding(10,12,10,12);
            llKnowledge.addView(tv);
        }
    }

    private void initData() {
        initVideo();
    }

    private void initVideo() {
        String videoPath = "";
        String coursewareName = "";
        if (getIntent().getStringExtra("videoPath") != null && getIntent().getStringExtra("videoPath").contains("/")) {
            try {
                videoPath = getIntent().getStringExtra("videoPath").substring(0, getIntent().getStringExtra("videoPath").lastIndexOf("/") + 1)
                        + URLEncoder.encode(getIntent().getStringExtra("videoPath").substring(getIntent().getStringExtra("videoPath").lastIndexOf("/") + 1), "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (getIntent().getStringExtra("coursewareName") != null) {
            coursewareName = getIntent().getStringExtra("coursewareName");
        }


        // These are static fields of JZVideoPlayer, so the sensor-portrait setting applies to
        // every player in the process, not just this one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        initViewPlayImg();
        videoplayer.setUp(videoPath
                , 2, coursewareName);
        // After setUp the fullscreen, battery/time, retry and back controls are hidden; INVISIBLE
        // keeps the space of the fullscreen and back buttons, while GONE removes the other two
        // from layout.
        videoplayer.fullscreenButton.setVisibility(View.INVISIBLE);
        videoplayer.batteryTimeLayout.setVisibility(View.GONE);
        videoplayer.mRetryLayout.setVisibility(View.GONE);
        videoplayer.backButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initViewPlayImg() {
        // Removing first keeps addView from throwing when the image already sits in this
        // container, and re-adding puts it after the other children, so onResume can call this
        // repeatedly.
        videoplayer.textureViewContainer.removeView(imageView);
        videoplayer.textureViewContainer.addView(imageView);
    }

    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        // Only the header back area is wired to this method, and it closes the activity.
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the observer from releasing players after this activity is gone; the
        // release then frees any playback this screen started.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a binding that was never made or was cleared, since unbind sets
        // videoplayer to null.
        if (videoplayer != null) {
            JZVideoPlayerStandard.goOnPlayOnResume();
            initViewPlayImg();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoplayer != null) {
            JZVideoPlayerStandard.goOnPlayOnPause();
        }
    }


}
