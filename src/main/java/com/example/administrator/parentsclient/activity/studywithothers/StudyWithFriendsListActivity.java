/*
 * Shows the logged-in student's friends in a vertical list and hands the tapped friend back to the
 * caller as an activity result. onCreate binds the views, then initView attaches a
 * StudyWithFriendAdapter to the RecyclerView, and initData starts the first load and registers the
 * item-click listener. refreshData fetches the friends for the stored student/teacher id and
 * parses them with Gson into the list field, which the click handler later reads by position.
 * badNetwork then switches between the list and a retry panel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.studywithothers.StudyWithFriendAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.withothers.HisFriendsBean;
import com.example.administrator.parentsclient.bean.withothers.MyFriendListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * 好友列表页面，选中好友后将其信息返回
 */
public class StudyWithFriendsListActivity extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.frienfRcy)
    RecyclerView frienfRcy;
    /**
     * Empty-state panel. It is shown only when a load succeeds with zero friends, and badNetwork
     * hides it again on failure.
     */
    @BindView(R.id.none_ll)
    RelativeLayout noneLl;
    private StudyWithFriendAdapter adapter;
    /**
     * Friends from the last successful load. The click handler reads studentNoTwo, the name and
     * the head image URL from it by adapter position.
     */
    private List<MyFriendListBean.DataBean> list;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    /**
     * The retry panel and its button are shown by badNetwork(true) after a failed or unreachable
     * request.
     */
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    private List<HisFriendsBean.DataBean> friendsBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studywithfriendslist);
        // Binding must run before initView, which uses the bound RecyclerView and header title.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        frienfRcy.setLayoutManager(linearLayoutManager);
        adapter = new StudyWithFriendAdapter(this);
        frienfRcy.setAdapter(adapter);
        tvheaderCenter.setText(getString(R.string.friendlist));
    }

    private void initData() {
        // The load is asynchronous, so the listener set below is in place before success fills the
        // adapter and any row can be tapped.
        refreshData();
        adapter.setiClickItemListener(new StudyWithFriendAdapter.IClickItemListener() {
            @Override
            public void clickItemMethod(int pos) {
                // The result is set and the page closed only when isFastClick() returns true.
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.putExtra("position", pos);
                    intent.putExtra("studentNoTwo", list.get(pos).getStudentNoTwo());
                    intent.putExtra("studentNoTwoName", list.get(pos).getStudentNoTwoName());
                    intent.putExtra("headImageUrl", list.get(pos).getHeadImageUrl());
                    // Result code 1 is the value StudyWithOthersActivity.onActivityResult checks
                    // before it loads the chosen friend's scores.
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }

    private void refreshData() {
        // The loading indicator is dismissed inside badNetwork, which the success, fail and
        // netError callbacks all call.
        showLoading();
        new HttpImpl().getMyFriends(new HttpInterface() {
            @Override
            public void success(String resultJson) {
                try {
                    // Gson maps the JSON onto MyFriendListBean. Any exception from parsing or from
                    // the size check below is caught and only logged.
                    MyFriendListBean myFriendListBean = new Gson().fromJson(resultJson, MyFriendListBean.class);
                    list = myFriendListBean.getData();
                    adapter.setList(myFriendListBean.getData());
                    // An empty result shows the empty-state panel. badNetwork(false) still makes
                    // the RecyclerView visible, just with no rows.
                    if (list.size() == 0) {
                        noneLl.setVisibility(View.VISIBLE);
                    } else {
                        noneLl.setVisibility(View.GONE);
                    }
                    badNetwork(false);
                } catch (Exception e) {
                    Log.e("StudyWithFriendsListAct", "e:" + e);
                }
            }

            @Override
            public void fail(String reason) {
                badNetwork(true);
            }

            @Override
            public void netError() {
                badNetwork(true);
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }

    /**
     * true means the request failed, so only the retry panel shows. false shows the list and
     * leaves noneLl as success just set it.
     */
    private void badNetwork(boolean netWork) {
        if (netWork) {
            refreshLl.setVisibility(View.VISIBLE);
            frienfRcy.setVisibility(View.GONE);
            noneLl.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            frienfRcy.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    /**
     * Both retry and back are ignored when isFastClick() returns false.
     */
    @OnClick({R.id.refresh_tv, R.id.ll_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv:
                if (isFastClick()){
                    refreshData();
                }
                break;
            case R.id.ll_header_left:
                if (isFastClick()){
                    finish();
                }
                break;
        }
    }
}
