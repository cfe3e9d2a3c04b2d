/*
 * Shows one homework's questions one at a time, each with its content and options, the student's
 * answer, the correct answer and the analysis. On creation two requests are started: one fetches
 * question content, options and analysis, the other the student's answers and the homework title.
 * Each successful reply calls setData, which acts only once both lists are non-empty. It then
 * marks every answer as unanswered, correct or wrong, copies the matching question data into it
 * and renders the first one. A horizontal strip and an 8-column grid share one adapter over the
 * answers list, and picking a number in either re-renders through dataChanged.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.QuestionSerialNumberAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.QuestionSerialNumberBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.QuestionStudentAnswerBean;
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

public class QuestionAnswerDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestionNo;
    /**
     * Despite its name this is a WebView: the question content and option texts are loaded into it
     * as one HTML string.
     */
    @BindView(R.id.tv_question_title)
    WebView tvQuestionTitle;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.img_my_answer)
    ImageView imgMyAnswer;
    @BindView(R.id.btn_turn_left)
    ImageView btnTurnLeft;
    @BindView(R.id.btn_turn_right)
    ImageView btnTurnRight;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.img_title_all)
    RelativeLayout imgTitleAll;

    @BindView(R.id.img_question_title)
    ImageView img_question_title;

    /**
     * Filled from the question-detail reply; each entry is matched to an answer by question number
     * in setData.
     */
    private List<QuestionSerialNumberBean.DataBean> questions = new ArrayList<>();
    /**
     * Backing list of the shared adapter; the positions passed to dataChanged index into it, and
     * setData writes correctness, content, analysis and options into these beans.
     */
    private List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> answers = new ArrayList<>();
    private QuestionSerialNumberAdapter adapter;


    private Context mContext;
    /**
     * myAnswerList is rebuilt on every tap of the answer image and handed to the picture preview.
     */
    private List<LocalMedia> selectList, myAnswerList;
    /**
     * Taken from the launching intent and sent with both requests.
     */
    private String homeworkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mContext = this;
        // Horizontal strip of question numbers, scrolled to the chosen number on each pick.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listQuestionNo.setLayoutManager(linearLayoutManager);
        adapter = new QuestionSerialNumberAdapter(mContext, answers);
        listQuestionNo.setAdapter(adapter);
        // The same adapter instance backs the 8-column grid, so setChoose and notifyDataSetChanged
        // update the strip and the grid together.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 8, GridLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(layoutManager);
        gridQuestion.setAdapter(adapter);

        bindListener();
    }

    private int currentImg;

    private void initData() {
        homeworkId = getIntent().getStringExtra("homeworkId");
        // homeworkType still holds its field default of 0 here, so a missing extra sends 0 to the
        // question-detail request.
        homeworkType = getIntent().getIntExtra("homeworkType", homeworkType);
        // Cancelled by the failure callbacks or by dataChanged once a question has been rendered.
        showLoading();

        // The replies may arrive in either order; whichever comes first finds the other list empty
        // and setData does nothing.
        getQuestionAnswerList();
        getStudentAnswerList();
    }


    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        adapter.setOnClickListener(new QuestionSerialNumberAdapter.OnClickListener() {
            @Override
            public void onClick(int currentNum, String s) {
                // The grid is collapsed after a pick only while btnMore is visible; otherwise its
                // visibility is left as it is.
                if (btnMore.getVisibility() == View.VISIBLE) {
                    gridQuestion.setVisibility(View.GONE);
                }
                listQuestionNo.smoothScrollToPosition(currentNum);
                dataChanged(currentNum);
            }
        });
    }

    private void setData() {
        // Until both replies have filled their lists this does nothing, so only the later reply
        // renders.
        if (answers.size() > 0 && questions.size() > 0) {
            for (QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean answer : answers) {
                // Rule: no text and no picture gives "0"; a score equal to the full mark gives
                // "1"; anything else gives "-1". Example: full mark 5, score 3 gives "-1".
                if (TextUtils.isEmpty(answer.getStudentAnswer())&&TextUtils.isEmpty(answer.getAnswerPicture())){
                    answer.setCurrect("0");//未答
                }else{
                    if (answer.getFullMark()==answer.getStudentScore()){
                        answer.setCurrect("1");//正确
                    }else{
                        answer.setCurrect("-1");//错误
                    }
                }
                // First question whose number equals the answer's number wins; an answer without a
                // match keeps no content, analysis or options.
                for (QuestionSerialNumberBean.DataBean data : questions) {
                    if (data.getQuestionNum() != null && data.getQuestionNum().equals(answer.getQuestionNo())) {
                        answer.setQuestionAnalysis(data.getQuestionAnalysis());
                        answer.setQuestionContent(data.getQuestionContent());
                        answer.setOptionsInfoList(data.getOptionsInfoList());
                        break;
                    }
                }
            }
            // Marks the first question's number as selected and renders answer 0; the notify
            // afterwards repaints the strip and grid with the new correctness marks.
            adapter.setChoose(questions.get(0).getQuestionNum());
            dataChanged(0);
            adapter.notifyDataSetChanged();
        }
    }

    private void dataChanged(int position) {
        showLoading();
        // position must be a valid index into answers; it comes from the adapter or is 0 from
        // setData.
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean answer = answers.get(position);

        tvQuestionTitle.setVisibility(View.VISIBLE);
        imgMyAnswer.setVisibility(View.VISIBLE);
        imgTitleAll.setVisibility(View.GONE);

        StringBuffer buffer = new StringBuffer();
        StringBuffer allAnswer = new StringBuffer();

        // buffer becomes the HTML shown in the WebView: question content, then for each option
        // entry every non-null option text A to J in order.
        buffer.append(answers.get(position).getQuestionContent());

        if (answers.get(position).getOptionsInfoList()!=null){
            for (int i=0;i<answers.get(position).getOptionsInfoList().size();i++){
                if (answers.get(position).getOptionsInfoList().get(i).getOptionInfo()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionInfo().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionA()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionA().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionB()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionB().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionC()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionC().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionD()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionD().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionE()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionE().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionF()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionF().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionG()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionG().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionH()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionH().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionI()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionI().toString());
                }

                if (answers.get(position).getOptionsInfoList().get(i).getOptionJ()!=null){
                    buffer.append(answers.get(position).getOptionsInfoList().get(i).getOptionJ().toString());
                }
                // allAnswer joins each option's correct answer; for an option whose id equals 122
                // the stored value is shown as 错误 when it is "0" and as 正确 otherwise.
                if(answers.get(position).getOptionsInfoList().get(i).getQuestionAnswer()!=null){
                    if(String.valueOf(122).equals(answers.get(position).getOptionsInfoList().get(i).getQuestionOptionsId()) ){
                        allAnswer.append("0".equals(answers.get(position).getOptionsInfoList().get(i).getQuestionAnswer()) ? "错误" : "正确");
                    }else{
                        allAnswer.append(answers.get(position).getOptionsInfoList().get(i).getQuestionAnswer().toString());
                    }
                }

            }
        }
            // Overwrites the stored "buffer" value with the HTML of the question now shown.
            SharePreferenceUtil.setValue(this,"buffer",String.valueOf(buffer));

            tvQuestionTitle.getSettings().setDefaultTextEncodingName("UTF -8") ;
            WebSettings webSettings =tvQuestionTitle.getSettings();
            // Fixes text zoom at 100 percent and allows the user to zoom.
            webSettings.setTextZoom(100);
            webSettings.setSupportZoom(true);
            //加载需要显示的网页
            tvQuestionTitle.loadDataWithBaseURL(null, String.valueOf(buffer), "text/html", "UTF-8", null);



            // A text answer is shown only when no picture was uploaded; with a picture the text
            // view is hidden.
            if (TextUtils.isEmpty(answer.getAnswerPicture())) {//我的答案为文字
                tvMyAnswer.setVisibility(View.VISIBLE);
                imgMyAnswer.setVisibility(View.GONE);
                if (TextUtils.isEmpty(answer.getStudentAnswer())) {
                    tvMyAnswer.setText("无");
                }else {
                    // For question type id 122 the answer is a comma-separated list of codes, each
                    // non-empty code shown as 错误 if "0" else 正确. Example: "0,1," gives "错误 正确".
                    if(String.valueOf(122).equals(answer.getQuestionTypeId())){
                        String[] parts = answer.getStudentAnswer().split(",");
                        StringBuilder allAnswers= new StringBuilder();
                        for (String teststr:parts) {
                            if(!TextUtils.isEmpty(teststr)){
                                allAnswers.append("0".equals(teststr) ? "错误 " : "正确 ");
                            }
                        }
                        tvMyAnswer.setText(allAnswers.toString().trim());
                    }
                    else {
                        tvMyAnswer.setText(answer.getStudentAnswer());
                    }
                }
            } else {//我的答案上传图片
                tvMyAnswer.setVisibility(View.GONE);
                // Only the first picture appears in the image view; all pictures and annotations
                // are collected for the preview on tap.
                String[] pics = answer.getAnswerPicture().split(",");
                String[] ss = null;
                if (answer.getAnnotation() != null) {
                    ss = answer.getAnnotation().split(",");
                }

                // A screen left before the reply loads no picture: Glide refuses a destroyed activity.
                if (pics.length > 0 && !isDestroyed()) {
                    Glide.with(mContext).load(pics[0])
                            .apply(new RequestOptions().placeholder(R.drawable.wei_zhan).error(R.drawable.wei_zhan))
                            .into(imgMyAnswer);

                    // Copied into an effectively final local so the click listener below can
                    // capture it.
                    String[] finalSs = ss;
                    imgMyAnswer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Reused across taps and cleared first, so repeated taps do not stack
                            // duplicate entries.
                            if (myAnswerList == null) {
                                myAnswerList = new ArrayList<>();
                            } else {
                                myAnswerList.clear();
                            }

                            // Answer pictures come first, then annotation pictures, blank entries
                            // skipped. Example: pictures "a,b" and annotation "c" give a preview
                            // of three.
                            for (int i = 0; i < pics.length; i++) {
                                String s1 = pics[i];
                                LocalMedia media = new LocalMedia();
                                media.setPath(s1);
                                if (!TextUtils.isEmpty(s1.trim())) {
                                    myAnswerList.add(media);
                                }
                            }

                            if (finalSs != null && finalSs.length > 0) {
                                for (String s1 : finalSs) {
                                    if (!TextUtils.isEmpty(s1.trim())) {
                                        LocalMedia media = new LocalMedia();
                                        media.setPath(s1);
                                        myAnswerList.add(media);
                                    }
                                }
                            }


                            // Opens the preview at index 0, the first answer picture.
                            PictureSelector.create(QuestionAnswerDetailActivity.this).externalPicturePreview(0, myAnswerList);

                        }
                    });
                }
            }



            // "无" when no option carried an answer; otherwise the joined text is parsed as HTML,
            // with images loaded into tvAnswer by URLImageParser.
            if (TextUtils.isEmpty(String.valueOf(allAnswer))) {
                tvAnswer.setText("无");
            } else {
                URLImageParser p = new URLImageParser(tvAnswer);
                Spanned htmlSpan = Html.fromHtml(String.valueOf(allAnswer), p, null);
                tvAnswer.setText(htmlSpan);
            }

            // The analysis copied in by setData is rendered the same way, or "无" when empty.
            if (TextUtils.isEmpty(answer.getQuestionAnalysis())) {
                tvAnalysis.setText("无");
            } else {
                URLImageParser p = new URLImageParser(tvAnalysis);
                Spanned htmlSpan = Html.fromHtml(answers.get(position).getQuestionAnalysis(), p, null);
                tvAnalysis.setText(htmlSpan);
            }
            // Every question, with or without options, ends the loading shown at the top.
            cancelLoading();
    }

    /**
     * Read from the intent, default 0, and passed to the question-detail request.
     */
    private int homeworkType;


    private void getQuestionAnswerList() {
        new HttpImpl().getQuestionDetail(new HttpInterface() {
            @Override
            public void success(String data) {
                // Questions are appended, not replaced, so the list is filled only once per
                // screen.
                QuestionSerialNumberBean bean = new Gson().fromJson(data, QuestionSerialNumberBean.class);
                if (bean.getMeta().isSuccess()) {
                    questions.addAll(bean.getData());
                } else {
                    // The toast shows the success flag, which is false on this branch.
                    ToastUtils.showSingleToast("接口请求失败:" + bean.getMeta().isSuccess());
                }
                // Called on either branch; the guard in setData decides whether anything renders.
                setData();
            }

            @Override
            public void fail(String msg) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, homeworkId, homeworkType);
    }


    private void getStudentAnswerList() {
        new HttpImpl().getQuestionStudentAnswer(new HttpInterface() {
            @Override
            public void success(String data) {
                QuestionStudentAnswerBean bean = new Gson().fromJson(data, QuestionStudentAnswerBean.class);
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() != null) {
                        // The screen title comes from this reply, not from the question-detail
                        // one.
                        tvHeaderCenter.setText(bean.getData().getHomeworkTitle());
                        answers.addAll(bean.getData().getHomeworkDetailItemList());
                    }else{
                        // With no data the answers list stays empty, so the setData call below
                        // renders nothing and loading must end here.
                        cancelLoading();
                    }
                    setData();
                } else {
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
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), homeworkId);
    }


    @Override
    public void onClick(View v) {
        // bindListener registers this handler on the header's left area and on btnMore; the left
        // area closes the screen, while btnMore and the other image ids each toggle the question
        // grid between shown and gone.
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;

            case R.id.img_analysis:
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;

            case R.id.img_my_answer:
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;

            case R.id.img_answer:
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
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
