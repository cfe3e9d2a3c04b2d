package com.example.administrator.parentsclient.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.IssueActivity;
import com.example.administrator.parentsclient.activity.circle.MessageActivity;
import com.example.administrator.parentsclient.adapter.circle.DynamicHomeAdapter;
import com.example.administrator.parentsclient.base.AbstractLevelFragment;
import com.example.administrator.parentsclient.fragment.circle.BaseDynamicFragment;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子
 */
public class CircleFragment extends AbstractLevelFragment {

    private List<String> mTabs;
    //动态页面
    BaseDynamicFragment classDynamicFragment;
    BaseDynamicFragment myDynamicFragment;
    BaseDynamicFragment squareDynamicFragment;
    BaseDynamicFragment friendDynamicFragment;

    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    //标注当前显示的是哪个页卡
    private int showCurrent;
    /**
     * Runs on the main thread, so the listener below can post here from the chat SDK's callback
     * thread. The null check covers a message arriving after onDestroyView has unbound the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (ivRedPoint != null) {
                        ivRedPoint.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    Unbinder unbinder;
    @BindView(R.id.id_groupr4_messageimgbut1)
    RelativeLayout messageButton;
    private final int REQUEST_CODE = 100;

    /**
     * Registered in onCreateView and removed only in onDestroy, so it stays active between
     * onDestroyView and onDestroy and can outlive the bound views.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Only the first message of a batch is examined; any later messages in the same list
            // cannot raise the red point.
            if (messages != null && !"".equals(messages) && messages.size() != 0) {
                EMMessage emMessage = messages.get(0);
                String msgId = emMessage.getMsgId();
                String action = emMessage.getBody().toString();
                // 透传消息中含有 "1004" 时显示红点
                if (action.indexOf("1004") != -1) {
                    // what = 1 is the only value the handler reacts to.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage messages, Object change) {

        }

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_home_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        //初始化顶部导航
        initTabLayout();
        //注册消息监听
        getMesg();

        // Must run after ButterKnife.bind, because ivRedPoint is dereferenced without a null check
        // here.
        getState();
        //绑定viewPager
        bindViewPager();
        return view;
    }

    private void initTabLayout() {
        mTabs = new ArrayList<>();
        mTabs.clear();

        mTabs.add(UiUtil.getString(R.string.group_mainfmg_text4));
        mTabs.add(UiUtil.getString(R.string.group_mainfmg_text3));
        mTabs.add(UiUtil.getString(R.string.group_mainfmg_text2));
        mTabs.add(UiUtil.getString(R.string.group_mainfmg_text1));

    }

    private void bindViewPager() {
        List<Fragment> fragments = new ArrayList<>();

        // Page order is square, class, friend, my, with flags "3" down to "0". onActivityResult
        // maps tab positions 0 to 3 in this same order, so both places must change together.
        squareDynamicFragment = new BaseDynamicFragment().setShowFlag("3");
        classDynamicFragment = new BaseDynamicFragment().setShowFlag("2");
        friendDynamicFragment = new BaseDynamicFragment().setShowFlag("1");
        myDynamicFragment = new BaseDynamicFragment().setShowFlag("0");


        fragments.add(squareDynamicFragment);
        fragments.add(classDynamicFragment);
        fragments.add(friendDynamicFragment);
        fragments.add(myDynamicFragment);

        DynamicHomeAdapter adapter = new DynamicHomeAdapter(getChildFragmentManager(), fragments, mTabs);

        // Keeps all four pages alive, so the page being refreshed after IssueActivity returns
        // still exists.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        tl.setupWithViewPager(vp);
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This is the only place showCurrent is updated. Before any tab is selected it
                // stays 0, which is the square page.
                showCurrent = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views become null after this call, which is why the handler and onResume check
        // ivRedPoint before using it.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_issue, R.id.id_groupr4_messageimgbut1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_issue:
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), IssueActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;

//          启动消息的Activity
            case R.id.id_groupr4_messageimgbut1:
                if (isFastClick()) {
                    ivRedPoint.setVisibility(View.GONE);
                    // Clears the persisted flag, so getState and onResume do not show the red
                    // point again until "msg2" is set back to "1".
                    SharePreferenceUtil.setValue(getActivity(), "msg2", "0");

                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    //根据保存的消息状态显示红点
    private void getState() {
        String msgState = SharePreferenceUtil.getValue(getActivity(), "msg2");

        if ("1".equals(msgState)) {
            ivRedPoint.setVisibility(View.VISIBLE);

        }
    }

    //注册消息监听
    private void getMesg() {
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    //activity回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code must equal the request code (100), so a normal RESULT_OK from
        // IssueActivity triggers no refresh.
        if (requestCode == REQUEST_CODE && resultCode == REQUEST_CODE) {
            switch (showCurrent) {
                case 0:
                    squareDynamicFragment.refreshData();
                    break;
                case 1:
                    classDynamicFragment.refreshData();
                    break;
                case 2:
                    friendDynamicFragment.refreshData();
                    break;
                case 3:
                    myDynamicFragment.refreshData();
                    break;

            }
        }
    }


    @Override
    protected View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData();
    }

    private void loadData() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void release() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    @Override
    public void onResume() {
        super.onResume();
        String msgState = SharePreferenceUtil.getValue(getActivity(), "msg2");
        if (ivRedPoint != null) {
            if ("1".equals(msgState)) {
                ivRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除消息监听
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }
}
