/*
 * Shows a per-question breakdown of one exam for the logged-in student: question text, correct
 * answer, the student's answer, analysis, and class and grade score rates. Startup requests the
 * subject list for the exam id from the intent, and the first subject initializes the views and
 * starts a probe request. That probe returns a count: zero sends control to the older-format
 * analysis request, and any other value to the newer one. Both analysis requests refill the shared
 * noList, which backs the number strip and the grid through one adapter, then select the first
 * question and render it into four WebViews. Picking a subject in the popup, or returning with the
 * expected result codes, reruns the probe with the new subject id.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.QuestionNoListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Other.QuestionNoListBean;
import com.example.administrator.parentsclient.bean.Request.GetCountExamQuestionsContentByStudentBean;
import com.example.administrator.parentsclient.bean.Request.GetExamQuestionAnalysisNBean;
import com.example.administrator.parentsclient.bean.Request.GetExamQuestionAnalysisNewBean;
import com.example.administrator.parentsclient.bean.Response.GetCountExamQuestionsContentByStudentResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamQuestionAnalysisNBeanResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamQuestionAnalysisNewResultBean;
import com.example.administrator.parentsclient.bean.SubjectBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.customview.HorizontalListView;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试分析明细
 */
public class TestAnalysisItemActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.tv_header_right)
    TextView tvChoiceSubject;
    @BindView(R.id.gv_question)
    GridView gvQuestion;
    @BindView(R.id.hlv_no)
    HorizontalListView hlvNo;
    @BindView(R.id.wv_analysis)
    WebView wvAnalysis;
    @BindView(R.id.wv_question)
    WebView wvQuestion;
    @BindView(R.id.wv_right_answer)
    WebView wvRightAnswer;
    @BindView(R.id.wv_my_answer)
    WebView wvMyAnswer;
    /**
     * Placeholder shown when a subject has no questions; it is always toggled opposite to the
     * content container below.
     */
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    /**
     * Content container; it is visible only when the last successful analysis response held at
     * least one question.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_class_titlt_avg)
    TextView tvClassTitleAvg;
    @BindView(R.id.tv_grade_titlt_avg)
    TextView tvGradeTitleAvg;


    /**
     * Exam id taken from the "exam_id" intent extra; it is sent with every request this screen
     * makes.
     */
    private String mExamId;
    /**
     * Created in initView, so it is null until the subject list has loaded. Each analysis response
     * clears and refills it in place, and the click listener reads it by adapter position.
     */
    private List<QuestionNoListBean> noList;
    /**
     * A single adapter instance is set on both hlvNo and gvQuestion, so one notifyDataSetChanged
     * call updates the check state in both views.
     */
    private QuestionNoListAdapter questionNoListAdapter;

    //选择科目
    private int subjectId;

    //弹出选择科目的控件
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    /**
     * Display name of the current subject, shown in the header's right text view.
     */
    private String chooseSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the annotated views exist when they
        // are bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_analysis_item);
        ButterKnife.bind(this);

        // Read before getSubjectList because the subject request and every later request send this
        // id.
        mExamId = getIntent().getStringExtra("exam_id");
        // This is the only request started at creation. The views stay unconfigured and no
        // questions load until it succeeds with a non-empty subject list.
        getSubjectList();
    }

    @OnClick({R.id.ll_header_left, R.id.tv_header_right, R.id.btn_more})
    public void onViewClicked(View view) {
        // Header back closes the screen, the header right text opens the subject picker, and the
        // more button toggles the full question grid.
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                // A new popup is built on each tap and given the exam id. Its callback closes the
                // popup, stores the chosen subject and reloads the questions for it.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, mExamId, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        // subjectId must be updated before the reload below, because the probe
                        // request reads this field.
                        subjectId = bean.getSubjectId();
                        chooseSubject = bean.getSubjectName();
                        tvChoiceSubject.setText(chooseSubject);
                        getCountExamQuestionsContentByStudent();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
            case R.id.btn_more:
                // Toggles the grid between shown and hidden. Picking an item in the listener hides
                // it again.
                if (gvQuestion.getVisibility() == View.GONE) {
                    gvQuestion.setVisibility(View.VISIBLE);
                } else {
                    gvQuestion.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Uses the first subject from the subject list as the default. It creates noList and the
     * adapter, wires the click listener to both views and makes the subject picker visible.
     */
    private void initView(SubjectBean.DataBean dataBean) {
        // The title comes from the "exam_name" intent extra rather than from the response.
        tvTitle.setText(getIntent().getStringExtra("exam_name"));
        subjectId = dataBean.getSubjectId();
        chooseSubject = dataBean.getExamSubjectName();
        tvChoiceSubject.setText(chooseSubject);
        // noList is assigned only here. Later updates clear and add to the same list and then call
        // notifyDataSetChanged.
        noList = new ArrayList<>();
        questionNoListAdapter = new QuestionNoListAdapter(this, noList);
        hlvNo.setAdapter(questionNoListAdapter);

        tvChoiceSubject.setVisibility(View.VISIBLE);
        tvChoiceSubject.setTextColor(UiUtil.getColor(R.color.base_orange));

        // The strip and the grid share one listener, so a pick in either runs the same selection
        // and rendering code.
        hlvNo.setOnItemClickListener(noItemClick);
        gvQuestion.setAdapter(questionNoListAdapter);
        gvQuestion.setOnItemClickListener(noItemClick);

        wvQuestion.setVerticalScrollBarEnabled(false);
    }

    /**
     * Runs right after initView, once subjectId holds the default subject.
     */
    private void initData() {
        getCountExamQuestionsContentByStudent();
    }

    /**
     * 获取此试卷是不是old
     */
    private void getCountExamQuestionsContentByStudent() {
        // The request is built from the stored school id, the logged-in student id, the exam id
        // and the current subjectId.
        GetCountExamQuestionsContentByStudentBean getCountExamQuestionsContentByStudentBean = new GetCountExamQuestionsContentByStudentBean();
        getCountExamQuestionsContentByStudentBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        getCountExamQuestionsContentByStudentBean.setStudentId(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getCountExamQuestionsContentByStudentBean.setExamId(mExamId);
        getCountExamQuestionsContentByStudentBean.setSubjectId(subjectId);
        // Every callback path below calls cancelLoading, so the loading indicator is dismissed on
        // success, failure and network error alike.
        showLoading();
        new HttpImpl().getCountExamQuestionsContentByStudent(new HttpInterface() {

            @Override
            public void success(String response) {
                cancelLoading();
                GetCountExamQuestionsContentByStudentResultBean resultBean = null;
                try {
                    // A parse exception is printed and swallowed, which leaves resultBean null.
                    // The null check below then drops the response without any message.
                    resultBean = new Gson().fromJson(response, GetCountExamQuestionsContentByStudentResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        // The returned count picks the format. For example, 0 goes to the older
                        // request and 3 goes to the newer one.
                        if (resultBean.getData() == 0) {
                            //old
                            getExamQuestionAnalysisN();
                        } else {
                            //new
                            getExamQuestionAnalysisNew();
                        }
                    } else {
                        // The server's failure message is shown as a toast, and the current
                        // question list stays as it was.
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getCountExamQuestionsContentByStudentBean);
    }


    /**
     * 监听GridView的item点击
     */
    private AdapterView.OnItemClickListener noItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clears every check flag and sets only the clicked position, so exactly one item is
            // checked afterwards.
            for (int j = 0; j < noList.size(); j++) {
                noList.get(j).setCheck(false);
                if (position == j) {
                    noList.get(j).setCheck(true);
                }
            }
            questionNoListAdapter.notifyDataSetChanged();
            // Both rates are already strings with "%" appended when the list was built, so they
            // are shown as is.
            tvClassTitleAvg.setText(noList.get(position).getClassScoreSumRating());
            tvGradeTitleAvg.setText(noList.get(position).getGradeScoreSumRating());
            // A null field loads an empty page instead of being skipped, so the previous
            // question's HTML does not stay on screen.
            if (noList.get(position).getAnalysis() != null)
                wvAnalysis.loadDataWithBaseURL("", noList.get(position).getAnalysis(), "text/html", "UTF-8", "");
            else {
                wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
            }
            if (noList.get(position).getQuestionContent() != null)
                wvQuestion.loadDataWithBaseURL("", noList.get(position).getQuestionContent(), "text/html", "UTF-8", "");
            else {
                wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
            }
            if (noList.get(position).getQuestionAnswer() != null)
                wvRightAnswer.loadDataWithBaseURL("", noList.get(position).getQuestionAnswer(), "text/html", "UTF-8", "");
            else {
                wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
            }
            if (noList.get(position).getMyAnswer() != null)
                wvMyAnswer.loadDataWithBaseURL("", noList.get(position).getMyAnswer(), "text/html", "UTF-8", "");
            else {
                wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
            }
            // Hides the grid after a pick so the selected question's details are visible.
            gvQuestion.setVisibility(View.GONE);
        }
    };

    /**
     * 最新的试卷的详情
     */
    private void getExamQuestionAnalysisNew() {

        // Sends the same four fields as the probe request, so the subject and exam match the
        // probe's result.
        GetExamQuestionAnalysisNewBean getExamQuestionAnalysisNewBean = new GetExamQuestionAnalysisNewBean();
        getExamQuestionAnalysisNewBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        getExamQuestionAnalysisNewBean.setStudentId(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getExamQuestionAnalysisNewBean.setExamId(mExamId);
        getExamQuestionAnalysisNewBean.setSubjectId(subjectId);

        showLoading();
        new HttpImpl().getExamQuestionAnalysisNew(new HttpInterface() {

            @Override
            public void success(String response) {
                cancelLoading();
                GetExamQuestionAnalysisNewResultBean resultBean = null;
                try {
                    resultBean = new Gson().fromJson(response, GetExamQuestionAnalysisNewResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        // Cleared before refilling, so switching subjects never mixes questions
                        // from two subjects.
                        noList.clear();
                        // An empty data list shows the placeholder and hides the content. The loop
                        // below then adds nothing and the else branch further down clears the
                        // details.
                        if (resultBean.getData().size() == 0) {
                            rlNone.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.GONE);
                        } else {
                            rlNone.setVisibility(View.GONE);
                            ll.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < resultBean.getData().size(); i++) {
                            QuestionNoListBean questionNoListBean = new QuestionNoListBean();
                            // Each server question becomes one list item carrying its number,
                            // rates, correctness type, analysis, student answer, combined content
                            // and joined correct answers.
                            questionNoListBean.setNo(resultBean.getData().get(i).getQuestionNum());
                            questionNoListBean.setAnswerType(1);
                            // For example, a class rating of 85 is stored as "85%".
                            questionNoListBean.setClassScoreSumRating(resultBean.getData().get(i).getClassScoreSumRating() + "%");
                            questionNoListBean.setGradeScoreSumRating(resultBean.getData().get(i).getGradeScoreSumRating() + "%");
                            questionNoListBean.setCheck(false);
                            // Type 1 is set when questionSco equals studentScore, and type 2
                            // otherwise. For example, "5" against "5" gives 1, and "5" against "3"
                            // gives 2. When questionSco is null, no type is set.
                            if (resultBean.getData().get(i).getQuestionSco() != null) {
                                if (resultBean.getData().get(i).getQuestionSco().equals(resultBean.getData().get(i).getStudentScore())) {
                                    questionNoListBean.setType(1);
                                } else {
                                    questionNoListBean.setType(2);
                                }
                            }
                            questionNoListBean.setAnalysis(resultBean.getData().get(i).getQuestionAnalysis());
                            questionNoListBean.setMyAnswer(resultBean.getData().get(i).getStudentAnwser());
                            // Both strings start empty so the concatenation below can append to
                            // them.
                            String questionContent = "";
                            String questionAnswer = "";
                            questionContent += resultBean.getData().get(i).getQuestionContent();
                            // For each option block, the option info is appended first, then each
                            // non-null option from A to J in order, building one HTML string for
                            // the question page.
                            if (resultBean.getData().get(i).getOptionsInfoWithBLOBs() != null) {
                                for (int j = 0; j < resultBean.getData().get(i).getOptionsInfoWithBLOBs().size(); j++) {
                                    questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionInfo();
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionA() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionA();
                                    }
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionB() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionB();
                                    }
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionC() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionC();
                                    }
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionD() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionD();
                                    }
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionE() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionE();
                                    }
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionF() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionF();
                                    }
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionG() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionG();
                                    }
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionH() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionH();
                                    }
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionI() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionI();
                                    }
                                    if (resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionJ() != null) {
                                        questionContent += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionJ();
                                    }
                                    // Answers are joined with commas, with no trailing comma. For
                                    // example, three blocks with answers A, C and B give "A,C,B".
                                    if (j == resultBean.getData().get(i).getOptionsInfoWithBLOBs().size() - 1) {
                                        questionAnswer += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer();
                                    } else {
                                        questionAnswer += resultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer() + ",";
                                    }
                                }
                                // The answer is set only when option data exists. Otherwise it
                                // keeps its default value in the bean.
                                questionNoListBean.setQuestionAnswer(questionAnswer);
                            }
                            // Content is always set, even when there is no option data; in that
                            // case it holds only the question's own content.
                            questionNoListBean.setQuestionContent(questionContent);
                            noList.add(questionNoListBean);
                        }
                        // Selects the first item by default, so the first question is highlighted
                        // when the list appears.
                        for (int j = 0; j < noList.size(); j++) {
                            noList.get(j).setCheck(false);
                            if (j == 0) {
                                noList.get(j).setCheck(true);
                            }
                        }
                        // Must come after the list is refilled and checked, so both views redraw
                        // with the new items and selection.
                        questionNoListAdapter.notifyDataSetChanged();
                        // Renders item 0 with the same null-to-empty rules as the click listener,
                        // so the first question shows without a tap.
                        if (noList.size() > 0) {
                            tvClassTitleAvg.setText(noList.get(0).getClassScoreSumRating());
                            tvGradeTitleAvg.setText(noList.get(0).getGradeScoreSumRating());
                            if (noList.get(0).getAnalysis() != null)
                                wvAnalysis.loadDataWithBaseURL("", noList.get(0).getAnalysis(), "text/html", "UTF-8", "");
                            else
                                wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            if (noList.get(0).getQuestionContent() != null)
                                wvQuestion.loadDataWithBaseURL("", noList.get(0).getQuestionContent(), "text/html", "UTF-8", "");
                            else
                                wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            if (noList.get(0).getQuestionAnswer() != null)
                                wvRightAnswer.loadDataWithBaseURL("", noList.get(0).getQuestionAnswer(), "text/html", "UTF-8", "");
                            else
                                wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            if (noList.get(0).getMyAnswer() != null)
                                wvMyAnswer.loadDataWithBaseURL("", noList.get(0).getMyAnswer(), "text/html", "UTF-8", "");
                            else
                                wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                        } else {
                            // With no questions, the rating labels and the analysis, question and
                            // right-answer pages are cleared.
                            tvClassTitleAvg.setText("");
                            tvGradeTitleAvg.setText("");
                            wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                        }
                    } else {
                        // On a server-side failure the list is left unchanged and only the message
                        // is shown.
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getExamQuestionAnalysisNewBean);
    }

    /**
     * 过期试卷的详情
     */
    private void getExamQuestionAnalysisN() {
        // The older-format request carries the same school, student, exam and subject fields as
        // the newer one.
        GetExamQuestionAnalysisNBean getExamQuestionAnalysisNBean = new GetExamQuestionAnalysisNBean();
        getExamQuestionAnalysisNBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        getExamQuestionAnalysisNBean.setStudentId(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getExamQuestionAnalysisNBean.setExamId(mExamId);
        getExamQuestionAnalysisNBean.setSubjectId(subjectId);
        showLoading();
        new HttpImpl().getExamQuestionAnalysisN(new HttpInterface() {

            @Override
            public void success(String response) {
                cancelLoading();
                GetExamQuestionAnalysisNBeanResultBean resultBean = null;
                try {
                    resultBean = new Gson().fromJson(response, GetExamQuestionAnalysisNBeanResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        // Cleared before refilling, as in the newer format, so the previous
                        // subject's items are dropped.
                        noList.clear();
                        if (resultBean.getData().size() == 0) {
                            rlNone.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.GONE);
                        } else {
                            rlNone.setVisibility(View.GONE);
                            ll.setVisibility(View.VISIBLE);
                        }
                        // Older-format items carry only the number, rates, correctness type and
                        // one answer field. Analysis, content and myAnswer are never set here.
                        for (int i = 0; i < resultBean.getData().size(); i++) {
                            QuestionNoListBean questionNoListBean = new QuestionNoListBean();
                            questionNoListBean.setNo(resultBean.getData().get(i).getQuestionNum());
                            questionNoListBean.setAnswerType(1);
                            questionNoListBean.setClassScoreSumRating(resultBean.getData().get(i).getClassScoreSumRating() + "%");
                            questionNoListBean.setGradeScoreSumRating(resultBean.getData().get(i).getGradeScoreSumRating() + "%");
                            questionNoListBean.setCheck(false);
                            // The student's answer field is stored as the question answer, so the
                            // right-answer page displays it both here and in the click listener.
                            questionNoListBean.setQuestionAnswer(resultBean.getData().get(i).getStudentAnwser());
                            // Uses the same equality rule as the newer format: equal scores give
                            // type 1, unequal give type 2, and a null questionSco leaves the type
                            // unset.
                            if (resultBean.getData().get(i).getQuestionSco() != null) {
                                if (resultBean.getData().get(i).getQuestionSco().equals(resultBean.getData().get(i).getStudentScore())) {
                                    questionNoListBean.setType(1);
                                } else {
                                    questionNoListBean.setType(2);
                                }
                            }
                            noList.add(questionNoListBean);
                        }
                        // Checks item 0 only, matching the default selection in the newer format.
                        for (int j = 0; j < noList.size(); j++) {
                            noList.get(j).setCheck(false);
                            if (j == 0) {
                                noList.get(j).setCheck(true);
                            }
                        }
                        questionNoListAdapter.notifyDataSetChanged();
                        // At least one item exists here, so index 0 is valid.
                        if (noList.size() > 0) {
                            tvClassTitleAvg.setText(noList.get(0).getClassScoreSumRating());
                            tvGradeTitleAvg.setText(noList.get(0).getGradeScoreSumRating());
                            // Only the answer WebView gets content for the first old-format
                            // question; the other pages are cleared.
                            wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            if (noList.get(0).getQuestionAnswer() != null)
                                wvRightAnswer.loadDataWithBaseURL("", noList.get(0).getQuestionAnswer(), "text/html", "UTF-8", "");
                            else
                                wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                        } else {
                            // With no questions, both labels and all four pages are cleared.
                            tvClassTitleAvg.setText("");
                            tvGradeTitleAvg.setText("");
                            wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                        }
                    } else {
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getExamQuestionAnalysisNBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when both the request code and the result code are 10. In that case data is
        // read without a null check, so it must be present.
        if (requestCode == 10 && resultCode == 10) {
            //选择完年级科目回来刷新界面
            subjectId = data.getIntExtra("subjectId", 0);
            tvChoiceSubject.setText(data.getStringExtra("chooseSubject"));
            // Reruns the probe so the format check and the question list follow the new subject.
            getCountExamQuestionsContentByStudent();
        }
    }

    /**
     * 获取用户的科目
     */
    public void getSubjectList() {
        // Requests the subjects for this student and exam. No loading indicator is shown for this
        // call, so the empty failure callbacks have nothing to dismiss.
        new HttpImpl().getSubjectList(new HttpInterface() {
            @Override
            public void success(String response) {
                // Each subject is copied into a SubjectChooseBean holding its name and id.
                ArrayList<SubjectChooseBean> mListSubjects = new ArrayList<SubjectChooseBean>();
                SubjectBean fromJson = new Gson().fromJson(response, SubjectBean.class);
                // Parsing here is not wrapped in a try block, unlike in the other callbacks.
                if (fromJson.getMeta().isSuccess()) {
                    // A null or empty list skips initialization, so the header picker stays in its
                    // layout state and no questions are requested.
                    if (fromJson.getData() != null && fromJson.getData().size() > 0) {
                        for (SubjectBean.DataBean dataBean : fromJson.getData()) {
                            SubjectChooseBean bean = new SubjectChooseBean();
                            bean.setSubjectName(dataBean.getExamSubjectName());
                            bean.setSubjectId(dataBean.getSubjectId());
                            mListSubjects.add(bean);
                        }
                        //默认选择第一个
                        initView(fromJson.getData().get(0));
                        // This call must follow initView, because the probe and analysis callbacks
                        // use the noList, adapter and subjectId that initView sets.
                        initData();
                    }
                }
            }

            // A failure leaves the screen unconfigured, because initView and initData run only on
            // success.
            @Override
            public void fail(String message) {

            }

            // A network error is handled the same way as a failure: nothing further is loaded.
            @Override
            public void netError() {

            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), mExamId);
    }
}
