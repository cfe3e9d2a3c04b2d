package com.example.administrator.parentsclient.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.functionPreview.FunctionPreviewActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.base.BaseLevelFragmentACT;
import com.example.administrator.parentsclient.fragment.home.CircleFragment;
import com.example.administrator.parentsclient.fragment.home.FriendFragment;
import com.example.administrator.parentsclient.fragment.home.HomePageFragment;
import com.example.administrator.parentsclient.fragment.home.PersonalFragment;
import com.example.administrator.parentsclient.fragment.home.SecondClassFragment;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopNonMemberWindow;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import huanxin.util.EMNotificationManager;

import java.util.List;
import java.util.Map;

public class MainActivity extends BaseLevelFragmentACT {


    private static final long TO_HOME_DELAY_TIME = 800;

    private static final int aaaa1 = 10101;
    private static final int bbbb1 = 10021;
    private static final int cccc1 = 10031;
    private static final int dddd1 = 10041;

    private static final int friendindex = 10051;

    //提取的碎片
    private HomePageFragment homePageFragment;
    private SecondClassFragment secondClassFragment;
    private CircleFragment circleFragment;
    private PersonalFragment personalFragment;
    private FriendFragment friendFragment;

    private ShowPopNonMemberWindow showPopNonMemberWindow;

    @ViewInject(R.id.aaa1)
    TextView aaa1;
    @ViewInject(R.id.bbb1)
    TextView bbb1;
    @ViewInject(R.id.ccc1)
    TextView ccc1;
    @ViewInject(R.id.ddd1)
    TextView ddd1;

    @ViewInject(R.id.aa1)
    ImageView aa1;
    @ViewInject(R.id.bb1)
    ImageView bb1;
    @ViewInject(R.id.cc1)
    ImageView cc1;
    @ViewInject(R.id.dd1)
    ImageView dd1;

    @ViewInject(R.id.tv_message_count)
    TextView tvMessageCount;

    @ViewInject(R.id.tv_circle_message_count)
    TextView mTvCircleMessageCount;

    @ViewInject(R.id.txt_friend)
    TextView txt_friend;
    @ViewInject(R.id.img_friend)
    ImageView img_friend;

    private String fragmentName = "fragmentName";

    @BindView(R.id.layer_center_main)
    RelativeLayout layerCenterMain;
    @BindView(R.id.layer_bottom)
    LinearLayout layerBottom;
    @BindView(R.id.layer_msg)
    TextView layerMsg;
    @BindView(R.id.btn_layer_more)
    Button btnLayerMore;

    EMMessageListener msgListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ViewUtils.inject(MainActivity.this);
        Intent intent = getIntent();
        if ("notify".equals(intent.getStringExtra("notify"))) {
            friendFragment.setNotify(true);
            replaceFriend();
        } else {
            int i = intent.getIntExtra(fragmentName, 0);
            switch (i) {
                case 1:
                    replace(states.get(bbbb1));
                    changeUi(true, bb1, bbb1);
                    break;
                case 2:
                    replace(states.get(cccc1));
                    changeUi(true, cc1, ccc1);
                    break;
                case 3:
                    replace(states.get(dddd1));
                    changeUi(true, dd1, ddd1);
                    break;
                default:
                    replace(states.get(aaaa1));
                    changeUi(true, aa1, aaa1);
                    break;
            }
        }

        getMesg();

    }

    private void replaceGroup() {
        replace(10031);
        changeUi(true, cc1, ccc1);
        changeUi(false, bb1, bbb1);
        changeUi(false, aa1, aaa1);
        changeUi(false, dd1, ddd1);
        changeUi(false, img_friend, txt_friend);
    }

    private void replaceFriend() {
        replace(friendindex);
        changeUi(true, img_friend, txt_friend);
        changeUi(false, cc1, ccc1);
        changeUi(false, bb1, bbb1);
        changeUi(false, aa1, aaa1);
        changeUi(false, dd1, ddd1);
    }

    private boolean checkVipAndChildIdExists() {
        String childId = SharePreferenceUtil.getValue(this, "studentTeacherid");
        if (checkVip() && !TextUtils.isEmpty(childId)) {
            layerCenterMain.setVisibility(View.GONE);
            layerBottom.setVisibility(View.GONE);
        } else {
            layerCenterMain.setVisibility(View.VISIBLE);
            if (checkVip()) {
                layerMsg.setText(R.string.vip_without_class);
            } else {
                layerMsg.setText(R.string.not_vip_msg);
            }
        }

        return (checkVip() && !TextUtils.isEmpty(childId));
    }

    private void cancelLayer() {
        layerCenterMain.setVisibility(View.GONE);
        layerBottom.setVisibility(View.GONE);
    }


    @Override
    public int getRootContentId() {
        return R.id.center_main;
    }

    @Override
    public int preContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initFragment() {
        homePageFragment = new HomePageFragment();
        homePageFragment.setRootId(aaaa1);

        secondClassFragment = new SecondClassFragment();
        secondClassFragment.setRootId(bbbb1);

        friendFragment = new FriendFragment();
        friendFragment.setRootId(friendindex);
        circleFragment = new CircleFragment();
        circleFragment.setRootId(cccc1);

        personalFragment = new PersonalFragment();
        personalFragment.setRootId(dddd1);

        putFragment(homePageFragment);
        putFragment(secondClassFragment);
        putFragment(friendFragment);
        putFragment(circleFragment);
        putFragment(personalFragment);

        replace(homePageFragment);
    }

    @Override
    protected void initView() {


    }

    private void changeUi(boolean b, ImageView aa1, TextView aaa1) {
        if (b) {
            aa1.setSelected(true);
            aaa1.setSelected(true);
            aaa1.setTextColor(getResources().getColor(R.color.base_orange));
        } else {
            aa1.setSelected(false);
            aaa1.setSelected(false);
            aaa1.setTextColor(getResources().getColor(R.color.t_light_grey));
        }
    }


    @OnClick({R.id.a1, R.id.b1, R.id.c1, R.id.d1, R.id.ll_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.d1:
                replace(dddd1);
                changeUi(true, dd1, ddd1);
                changeUi(false, aa1, aaa1);
                changeUi(false, bb1, bbb1);
                changeUi(false, cc1, ccc1);
                changeUi(false, img_friend, txt_friend);
                cancelLayer();
                break;
            case R.id.b1:
                if (checkVip()) {
                    replace(bbbb1);
                    changeUi(true, bb1, bbb1);
                    changeUi(false, aa1, aaa1);
                    changeUi(false, cc1, ccc1);
                    changeUi(false, dd1, ddd1);
                    changeUi(false, img_friend, txt_friend);
                }
                break;
            case R.id.ll_friend:
                if (checkVip()) {
                    replaceFriend();
                }
                break;
            case R.id.c1:
                if (checkVip()) {
                    replaceGroup();
                }
                break;
            case R.id.a1:
                replace(aaaa1);
                changeUi(true, aa1, aaa1);
                changeUi(false, bb1, bbb1);
                changeUi(false, cc1, ccc1);
                changeUi(false, dd1, ddd1);
                changeUi(false, img_friend, txt_friend);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tvMessageCount != null) {
            setMessageCount();
        }

        String msg2 = SharePreferenceUtil.getValue(getActivity(), "msg2");
        if (mTvCircleMessageCount != null) {
            if ("0".equals(msg2)) {
                mTvCircleMessageCount.setVisibility(View.GONE);
            }
        }

        updataStudentData();
    }

    /**
     * 是否需要更新学生数据
     */
    private void updataStudentData() {
        String strIsUpdata = SharePreferenceUtil.getValue(this, "KEY_IS_UPDDTA_STUDENT");
        if ("yes".equals(strIsUpdata)) {
            SharePreferenceUtil.setValue(this, "KEY_IS_UPDDTA_STUDENT", "no");
            if (homePageFragment != null) {
                homePageFragment.refreshStudentData();
            }
        }
    }

    private void getMesg() {
        msgListener = MyApplication.getInstance().getMsgListener();
        if (msgListener == null) {
            msgListener = new EMMessageListener() {
                @Override
                public void onMessageReceived(List<EMMessage> messages) {
                    setMessageCount();//设置消息注意条数
                    //发送自定义消息栏目消息，调用完后会展示在状态栏通知
                    String messageContent;
                    try {
                        messageContent = messages.get(0).getBody().toString().substring(3);
                        EMNotificationManager.getInstance(BaseActivity.getActivity()).sendNotification(messages.get(0).getStringAttribute("nameStr") + UiUtil.getString(R.string.send_some_message) + messageContent);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCmdMessageReceived(List<EMMessage> messages) {
                    if (messages == null || "".equals(messages) || messages.size() == 0) {
                        return;
                    }
                    EMMessage emMessage = messages.get(0);
                    emMessage.getMsgId();
                    if ((emMessage.getBody().toString().indexOf("1004")) == -1) {
                        SharePreferenceUtil.setValue(MainActivity.this, "msg1", "1");
                        if (homePageFragment != null) {
                            homePageFragment.setRed();
                        }
                    } else {
                        SharePreferenceUtil.setValue(MainActivity.this, "msg2", "1");
                        mTvCircleMessageCount.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onMessageRead(List<EMMessage> messages) {
                    setMessageCount();//设置消息注意条数
                }

                @Override
                public void onMessageDelivered(List<EMMessage> message) {

                }

                @Override
                public void onMessageRecalled(List<EMMessage> messages) {

                }

                @Override
                public void onMessageChanged(EMMessage message, Object change) {

                }
            };
            MyApplication.getInstance().setMsgListener(msgListener);

        }
        EMClient.getInstance().chatManager().addMessageListener(msgListener);


    }

    private void nonMemberOperation(View view) {

    }

    private void setMessageCount() {
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);

    }

    private boolean checkVip() {
        String vipFlag = SharePreferenceUtil.getLoginInfo().getVipFlag();
        if ("1".equals(vipFlag)) {
            return true;
        } else {
            ToastUtil.showText(R.string.P0000_msg_no_vip);
            return false;
        }
    }

    /**
     * 更多
     */
    @butterknife.OnClick(R.id.btn_layer_more)
    public void onViewClicked() {
        Intent intent = new Intent(this, FunctionPreviewActivity.class);
        startActivity(intent);
    }

    // 主界面Handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 刷新单聊未读消息数
                case 2:
                    Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
                    if (allConversations != null && allConversations.size() > 0) {
                        int messageCount = 0;
                        for (String contactId : allConversations.keySet()) {
                            EMConversation conversation = allConversations.get(contactId);
                            if (conversation != null) {
                                if (conversation.isGroup()) {
                                    continue;
                                }
                                messageCount += conversation.getUnreadMsgCount();
                            }
                        }
                        if (messageCount <= 0) {
                            tvMessageCount.setVisibility(View.GONE);
                        } else if (messageCount > 0 && messageCount <= 99) {
                            tvMessageCount.setVisibility(View.VISIBLE);
                            tvMessageCount.setText(String.valueOf(messageCount));
                        } else if (messageCount > 99) {
                            tvMessageCount.setVisibility(View.VISIBLE);
                            tvMessageCount.setText("99+");
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
