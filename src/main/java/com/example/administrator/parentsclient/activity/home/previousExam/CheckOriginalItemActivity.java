/*
 * Shows one subject's marked exam paper picture, with the score and the class and grade rank, for
 * the exam whose id comes in the intent. onCreate asks for the exam's subject list and takes the
 * first subject from the reply, and that reply then starts getPaper. The header's right-hand text
 * lets the user pick another subject from a popup, and each pick calls getPaper again. examId and
 * subjectId are the state these calls share, and getPaper sends whatever subjectId holds at the
 * moment it runs.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectPaperPicPathBean;
import com.example.administrator.parentsclient.bean.Response.GetExamSubjectPaperPicPathResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamSubjectPaperPicPathResultDataBean;
import com.example.administrator.parentsclient.bean.SubjectBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;

/**
 * 一场考试的原卷：一科批改过的试卷图片，以及这一科的得分和班级、年级名次。
 * Intent extra "id" 是考试 id（"exam_name" 有则作标题）；先显示这场考试的第一科，右上角换科目。
 */
public class CheckOriginalItemActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.tv_header_right)
    TextView tvChoiceSubject;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_class_rank)
    TextView tvClassRank;
    @BindView(R.id.tv_grade_rank)
    TextView tvGradeRank;
    @BindView(R.id.iv_paper)
    ImageView ivPaper;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    /**
     * Read once from the "id" extra, and sent both with the subject list request and as ksh in
     * every paper request.
     */
    private String examId;
    /**
     * Starts at 0 and is set from the first entry of the subject list reply or from a popup pick,
     * then sent as xkdm by getPaper.
     */
    private int subjectId;
    /**
     * Kept in a field so the popup's own choose callback can close it; every tap on the header
     * builds a new popup.
     */
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_original_item);
        ButterKnife.bind(this);
        examId = getIntent().getStringExtra("id");
        String examName = getIntent().getStringExtra("exam_name");
        // When the intent carries no exam name, the title falls back to a fixed string resource.
        tvTitle.setText(examName != null ? examName : UiUtil.getString(R.string.P0000_tv_gv1_5));
        // The header's right-hand text doubles as the subject picker, and its text is replaced by
        // the current subject's name.
        tvChoiceSubject.setVisibility(View.VISIBLE);
        tvChoiceSubject.setTextColor(UiUtil.getColor(R.color.base_orange));
        // The paper is not requested here: the subject list reply has to supply a subjectId first.
        getSubjectList();
    }

    @OnClick({R.id.ll_header_left, R.id.tv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                // The exam id is passed to the popup, and its callback takes over the subject
                // choice.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, examId, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        // The popup is closed before the reload, and the header label changes
                        // before the new paper's reply comes.
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        subjectId = bean.getSubjectId();
                        tvChoiceSubject.setText(bean.getSubjectName());
                        getPaper();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
        }
    }

    /**
     * 这场考试的科目，先看第一科
     */
    private void getSubjectList() {
        new HttpImpl().getSubjectList(new HttpInterface() {
            @Override
            public void success(String response) {
                // A reply that fails to parse leaves subjectBean null, and the check below treats
                // that like a refused reply.
                SubjectBean subjectBean = null;
                try {
                    subjectBean = new Gson().fromJson(response, SubjectBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A subject is picked only from a successful reply with at least one entry;
                // otherwise no paper is requested and the screen keeps its layout defaults.
                if (subjectBean != null && subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess()
                        && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                    // For example, if the first entry has subjectId 3 and name 数学, subjectId
                    // becomes 3, the header reads 数学, and getPaper sends xkdm 3.
                    subjectId = subjectBean.getData().get(0).getSubjectId();
                    tvChoiceSubject.setText(subjectBean.getData().get(0).getExamSubjectName());
                    getPaper();
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), examId);
    }

    /**
     * 当前科目的原卷、得分和名次
     */
    private void getPaper() {
        // The request carries the logged-in student's id from the stored login info, the exam id
        // and the current subject id.
        GetExamSubjectPaperPicPathBean bean = new GetExamSubjectPaperPicPathBean();
        bean.setXsxjh(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        bean.setKsh(examId);
        bean.setXkdm(subjectId);
        // The loading indicator shown here is cancelled first thing in each of the three
        // callbacks.
        showLoading();
        new HttpImpl().getExamSubjectPaperPicPath(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                GetExamSubjectPaperPicPathResultBean resultBean = null;
                try {
                    resultBean = new Gson().fromJson(response, GetExamSubjectPaperPicPathResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An unparseable reply, or one without meta, only hides the loading indicator; the
                // views keep what they showed before.
                if (resultBean == null || resultBean.getMeta() == null) {
                    return;
                }
                GetExamSubjectPaperPicPathResultDataBean data = resultBean.getData();
                // Visibility is switched before the success check, so a refused reply with no data
                // shows the empty layout as well as the server's message as a toast.
                ll.setVisibility(data != null ? View.VISIBLE : View.GONE);
                llNone.setVisibility(data != null ? View.GONE : View.VISIBLE);
                if (!resultBean.getMeta().isSuccess()) {
                    ToastUtil.showText(resultBean.getMeta().getMessage());
                    return;
                }
                // A successful reply without data has already switched to the empty layout above.
                if (data == null) {
                    return;
                }
                tvSubject.setText(data.getXkmc());
                // A missing score leaves the text empty instead of formatting the score string
                // with null; the ranks are formatted as they come.
                tvScore.setText(data.getKskmfs() == null ? "" : getString(R.string.how_many_score, data.getKskmfs()));
                tvClassRank.setText(getString(R.string.exam_rank_class, data.getBjpm()));
                tvGradeRank.setText(getString(R.string.exam_rank_grade, data.getNjpm()));
                // Glide refuses a destroyed activity, so a screen left before the reply loads no picture.
                if (isDestroyed()) {
                    return;
                }
                // If the picture path fails to load, the default icon is shown instead.
                Glide.with(CheckOriginalItemActivity.this)
                        .setDefaultRequestOptions(new RequestOptions().error(R.mipmap.icon_default))
                        .load(data.getPaperPicPath()).into(ivPaper);
            }

            @Override
            public void fail(String message) {
                // A failed or unreachable request leaves the previous subject's paper and numbers
                // on screen.
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, bean);
    }
}
