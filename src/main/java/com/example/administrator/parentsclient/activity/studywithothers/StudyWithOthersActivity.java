/*
 * Compares the logged-in student's exam scores with another student's, chosen either at random or
 * from the friends list. On start it reads examCode from the launching intent and fetches the
 * student's own scores. That first response creates the StudywithOthersAdapter, which later
 * comparisons update through setExpress, setFriendDetail and setRightList. The random button
 * requests comparison scores directly, while the friend button opens StudyWithFriendsListActivity,
 * and onActivityResult then fetches the chosen friend's scores. After each request, badNetwork
 * toggles between the content and the retry panel and dismisses the loading indicator.
 */
package com.example.administrator.parentsclient.activity.studywithothers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.studywithothers.StudywithOthersAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.withothers.CompareOtherScoreBean;
import com.example.administrator.parentsclient.bean.withothers.MyScoreFirstBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * 和别人比较 页面
 */
public class StudyWithOthersActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.withOthers_rcy)
    RecyclerView withOthersRcy;
    @BindView(R.id.withRandom_tv)
    TextView withRandomTv;
    @BindView(R.id.withFriend_tv)
    TextView withFriendTv;
    /**
     * The bar holding the random and friend buttons. It is hidden along with the list when a
     * request fails.
     */
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    /**
     * Created by a successful refreshData. The random and friend handlers call it directly, so it
     * must exist before either runs.
     */
    private StudywithOthersAdapter studywithOthersAdapter;
    /**
     * The exam identifier from the launching intent's "examCode" extra. It is passed to every
     * score request.
     */
    private String examCode;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studywithothers);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        // The layout manager turns off vertical scrolling, so the RecyclerView lays out its rows
        // but does not scroll them itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        withOthersRcy.setLayoutManager(linearLayoutManager);
        llheaderLeft.setFocusable(true);
        llheaderLeft.setFocusableInTouchMode(true);
        llheaderLeft.requestFocus();
        tvheaderCenter.setText(getString(R.string.compare_friends));
    }

    private void initData() {
        examCode = getIntent().getStringExtra("examCode");
        refreshData();
    }

    private void refreshData() {
        showLoading();
        // Login info supplies the student id. Its schoolId and studentType strings go through
        // Integer.parseInt, which throws NumberFormatException if either is not a decimal integer.
        new HttpImpl().getMyScoreFirst(examCode, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), Integer.parseInt(SharePreferenceUtil.getLoginInfo().getSchoolId()),Integer.parseInt(SharePreferenceUtil.getLoginInfo().getStudentType()),new HttpInterface() {
            @Override
            public void success(String resultJson) {
                MyScoreFirstBean myScoreFirstBean = new Gson().fromJson(resultJson, MyScoreFirstBean.class);
                // The response data is a list of groups. Group 0 holds the student's own score
                // rows, and the first entry of group 2 supplies the head image URL passed to the
                // adapter.
                List<MyScoreFirstBean.DataBean> data = myScoreFirstBean.getData().get(0);
                // Each successful refresh builds a new adapter, discarding any comparison data
                // shown before.
                studywithOthersAdapter = new StudywithOthersAdapter(StudyWithOthersActivity.this, data, myScoreFirstBean.getData().get(2).get(0).getHeadImgUrl());
                withOthersRcy.setAdapter(studywithOthersAdapter);
                badNetwork(false);
            }

            @Override
            public void fail(String reason) {
                badNetwork(true);
            }

            @Override
            public void netError() {
                badNetwork(true);
            }
        });
    }

    /**
     * true shows only the retry panel. false shows the list and button bar and hides the retry
     * panel. Both end the loading indicator.
     */
    private void badNetwork(boolean netWork) {
        if (netWork) {
            refreshLl.setVisibility(View.VISIBLE);
            withOthersRcy.setVisibility(View.GONE);
            bottomLl.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            withOthersRcy.setVisibility(View.VISIBLE);
            bottomLl.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    @OnClick({R.id.ll_header_left, R.id.withRandom_tv, R.id.withFriend_tv, R.id.refresh_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv:
                // Refresh and back are not gated by isFastClick, unlike the random and friend
                // buttons.
                refreshData();
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.withRandom_tv:
                if (isFastClick()) {
                    showLoading();
                    // The adapter flags are set before the request and again on success. The
                    // random path uses (true, false), while the friend result uses (true, true).
                    studywithOthersAdapter.setExpress(true, false);
                    new HttpImpl().getRandomScore(SharePreferenceUtil.getLoginInfo().getClassId(), examCode, SharePreferenceUtil.getLoginInfo().getGradeId(), SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), Integer.parseInt(SharePreferenceUtil.getLoginInfo().getSchoolId()),Integer.parseInt(SharePreferenceUtil.getLoginInfo().getStudentType()),new HttpInterface() {
                        @Override
                        public void success(String resultJson) {
                            CompareOtherScoreBean compareOtherScoreBean = new Gson().fromJson(resultJson, CompareOtherScoreBean.class);
                            // Group 1 of the response holds the other student's rows; the log
                            // reads element 1 only when there are at least two rows.
                            List<CompareOtherScoreBean.DataBean> data = compareOtherScoreBean.getData().get(1);
                            if (data.size() > 1) {
                                data.get(1).getSubjectScore();
                                Log.e("StudyWithOthersActivity", "list.get(1).getSubjectScore():" + data.get(1).getSubjectScore());
                            }
                            studywithOthersAdapter.setExpress(true, false);
                            // An empty name and image clear any friend shown by an earlier friend
                            // comparison.
                            studywithOthersAdapter.setFriendDetail("", "");
                            studywithOthersAdapter.setRightList(data);
                            badNetwork(false);
                        }

                        @Override
                        public void fail(String reason) {
                            badNetwork(true);
                        }

                        @Override
                        public void netError() {
                            badNetwork(true);
                        }
                    });
                }
                break;
            case R.id.withFriend_tv:
                if (isFastClick()) {
                    Intent intent = new Intent(StudyWithOthersActivity.this, StudyWithFriendsListActivity.class);
                    // Request code 1 is not checked on return, because onActivityResult keys on
                    // result code 1 instead.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        if (resultCode == 1) {
            showLoading();
            // 传过来studentNoTwo,examCode,gradeid
            new HttpImpl().getFriendsScore(SharePreferenceUtil.getLoginInfo().getClassId(), examCode, SharePreferenceUtil.getLoginInfo().getGradeId(), SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), Integer.parseInt(SharePreferenceUtil.getLoginInfo().getSchoolId()),Integer.parseInt(SharePreferenceUtil.getLoginInfo().getStudentType()),data1.getStringExtra("studentNoTwo"), new HttpInterface() {
                @Override
                public void success(String resultJson) {
                    // The friend's name and image come from the result intent captured by this
                    // callback. As in the random case, group 1 of the response holds the friend's
                    // rows.
                    studywithOthersAdapter.setExpress(true, true);
                    studywithOthersAdapter.setFriendDetail(data1.getStringExtra("studentNoTwoName"), data1.getStringExtra("headImageUrl"));
                    CompareOtherScoreBean compareOtherScoreBean = new Gson().fromJson(resultJson, CompareOtherScoreBean.class);
                    List<CompareOtherScoreBean.DataBean> data = compareOtherScoreBean.getData().get(1);
                    studywithOthersAdapter.setRightList(data);
                    badNetwork(false);
                }

                @Override
                public void fail(String reason) {
                    badNetwork(true);
                }

                @Override
                public void netError() {
                    badNetwork(true);
                }
            });
        }
    }
}
