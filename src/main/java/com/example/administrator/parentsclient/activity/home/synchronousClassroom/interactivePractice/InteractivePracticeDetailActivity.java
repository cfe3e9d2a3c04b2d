/*
 * Shows the detail of one interactive practice report. It reads the report id from the launching
 * intent and fires two independent requests with it: one for the description images and one for
 * the per-question answers. The two success callbacks share the counter message, and each
 * successful parse increments it. Whichever callback brings it to 2 posts to handler, which merges
 * both responses into practiceDetailBean and builds the list adapter. Any failure only dismisses
 * the loading indicator, so the counter stays below 2 and no list is built.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.InteractivePracticeDetailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.InteractivePracticeDetailBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.PracticeQuestionAnswerBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.PracticeQuestionImageBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动练习详情
 */
public class InteractivePracticeDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;

    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;

    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;

    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;


    @BindView(R.id.list_practice_detail)
    RecyclerView listPracticeDetail;

    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;

    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;

    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;

    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;

    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    private Context mContext;
    /**
     * Report id taken from the "reportId" extra set by the list screen; both requests send it.
     */
    private String id;

    private InteractivePracticeDetailAdapter adapter;

    /**
     * Model handed to the adapter; handler fills its title, question list and image list together,
     * just before the adapter is created from it.
     */
    private InteractivePracticeDetailBean practiceDetailBean = new InteractivePracticeDetailBean();

    /**
     * Parsed responses of the two requests. handler reads both, so it may only run after each has
     * been assigned, which the message counter guarantees.
     */
    private PracticeQuestionImageBean bean1;
    private PracticeQuestionAnswerBean bean2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactice_detail);
        // Binding must happen before initView, which uses listPracticeDetail and llheaderLeft.
        ButterKnife.bind(this);

        initView();
        initData();

    }

    private void initView() {
        mContext = this;

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listPracticeDetail.setLayoutManager(manager);

        bindListener();
    }


    private void initData() {
        id = getIntent().getStringExtra("reportId");
        tvheaderCenter.setText(R.string.text_contact_details);
        // The loading indicator stays up until handler finishes or either request reports a
        // failure.
        showLoading();
        // Both requests are started back to back without waiting on each other; neither callback
        // assumes the other has finished, and the counter decides which one triggers rendering.
        getPracticeDetailTitleUrl();
        getPracticeDetailQuestionAnswer();

    }

    //    获取描述图片
    private void getPracticeDetailTitleUrl() {
        new HttpImpl().getPracticeDetailTitleUrl(new HttpInterface() {
            @Override
            public void success(String response) {
                bean1 = new Gson().fromJson(response, PracticeQuestionImageBean.class);
                // Only a successful meta counts toward the two needed; a false flag hides the
                // loading indicator and leaves the counter unchanged.
                if (bean1.getMeta().isSuccess()) {
                    message++;
                    // Sends only on the second success, whichever request that is: e.g. questions
                    // arrive first (message 0→1, nothing sent), then images (1→2, handler posted).
                    if (message == 2) {
                        handler.sendEmptyMessage(message);
                    }
                } else {
                    cancelLoading();
                }
            }

            @Override
            public void fail(String reason) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, id);
    }

    //    获取题目
    private void getPracticeDetailQuestionAnswer() {
        new HttpImpl().getPracticeDetailQuestionAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                bean2 = new Gson().fromJson(response, PracticeQuestionAnswerBean.class);
                if (bean2.getMeta().isSuccess()) {
                    message++;
                    if (message == 2) {
                        handler.sendEmptyMessage(message);
                    }
                } else {
                    cancelLoading();
                }
            }

            @Override
            public void fail(String reason) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, id, SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }

    /**
     * Count of successful responses, from 0 to 2; it is never reset and each request runs once, so
     * the list is rendered at most once.
     */
    private int message = 0;

    /**
     * Created with the no-argument constructor while the activity is built, so it is tied to that
     * thread's looper and handleMessage may touch views; the message's what value is ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Converts each answer record into the adapter's question model in server order; an
            // empty data list gives an empty question list.
            List<InteractivePracticeDetailBean.QuestionBean> list = new ArrayList<>();
            for (int i = 0; i < bean2.getData().size(); i++) {
                PracticeQuestionAnswerBean.DataBean qData = bean2.getData().get(i);
                InteractivePracticeDetailBean.QuestionBean bean = new InteractivePracticeDetailBean.QuestionBean();
                bean.setQuestionNo(qData.getQuestionNum());
                bean.setQuestionTypeId(qData.getQuestionTypeId());
                // The rate is shown as text with a percent sign appended, e.g. a rate of 85
                // becomes "85%".
                bean.setQuestionCorrect(qData.getCorrectRate() + "%");
                bean.setQuestionRightAnswer(qData.getRightAnswer());
                bean.setQuestionAnswerList(qData.getAnswerPictureList());
                bean.setQuestionMyAnswer(qData.getCommitAnswer());
                list.add(bean);
            }

            // The title comes from the "title" extra passed by the list screen, not from either
            // response.
            practiceDetailBean.setTitle(getIntent().getStringExtra("title"));
            practiceDetailBean.setQuestionList(list);
            practiceDetailBean.setQuestionImg(bean1.getData().getAnswerPictureList());

            adapter = new InteractivePracticeDetailAdapter(mContext, practiceDetailBean);
            listPracticeDetail.setAdapter(adapter);
            // Loading is dismissed only after the adapter is set, so the indicator covers the
            // whole merge.
            cancelLoading();
        }
    };

    private void bindListener() {
        // Only the header's back area is wired; tapping it closes the screen.
        llheaderLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }
}
