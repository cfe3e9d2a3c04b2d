/*
 * Opens a one-to-one or group chat around an EaseChatFragment, chosen by the "chatType" extra (2
 * for a group, anything else for one person) and addressed by the "userId" extra. Display names
 * are written into the activity's own intent extras, and those extras later become the fragment's
 * arguments. Every putExtra must therefore happen before setArguments. For a group, the fragment
 * is added only after the in-group nickname request returns, whether it succeeds, fails or hits a
 * network error. For one person, it is added at once. The header icon opens GroupChatSetting for
 * groups, and its result updates the title. GroupFlag.LeaveGroupFlag, set when the group is left
 * there, closes this page in onResume.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Grouper.NikeNameInGroup;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * 群聊天
 */
public class GroupInChat extends FragmentActivity {

    @BindView(R.id.group_header_left)
    TextView back;
    @BindView(R.id.group_header_center)
    TextView groupHeaderCenter;
    @BindView(R.id.chat_right_img)
    ImageView chat_right_img;
    @BindView(R.id.id_grouprinchat_headimg)
    RelativeLayout idGrouprinchatHeadimg;
    String groupid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_in_chat);
        ButterKnife.bind(this);
        // Reset so a leave made from an earlier chat does not close this new chat in onResume.
        GroupFlag.LeaveGroupFlag=false;
        initView();
        initHuanxin();
    }

    private void initHuanxin() {

        final String userId = getIntent().getStringExtra("userId");
        final int chatType = getIntent().getIntExtra("chatType", 1);
        // Own name and head image come from the saved login info and reach the fragment later
        // through getExtras.
        getIntent().putExtra("nameStr", SharePreferenceUtil.getLoginInfo().getName());
        getIntent().putExtra("headImg", SharePreferenceUtil.getLoginInfo().getHeadimageurl());

        //本地保存的名字
        String name = SharePreferenceUtil.getValue(MyApplication.getContext(), userId + "_name");
        if (StringUtil.isNotEmpty(name, false)) {
            if (chatType == 2) {
                getIntent().putExtra("groupName", name);
                idGrouprinchatHeadimg.setVisibility(View.VISIBLE);
            } else {
                getIntent().putExtra("otherName", name);
                idGrouprinchatHeadimg.setVisibility(View.VISIBLE);
            }
            groupHeaderCenter.setText(name);
        }
        // After the activity is recreated, the fragment manager already holds the fragment in the
        // container. Reusing it keeps a second fragment from being added.
        final EaseChatFragment restoredFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.id_groupinchat_ly);
        final EaseChatFragment chatFragment = restoredFragment != null ? restoredFragment : new EaseChatFragment();
        //获取 群 用户的显示名称的地方
        if (restoredFragment != null) {
            // The fragment was restored with the activity and is already in the container.
        } else if (chatType == 2) {
            getInGroupNikeName(userId, chatFragment);
        } else {
            getIntent().putExtra("nameStr", SharePreferenceUtil.getLoginInfo().getName());
            chatFragment.setArguments(getIntent().getExtras());
            // commitAllowingStateLoss lets the add go through even after the state has been saved;
            // the cost is that this transaction may not be restored.
            getSupportFragmentManager().beginTransaction().add(R.id.id_groupinchat_ly, chatFragment).commitAllowingStateLoss();
        }

        //点击右上角图标 群聊进入群设置，单聊进入个人动态
        idGrouprinchatHeadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseActivity.isFastClick()) {
                    if (chatType == 2) {
                        Intent intent = new Intent(GroupInChat.this, GroupChatSetting.class);
                        intent.putExtra("groupId", userId);
                        // Request code 101 pairs with onActivityResult, which reads the new group
                        // name under result code 200.
                        startActivityForResult(intent, 101);
                    } else {
                        //导航到个人动态页面
                        Intent intent = new Intent(GroupInChat.this, PersonalDynamicListActivity.class);
                        // The friend uid is looked up in GroupMainActivity.personMap by this
                        // chat's userId.
                        intent.putExtra("friendUid", GroupMainActivity.personMap.get(userId));
                        startActivity(intent);
                    }
                }
            }
        });


        // The helper is set on both a new and a restored fragment; its hooks are all empty or
        // return false or null.
        chatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String username,String toChatUsername) {

            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }
        });
    }


    private void initView() {
        // Initial title from the intent; it is replaced by a saved name in initHuanxin or by the
        // group name from the server.
        String centerstr = getIntent().getStringExtra("group_incharheadstr");
        // Only chatType 2 gets the group icon; 1 and any other value get the single-person icon.
        int chattype = getIntent().getIntExtra("chatType", 1);
        if (chattype == 1) {
            chat_right_img.setBackgroundResource(R.drawable.one_person);
        } else if (chattype == 2) {
            chat_right_img.setBackgroundResource(R.drawable.icon_inchatimg);
        } else {
            chat_right_img.setBackgroundResource(R.drawable.one_person);
        }
        groupHeaderCenter.setText(centerstr);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    //获取 群 用户的显示名称
    private void getInGroupNikeName(String groupId, final EaseChatFragment chatFragment) {
        // Passes this activity along with the request. The same activity is the tag cancelled in
        // onSaveInstanceState and onDestroy.
        new HttpImpl().getInGroupNikeName(SharePreferenceUtil.getLoginInfo().getHuanxinUser(), groupId, GroupInChat.this, new HttpInterface() {
            @Override
            public void success(String response) {
                NikeNameInGroup bean = new Gson().fromJson(response, NikeNameInGroup.class);
                // The name extras are updated only on a successful reply with data and non-empty
                // values. Otherwise the extras set in initHuanxin stay in place.
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() != null) {
                        //获取传递过来的 ，昵称
                        if (!TextUtils.isEmpty(bean.getData().getGroupName())) {
                            getIntent().putExtra("groupName", bean.getData().getGroupName());
                            //刷新显示 群名
                            groupHeaderCenter.setText(bean.getData().getGroupName());
                        }
                        if (!TextUtils.isEmpty(bean.getData().getNickname())) {
                            getIntent().putExtra("nameStr", bean.getData().getNickname());
                        }
                    }
                }
                // The fragment is added even when the reply reports failure, so the chat always
                // opens.
                chatFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.id_groupinchat_ly, chatFragment).commitAllowingStateLoss();
            }

            @Override
            public void fail(String msg) {
                //获取不到名字时 依然展示聊天记录
                chatFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.id_groupinchat_ly, chatFragment).commitAllowingStateLoss();
            }

            @Override
            public void netError() {
                //获取不到名字时 依然展示聊天记录
                chatFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.id_groupinchat_ly, chatFragment).commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        OkHttpUtils.cancelTag(this);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the tagged request keeps its callback from adding the fragment after the
        // activity is gone.
        OkHttpUtils.cancelTag(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //已退出群聊时 关闭聊天页面
        if (GroupFlag.LeaveGroupFlag){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==101&&resultCode==200&&data!=null){
            // An empty or missing name keeps the current title.
            if (!TextUtils.isEmpty(data.getStringExtra("newGroupName")))
            groupHeaderCenter.setText(data.getStringExtra("newGroupName"));
        }
    }
}
