/*
 * Shows the details of a finished paper: the push, start and end times, the time taken, the score,
 * and each question's text, the student's answer, the right answer and the analysis. onCreate
 * binds the views, wires up the lists, then requests the detail using the push id and paper id
 * from the intent. A successful reply fills the shared questions list and renders index 0 through
 * dataChanged. After that, a tap on any question number runs dataChanged again for that index. A
 * single adapter backs both the horizontal number strip and the eight-column grid, which the more
 * button shows and hides.
 */
package com.example.administrator.parentsclient.activity.papers;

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
import com.example.administrator.parentsclient.adapter.papers.PagerQuestionSerialNumberAdapter;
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

/**
 * 试卷已完成的详情
 */
public class PaperHaveDoneDetailActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.iv_header_left)
  ImageView ivheaderLeft;
  @BindView(R.id.tv_header_left)
  TextView tvHeaderLeft;
  @BindView(R.id.ll_header_left)
  LinearLayout llheaderLeft;
  @BindView(R.id.tv_header_center)
  TextView tvheaderCenter;
  @BindView(R.id.btn_more)
  ImageView btnMore;
  @BindView(R.id.ll_header_right)
  LinearLayout llHeaderRight;
  @BindView(R.id.list_question_no)
  RecyclerView listQuestionNo;
  @BindView(R.id.grid_question)
  RecyclerView gridQuestion;
  @BindView(R.id.tv_question_title)
  WebView wbQuestionTitle;
  @BindView(R.id.tv_my_answer)
  TextView tvMyAnswer;
  @BindView(R.id.tv_answer)
  TextView tvAnswer;
  @BindView(R.id.tv_analysis)
  TextView tvAnalysis;
  @BindView(R.id.startTime_tv)
  TextView startTimeTv;
  @BindView(R.id.endTime_tv)
  TextView endTimeTv;
  @BindView(R.id.answerTime_tv)
  TextView answerTimeTv;
  @BindView(R.id.score_tv)
  TextView scoreTv;
  @BindView(R.id.img_answer)
  ImageView imgAnswer;
  @BindView(R.id.title_intro_tv)
  TextView titleIntroTv;
  @BindView(R.id.img_my_answer)
  ImageView imgMyAnswer;
  @BindView(R.id.img_analysis)
  ImageView imgAnalysis;
  @BindView(R.id.sendTime_tv)
  TextView sendTimeTv;
  @BindView(R.id.sendTimeInfo_tv)
  TextView sendTimeInfoTv;
  @BindView(R.id.startTimeInfo_tv)
  TextView startTimeInfoTv;
  @BindView(R.id.endTimeInfo_tv)
  TextView endTimeInfoTv;
  @BindView(R.id.answerTimeInfo_tv)
  TextView answerTimeInfoTv;
  @BindView(R.id.scoreInfo_tv)
  TextView scoreInfoTv;


  /**
   * The one adapter set on both listQuestionNo and gridQuestion, so both show the same question
   * numbers and report taps through one listener.
   */
  private PagerQuestionSerialNumberAdapter adapter;
  /**
   * Filled in place with addAll and never reassigned, so the instance handed to the adapter in
   * initView is the one that receives the reply's questions.
   */
  private List<ParentPagerDetailBean.DataBean.DetailInfoBean> questions = new ArrayList<>();
  private Context mContext;
  /**
   * Built fresh on each tap of the student-answer image and then passed to the picture preview.
   */
  private List<LocalMedia> selectList;
  /**
   * Holds the answer image URLs of the question now shown, up to five per sub-question;
   * dataChanged clears and refills it.
   */
  private List<String> answerImages = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_paper_have_done_detail);
    // Binding has to come before initView and initData, because both read the bound view fields.
    ButterKnife.bind(this);
    initView();
    initData();
  }

  private void initView() {
    mContext = this;
    tvheaderCenter.setText(getIntent().getStringExtra("paperTitle"));
    // The number strip scrolls sideways, one row of question numbers.
    LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
    listQuestionNo.setLayoutManager(manager);
    adapter = new PagerQuestionSerialNumberAdapter(mContext, questions);
    listQuestionNo.setAdapter(adapter);
    // The same numbers laid out eight per row, for example 20 questions give rows of 8, 8 and 4.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 8, GridLayoutManager.VERTICAL, false);
    gridQuestion.setLayoutManager(gridLayoutManager);
    gridQuestion.setAdapter(adapter);
    bindListener();

  }

  private void initData() {
    String parentPaperPushId = getIntent().getStringExtra("parentPaperPushId");
    String paperId = getIntent().getStringExtra("paperId");
    getParentPagerDetail(parentPaperPushId, paperId);

  }

  /**
   * The student-answer image starts out routed to onClick, but dataChanged replaces that handler
   * whenever the shown question has answer images.
   */
  private void bindListener() {
    llheaderLeft.setOnClickListener(this);
    btnMore.setOnClickListener(this);
    imgMyAnswer.setOnClickListener(this);
    adapter.setOnClickListener(new PagerQuestionSerialNumberAdapter.OnClickListener() {
      @Override
      public void onClick(int position, String questionId) {
        // The grid is hidden after a pick only while the more button is visible, so choosing from
        // the open grid closes it.
        if (btnMore.getVisibility() == View.VISIBLE) {
          gridQuestion.setVisibility(View.GONE);
        }
        // Scrolling the strip keeps the picked number in view even when it was chosen from the
        // grid.
        listQuestionNo.scrollToPosition(position);
        //跳转到本题
        dataChanged(position);
      }
    });
  }

  /**
   * Renders the question at position by building three buffers over its sub-questions: the title
   * HTML, the student answers and the right answers. For each answer, the last item gets no
   * trailing comma and a missing or empty one becomes the emptysympol string. For example, student
   * answers A, null and C give "A,<emptysympol>,C". Each part falls back to 无 when it has nothing.
   */
  private void dataChanged(int position) {
    showLoading();
    ParentPagerDetailBean.DataBean.DetailInfoBean answerBean = questions.get(position);
    //标题
    StringBuffer titleBuffer = new StringBuffer();
    //学生答案
    StringBuffer studentAnswerBuffer = new StringBuffer();
    //正确答案
    StringBuffer rightAnswerBuffer = new StringBuffer();
    // The title starts with the parent question content; each sub-question then adds its own text
    // and any options A to J, in that order.
    titleBuffer.append(questions.get(position).getQuestionContent());

    // Clearing first keeps pictures of the previous question from leaking into this one.
    answerImages.clear();
    // When the sub-question list is null, only the parent content is shown and both answer buffers
    // stay empty, so both answers later read 无.
    if (questions.get(position).getSubQuestionInfoList() != null) {

      for (int i = 0; i < questions.get(position).getSubQuestionInfoList().size(); i++) {
        if (questions.get(position).getSubQuestionInfoList().get(i).getQuestionInfo() != null) {
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getQuestionInfo().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionA() != null) {
          //小题A选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionA().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionB() != null) {
          //小题B选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionB().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionC() != null) {
          //小题C选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionC().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionD() != null) {
          //小题D选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionD().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionE() != null) {
          //小题E选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionE().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionF() != null) {
          //小题F选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionF().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionG() != null) {
          //小题G选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionG().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionH() != null) {
          //小题H选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionH().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionI() != null) {
          //小题I选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionI().toString());
        }
        if (questions.get(position).getSubQuestionInfoList().get(i).getOptionJ() != null) {
          //小题J选项
          titleBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getOptionJ().toString());
        }

        if ((questions.get(position).getSubQuestionInfoList().get(i).getStudentAnswer()) != null && !questions.get(position).getSubQuestionInfoList().get(i).getStudentAnswer().toString().isEmpty()) {
          //学生答案
          if (i != questions.get(position).getSubQuestionInfoList().size() - 1) {
            studentAnswerBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getStudentAnswer().toString() + ",");
          } else {
            studentAnswerBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getStudentAnswer().toString());
          }
        } else {
          if (i != questions.get(position).getSubQuestionInfoList().size() - 1) {
            studentAnswerBuffer.append(getString(R.string.emptysympol) + ",");
          } else {
            studentAnswerBuffer.append(getString(R.string.emptysympol));
          }
        }

        // Only non-empty image fields are kept, so a question whose sub-questions have no images
        // falls back to the text answer below.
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
        if ((questions.get(position).getSubQuestionInfoList().get(i).getQuestionAnswer()) != null && !questions.get(position).getSubQuestionInfoList().get(i).getQuestionAnswer().toString().isEmpty()) {
          //正确答案
          if (i != questions.get(position).getSubQuestionInfoList().size() - 1) {
            rightAnswerBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getQuestionAnswer().toString() + ",");
          } else {
            rightAnswerBuffer.append(questions.get(position).getSubQuestionInfoList().get(i).getQuestionAnswer().toString());
          }
        } else {
          if (i != questions.get(position).getSubQuestionInfoList().size() - 1) {
            rightAnswerBuffer.append(getString(R.string.emptysympol) + ",");
          } else {
            rightAnswerBuffer.append(getString(R.string.emptysympol));
          }
        }

      }
    }
    //-----------------------------------------------------------------------题干

    wbQuestionTitle.getSettings().setDefaultTextEncodingName("UTF -8");
    WebSettings webSettings = wbQuestionTitle.getSettings();
    // A fixed 100 percent text zoom keeps the question text at the page's own size, whatever the
    // system font scale.
    webSettings.setTextZoom(100);
    // 设置出现缩放工具
    webSettings.setSupportZoom(true);
    // The title buffer is loaded as HTML with an empty base URL and UTF-8, so option markup and
    // images in the content render as in a web page.
    wbQuestionTitle.loadDataWithBaseURL("", String.valueOf(titleBuffer), "text/html", "UTF-8", "");


    // Without any answer images the text answer is shown and the image hidden; with images it is
    // the other way round.
    if (answerImages.size() == 0) {
      tvMyAnswer.setVisibility(View.VISIBLE);
      imgMyAnswer.setVisibility(View.GONE);
      //学生答案
      if (TextUtils.isEmpty(String.valueOf(studentAnswerBuffer))) {
        tvMyAnswer.setText("无");
      } else {
        tvMyAnswer.setText(String.valueOf(studentAnswerBuffer));
      }
    } else {
      tvMyAnswer.setVisibility(View.GONE);
      imgMyAnswer.setVisibility(View.VISIBLE);
      // A screen left before the reply loads no picture: Glide refuses a destroyed activity.
      if (answerImages.size() > 0 && !isDestroyed()) {
        Glide.with(mContext).load(answerImages.get(0)).into(imgMyAnswer);
      }

      // Each tap rebuilds the preview list from the current answerImages and skips whitespace-only
      // URLs, then opens the preview at the first picture.
      imgMyAnswer.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                         selectList = new ArrayList<>();
                                         for (int i = 0; i < answerImages.size(); i++) {
                                           String imgUrl = answerImages.get(i);
                                           LocalMedia localMedia = new LocalMedia();
                                           localMedia.setPath(imgUrl);
                                           if (!TextUtils.isEmpty(imgUrl.trim())) {
                                             selectList.add(localMedia);
                                           }
                                         }
                                         PictureSelector.create(PaperHaveDoneDetailActivity.this)
                                             .externalPicturePreview(0, selectList);
                                       }
                                     }
      );

    }
    //正确答案
    if (TextUtils.isEmpty(String.valueOf(rightAnswerBuffer))) {
      tvAnswer.setText("无");
    } else {
      // The right answers pass through Html.fromHtml, so any markup in them shows as formatted
      // text rather than raw tags.
      tvAnswer.setText(Html.fromHtml(String.valueOf(rightAnswerBuffer)));
    }
    //答案解析
    if (TextUtils.isEmpty(answerBean.getQuestionAnalysis())) {
      tvAnalysis.setText("无");
    } else {
      tvAnalysis.setText(Html.fromHtml(questions.get(position).getQuestionAnalysis()));
      String richStr = tvAnalysis.getText().toString();
      String richContent = replaceSpecialStr(richStr);
      if (richContent.isEmpty()) {
        tvAnalysis.setText("无");
      }
    }

    // This closes the loading indicator that this method opened at its start.
    cancelLoading();
  }

  /**
   * Requests the paper detail with the push id, the paper id and the logged-in student-teacher id.
   * Every callback path closes the loading indicator, either directly or through dataChanged.
   */
  private void getParentPagerDetail(String parentPaperPushId, String paperId) {
    showLoading();
    new HttpImpl().getParentPagerDetail(new HttpInterface() {
      @Override
      public void success(String response) {
        ParentPagerDetailBean data = new Gson().fromJson(response, ParentPagerDetailBean.class);
        // Data is shown only when the meta reports success and data is present; otherwise the user
        // sees a toast.
        if (data.getMeta().isSuccess() && data.getData() != null) {
          //加载数据成功

          sendTimeInfoTv.setText(data.getData().getPushTime());
          startTimeInfoTv.setText(data.getData().getStartTime());
          endTimeInfoTv.setText(data.getData().getEndTime());
          // The time taken is derived from the start and end time strings by calculateTime.
          answerTimeInfoTv.setText(calculateTime(data.getData().getStartTime(), data.getData().getEndTime()));
          // The score gets the 分 suffix, for example 95 shows as 95分.
          scoreInfoTv.setText(data.getData().getPaperScore() + "分");
          // Questions are appended to the list, which is empty at this point because the request
          // is made only once, from onCreate.
          questions.addAll(data.getData().getDetailInfo());
          if (questions.size() > 0) {
            // The first question's number is marked as chosen before it is rendered, so the strip
            // highlights the question that is on screen.
            adapter.setChoose(questions.get(0).getQuestionNum());
            dataChanged(0);
            // The adapter is told after dataChanged that the list has been filled, so the number
            // strip and grid pick up all questions.
            adapter.notifyDataSetChanged();
          } else {
            cancelLoading();
          }
        } else {
          // The toast shows the success flag from the meta, which is false on this path or when
          // data is missing.
          ToastUtils.showSingleToast("接口请求失败: " + data.getMeta().isSuccess());
          cancelLoading();
        }

      }

      @Override
      public void fail(String response) {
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
    // Handles the back area, the more button and the three answer images; the image cases preview
    // selectList starting from its first picture.
    switch (v.getId()) {

      case R.id.ll_header_left:
        // Closing the header's back area ends this screen.
        finish();
        break;

      case R.id.btn_more:
        // The more button toggles the full question grid between shown and hidden.
        if (gridQuestion.getVisibility() == View.GONE) {
          gridQuestion.setVisibility(View.VISIBLE);
        } else {
          gridQuestion.setVisibility(View.GONE);
        }
        break;
      case R.id.img_analysis:
        PictureSelector.create(PaperHaveDoneDetailActivity.this).externalPicturePreview(0, selectList);
        break;
      case R.id.img_my_answer:
        PictureSelector.create(PaperHaveDoneDetailActivity.this).externalPicturePreview(0, selectList);
        break;
      case R.id.img_answer:
        PictureSelector.create(PaperHaveDoneDetailActivity.this).externalPicturePreview(0, selectList);
        break;

      default:
        break;
    }
  }
}
