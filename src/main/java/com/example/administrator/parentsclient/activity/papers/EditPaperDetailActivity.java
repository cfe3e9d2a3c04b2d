/*
 * Shows the detail of a generated paper and lets the user send it. On create it binds the views,
 * reads a subject id and a list of SelfDetection from the intent, and requests the question data.
 * A successful load filters and numbers the questions and fills two lists that share one adapter.
 * It then renders the chosen question in the WebView and text views; a failed load shows a retry
 * panel instead. The send button posts the title, the flagged question ids and their total points,
 * shows the result for a second and closes on success. The questions, paperTitle and subjiceId set
 * by the load are read later by the send handler, so sending relies on a completed load.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.papers.PaperDetailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.SelfDetection;
import com.example.administrator.parentsclient.bean.papers.PrepareDetailResultBean;
import com.example.administrator.parentsclient.bean.papers.SendPaperBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so one onClick, dispatched by view id, handles the header back
 * area, the grid toggle, the three image previews, the retry text and the send button.
 */
public class EditPaperDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.title_intro_tv)
    TextView title_intro_tv;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestionNo;
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;
    /**
     * Although its id names a text view, it is bound as a WebView; initLetters loads the chosen
     * question's stem and options into it as HTML.
     */
    @BindView(R.id.tv_question_title)
    WebView wbQuestionTitle;
    @BindView(R.id.img_answer)
    ImageView imgMyAnswer;
    @BindView(R.id.tv_answer)
    TextView tvMyAnswer;
    @BindView(R.id.img_analysis)
    ImageView imgCorrectAnswer;
    /**
     * Shows the chosen question's points rather than an answer; initLetters writes the point value
     * followed by the 分 suffix.
     */
    @BindView(R.id.tv_my_answer)
    TextView tvParsing;
    @BindView(R.id.img_my_answer)
    ImageView imgParsing;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.scroll_sl)
    ScrollView scrollSl;
    @BindView(R.id.send_tv)
    TextView send_tv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    @BindView(R.id.sendSuccess_tv)
    TextView sendSuccess_tv;
    private PaperDetailAdapter adapter;
    private Context mContext;
    private LinearLayoutManager manager;
    /**
     * Questions from the last successful load, minus those with null content. The same list object
     * is handed to the adapter and read by initLetters and the send handler.
     */
    private List<PrepareDetailResultBean.DataBean> questions;
    private List<SelfDetection> list;
    /**
     * Preview entries built from the same paths as the three images, in the same order.
     */
    private List<LocalMedia> selectList;
    private int subjiceId;
    String[] strings = {"http://img5q.duitang.com/uploads/item/201407/27/20140727021026_vEGux.jpeg",
            "http://img3.imgtn.bdimg.com/it/u=3333271739,1657073186&fm=27&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=1344376170,2856975390&fm=27&gp=0.jpg"
    };
    /**
     * Starts empty and is replaced by the first question's title, bracketed when long enough, on a
     * successful load. The send request uses whatever value it holds when tapped.
     */
    private String paperTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperdetail);
        // Binding must come before initView and initData, since both write to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mContext = this;
        tvheaderCenter.setText(getString(R.string.startpaperdetail));


        // The images load from strings by index: 0 to my answer, 1 to correct answer and 2 to
        // parsing. selectList below is built from the same array, so preview order matches.
        Glide.with(this).load(strings[0]).into(imgMyAnswer);
        Glide.with(this).load(strings[1]).into(imgCorrectAnswer);
        Glide.with(this).load(strings[2]).into(imgParsing);

        selectList = new ArrayList<>();
        for (String str : strings) {
            LocalMedia mediaType = new LocalMedia();
            mediaType.setPath(str);
            selectList.add(mediaType);
        }

    }

    private void initData() {
        // Defaults to 0 when the extra is absent; the value goes into the load request and, as
        // text, into the send request.
        subjiceId = getIntent().getIntExtra("subjectId", 0);
        // The extra is cast without a check and passed unchanged to the load request; a missing
        // extra gives null.
        list = (List<SelfDetection>) getIntent().getSerializableExtra("list");
        refeshData();
    }


    private void refeshData() {
        showLoading();
        // Loading is shown first, and each callback path ends in badNetwork, which cancels it. The
        // school id from the stored login info is parsed with Integer.parseInt, so a value that is
        // not a decimal integer throws NumberFormatException before the request is sent.
        new HttpImpl().getDetailKnowledge(new HttpInterface() {
            @Override
            public void success(String result) {
                PrepareDetailResultBean pingceBean = new Gson().fromJson(result, PrepareDetailResultBean.class);
                // A null or empty data list goes to the else branch, which shows the empty panel
                // instead of questions.
                if (pingceBean.getData() != null && pingceBean.getData().size() > 0) {
                    manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    paperTitle = pingceBean.getData().get(0).getPaperTitle();
                    // Titles that are null or shorter than 6 characters are kept unchanged.
                    if (paperTitle != null && paperTitle.length() >= 6) {
                    StringBuffer stringBuffer = new StringBuffer(paperTitle);
                    // The title is at least 6 characters here, so the inserts fit. For example,
                    // "ABCDEFGH" becomes "ABCD（EFGH" here.
                    stringBuffer.insert(4, "（");
                    StringBuffer stringBuffer2 = new StringBuffer(stringBuffer.toString());
                    // The index counts the bracket inserted above, so the text has at least 7
                    // characters by now. "ABCD（EFGH" becomes "ABCD（EF）GH".
                    stringBuffer2.insert(7, "）");
                    paperTitle  =  stringBuffer2.toString();
                    }
                    listQuestionNo.setLayoutManager(manager);
                    // One adapter instance backs both the horizontal number strip and the 8-column
                    // grid, so setChoose and notifyDataSetChanged update both.
                    adapter = new PaperDetailAdapter(mContext);
                    listQuestionNo.setAdapter(adapter);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 8, GridLayoutManager.VERTICAL, false);
                    gridQuestion.setLayoutManager(gridLayoutManager);
                    gridQuestion.setAdapter(adapter);

                    // Listeners are bound here and again inside badNetwork. A view keeps only its
                    // latest OnClickListener, so binding twice does not stack handlers.
                    bindListener();
                    /**
                     * 去除当前题为null的试题
                     */
                    questions = pingceBean.getData();
                    // Null-content entries are collected first and removed afterwards, because
                    // removing from questions inside the for-each would throw
                    // ConcurrentModificationException. questions is the response's own list, so it
                    // is changed in place.
                    List<PrepareDetailResultBean.DataBean> tempList = new ArrayList<PrepareDetailResultBean.DataBean>();
                    for (PrepareDetailResultBean.DataBean bean : questions) {
                        if (bean.getQuestionContent() == null) {
                            tempList.add(bean);
                        }
                    }
                    questions.removeAll(tempList);
                    /**
                     * 处理试题数量
                     */
                    for (int i = 0; i < questions.size(); i++) {
                        questions.get(i).setQuestionNum((i + 1) + "");
                    }
                    adapter.setData(questions);
                    // Preselects the first question so the strip highlight matches the
                    // initLetters(0) call below.
                    adapter.setChoose(0);
                    adapter.notifyDataSetChanged();
                    adapter.setOnClickListener(new PaperDetailAdapter.OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            // Choosing a number while btnMore is visible collapses the expanded
                            // grid before the strip scrolls to the choice.
                            if (btnMore.getVisibility() == View.VISIBLE) {
                                gridQuestion.setVisibility(View.GONE);
                            }

                            listQuestionNo.smoothScrollToPosition(position);
                            initLetters(position);
                        }
                    });
                    // badNetwork(false) makes the send button visible. The lines after it override
                    // that, hiding send and showing the empty panel when filtering left no
                    // questions.
                    badNetwork(false);
                    if (questions.size() > 0) {
                        initLetters(0);
                        send_tv.setVisibility(View.VISIBLE);
                        noneLl.setVisibility(View.GONE);
                    } else {
                        send_tv.setVisibility(View.GONE);
                        noneLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Same order as above: badNetwork first, then the empty-state visibility that
                    // overrides its send button.
                    badNetwork(false);
                    send_tv.setVisibility(View.GONE);
                    noneLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String errorMsg) {

                // Both failure callbacks hide the content and send button and show the retry
                // panel, whose refresh_tv reruns refeshData.
                badNetwork(true);

            }

            @Override
            public void netError() {
                badNetwork(true);

            }
        }, subjiceId, list, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), "1", Integer.parseInt(SharePreferenceUtil.getLoginInfo().getSchoolId()));
    }

    /**
     * Every listener points back to this activity's onClick.
     */
    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        send_tv.setOnClickListener(this);
        imgMyAnswer.setOnClickListener(this);
        imgCorrectAnswer.setOnClickListener(this);
        imgParsing.setOnClickListener(this);
        refreshTv.setOnClickListener(this);
    }

    /**
     * Builds two HTML strings for the question at postion. The first is the stem, then for each
     * entry in getOptionsInfoWithBLOBs its option info and any non-null options A to J, in that
     * order. The second joins the entries' answers. postion must be a valid index into questions.
     */
    private void initLetters(int postion) {
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer2 = new StringBuffer();
        // A null content would be appended as the text "null", but loaded questions with null
        // content were already removed.
        stringBuffer.append(questions.get(postion).getQuestionContent());
        if (questions.get(postion).getOptionsInfoWithBLOBs() != null) {
            for (int i = 0; i < questions.get(postion).getOptionsInfoWithBLOBs().size(); i++) {
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionInfo() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionInfo().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionA() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionA().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionB() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionB().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionC() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionC().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionD() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionD().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionE() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionE().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionF() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionF().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionG() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionG().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionH() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionH().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionI() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionI().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionJ() != null) {
                    stringBuffer.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getOptionJ().toString());
                }
                if (questions.get(postion).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() != null) {
                    stringBuffer2.append(questions.get(postion).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer().toString());
                }
            }
        }

        wbQuestionTitle.getSettings().setDefaultTextEncodingName("UTF -8");
        WebSettings webSettings = wbQuestionTitle.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        // Renders stem and options as one HTML page in the WebView, replacing the previous
        // question's page.
        wbQuestionTitle.loadDataWithBaseURL("about:blank", String.valueOf(stringBuffer),
                "text/html; charset=UTF-8", "utf-8", null);

        // The answer string is empty when the option list is null or no entry has an answer; "无"
        // is shown instead.
        if (TextUtils.isEmpty(String.valueOf(stringBuffer2))) {
            tvMyAnswer.setText("无");
        } else {

            // Html.fromHtml uses the parser as its ImageGetter for img tags in the answer HTML.
            URLImageParser imageGetter = new URLImageParser(tvMyAnswer);
            tvMyAnswer.setText(Html.fromHtml(String.valueOf(stringBuffer2), imageGetter, null));
        }
        // The analysis follows the same rule: null or empty shows "无", otherwise it is parsed as
        // HTML with its own image getter.
        if (TextUtils.isEmpty(questions.get(postion).getQuestionAnalysis())) {

            tvAnalysis.setText("无");
        } else {
            URLImageParser imageGetter2 = new URLImageParser(tvAnalysis);
            tvAnalysis.setText(Html.fromHtml(questions.get(postion).getQuestionAnalysis(), imageGetter2, null));
        }
        tvParsing.setText(questions.get(postion).getQuestionPoint() + "分");

    }

    /**
     * Switches between the content (scroll view plus send button) and the retry panel, then
     * rebinds listeners and cancels loading. Binding here lets refresh_tv work after a failure,
     * when the success path never ran.
     */
    private void badNetwork(boolean b) {
        if (b) {
            refreshLl.setVisibility(View.VISIBLE);
            send_tv.setVisibility(View.GONE);
            scrollSl.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            send_tv.setVisibility(View.VISIBLE);
            scrollSl.setVisibility(View.VISIBLE);
        }
        bindListener();
        cancelLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                // Any state other than GONE, such as VISIBLE, hides the grid on the next tap.
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
            case R.id.img_analysis:
                // All three image ids open the same preview at index 0, so the first image shows
                // first whichever one was tapped.
                PictureSelector.create(EditPaperDetailActivity.this).externalPicturePreview(0, selectList);

                break;
            case R.id.img_my_answer:
                PictureSelector.create(EditPaperDetailActivity.this).externalPicturePreview(0, selectList);
                break;
            case R.id.img_answer:
                PictureSelector.create(EditPaperDetailActivity.this).externalPicturePreview(0, selectList);
                break;
            case R.id.refresh_tv:
                // Retries the whole load, which rebuilds the adapter and resets the choice to the
                // first question.
                refeshData();
                break;
            case R.id.send_tv:
                // The uid header comes from stored preferences; the body is built from the
                // currently loaded questions.
                showLoading();
                Map<String, String> headers = new HashMap<>();
                headers.put("uid", SharePreferenceUtil.getUid());
                List<SendPaperBean.TestAssemblyInfoListBean> ids = new ArrayList<>();
                int fullMarks = 0;

                // Only questions whose use flag equals "1" are sent, and getUseFlag must not be
                // null. Flags "1", "0", "1" with points 5, 10, 5 give fullMarks 10, sent as "10".
                for (PrepareDetailResultBean.DataBean bean : questions) {
                    if (bean.getUseFlag().equals("1")) {
                        ids.add(new SendPaperBean.TestAssemblyInfoListBean(bean.getQuestionBankId(), bean.getQuestionPoint() + ""));
                        fullMarks += bean.getQuestionPoint();
                    }
                }
                // Success and both failures go through sendResult, which clears the loading
                // indicator.
                new HttpImpl().sendPaper(paperTitle, SharePreferenceUtil.getLoginInfo().getSchoolId(), SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), subjiceId + "", fullMarks + "", ids, "1", headers, new HttpInterface() {
                    @Override
                    public void success(String result) {
                        sendResult(getString(R.string.sendSuccsess));
                    }

                    @Override
                    public void fail(String errorMsg) {
                        sendResult(getString(R.string.sendFail));
                    }

                    @Override
                    public void netError() {
                        sendResult(getString(R.string.sendFail));
                    }
                });
                break;
            case R.id.ll_header_left:
                // Closes this screen without sending.
                finish();

                break;
        }
    }

    /**
     * Shows the result text for 1000 ms with send disabled, which blocks repeat sends in that
     * window, then hides the text and enables send again.
     */
    private void sendResult(String text) {
        cancelLoading();
        sendSuccess_tv.setText(text);
        sendSuccess_tv.setVisibility(View.VISIBLE);
        send_tv.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendSuccess_tv.setVisibility(View.GONE);
                send_tv.setEnabled(true);
                // Success is recognised by comparing the passed text with the success string. On
                // success, LosePointsActivity's static instance is finished if set, and then this
                // activity.
                if (text.equals(getString(R.string.sendSuccsess))) {
                    if (LosePointsActivity.instance != null) {
                        LosePointsActivity.instance.finish();
                    }
                    finish();
                }
            }
        }, 1000);
    }
}
