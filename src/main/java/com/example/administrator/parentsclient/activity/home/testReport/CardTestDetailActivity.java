/*
 * Shows one answer-card homework: a pager of question images, a pager of the student's uploaded
 * answer images, and a list of the teacher's marking results. onCreate shows a progress dialog and
 * then runs two requests in sequence, both keyed by homeworkId. The detail request fills
 * listDataAll and on success always hands off to the question/answer request. That request splits
 * comma-separated image strings into the two page lists. Every success, failure or network-error
 * path ends in updataUi, which closes the dialog and builds both pagers and the list from whatever
 * data arrived.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.adapter.home.testReport.CardTestDetailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestQuestionAnswerCardResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ListViewInScroll;
import com.example.administrator.parentsclient.view.LoadingDialog;

import java.util.ArrayList;

/**
 *  题卡测试显示的试题和答案界面
 *
 */
public class CardTestDetailActivity extends BaseActivity implements View.OnClickListener{
    private HttpImpl http;
    /**
     * Question image entries, one pager page each; only getQuestionAnswer fills this list.
     */
    private ArrayList<String> listDataSubject;
    /**
     * Uploaded answer image entries; it stays empty when uploadAnswer is null or empty, and
     * updataUi then shows the text view instead of the image area.
     */
    private ArrayList<String> listDataAnswer;
    private String homeworkId;
    private int homeworkType;
    /**
     * Marking results from the detail request; it stays null when the response lacks
     * homeworkDetailItemList, and updataUi then sets no list adapter.
     */
    public ArrayList<TestDetailBean> listDataAll;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.sv_test)
    ScrollView svTest;
    @BindView(R.id.vp_pager_subject)
    ViewPager vpPagerSubject;//查看试题图片
    @BindView(R.id.vp_pager_correct_answer)
    ViewPager vpPagerCorrectAnswer;
    @BindView(R.id.tv_correct_answer)
    TextView mTvCorrectAnswer;//老师的批阅意见
    @BindView(R.id.rl_correct_answer)
    RelativeLayout mRlCorrectAnswerImg;//题卡图片
    @BindView(R.id.lv_my_answer)
    ListViewInScroll mLvMyAnswer;//老师批阅学生答案结果
    @BindView(R.id.tv_subject_page)
    TextView tvSubjectPage;//图片数量记录
    @BindView(R.id.tv_answer_page)
    TextView tvAnswerPage;
    @BindView(R.id.iv_left_subject)
    ImageView ivLeftSubject;
    @BindView(R.id.iv_left_answer)
    ImageView ivLeftAnswer;
    @BindView(R.id.iv_right_subject)
    ImageView ivRightSubject;
    @BindView(R.id.iv_right_answer)
    ImageView ivRightAnswer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it; initView then uses those views, so this order matters.
        setContentView(R.layout.activity_testcard_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvHeaderCenter.setText("作业原题");
        // The dialog is shown before any request starts and is closed only in updataUi, which
        // every callback path reaches.
        dialog = new LoadingDialog(this,"加载中",true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
        bindListener();
        // Keeps the answer counter in step with swiping; ViewPager positions are zero-based, so
        // the first page shows as 1.
        vpPagerCorrectAnswer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTextviewPage(listDataAnswer,tvAnswerPage,position+1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpPagerSubject.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTextviewPage(listDataSubject,tvSubjectPage,position+1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Drawable alpha runs from 0 to 255, so 200 leaves the counter backgrounds partly
        // see-through.
        tvAnswerPage.getBackground().setAlpha(200);
        tvSubjectPage.getBackground().setAlpha(200);
        ivLeftSubject.setOnClickListener(this);
        ivLeftAnswer.setOnClickListener(this);
        ivRightSubject.setOnClickListener(this);
        ivRightAnswer.setOnClickListener(this);
        // All four arrows start hidden; updataUi shows a pair only when its list holds more than
        // one image.
        ivLeftAnswer.setVisibility(View.GONE);
        ivRightAnswer.setVisibility(View.GONE);
        ivLeftSubject.setVisibility(View.GONE);
        ivRightSubject.setVisibility(View.GONE);
    }

    /**
     * Writes the counter as page/total; for example, page 2 of three images gives "2/3". For a
     * null or empty list the text is left unchanged.
     */
    private void setTextviewPage(ArrayList<String> list, TextView tv, int page){
        if(list!=null&&list.size()>0){
            String pageText = page+"/"+list.size();
            tv.setText(pageText);
        }
    }

    private void initData() {
        homeworkId = getIntent().getStringExtra("homeworkId");
        // Defaults to 0 when the extra is absent; the value is passed only to the question/answer
        // request.
        homeworkType = getIntent().getIntExtra("homeworkType",0);
        listDataSubject = new ArrayList<>();
        listDataAnswer = new ArrayList<>();
        http = new HttpImpl();
        getTaskDetail();
    }
    /***
     * 获取作业详细列表
     */
    private void getTaskDetail() {
        // The answer request is started from this success callback, so it begins only after the
        // detail response arrives; on failure it is skipped and the screen is built from empty
        // lists.
        http.getHomeworkDetail(new HttpInterface() {
            @Override
            public void success(String result) {
                // gson is inherited; a response without the expected nesting leaves listDataAll as
                // it was, and the second request still runs.
                TestDetailResultBean testDetailResultBean = gson.fromJson(result, TestDetailResultBean.class);
                if (testDetailResultBean != null && testDetailResultBean.data != null && testDetailResultBean.data.homeworkDetailItemList != null) {
                    listDataAll = testDetailResultBean.data.homeworkDetailItemList;
                }
                getQuestionAnswer();
            }

            @Override
            public void fail(String reason) {
                updataUi();
            }

            @Override
            public void netError() {
                updataUi();
            }
        },homeworkId);
    }

    private void getQuestionAnswer() {
        http.getQuestionAnswer(new HttpInterface() {
            @Override
            public void success(String result) {
                TestQuestionAnswerCardResultBean testQuestionAnswerCardResultBean = gson.fromJson(result,TestQuestionAnswerCardResultBean.class);
                if(testQuestionAnswerCardResultBean!=null&&testQuestionAnswerCardResultBean.data!=null&&testQuestionAnswerCardResultBean.data.questions!=null){
                    // Each comma-separated entry becomes one page; "a.jpg,b.jpg,c.jpg" gives three
                    // question pages and a starting counter of "1/3".
                    String[] tx = testQuestionAnswerCardResultBean.data.questions.split(",");
                    for(String s:tx){
                        listDataSubject.add(s);
                    }
                    // Answer images are optional; skipping an empty string keeps the answer list
                    // empty, because splitting "" would give one blank entry.
                    if(testQuestionAnswerCardResultBean.data.uploadAnswer!=null&&!TextUtils.isEmpty(testQuestionAnswerCardResultBean.data.uploadAnswer)){
                        String[] dx = testQuestionAnswerCardResultBean.data.uploadAnswer.split(",");
                        for(String s:dx) {
                            listDataAnswer.add(s);
                        }
                    }
                }
                // Runs even when the response was unusable, so the dialog always closes.
                updataUi();
            }


            @Override
            public void fail(String reason) {
                updataUi();
            }

            @Override
            public void netError() {
                updataUi();
            }
        },homeworkId,homeworkType);
    }

    /**
     * This can run with empty lists; the adapters are still set, so each pager shows whatever it
     * has.
     */
    private void updataUi(){
        dialog.cancelDialog();
        vpPagerSubject.setAdapter(new SecretPagerPictureAdapter(this,getActivity(),listDataSubject,true));
        setTextviewPage(listDataSubject,tvSubjectPage,1);
        // The arrows appear only when there is somewhere to move, that is, when there are two or
        // more pages.
        if(listDataSubject!=null&&listDataSubject.size()>1){
            ivLeftSubject.setVisibility(View.VISIBLE);
            ivRightSubject.setVisibility(View.VISIBLE);
        }
        vpPagerCorrectAnswer.setAdapter(new SecretPagerPictureAdapter(this,getActivity(),listDataAnswer,true));
        setTextviewPage(listDataAnswer,tvAnswerPage,1);
        if(listDataAnswer!=null&&listDataAnswer.size()>1){
            ivLeftAnswer.setVisibility(View.VISIBLE);
            ivRightAnswer.setVisibility(View.VISIBLE);
        }
        //批阅结果为空时，不显示展示批阅图片的布局
        if (listDataAnswer!=null&&listDataAnswer.size()>0) {
            mRlCorrectAnswerImg.setVisibility(View.VISIBLE);
            mTvCorrectAnswer.setVisibility(View.GONE);
        } else {
            mRlCorrectAnswerImg.setVisibility(View.GONE);
            mTvCorrectAnswer.setVisibility(View.VISIBLE);
        }
        // Returns the scroll view to the top after the content is filled in.
        svTest.fullScroll(ScrollView.FOCUS_UP);
        // The marking list gets an adapter only when detail items arrived.
        if (listDataAll != null && !listDataAll.isEmpty()) {
            mLvMyAnswer.setAdapter(new CardTestDetailAdapter(this, getActivity(),listDataAll));
        }
    }

    /**
     * Only the back header is bound here; the four arrows are attached in initView.
     */
    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.iv_left_subject:
                // Left does nothing on the first page, index 0.
                if (vpPagerSubject.getCurrentItem() != 0) {
                    vpPagerSubject.setCurrentItem(vpPagerSubject.getCurrentItem() - 1);
                }
                break;
            case R.id.iv_right_subject:
                // Right stops at the last index, size minus one; for example, index 2 when there
                // are three images.
                if (listDataSubject != null && vpPagerSubject.getCurrentItem() != listDataSubject.size() - 1) {
                    vpPagerSubject.setCurrentItem(vpPagerSubject.getCurrentItem() + 1);
                }
                break;
            case R.id.iv_left_answer:
                if (vpPagerCorrectAnswer.getCurrentItem() != 0) {
                    vpPagerCorrectAnswer.setCurrentItem(vpPagerCorrectAnswer.getCurrentItem() - 1);
                }
                break;
            case R.id.iv_right_answer:
                if (listDataAnswer != null && vpPagerCorrectAnswer.getCurrentItem() != listDataAnswer.size() - 1) {
                    vpPagerCorrectAnswer.setCurrentItem(vpPagerCorrectAnswer.getCurrentItem() + 1);
                }
                break;
        }
    }
}
