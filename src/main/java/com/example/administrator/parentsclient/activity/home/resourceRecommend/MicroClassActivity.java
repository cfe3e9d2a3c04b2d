/*
 * Shows a micro course page: it plays the video named in the launching Intent, lists the course's
 * comments page by page, lets the user post comments and toggle a like, and shows the course's
 * knowledge points as stacked labels. onCreate binds the views and registers the phone-call
 * observer; initView then reads the title, knowledge names and like state from the Intent extras.
 * After that, initData reads the course id, sets up the player and loads page 1 of comments. The
 * refresh, load-more and post-success paths all share pageNum and all go through
 * searchMicroCourseComments. The like state lives in isLike and likeCount and is returned to the
 * caller by setResult.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.CommentListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Grouper.ContentBean;
import com.example.administrator.parentsclient.bean.Request.InsertMicroCourseCommentsBean;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.Request.SearchMicroCourseCommentsBean;
import com.example.administrator.parentsclient.bean.Response.SearchMicroCourseCommentsResultBean;
import com.example.administrator.parentsclient.bean.Response.SearchMicroCourseCommentsResultDataListBean;
import com.example.administrator.parentsclient.bean.circle.MicroClassLikeOrDislikeBean;
import com.example.administrator.parentsclient.bean.circle.SendCommentOrZanBean;
import com.example.administrator.parentsclient.customview.DetailCommentPopupWindow;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.CommentSendClick;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.BitmapUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.netease.neliveplayer.demo.receiver.NEPhoneCallStateObserver;
import com.netease.neliveplayer.demo.receiver.Observer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 微课类
 */

public class MicroClassActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.lv_comment)
    ListView lvComment;
    @BindView(R.id.micro_class_comment_refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Inline comment bar: tapping its edit field opens the popup editor, and its send text posts
     * what is typed here.
     */
    @BindView(R.id.popup_comment_parent)
    LinearLayout popupCommentParent;
    @BindView(R.id.popup_comment_edt)
    EditText popupCommentEdt;
    @BindView(R.id.popup_comment_send_tv)
    TextView popupCommentSendTv;
    @BindView(R.id.micro_class_iv_zan)
    ImageView ivLike;

    @BindView(R.id.micro_class_ll_zan)
    LinearLayout likeLinearLayout;
    @BindView(R.id.micro_class_tv_zan_count)
    TextView tvLike;
    @BindView(R.id.micro_class_ll)
    LinearLayout linearLayout;
    /**
     * Shown instead of the comment list when a successful search leaves the list empty.
     */
    @BindView(R.id.micro_class_rl)
    RelativeLayout microClassRl;
    @BindView(R.id.micro_class_no_data)
    TextView tvNoData;

    @BindView(R.id.tv_title_comment)
    TextView tvTitleComment;
    /**
     * 1-based page index for the comment search; reset to 1 by pull-to-refresh and after a posted
     * comment, and incremented by load-more.
     */
    private int pageNum=1;
    /**
     * Course id from the "id" extra; it is sent with every search, post and like request, so
     * initData must set it before the first search.
     */
    private String microCourseId;
    private List<SearchMicroCourseCommentsResultDataListBean> commentList;
    private CommentListAdapter commentListAdapter;
    /**
     * Like state kept as the string "0" (not liked) or "1" (liked); initView normalises a missing
     * or other flag to one of these two values.
     */
    private String isLike;
    /**
     * Like count shown next to the icon; stays 0 when the "videoLikeNum" extra is absent.
     */
    private int likeCount;
    private List<String> knowledgeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_class);

        ButterKnife.bind(this);
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
        initView();
        initData();

    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound views.
     */
    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("videoName"));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                searchMicroCourseComments();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                searchMicroCourseComments();
            }
        });


        commentList = new ArrayList<>();
        commentListAdapter = new CommentListAdapter(this, commentList);
        lvComment.setAdapter(commentListAdapter);

        knowledgeList = new ArrayList<>();
        String knowledgeName = getIntent().getStringExtra("knowledgeName");
        if (knowledgeName == null) {
            knowledgeName = "";
        }

        // Knowledge names arrive as one comma-separated extra; for example, "fractions,decimals"
        // becomes two labels.
        String []  knowledgeNames = knowledgeName.split(",");

        if (knowledgeNames != null) {
            for (String knowledge : knowledgeNames) {
                knowledgeList.add(knowledge);
            }
        }

        if (knowledgeList != null&&knowledgeList.size()>0) {
            linearLayout.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);

            setKnowledgeList(knowledgeList);
        }else {
            linearLayout.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

        String videoLikeFlag = getIntent().getStringExtra("videoLikeFlag");
        String videoLikeNum = getIntent().getStringExtra("videoLikeNum");
        tvLike.setText(videoLikeNum);
        if (videoLikeNum != null) {
            // The extra must hold a decimal integer, otherwise Integer.valueOf throws here and the
            // screen fails to open.
            likeCount = Integer.valueOf(videoLikeNum);
        }

        isLike = videoLikeFlag;
        if (videoLikeFlag != null) {

            if ("0".equals(videoLikeFlag)) {
                ivLike.setImageResource(R.mipmap.icon_like);
                isLike = "0";
            } else {
                ivLike.setImageResource(R.mipmap.zan_success);
                isLike = "1";
            }
        }else {
            ivLike.setImageResource(R.mipmap.icon_like);
            isLike = "0";
        }
    }

    /**
     * Removes the existing labels first so the container holds exactly one white TextView per
     * entry, full width, with 5dp side margins and 10dp vertical padding converted to pixels.
     */
    private void setKnowledgeList(List<String> knowledgeList) {
        linearLayout.removeAllViews();
        for (String text : knowledgeList ){

            TextView textView = new TextView(this);
            textView.setTextSize(14);
            textView.setText(text);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setPadding(UiUtil.dip2Px(this, 5),UiUtil.dip2Px(this, 10), UiUtil.dip2Px(this, 5),UiUtil.dip2Px(this, 10));
            textView.setBackgroundResource(R.drawable.micro_class_knowledge);
            LinearLayout.LayoutParams textViewParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.setMargins(UiUtil.dip2Px(this, 5), UiUtil.dip2Px(this, 0),UiUtil.dip2Px(this, 5), UiUtil.dip2Px(this, 0));
            textView.setLayoutParams(textViewParams);
            linearLayout.addView(textView);
        }
    }

    private void initData() {
        microCourseId = getIntent().getStringExtra("id");

        initVideo();

        searchMicroCourseComments();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoplayer != null) {
            JZVideoPlayerStandard.goOnPlayOnPause();
        }
    }

    /**
     * Builds the request from the course id, the logged-in user and pageNum with a page size of
     * 10, then fills commentList from the response. Example: page 1 returns 10 comments and the
     * header reads the comment label with (10); after load-more fetches page 2 with 4 more, the
     * list grows to 14 and the header shows (14).
     */
    private void searchMicroCourseComments() {

        SearchMicroCourseCommentsBean searchMicroCourseCommentsBean = new SearchMicroCourseCommentsBean();
        searchMicroCourseCommentsBean.setMicroCourseId(microCourseId);
        // The school id is optional, but when present it must parse as an integer or
        // Integer.valueOf throws.
        if (SharePreferenceUtil.getLoginInfo().getSchoolId() != null) {
            searchMicroCourseCommentsBean.setSchoolId(Integer.valueOf(SharePreferenceUtil.getLoginInfo().getSchoolId()));
        }
        searchMicroCourseCommentsBean.setCreateUser(SharePreferenceUtil.getLoginInfo().getUid());

        PageQueryBean pageQueryBean = new PageQueryBean();
        pageQueryBean.setPageNum(pageNum);
        pageQueryBean.setPageSize(10);
        searchMicroCourseCommentsBean.setPageQuery(pageQueryBean);

        showLoading();
        new HttpImpl().searchMicroCourseComments(new HttpInterface() {
            @Override
            public void success(String response) {

                cancelLoading();

                // A parse failure leaves the bean null. The list is still cleared on page 1, and
                // the refresh and load-more indicators still finish below.
                SearchMicroCourseCommentsResultBean searchMicroCourseCommentsResultBean = null;
                try {
                    searchMicroCourseCommentsResultBean = new Gson().fromJson(response, SearchMicroCourseCommentsResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Page 1 replaces the list instead of appending, so a refresh never shows
                // duplicates; resetting the adapter also returns the ListView to its top.
                if (pageNum == 1) {
                    commentList.clear();
                    lvComment.setAdapter(commentListAdapter);
                }

                if (searchMicroCourseCommentsResultBean != null && searchMicroCourseCommentsResultBean.getMeta() != null) {
                    if (searchMicroCourseCommentsResultBean.getMeta().isSuccess()) {
                        //获取评论成功
                        if (searchMicroCourseCommentsResultBean.getData().getList() != null) {
                            commentList.addAll(searchMicroCourseCommentsResultBean.getData().getList());

                            tvTitleComment.setText(UiUtil.getString(R.string.comment) + "(" +commentList.size() + ")");
                            // An empty result swaps the list for the empty-state layout and turns
                            // off load-more, so the user cannot page past nothing.
                            if (commentList.size() > 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                microClassRl.setVisibility(View.GONE);
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                refreshLayout.setVisibility(View.GONE);
                                microClassRl.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadmore(false);
                            }

                            commentListAdapter.notifyDataSetChanged();
                        }

                    } else {
                        //获取评论失败
                        ToastUtil.showText(searchMicroCourseCommentsResultBean.getMeta().getMessage());

                    }
                }

                // Both indicators are finished on every success, because this callback serves both
                // refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void fail(String message) {
                cancelLoading();

                // Load-more is disabled only when nothing is loaded; after a failed later page the
                // user can retry. Passing false marks the refresh or load as failed.
                if (commentList.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }

            @Override
            public void netError() {
                cancelLoading();

                if (commentList.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }
        }, searchMicroCourseCommentsBean);
    }

    /**
     * Reads the video path, the title shown in the player and the subject name from the Intent.
     * The player thumbnail gets a placeholder made from the subject background icon with the
     * subject name drawn at the icon's own size.
     */
    private void initVideo() {

        String videoPath = "";
        String coursewareName = "";
        // If the path is missing or contains no "/", videoPath stays empty and the player is set
        // up with no source.
        if (getIntent().getStringExtra("videoPath") != null && getIntent().getStringExtra("videoPath").contains("/")) {
            try {
                // encode only the file name part of the path
                videoPath = getIntent().getStringExtra("videoPath").substring(0, getIntent().getStringExtra("videoPath").lastIndexOf("/") + 1) + URLEncoder.encode(getIntent().getStringExtra("videoPath").substring(getIntent().getStringExtra("videoPath").lastIndexOf("/") + 1), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (getIntent().getStringExtra("coursewareName") != null) {

            coursewareName = getIntent().getStringExtra("coursewareName");

        }

        JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
        JZVideoPlayer.NORMAL_ORIENTATION = 7;
        videoplayer.setUp(videoPath, 0, coursewareName);
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String subjectName = getIntent().getStringExtra("subjectname");
        if (subjectName == null) {
            subjectName = "";
        }
        Bitmap imgMarker = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_subject_bg);


        int width = imgMarker.getWidth();
        int height = imgMarker.getHeight();

        Drawable drawable = BitmapUtil.createDrawableText(this, imgMarker, subjectName, height, width);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load("")
                .apply(options)
                .into(videoplayer.thumbImageView);
    }


    /**
     * Posts a comment as the logged-in user, who is both creator and updater. On a successful meta
     * it dismisses the popup and reloads from page 1 so the new comment appears; a response with a
     * failed meta only clears the loading dialog.
     */
    private void sendCommentPost(String comment){

        InsertMicroCourseCommentsBean insertMicroCourseCommentsBean = new InsertMicroCourseCommentsBean();

        insertMicroCourseCommentsBean.setMicroCourseId(microCourseId);
        // As in the search request, the school id is optional but must parse as an integer when present.
        if (SharePreferenceUtil.getLoginInfo().getSchoolId() != null) {
            insertMicroCourseCommentsBean.setSchoolId(Integer.valueOf(SharePreferenceUtil.getLoginInfo().getSchoolId()));
        }
        insertMicroCourseCommentsBean.setCreateUser(SharePreferenceUtil.getLoginInfo().getUid());
        insertMicroCourseCommentsBean.setUpdateUser(SharePreferenceUtil.getLoginInfo().getUid());
        insertMicroCourseCommentsBean.setCommentContent(comment);

        showLoading();
        new HttpImpl().insertMicroCourseComments(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                Gson gson = new Gson();
                SendCommentOrZanBean bean = gson.fromJson(response, SendCommentOrZanBean.class);
                if (bean.getMeta().isSuccess()) {
                    commentPopupWindow.dismiss();
                    pageNum=1;
                    searchMicroCourseComments();
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showText(R.string.issue_fail);
                cancelLoading();
            }

            @Override
            public void netError() {
                ToastUtil.showText(R.string.issue_fail);
                cancelLoading();
            }
        }, insertMicroCourseCommentsBean);

    }

    /**
     * Routes the header back button, the like area, the inline edit field and the inline send
     * text; the inline field opens the popup editor instead of taking input directly.
     */
    @OnClick({R.id.micro_class_ll_zan, R.id.ll_header_left, R.id.popup_comment_edt,R.id.popup_comment_send_tv,R.id.micro_class_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                setResult();
                break;
            case R.id.micro_class_ll_zan:
                likeOrDislike(microCourseId);
                break;
            case R.id.popup_comment_edt:
                showPopupWindow();
                break;
            case R.id.popup_comment_send_tv:
                // A blank or whitespace-only entry is rejected with a toast, but a valid entry is
                // sent untrimmed and the field is cleared at once, before the server answers.
                if (popupCommentEdt.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.no_content, Toast.LENGTH_SHORT).show();
                } else {
                    sendCommentPost(popupCommentEdt.getText().toString());
                    popupCommentEdt.setText("");
                    SharePreferenceUtil.setValue(this, "", "");
                }

                break;
        }
    }

    /**
     * Returns the current like flag and count to the caller with result code 1 and closes the
     * screen; the back key and the header back button both end here.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("like", isLike);
        intent.putExtra("likeCount", likeCount);
        setResult(1, intent);
        finish();
    }

    /**
     * The request carries only the course id, and the server's reply decides nothing beyond
     * success. On success the local state flips: with isLike "0" and likeCount 5, the icon
     * changes, isLike becomes "1" and the label shows 6; a second success reverts to "0" and 5.
     */
    private void likeOrDislike(String microCourseId) {
        new HttpImpl().sendMicroClassZan(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                MicroClassLikeOrDislikeBean bean = gson.fromJson(response, MicroClassLikeOrDislikeBean.class);
                if (bean.getMeta().isSuccess()) {
                    if ("0".equals(isLike)) {
                        ivLike.setImageResource(R.mipmap.zan_success);
                        isLike = "1";
                        ToastUtil.showText(R.string.zan_success);
                        tvLike.setText("" + (++likeCount));
                    } else if ("1".equals(isLike)) {
                        ivLike.setImageResource(R.mipmap.icon_like);
                        isLike = "0";
                        ToastUtil.showText(R.string.zan_cancel);
                        tvLike.setText("" + (--likeCount));
                    }

                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showText(R.string.zan_fail);
            }

            @Override
            public void netError() {
                ToastUtil.showText(R.string.zan_fail);
            }
        }, microCourseId);
    }
    private DetailCommentPopupWindow commentPopupWindow;

    /**
     * Unregisters the phone observer that onCreate registered with true, and releases every player
     * so playback stops with the screen.
     */
    @Override
    public void onDestroy() {
        if (commentPopupWindow != null) {
            commentPopupWindow.dismiss();
        }
        SharePreferenceUtil.setValue(this, "", "");
        super.onDestroy();
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Opens the comment popup when it receives a message with what set to 0; other message codes
     * are ignored.
     */
    private Handler showPopWindowHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showPopupWindow();
                    break;

            }
        }
    };

    /**
     * Creates a new popup on each call and keeps only the latest in commentPopupWindow, which is
     * the instance that sendCommentPost, onResume and onDestroy dismiss.
     */
    private void showPopupWindow() {
        commentPopupWindow = new DetailCommentPopupWindow(MicroClassActivity.this, "", "", new CommentSendClick() {
            @Override
            public void onSendClick(String comment) {
                sendCommentPost(comment);
                if (popupCommentEdt != null) {
                    popupCommentEdt.setText("");
                }
            }
        });
        commentPopupWindow.showReveal();

        // When the popup reports its text, any non-blank draft is copied into the inline edit
        // field so the typing is not lost.
        commentPopupWindow.setGetWindowInfo(new DetailCommentPopupWindow.GetWindowInfo() {
            @Override
            public void getMessage(ContentBean bean) {
                content = bean.getContent();
                if (!content.trim().isEmpty()) {
                    popupCommentEdt.setText(content);
                }

            }
        });
    }

    /**
     * Holds the last text the popup reported back through GetWindowInfo.
     */
    private String content = "";
    private String comment = "comment";

    /**
     * Dismisses any open popup and resumes the playback that onPause paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (commentPopupWindow != null) {
            commentPopupWindow.dismiss();
        }
        if (videoplayer != null) {
            JZVideoPlayerStandard.goOnPlayOnResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is offered to the player first, so it can leave fullscreen; only when the
        // player does not handle it does the screen return its like state and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                return JZVideoPlayer.backPress();
            } else {
                setResult();
            }

        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Phone states 0 and 1 both release all players; any other state is only logged.
     */
    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer phoneState) {
            if (phoneState == 0) {
                JZVideoPlayer.releaseAllVideos();
            } else if (phoneState == 1) {
                JZVideoPlayer.releaseAllVideos();
            } else {
                Log.i(TAG, "localPhoneObserver onEvent " + phoneState);
            }
        }
    };
}
