/*
 * Lets the user pick a subject, then either returns it to the caller or opens the next screen for
 * it. The "subject_next" extra selects the mode. When it is empty, a tapped subject is sent back
 * as a result. Otherwise startActivity maps the key to a target activity and launches it with
 * "chooseSubject" and "subjectId". With "KEY_IS_JUMPPAGE" set, onCreate skips the layout and
 * forwards the subject already in the intent. getSubjectList loads the list, and its outcome
 * switches the screen between the grid and a refresh row.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.previousExam.GressAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.KnowledgeAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisItemActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.ResourceRecommendActivity;
import com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.SubjectChooseListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ForwardAndBackwardParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.KnowledgeParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ClassReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestKnowledgeInfoActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestScoreInfoActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.SubjectBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SubjectChooseActivity extends BaseActivity implements View.OnClickListener {
  private Context mContext;
  @BindView(R.id.iv_header_left) ImageView ivheaderLeft;
  @BindView(R.id.tv_header_left) TextView tvHeaderLeft;
  @BindView(R.id.ll_header_left) LinearLayout llheaderLeft;
  @BindView(R.id.tv_header_center) TextView tvheaderCenter;
  @BindView(R.id.list_subject) RecyclerView listSubject;
  @BindView(R.id.refresh_tv) TextView refreshTv;
  @BindView(R.id.refresh_ll) LinearLayout refreshLl;
  private List<SubjectChooseBean> subjects = new ArrayList<>();
  private SubjectChooseListAdapter subjectAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    // Jump mode never inflates the layout or binds views, so the bound fields stay null on this
    // path. startActivity finishes the activity right away.
    boolean isJumpPage = getIntent().getBooleanExtra("KEY_IS_JUMPPAGE",false);
    if(isJumpPage){
      String chooseSubject = getIntent().getStringExtra("KEY_SUBJECT_NAME");
      // Falls back to 20 when the caller sent no "KEY_SUBJECT_ID".
      int subjectId = getIntent().getIntExtra("KEY_SUBJECT_ID",20);
      startActivity(chooseSubject, subjectId,true);
    }else {
      setContentView(R.layout.activity_subject_choose);
      ButterKnife.bind(this);
      initView();
      initData();
    }
  }

  private void initView() {
    tvheaderCenter.setText(getResources().getText(R.string.subject_choose));
    // Two columns, so subjects fill the grid two per row.
    GridLayoutManager manager = new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false);
    listSubject.setLayoutManager(manager);
    // The adapter holds the subjects list itself. getSubjectList refills that same instance in
    // place and notifies, so the field must not be reassigned.
    subjectAdapter = new SubjectChooseListAdapter(mContext,subjects);
    listSubject.setAdapter(subjectAdapter);
    bindListener();
  }

  private void bindListener() {
    llheaderLeft.setOnClickListener(this);
    refreshTv.setOnClickListener(this);
    // The listener type is the month adapter's interface. Here its int argument is used as the
    // subject id and its string as the subject name.
    subjectAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
      @Override
      public void onClick(int subjectId,String subject) {
        // Taps within a second of the last accepted tap are dropped, so a double tap cannot return
        // a result or launch a screen twice.
        if (isClickable()) {
          String subjectNext = getIntent().getStringExtra("subject_next");
          // With no "subject_next", the activity acts as a picker: it returns "chooseSubject" and
          // "subjectId" with RESULT_OK and finishes.
          if(TextUtils.isEmpty(subjectNext)){
            Intent intent = new Intent();
            intent.putExtra("chooseSubject",subject);
            intent.putExtra("subjectId",subjectId);
            setResult(RESULT_OK,intent);
            finish();
          }else
            startActivity(subject, subjectId,true);
        }
      }
    });
  }

  /**
   * Minimum gap in milliseconds between two accepted taps.
   */
  private static final int MIN_CLICK_DELAY_TIME = 1000;
  /**
   * Time of the last accepted tap. Starting at 0 means the first tap always passes, since the
   * current time is far above one second.
   */
  private long lastClickTime = 0;

  private boolean isClickable() {
    boolean isClick = false;
    long curClickTime = System.currentTimeMillis();
    // Example: a tap at 5000 ms passes and stores 5000. A tap at 5600 gives a gap of 600, is
    // rejected, and leaves 5000 stored. A tap at 6000 gives exactly 1000 and passes.
    if((curClickTime-lastClickTime) >= MIN_CLICK_DELAY_TIME) {
      lastClickTime = curClickTime;
      isClick = true;
    }

    return isClick;
  }

  private void initData() {
    getSubjectList();
  }

  /**
   * 获取科目列表并直接进入第一个科目
   */
  public void getSubjectListFirst() {
    // Sends the same request as getSubjectList, but instead of filling the grid it forwards the
    // first entry and finishes. It acts only when the response reports success and has at least
    // one entry.
    HttpImpl httpImpl = new HttpImpl();
    httpImpl.getSubjectList(new HttpInterface() {
      @Override
      public void success(String result) {
        Gson gson = new Gson();
        SubjectBean subjectBean = gson.fromJson(result,SubjectBean.class);
        if(subjectBean.getMeta().isSuccess()) {
          if (subjectBean.getData()!=null && subjectBean.getData().size()>0) {
            String subjectName =subjectBean.getData().get(0).getExamSubjectName();
            int subjectId =  subjectBean.getData().get(0).getSubjectId();
            startActivity(subjectName, subjectId,true);
          }
        }
      }

      @Override
      public void fail(String error) {

      }

      @Override
      public void netError() {

      }
    }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),getIntent().getStringExtra("exam_id"));
  }

  private void startActivity(String subject, int subjectId, boolean isFinish) {
    // The same extra that chose picker mode now picks the destination, and the case labels below
    // are the values callers pass in it.
    String subjectNext = getIntent().getStringExtra("subject_next");
    Intent intent = new Intent();
    // "secret_paper" and "secret_paper_list_next" both open SecretPaperListActivity. Only
    // "test_analysis" copies the exam id and name forward, and every other destination gets just
    // the subject extras.
    switch (subjectNext) {
      case "interactive_practice_list":
        intent.setClass(mContext, InteractivePracticeListActivity.class);
        break;
      case "class_report_list_next":
        intent.setClass(mContext, ClassReportListActivity.class);
        break;

      case "forward_and_back_next":
        intent.setClass(mContext, ForwardAndBackwardParsingActivity.class);
        break;

      case "knowledge_parsing":
        intent.setClass(mContext, KnowledgeParsingActivity.class);
        break;

      case "secret_paper_list_next":
        intent.setClass(mContext, SecretPaperListActivity.class);
        break;

      case "test_report_list_next":
        intent.setClass(mContext, TestReportListActivity.class);
        break;

      case "test_report_score_info_next":
        intent.setClass(mContext, TestScoreInfoActivity.class);
        break;

      case "test_Knowledge_info_next":
        intent.setClass(mContext, TestKnowledgeInfoActivity.class);
        break;

      case "gress_analysis_next":
        intent.setClass(mContext, GressAnalysisActivity.class);
        break;

      case "knowledge_analysis":
        intent.setClass(mContext, KnowledgeAnalysisActivity.class);
        break;

      case "secret_paper":
        intent.setClass(mContext, SecretPaperListActivity.class);
        break;

      case "resource_recommend":
        intent.setClass(mContext, ResourceRecommendActivity.class);
        break;

      case "test_analysis":
        intent.setClass(mContext, TestAnalysisItemActivity.class);
        intent.putExtra("exam_id",getIntent().getStringExtra("exam_id"));
        intent.putExtra("exam_name",getIntent().getStringExtra("exam_name"));
        break;

    }
    // Added after the switch so every destination, and the returned result, carries the subject
    // name and id.
    intent.putExtra("chooseSubject",subject);
    intent.putExtra("subjectId",subjectId);
    // "test_analysis_item" has no case above, so no class is set. The intent goes back to the
    // caller as result code 10 instead of being started.
    if("test_analysis_item".equals(subjectNext)){
      setResult(10,intent);
      finish();
    }else {
      startActivity(intent);
    }
    // With isFinish false, this screen stays on the back stack behind the launched one.
    if (isFinish){
      finish();
    }
  }

  public void getSubjectList() {
    HttpImpl httpImpl = new HttpImpl();
    httpImpl.getSubjectList(new HttpInterface() {
      @Override
      public void success(String result) {
        Gson gson = new Gson();
        SubjectBean subjectBean = gson.fromJson(result,SubjectBean.class);
        // A response whose meta reports failure is handled like a network failure and shows the
        // refresh row.
        if(subjectBean.getMeta().isSuccess()) {
          netBad(true);
          // Cleared before refilling so a retry from the refresh row replaces the list rather than
          // appending to it.
          subjects.clear();
          for (SubjectBean.DataBean bean:subjectBean.getData()) {
            // Each server entry becomes one grid item built from its exam subject name, its
            // getFileBefor value and its subject id.
            subjects.add(new SubjectChooseBean(bean.getExamSubjectName(),bean.getFileBefor(),bean.getSubjectId()));
          }
          subjectAdapter.notifyDataSetChanged();
        } else
          netBad(false);
      }

      @Override
      public void fail(String error) {
        netBad(false);
      }

      @Override
      public void netError() {
        netBad(false);
      }
    }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),getIntent().getStringExtra("exam_id"));
  }

  /**
   * Called with true after a successful load, which shows the grid and hides the refresh row.
   * Called with false, it shows the refresh row instead.
   */
  private void netBad(boolean isSuccess) {
    if (isSuccess) {
      listSubject.setVisibility(View.VISIBLE);
      refreshLl.setVisibility(View.GONE);
    } else {
      listSubject.setVisibility(View.GONE);
      refreshLl.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.refresh_tv://点击刷新
        // Retries the same request, and its outcome again toggles between the grid and the refresh
        // row.
        getSubjectList();
        break;

      case R.id.ll_header_left:
        finish();
        break;

      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
