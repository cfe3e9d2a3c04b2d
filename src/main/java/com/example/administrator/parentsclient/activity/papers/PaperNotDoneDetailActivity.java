/*
 * Shows the questions of one pushed paper that has not been done yet, one question at a time, with
 * its text, correct answers, analysis and marks. onCreate binds the views, and initView attaches a
 * single adapter to both a horizontal strip of question numbers and an 8-column grid. initData
 * reads the intent extras and requests the paper details. On success the questions list is filled,
 * the first question is marked as chosen and dataChanged renders it. After that, tapping a number
 * in either list renders that question through dataChanged, and btnMore shows or hides the grid.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.papers.PaperNotDoneDetailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.papers.ParentPagerDetailBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:未做的试卷详情界面
 */

public class PaperNotDoneDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.send_tv)
    TextView send_tv;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestionNo;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.tv_question_title)
    WebView wbQuestionTitle;
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_intro_tv)
    TextView title_intro_tv;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.img_answer)
    ImageView imgAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.img_analysis)
    ImageView imgAnalysis;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.img_my_answer)
    ImageView imgMyAnswer;
    @BindView(R.id.sendSuccess_tv)
    TextView sendSuccess_tv;

    /**
     * Passed to the adapter when it is built, left empty until the detail request succeeds, and
     * then filled once; its index is the position that dataChanged receives.
     */
    private List<ParentPagerDetailBean.DataBean.DetailInfoBean> questions = new ArrayList<>();
    private Context mContext;
    private List<LocalMedia> selectList;
    private String parentPaperPushId;
    private String paperId;
    private String paperTitle;
    private int subjectId;
    private int paperType;
    private PaperNotDoneDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_not_done_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mContext = this;
        // The send control is hidden on this screen.
        send_tv.setVisibility(View.GONE);
        tvheaderCenter.setText(getIntent().getStringExtra("paperTitle"));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listQuestionNo.setLayoutManager(manager);
        adapter = new PaperNotDoneDetailAdapter(mContext, questions);
        listQuestionNo.setAdapter(adapter);
        // The same adapter instance backs both lists, so the chosen question and the click
        // callback are shared by the strip and the 8-span grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 8, GridLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        gridQuestion.setAdapter(adapter);
        // Must run after the adapter is created, because it registers the click callback on that
        // adapter.
        bindListener();
    }

    private void initData() {
        parentPaperPushId = getIntent().getStringExtra("parentPaperPushId");
        paperId = getIntent().getStringExtra("paperId");
        paperTitle = getIntent().getStringExtra("paperTitle");
        // subjectId falls back to 0 and paperType to 100 when those extras are absent.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        paperType = getIntent().getIntExtra("paperType", 100);
        // The request depends on the two ids read just above, so it stays last.
        getParentPagerDetail(parentPaperPushId, paperId);
    }

    private void bindListener() {
        this.llheaderLeft.setOnClickListener(this);
        this.btnMore.setOnClickListener(this);
        this.send_tv.setOnClickListener(this);
        this.adapter.setOnClickListener(new PaperNotDoneDetailAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String questionId) {
                // The grid is collapsed only while btnMore is visible; when btnMore is hidden, the
                // grid keeps its current state.
                if (btnMore.getVisibility() == View.VISIBLE) {
                    gridQuestion.setVisibility(View.GONE);
                }
                // Keeps the number strip aligned with the tapped position, whichever list the tap
                // came from.
                listQuestionNo.scrollToPosition(position);
                dataChanged(position);
            }
        });
    }

    /**
     * 当"题目序号"改变时调用
     */
    private void dataChanged(final int position) {
        // Requires 0 <= position < questions.size(); otherwise the get below throws. The loading
        // indicator is shown and closed within this synchronous call.
        showLoading();
        ParentPagerDetailBean.DataBean.DetailInfoBean answerBean = questions.get(position);
        StringBuffer titleBuffer = new StringBuffer();
        StringBuffer rightAnswerBuffer = new StringBuffer();
        //对题目的处理
        titleBuffer.append(questions.get(position).getQuestionContent());
        if (null != questions.get(position).getSubQuestionInfoList()) {
            for (int i = 0; i < questions.get(position).getSubQuestionInfoList().size(); i++) {
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getQuestionInfo()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getQuestionInfo().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionA()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionA().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionB()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionB().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionC()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionC().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionD()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionD().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionE()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionE().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionF()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionF().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionG()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionG().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionH()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionH().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionI()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionI().toString());

                }
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getOptionJ()) {
                    titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionJ().toString());

                }
                // Every sub-question adds exactly one answer slot, either its answer plus a space
                // or " 无 " when the answer is null or empty. For example, answers "A" and ""
                // produce "A  无 ".
                if (null != questions.get(position).getSubQuestionInfoList().get(i).getQuestionAnswer()
                        && !questions.get(position).getSubQuestionInfoList().get(i).getQuestionAnswer().toString().isEmpty()) {
                    rightAnswerBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getQuestionAnswer().toString() + " ");
                } else {
                    rightAnswerBuffer.append(" 无 ");
                }
            }
        }

        //webView加载数据
        wbQuestionTitle.getSettings().setDefaultTextEncodingName("UTF -8");
        WebSettings settings = wbQuestionTitle.getSettings();
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        // Renders the assembled HTML from a string with an empty base URL, so the content is not
        // tied to any page address.
        wbQuestionTitle.loadDataWithBaseURL("", String.valueOf(titleBuffer), "text/html", "UTF-8", "");
        // The buffer can be empty only when there are no sub-questions, because each loop pass
        // appends something.
        if (TextUtils.isEmpty(String.valueOf(rightAnswerBuffer))) {
            tvAnswer.setText("无");
        } else {
            tvAnswer.setText(Html.fromHtml(String.valueOf(rightAnswerBuffer)));
        }
        if (TextUtils.isEmpty(answerBean.getQuestionAnalysis())) {
            tvAnalysis.setText("无");
        } else {
            tvAnalysis.setText(Html.fromHtml(questions.get(position).getQuestionAnalysis()));
            // Analysis HTML whose remaining text is empty after replaceSpecialStr is treated as
            // having no analysis.
            if (replaceSpecialStr(tvAnalysis.getText().toString()).isEmpty()) {
                tvAnalysis.setText("无");
            }
        }
        tvMyAnswer.setText(questions.get(position).getFullMarks() + "分");
        cancelLoading();
    }

    //取得试卷推送的详情
    private void getParentPagerDetail(String parentPaperPushId, String paperId) {
        showLoading();
        new HttpImpl().getParentPagerDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                ParentPagerDetailBean data = new Gson().fromJson(response, ParentPagerDetailBean.class);
                // Both the meta success flag and a non-null data block are required before
                // anything is shown.
                if (data.getMeta().isSuccess() && data.getData() != null) {
                    // Example: push title "Unit 1" with full marks 100 gives "Unit 1(满分100分)".
                    titleTv.setText(data.getData().getPushTitle() + "(满分" + data.getData().getFullMarks() + "分)");
                    // addAll appends to the list, which starts empty because this request runs
                    // once per onCreate.
                    questions.addAll(data.getData().getDetailInfo());
                    if (questions.size() > 0) {
                        // The first question's number is marked as chosen before rendering, and
                        // notifyDataSetChanged then redraws both lists with the new data and that
                        // choice.
                        adapter.setChoose(questions.get(0).getQuestionNum());
                        dataChanged(0);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A paper with no questions has nothing to render, so only the loading
                        // indicator is closed.
                        cancelLoading();
                    }
                } else {
                    // Shows the success flag's value after the prefix; this is "true" when the
                    // flag was set but the data block was null.
                    ToastUtils.showSingleToast("接口请求失败: " + data.getMeta().isSuccess());
                    cancelLoading();
                }
            }

            @Override
            public void fail(String error) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, parentPaperPushId, paperId, SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                // Only GONE switches the grid to VISIBLE; any other state, INVISIBLE included,
                // switches it to GONE.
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

    /**
     * Shows the text, disables send for 1500 ms, then hides the message and enables send again;
     * the screen closes only when the text equals the sendSuccsess string resource.
     */
    private void sendResult(final String text) {
        sendSuccess_tv.setText(text);
        sendSuccess_tv.setVisibility(View.VISIBLE);
        send_tv.setEnabled(false);
        // new Handler() uses the looper of the calling thread, so this method has to be called on
        // the UI thread for the delayed view changes to run there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendSuccess_tv.setVisibility(View.GONE);
                send_tv.setEnabled(true);
                if (text.equals(getString(R.string.sendSuccsess))) {
                    finish();
                }
            }
        }, 1500);
    }
}
