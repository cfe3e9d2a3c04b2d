/*
 * Shows one finished practice paper to a parent. It reads a push id and a paper id from the
 * launching intent, requests the paper detail over HTTP, parses the JSON reply with Gson and fills
 * in the time and score fields. The parsed questions go into one list, which a single
 * serial-number adapter shows both as a horizontal number strip and as an eight-column grid that
 * the more button opens and closes. The first load and every number picked in either view call
 * dataChanged, which rebuilds the question HTML, the student's answer text and images, the correct
 * answer and the analysis for that position.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.errorpractice.ErrorQuestionSerialNumberAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.papers.ParentPagerDetailBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ButterKnife in onCreate, so every BindView field stays null until bind has
 * run.
 */
public class ErrorHaveDoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.title_intro_tv)
    TextView titleIntroTv;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestionNo;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;
    @BindView(R.id.startTimeInfo_tv)
    TextView startTimeInfoTv;
    @BindView(R.id.endTimeInfo_tv)
    TextView endTimeInfoTv;
    @BindView(R.id.sendTimeInfo_tv)
    TextView sendTimeInfoTv;
    @BindView(R.id.answerTimeInfo_tv)
    TextView answerTimeInfoTv;
    @BindView(R.id.scoreInfo_tv)
    TextView scoreInfoTv;
    @BindView(R.id.img_answer)
    ImageView imgMyAnswer;
    @BindView(R.id.tv_answer)
    TextView tvMyAnswer;
    @BindView(R.id.img_analysis)
    ImageView imgCorrectAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvCorrectAnswer;
    @BindView(R.id.img_my_answer)
    ImageView imgParsing;
    @BindView(R.id.tv_my_answer)
    TextView tvParsing;
    @BindView(R.id.tv_question_title)
    WebView wbQuestionTitle;
    @BindView(R.id.sendTime_tv)
    TextView sendTimeTv;
    @BindView(R.id.answerTime_tv)
    TextView answerTimeTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    /**
     * Set to the activity itself in initView and used for the layout managers, the adapter and
     * Glide.
     */
    private Context mContext;
    /**
     * One instance is attached to both RecyclerViews, so one notifyDataSetChanged refreshes the
     * strip and the grid together, and a click in either reaches the same listener.
     */
    private ErrorQuestionSerialNumberAdapter adapter;

    String[] strings = {
            "http://img5.imgtn.bdimg.com/it/u=314412909,2562380588&fm=27&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=333339615,584153688&fm=214&gp=0.jpg",
            "http://k.zol-img.com.cn/sjbbs/7775/a7774624_s.jpg"

    };
    /**
     * The same list instance is handed to the adapter in initView. It is filled in place rather
     * than replaced, so the adapter sees the new items, and the positions the adapter reports
     * index straight into it.
     */
    private List<ParentPagerDetailBean.DataBean.DetailInfoBean> questions = new ArrayList<>();
    /**
     * Rebuilt from answerImages each time the answer image is tapped.
     */
    private List<LocalMedia> selectList;
    /**
     * Holds the answer image URLs of the question now on screen. It is cleared at the start of
     * each dataChanged and read again at tap time, so the preview follows the question that is
     * shown.
     */
    private List<String> answerImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_have_done_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mContext = this;
        tvheaderCenter.setText(getString(R.string.errorHaveDone));
        // Horizontal strip of question numbers, one row that scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listQuestionNo.setLayoutManager(manager);
        adapter = new ErrorQuestionSerialNumberAdapter(mContext, questions);
        listQuestionNo.setAdapter(adapter);

        // Eight numbers per row; for example, 20 questions lay out as rows of 8, 8 and 4.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 8, GridLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        gridQuestion.setAdapter(adapter);

        bindListener();
    }

    private void initData() {
        // Both extras are passed unchanged to the request, together with the student-teacher id
        // from the saved login info.
        String parentPaperPushId = getIntent().getStringExtra("parentPaperPushId");
        String paperId = getIntent().getStringExtra("paperId");
        getParentPagerDetail(parentPaperPushId, paperId);
    }

    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        btnMore.setOnClickListener(this);

        adapter.setOnClickListener(new ErrorQuestionSerialNumberAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String questionId) {
                // While the more button is visible, picking a number closes the grid. The strip
                // then scrolls to the same position, so the chosen number stays in view.
                if (btnMore.getVisibility()==View.VISIBLE){
                    gridQuestion.setVisibility(View.GONE);
                }
                listQuestionNo.scrollToPosition(position);
                dataChanged(position);
            }
        });
    }

    /**
     * 获取试卷详情
     *
     * @param parentPaperPushId
     * @param paperId
     */
    private void getParentPagerDetail(String parentPaperPushId, String paperId) {
        // The loading indicator opened here is closed on every path: in fail, in netError, in the
        // failure branch, in the empty-list branch, or at the end of dataChanged.
        showLoading();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getParentPagerDetail(new HttpInterface() {
            @Override
            public void success(String msg) {
                ParentPagerDetailBean parentPagerDetailBean = new Gson().fromJson(msg, ParentPagerDetailBean.class);
                // Both a successful meta and non-null data are needed. If meta succeeds but data
                // is null, the toast text ends in "true".
                if (parentPagerDetailBean.getMeta().isSuccess() && parentPagerDetailBean.getData() != null) {
                    startTimeInfoTv.setText(parentPagerDetailBean.getData().getStartTime());
                    endTimeInfoTv.setText(parentPagerDetailBean.getData().getEndTime());
                    sendTimeInfoTv.setText(parentPagerDetailBean.getData().getPushTime());
                    answerTimeInfoTv.setText(calculateTime(parentPagerDetailBean.getData().getStartTime(), parentPagerDetailBean.getData().getEndTime()));
                    // For example, a paper score of 85 is shown as "85分".
                    scoreInfoTv.setText(parentPagerDetailBean.getData().getPaperScore() + "分");
                    // The items are added to the list the adapter already holds. The request is
                    // made once from initData, so the list starts empty here.
                    questions.addAll(parentPagerDetailBean.getData().getDetailInfo());
                    if (questions.size() > 0) {
                        // The first question is marked as chosen and rendered at once. The adapter
                        // is then told the list changed, so both views draw the numbers.
                        adapter.setChoose(questions.get(0).getQuestionNum());
                        dataChanged(0);
                        adapter.notifyDataSetChanged();
                    } else {
                        cancelLoading();
                    }
                } else {
                    ToastUtils.showSingleToast("接口请求失败: " + parentPagerDetailBean.getMeta().isSuccess());
                    cancelLoading();
                }
            }

            @Override
            public void fail(String msg) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, parentPaperPushId, paperId, SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }

    private void dataChanged(int position) {
        // This must be cleared first, because the list still holds the previous question's URLs;
        // otherwise images from two questions would mix in the preview.
        answerImages.clear();
        showLoading();
        ParentPagerDetailBean.DataBean.DetailInfoBean answerBean = questions.get(position);
        // There are three buffers: question HTML, the student's answer text and the correct-answer
        // HTML. Each sub-question adds to all three, in list order.
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer myAnswerBuffer = new StringBuffer();
        StringBuffer correctAnswerBuffer = new StringBuffer();

        // Example: the stem is "S" and one sub-question has info "Q1", option A "x" and option B
        // "y", giving "SQ1xy". Null parts are skipped. If the sub-question list is null, only the
        // stem is shown.
        stringBuffer.append(questions.get(position).getQuestionContent());
        if (questions.get(position).getSubQuestionInfoList() != null) {
            for (int i = 0; i < questions.get(position).getSubQuestionInfoList().size(); i++) {
                if (questions.get(position).getSubQuestionInfoList().get(i).getQuestionInfo() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getQuestionInfo().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionA() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionA().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionB() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionB().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionC() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionC().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionD() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionD().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionE() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionE().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionF() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionF().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionG() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionG().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionH() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionH().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionI() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionI().toString());
                }
                if (questions.get(position).getSubQuestionInfoList().get(i).getOptionJ() != null) {
                    stringBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionJ().toString());
                }

                // The answers of all sub-questions are joined with no separator, so "A" and "C"
                // become "AC".
                if (questions.get(position).getSubQuestionInfoList().get(i).getStudentAnswer() != null) {
                    myAnswerBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getStudentAnswer().toString());
                }
                // Up to five URLs are taken from each sub-question, and null or empty ones are
                // skipped. Two sub-questions with two images each give a four-entry list, in
                // sub-question order.
                if (!TextUtils.isEmpty(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage1())) {
                    answerImages.add(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage1());
                }
                if (!TextUtils.isEmpty(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage2())) {
                    answerImages.add(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage2());
                }
                if (!TextUtils.isEmpty(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage3())) {
                    answerImages.add(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage3());
                }
                if (!TextUtils.isEmpty(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage4())) {
                    answerImages.add(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage4());
                }
                if (!TextUtils.isEmpty(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage5())) {
                    answerImages.add(questions.get(position).getSubQuestionInfoList().get(i).getAnswerImage5());
                }

                if (questions.get(position).getSubQuestionInfoList().get(i).getQuestionAnswer() != null) {
                    correctAnswerBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getQuestionAnswer().toString());
                }
            }
        }

        //显示题目
        wbQuestionTitle.getSettings().setDefaultTextEncodingName("UTF -8");
        //整体字体调整
        WebSettings webSettings = wbQuestionTitle.getSettings();
        // A text zoom of 100 keeps the page at normal size while pinch zoom stays allowed.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);  //设置可以支持缩放
        // The built HTML is loaded as data with an empty base URL and UTF-8 encoding.
        wbQuestionTitle.loadDataWithBaseURL("", String.valueOf(stringBuffer), "text/html", "UTF-8", "");
        //显示学生答案
        if (answerImages.size() == 0) {
            // With no images, only the text is shown, and it reads "无" when no sub-question gave
            // an answer string. Hiding the image view here also removes the previous question's
            // picture.
            imgMyAnswer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(String.valueOf(myAnswerBuffer))) {
                tvMyAnswer.setText("无");
            } else {
                tvMyAnswer.setText(String.valueOf(myAnswerBuffer));
            }

        } else if (!isDestroyed()) {
            // (a screen left before the reply loads no picture: Glide refuses a destroyed activity)
            imgMyAnswer.setVisibility(View.VISIBLE);
            // With images, the text is set even when it is empty. Only the first image appears in
            // the view; the rest are reached through the preview.
            tvMyAnswer.setText(String.valueOf(myAnswerBuffer));
            Glide.with(mContext).load(answerImages.get(0)).into(imgMyAnswer);
            imgMyAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A whitespace-only URL passes the isEmpty check in the loop above but is
                    // dropped by the trim check here. For example, ["u1", " "] previews one item.
                    selectList = new ArrayList<>();
                    for (int i = 0; i < answerImages.size(); i++) {
                        String imgUrl = answerImages.get(i);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgUrl);
                        if (!TextUtils.isEmpty(imgUrl.trim())) {
                            selectList.add(localMedia);
                        }
                    }
                    // The preview opens at index 0, which is the first image kept.
                    PictureSelector.create(ErrorHaveDoneActivity.this).externalPicturePreview(0, selectList);

                }
            });

        }

        //显示正确答案
        if (TextUtils.isEmpty(String.valueOf(correctAnswerBuffer))) {
            // If no sub-question supplied a correct answer, the text reads "无".
            tvCorrectAnswer.setText("无");
        } else {
            // Html.fromHtml calls the given image getter for each img tag, so pictures in the
            // answer are loaded through a URLImageParser built on this TextView.
            URLImageParser imgGetter = new URLImageParser(tvCorrectAnswer);
            tvCorrectAnswer.setText(Html.fromHtml(String.valueOf(correctAnswerBuffer), imgGetter, null));
        }
        //显示解析
        if (TextUtils.isEmpty(answerBean.getQuestionAnalysis())) {
            // The analysis belongs to the whole question rather than to a sub-question, so it is
            // read from the question bean itself.
            tvParsing.setText("无");
        } else {
            // The analysis HTML is rendered the same way, with its own image getter tied to this
            // TextView.
            URLImageParser imgGetter = new URLImageParser(tvParsing);
            tvParsing.setText(Html.fromHtml(questions.get(position).getQuestionAnalysis(), imgGetter, null));
        }

        // This closes the indicator opened at the start of this method once all the views are
        // filled.
        cancelLoading();

    }

    @Override
    public void onClick(View view) {
        // The more button switches the grid between GONE and VISIBLE, and the header back area
        // ends the activity. Any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_more:
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_header_left:
                finish();
                break;
        }
    }
}
