/*
 * Shows one pushed paper question by question for a parent. It fetches the paper detail over HTTP
 * and fills a shared question list. One adapter over that list feeds both a horizontal number
 * strip and an eight-column grid. It renders the chosen question's stem, the student's answer as
 * text or pictures, the correct answer and the analysis. onCreate must bind views before initView
 * creates the adapter, and the adapter must exist before bindListener registers its callback;
 * initData then starts the request. Both the first load and every number tap render through
 * dataChanged, and the more button shows or hides the grid.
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
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ErrorHaventDoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    /**
     * Horizontal strip of question numbers; it is scrolled to match whatever question is picked.
     */
    @BindView(R.id.list_question_no)
    RecyclerView listQuestionNo;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.tv_question_title)
    WebView wbQuestionTitle;
    @BindView(R.id.tv_answer)
    TextView tvMyAnswer;
    @BindView(R.id.img_answer)
    ImageView imgMyAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvCorrectAnswer;
    @BindView(R.id.img_analysis)
    ImageView imgCorrectAnswer;
    @BindView(R.id.tv_my_answer)
    TextView tvParsing;
    @BindView(R.id.img_my_answer)
    ImageView imgParsing;
    /**
     * Eight-column grid sharing the strip's adapter; its visibility is toggled by btnMore.
     */
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;
    @BindView(R.id.title_intro_tv)
    TextView title_intro_tv;
    @BindView(R.id.sendSuccess_tv)
    TextView sendSuccess_tv;

    private Context mContext;
    private ErrorQuestionSerialNumberAdapter adapter;
    /**
     * The adapter holds this same list object, so items added later reach both RecyclerViews once
     * the adapter is notified.
     */
    private List<ParentPagerDetailBean.DataBean.DetailInfoBean> questions = new ArrayList<>();
    /**
     * Rebuilt by each dataChanged call. The picture click handler reads it when tapped, so it
     * always reflects the question rendered last.
     */
    private List<String> answerImages = new ArrayList<>();
    private List<LocalMedia> selectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_havent_done);
        // Must run before initView, otherwise every bound view field is still null there.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mContext = ErrorHaventDoneActivity.this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listQuestionNo.setLayoutManager(linearLayoutManager);
        // Given the question list object itself, which is still empty at this point and gets
        // filled by the request's success callback.
        adapter = new ErrorQuestionSerialNumberAdapter(mContext, questions);
        listQuestionNo.setAdapter(adapter);
        // Reusing one adapter means a single notifyDataSetChanged refreshes both lists and one
        // click callback serves taps in either.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 8, LinearLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        gridQuestion.setAdapter(adapter);
        // Must follow the adapter's creation, because bindListener registers a callback on it.
        bindListener();
        tvheaderCenter.setText(getString(R.string.errorHaventDone));
    }

    private void initData() {
        // Both extras go to the request as read, so a missing extra is sent as null.
        String parentPaperPushId = getIntent().getStringExtra("parentPaperPushId");
        String paperId = getIntent().getStringExtra("paperId");
        //试卷
        getParentPagerDetail(parentPaperPushId, paperId);
    }

    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        adapter.setOnClickListener(new ErrorQuestionSerialNumberAdapter.OnClickListener() {
            @Override
            public void onClick(int i, String query_id) {
                // The grid closes after a pick only while the more button is visible, since that
                // button is the only way to reopen it.
                if(btnMore.getVisibility() == View.VISIBLE) {gridQuestion.setVisibility(View.GONE);}
                // Keeps the strip in step with a grid pick, e.g. tapping grid item 10 scrolls the
                // strip to position 10.
                listQuestionNo.scrollToPosition(i);
                title_intro_tv.setText("原题与答案解析之第" + questions.get(i).getQuestionNum() + "道题");
                dataChanged(i);

            }
        });
    }

    private void getParentPagerDetail(String parentPaperPushId, String paperId) {
        // Every outcome below ends the loading state: an empty or failed reply cancels it
        // directly, while a reply with questions cancels it at the end of dataChanged.
        showLoading();
        new HttpImpl().getParentPagerDetail(new HttpInterface() {
            @Override
            public void success(String json) {
                ParentPagerDetailBean parentPagerDetailBean = new Gson().fromJson(json, ParentPagerDetailBean.class);
                if (parentPagerDetailBean.getMeta().isSuccess() && parentPagerDetailBean.getData() != null) {
                    // addAll appends rather than replaces, which fits a single request per screen
                    // started from initData.
                    questions.addAll(parentPagerDetailBean.getData().getDetailInfo());
                    if (questions.size() > 0) {
                        // The selection is keyed by question number, not list index, so the first
                        // question's number is highlighted.
                        adapter.setChoose(questions.get(0).getQuestionNum());
                        dataChanged(0);
                        adapter.notifyDataSetChanged();
                    } else {
                        //自定义加载条
                        cancelLoading();
                    }
                } else {
                    // This branch also runs when the meta flag is true but data is null, in which
                    // case the message shows true.
                    ToastUtils.showSingleToast("接口请求失败: " + parentPagerDetailBean.getMeta().isSuccess());
                    cancelLoading();
                }
            }

            @Override
            public void fail(String json) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, parentPaperPushId, paperId, SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }

    /**
     * Renders questions.get(i) into every answer area; i must be a valid index. It opens its own
     * loading state and closes it at the end, so a direct call from a tap also shows a loader.
     */
    private void dataChanged(int i) {
        showLoading();

        ParentPagerDetailBean.DataBean.DetailInfoBean data = questions.get(i);
        StringBuffer stringBufferQuestion = new StringBuffer();
        StringBuffer stringBufferMyAnswer = new StringBuffer();
        StringBuffer stringBufferCorrectAnswer = new StringBuffer();
        // Cleared first so pictures from the previously shown question do not carry over.
        answerImages.clear();

        // The question content comes first. Then, for each sub-question in turn, its stem and
        // options A to J are appended with no separator, giving one HTML string for the WebView.
        stringBufferQuestion.append(questions.get(i).getQuestionContent());
        if (questions.get(i).getSubQuestionInfoList() != null) {
            for (int a = 0, b = questions.get(i).getSubQuestionInfoList().size(); a < b; a++) {
                //题干
                if (questions.get(i).getSubQuestionInfoList().get(a).getQuestionInfo() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getQuestionInfo().toString());
                }
                //选项
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionA() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionA().toString());
                }
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionB() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionB().toString());
                }
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionC() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionC().toString());
                }
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionD() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionD().toString());
                }
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionE() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionE().toString());
                }
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionF() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionF().toString());
                }
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionG() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionG().toString());
                }
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionH() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionH().toString());
                }
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionI() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionI().toString());
                }
                if (questions.get(i).getSubQuestionInfoList().get(a).getOptionJ() != null) {
                    stringBufferQuestion.append(questions.get(i).getSubQuestionInfoList().get(a).getOptionJ().toString());
                }

                //学生答案
                if (questions.get(i).getSubQuestionInfoList().get(a).getStudentAnswer() != null) {
                    // Student answers of all sub-questions are joined with no separator, e.g.
                    // sub-answers A and C show as AC.
                    stringBufferMyAnswer.append(questions.get(i).getSubQuestionInfoList().get(a).getStudentAnswer().toString());
                }
                // Up to five pictures per sub-question are kept and null or empty ones skipped,
                // e.g. two sub-questions with two pictures each give four entries, of which only
                // index 0 is shown as a thumbnail.
                if (!TextUtils.isEmpty(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage1())) {
                    answerImages.add(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage1());
                }
                if (!TextUtils.isEmpty(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage2())) {
                    answerImages.add(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage2());
                }
                if (!TextUtils.isEmpty(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage3())) {
                    answerImages.add(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage3());
                }
                if (!TextUtils.isEmpty(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage4())) {
                    answerImages.add(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage4());
                }
                if (!TextUtils.isEmpty(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage5())) {
                    answerImages.add(questions.get(i).getSubQuestionInfoList().get(a).getAnswerImage5());
                }

                //正确答案
                if (questions.get(i).getSubQuestionInfoList().get(a).getQuestionAnswer() != null) {
                    // Correct answers are joined the same way as the student's, one after another.
                    stringBufferCorrectAnswer.append(questions.get(i).getSubQuestionInfoList().get(a).getQuestionAnswer().toString());
                }
            }
        }
        //题干等
        wbQuestionTitle.getSettings().setDefaultTextEncodingName("UTF -8");
        WebSettings webSettings = wbQuestionTitle.getSettings();
        // Text zoom is set to 100 percent on every render, while user zoom stays enabled.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        // The joined HTML is loaded as data with an empty base URL, with UTF-8 given as its
        // encoding.
        wbQuestionTitle.loadDataWithBaseURL("", String.valueOf(stringBufferQuestion), "text/html", "UTF-8", "");


        //学生答案
        if (answerImages.size() == 0) {
            imgMyAnswer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(String.valueOf(stringBufferMyAnswer))) {
                tvMyAnswer.setText("无");
            } else {
                tvMyAnswer.setText(String.valueOf(stringBufferMyAnswer));
            }
        } else if (!isDestroyed()) {
            // (a screen left before the reply loads no picture: Glide refuses a destroyed activity)
            tvMyAnswer.setText(String.valueOf(stringBufferMyAnswer));
            imgMyAnswer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(answerImages.get(0)).into(imgMyAnswer);
            // Each render replaces the previous listener; when there are no pictures the old
            // listener stays but the image is hidden.
            imgMyAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectList = new ArrayList<>(); //初始化图片选择器
                    for (int i = 0; i < answerImages.size(); i++) {
                        String urlImage = answerImages.get(i);
                        LocalMedia media = new LocalMedia(); //图片转换PictureSelector
                        media.setPath(urlImage);
                        // The whitespace check here is stricter than the earlier isEmpty filter,
                        // so a path of only spaces passes into answerImages but is dropped from
                        // the preview.
                        if (!TextUtils.isEmpty(urlImage.trim())) {
                            selectList.add(media);
                        }
                    }
                    //单独照片预览
                    PictureSelector.create(ErrorHaventDoneActivity.this).externalPicturePreview(0, selectList);  //预览自定义显示
                }
            });
        }

        //正确答案
        if (TextUtils.isEmpty(String.valueOf(stringBufferCorrectAnswer))) {
            tvCorrectAnswer.setText("无");
        } else {
            // The correct answer is parsed as HTML so markup in it renders, unlike the student
            // answer, which is shown as plain text.
            tvCorrectAnswer.setText(Html.fromHtml(String.valueOf(stringBufferCorrectAnswer)));
        }

        //答案解析
        ParentPagerDetailBean.DataBean.DetailInfoBean chooseBean = data;
        // data and chooseBean refer to the same element as questions.get(i), so the check and the
        // shown analysis describe the same question.
        if (TextUtils.isEmpty(chooseBean.getQuestionAnalysis())) {
            tvParsing.setText("无");
        } else {
            tvParsing.setText(Html.fromHtml(questions.get(i).getQuestionAnalysis()));
        }

        //试卷介绍
        title_intro_tv.setText("原题与答案解析之第" + questions.get(i).getQuestionNum() + "道题");
        cancelLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_more:
                // The grid starts in whatever visibility the layout gives it, and each tap flips
                // it between shown and gone.
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
        }
    }
}
