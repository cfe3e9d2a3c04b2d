/*
 * Shows the test report for one homework, one question at a time, with the student's answer, the
 * correct answer, the question text and its analysis. onCreate sets up a single adapter on a
 * horizontal number strip and an 8-column grid, then starts getTaskDetail. On success that request
 * chains into getQuestionAnswer, and every request outcome ends in setUI(), which closes the
 * loading dialog and shows the first question. The list field is the shared state: the first
 * request fills it, the second enriches its items in place, and adapter clicks index into it.
 * homeworkType decides how the answer reply is parsed and whether the picture pager is shown.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.adapter.home.testReport.TestDetailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestQuestionAnswerCardResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestQuestionAnswerResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 练测报告-测试报告
 */

public class TestDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestionNo;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.img_my_answer)
    ImageView imgMyAnswer;
    @BindView(R.id.tv_correct_answer)
    TextView tvCorrectAnswer;
    @BindView(R.id.img_correct_answer)
    ImageView imgCorrectAnswer;
    @BindView(R.id.tv_parsing)
    TextView tvParsing;
    @BindView(R.id.img_parsing)
    ImageView imgParsing;
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;
    @BindView(R.id.sv_test)
    ScrollView svTest;
    @BindView(R.id.fl_questions)
    FrameLayout flQuestions;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;

    private Context mContext;
    private HttpImpl http;
    /**
     * Questions in display order, null until the detail request yields data; the adapter only
     * receives it through setData in setUI(), so click positions always index a loaded list.
     */
    public ArrayList<TestDetailBean> list;
    /**
     * One adapter instance backs both the strip and the grid, so data and the chosen question stay
     * the same in both views.
     */
    private TestDetailAdapter adapter;
    /**
     * Picture paths for a paper-type homework (homeworkType 0), split from one comma-separated
     * string; stays null for other types or when the reply lacks them.
     */
    private ArrayList<String> questions;
    RequestOptions options;

    private String homeworkId;
    /**
     * Read from the intent with default 0; 0 selects the paper layout and answer-card parsing, any
     * other value selects per-question exercise parsing and merging.
     */
    private int homeworkType;

    /**
     * initView must run before initData, because the request callbacks use the dialog and adapter
     * that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mContext = this;

        tvHeaderCenter.setText("作业原题");

        // dialog and gson are inherited from BaseActivity; the dialog stays up until setUI()
        // cancels it, which every request outcome reaches.
        dialog = new LoadingDialog(this, "加载中", true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listQuestionNo.setLayoutManager(manager);
        // list is still null at this point; the loaded data arrives later through adapter.setData.
        adapter = new TestDetailAdapter(mContext, list);
        listQuestionNo.setAdapter(adapter);

        // Same adapter as the strip, laid out 8 numbers per row for the expandable overview
        // toggled by btn_more.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 8, GridLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        gridQuestion.setAdapter(adapter);

        bindListener();
    }

    private void initData() {
        homeworkId = getIntent().getStringExtra("homeworkId");
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        http = new HttpImpl();
        getTaskDetail();
    }

    /**
     * First of two chained requests: success stores homeworkDetailItemList and always moves on to
     * getQuestionAnswer, even when parsing gave no data; fail and netError skip the answer request
     * and render at once, which with a null list only closes the dialog.
     */
    private void getTaskDetail() {
        http.getHomeworkDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                // A reply without data leaves list unchanged, so it is still null on a first load.
                TestDetailResultBean resultBean = gson.fromJson(response, TestDetailResultBean.class);
                if (resultBean != null && resultBean.data != null) {
                    list = resultBean.data.homeworkDetailItemList;
                }
                getQuestionAnswer();
            }

            @Override
            public void fail(String msg) {
                setUI();
            }

            @Override
            public void netError() {
                setUI();
            }
        }, homeworkId);
    }

    /**
     * Second request, keyed by homework id and type; it relies on list already being set by
     * getTaskDetail, because the non-paper branch merges its reply into those items.
     */
    private void getQuestionAnswer() {
        http.getQuestionAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                if (homeworkType == 0) {
                    TestQuestionAnswerCardResultBean resultBean = gson.fromJson(response, TestQuestionAnswerCardResultBean.class);
                    if (resultBean != null && resultBean.data != null && resultBean.data.questions != null) {
                        // String.split drops trailing empty strings, so "a.png,b.png," yields the
                        // two paths a.png and b.png.
                        String[] list = resultBean.data.questions.split(",");
                        questions = new ArrayList<String>();
                        for (String path : list) {
                            questions.add(path);
                        }
                    }
                } else {
                    TestQuestionAnswerResultBean resultBean = gson.fromJson(response, TestQuestionAnswerResultBean.class);
                    if (resultBean != null && resultBean.data != null) {
                        // The nested loop matches reply entries to list items by question number;
                        // matching items are changed in place, so the adapter's list reflects the
                        // merge without a copy.
                        if (list != null && !list.isEmpty()) {
                            for (TestDetailBean bean : resultBean.data) {
                                for (TestDetailBean item : list) {
                                    if (item.questionNo == bean.questionNum) {
                                        String rightAnswer = "";
                                        if (bean.homeworkExerciseInfo != null) {
                                            // The item's text is replaced by the reply's stem,
                                            // then each sub-exercise's content is appended to it
                                            // in order.
                                            item.questionContent = bean.questionContent;
                                            for (TestDetailBean.HomeworkExerciseInfoBean info : bean.homeworkExerciseInfo) {
                                                item.questionContent = item.questionContent + info.getQuestionContent();
                                                // For a true/false question whose sub-answers are
                                                // "0", "1" and "", rightAnswer becomes "错误 正确  ":
                                                // "0" maps to 错误, any other non-empty value maps to
                                                // 正确, and an empty answer keeps its slot as one
                                                // space.
                                                if (TextUtils.isEmpty(info.questionAnswer)) {
                                                    rightAnswer = rightAnswer + " ";
                                                } else {
                                                    if (bean.questionCode == 122 || bean.questionCode == 52) {//判断题
                                                        rightAnswer = rightAnswer + ("0".equals(info.questionAnswer) ? "错误 " : "正确 ");
                                                    } else {
                                                        rightAnswer = rightAnswer + info.questionAnswer + " ";
                                                    }
                                                }
                                            }
                                        }
                                        // When the entry has no homeworkExerciseInfo, rightAnswer
                                        // stays empty and the item keeps the answer it came with.
                                        if (!StringUtil.isEmpty(rightAnswer)) {
                                            item.rightAnswer = rightAnswer;
                                        }
                                        // Analysis is overwritten on every match, even when the
                                        // reply's value is null.
                                        item.questionAnalysis = bean.questionAnalysis;
                                    }
                                }
                            }
                        }
                    }
                }
                setUI();
            }

            @Override
            public void fail(String msg) {
                setUI();
            }

            @Override
            public void netError() {
                setUI();
            }
        }, homeworkId, homeworkType);
    }

    /**
     * Closes the dialog, then only when list has items marks the first question as chosen, gives
     * the list to the adapter and renders that first question.
     */
    private void setUI() {
        dialog.cancelDialog();

        if (list != null && !list.isEmpty()) {
            adapter.setChoose(list.get(0).questionNo);
            adapter.setData(list);
            setUI(list.get(0));
        }
    }

    /**
     * Renders one question; it runs for the first item after loading and again on each adapter
     * click, so every block sets its own visibility because the views are reused between
     * questions.
     */
    private void setUI(TestDetailBean bean) {
        if (homeworkType == 0) {//试卷
            flQuestions.setVisibility(View.VISIBLE);
            llParsing.setVisibility(View.VISIBLE);
            // A new pager adapter over the same questions list is set on every call.
            vpPager.setAdapter(new SecretPagerPictureAdapter(this, getActivity(), questions, true));
        } else {
            llParsing.setVisibility(View.VISIBLE);
            flQuestions.setVisibility(View.GONE);
        }
        // Scrolls back to the top so a newly chosen question starts at its beginning.
        svTest.fullScroll(ScrollView.FOCUS_UP);

        //我的答案
        //1.图片答案
        //2.文字答案
        if (StringUtil.isEmpty(bean.answerPicture)) {
            // With no answer picture the text answer is shown, or "无" when there is none.
            if (StringUtil.isEmpty(bean.studentAnswer)) {
                tvMyAnswer.setText("无");
                tvMyAnswer.setVisibility(View.VISIBLE);
                imgMyAnswer.setVisibility(View.GONE);
            } else {
                // questionTypeId is a string here, so the two true/false codes are compared as
                // text; a stored answer "0,1" is shown as "错误 正确 ".
                if (String.valueOf(122).equals(bean.questionTypeId) || String.valueOf(52).equals(bean.questionTypeId)) {//判断题
                    String[] strs = bean.studentAnswer.split(",");
                    StringBuilder sb = new StringBuilder();
                    for (String s : strs) {
                        if (!TextUtils.isEmpty(s)) {
                            sb.append("0".equals(s) ? "错误 " : "正确 ");
                        }
                    }
                    tvMyAnswer.setText(sb);
                    tvMyAnswer.setVisibility(View.VISIBLE);
                    imgMyAnswer.setVisibility(View.GONE);
                } else {
                    tvMyAnswer.setText(bean.studentAnswer);
                    tvMyAnswer.setVisibility(View.VISIBLE);
                    imgMyAnswer.setVisibility(View.GONE);
                }
            }
        } else {
            tvMyAnswer.setVisibility(View.GONE);
            if (bean.answerPicture == null) {
                imgMyAnswer.setVisibility(View.GONE);
                return;
            }
            // answerPicture and annotation are comma-separated URL lists; only the first answer
            // picture is shown inline.
            String[] pics = bean.answerPicture.split(",");
            String[] picsAnnotation = null;
            if (bean.annotation != null) {
                picsAnnotation = bean.annotation.split(",");
            }
            // Copied into a final local so the click listener below can capture it.
            final String[] annotationPics = picsAnnotation;
            // A screen left before the reply loads no picture: Glide refuses a destroyed activity.
            if (pics != null && pics.length > 0 && !isDestroyed()) {
                Glide.with(this).load(pics[0])
                        .apply(new RequestOptions().placeholder(R.drawable.wei_zhan).error(R.drawable.wei_zhan))
                        .into(imgMyAnswer);
                imgMyAnswer.setVisibility(View.VISIBLE);
                imgMyAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping builds the preview list from all non-empty answer pictures
                        // first, then the annotation pictures. For example, answerPicture "a,b"
                        // with annotation "c" previews a, b, c in that order. This only happens
                        // when isFastClick() returns true.
                        if (isFastClick()) {
                            List<LocalMedia> selectList = new ArrayList<>();
                            for (String imgUrl : pics) {
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(imgUrl);
                                    selectList.add(localMedia);
                                }
                            }
                            if (annotationPics != null && annotationPics.length > 0) {
                                for (String imgUrl : annotationPics) {
                                    if (!TextUtils.isEmpty(imgUrl)) {
                                        LocalMedia localMedia = new LocalMedia();
                                        localMedia.setPath(imgUrl);
                                        selectList.add(localMedia);
                                    }
                                }
                            }
                            // The preview opens at index 0, the same picture shown as the
                            // thumbnail.
                            PictureSelector.create(getActivity()).externalPicturePreview(0, selectList);
                        }
                    }
                });
            } else {
                imgMyAnswer.setVisibility(View.GONE);
            }
        }

        //正确答案
        URLImageParser imageGetter = new URLImageParser(tvCorrectAnswer);
        // For non-paper homework, getQuestionAnswer already turned true/false answers into labels,
        // so the conversion here runs only for homeworkType 0; every other answer is rendered as
        // HTML.
        if (StringUtil.isEmpty(bean.rightAnswer)) {
            tvCorrectAnswer.setText("无");
            tvCorrectAnswer.setVisibility(View.VISIBLE);
            imgCorrectAnswer.setVisibility(View.GONE);
        } else {
            if (homeworkType == 0 && (String.valueOf(122).equals(bean.questionTypeId) || String.valueOf(52).equals(bean.questionTypeId))) {//判断题
                String[] strs = bean.rightAnswer.split(",");
                StringBuilder sb = new StringBuilder();
                for (String s : strs) {
                    if (!TextUtils.isEmpty(s)) {
                        sb.append("0".equals(s) ? "错误 " : "正确 ");
                    }
                }
                tvCorrectAnswer.setText(sb);
                tvCorrectAnswer.setVisibility(View.VISIBLE);
                imgCorrectAnswer.setVisibility(View.GONE);
            } else {
                // URLImageParser is passed as the image getter, so any img tags in the HTML are
                // resolved through it for this TextView.
                tvCorrectAnswer.setText(Html.fromHtml(bean.rightAnswer, imageGetter, null));
                tvCorrectAnswer.setVisibility(View.VISIBLE);
                imgCorrectAnswer.setVisibility(View.GONE);
            }
        }

        //题目内容
        URLImageParser titleGetter = new URLImageParser(tvQuestionTitle);
        // Question text is HTML; the title is hidden when it is empty.
        if (!StringUtil.isEmpty(bean.questionContent)) {
            tvQuestionTitle.setText(Html.fromHtml(bean.questionContent, titleGetter, null));
            tvQuestionTitle.setVisibility(View.VISIBLE);
        } else {
            tvQuestionTitle.setVisibility(View.GONE);
        }

        //题目解析
        URLImageParser parsingGetter = new URLImageParser(tvParsing);
        // The analysis view keeps its visibility in both branches; an empty analysis only shows
        // "无".
        if (!StringUtil.isEmpty(bean.questionAnalysis)) {
            tvParsing.setText(Html.fromHtml(bean.questionAnalysis, parsingGetter, null));
            tvParsing.setVisibility(View.VISIBLE);
        } else {
            tvParsing.setText("无");
        }
    }

    /**
     * The header back area and the more button go to onClick(View); the adapter callback reports
     * the tapped position in list.
     */
    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        adapter.setOnClickListener(new TestDetailAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // While the more button is visible, picking a question hides the grid; the strip
                // then scrolls so the chosen number stays in view.
                if (btnMore.getVisibility() == View.VISIBLE) {
                    gridQuestion.setVisibility(View.GONE);
                }
                listQuestionNo.scrollToPosition(position);
                setUI(list.get(position));
            }
        });
    }

    /**
     * Back finishes the screen; the more button toggles the question grid between shown and gone.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_more:
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
        }
    }
}
