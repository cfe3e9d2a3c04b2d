/*
 * Shows the settings page of one chat group and lets the user view members, rename the group,
 * switch message muting and leave the group. The group id arrives as the "groupId" extra, and
 * getMemberList fetches the group info into beans. A successful fetch sets type (0 for a group
 * whose groupFlg is not 2, 1 for the owner, 2 for any other member), builds the member grid
 * adapter, then calls initDate and bindView in that order. Renaming, muting and leaving are
 * allowed only when type is not 0. A rename is handed back to the calling chat page as result 200
 * under "newGroupName". Leaving sets GroupFlag.LeaveGroupFlag so that page closes too.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.GroupChatListAdapter;
import com.example.administrator.parentsclient.adapter.circle.ShowDeleDialog;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Grouper.GetGroupInfoBean;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * 聊天设置
 */

public class GroupChatSetting extends BaseActivity {

    @BindView(R.id.exit_Button)
    Button exitButton;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.getMore_LinearLayout)
    LinearLayout getMoreLinearLayout;
    @BindView(R.id.groupName_TextView)
    TextView groupNameTextView;
    private String groupId = "";
    private GroupChatListAdapter groupPersonAdapter;
    private GetGroupInfoBean beans;
    private int type;
    @BindView(R.id.switch_LinearLayout)
    LinearLayout switchLinearLayout;
    @BindView(R.id.disturb_Switch)
    Switch disturbSwitch;

    @BindView(R.id.changGroupName_LinearLayout)
    LinearLayout changGroupNameLinearLayout;
    private String newGroupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_setting);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the group info is requested
        // twice; on return from the add, delete or rename pages it is requested again, which
        // refreshes the members and name.
        initView();
    }

    private void initView() {
        // The id is read again on every call, so both onCreate and onResume use whatever "groupId"
        // the launching intent carried.
        groupId = getIntent().getStringExtra("groupId");
        // Five columns in vertical orientation (1); vertical scrolling is turned off, so the grid
        // never scrolls inside itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, 1, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);

        getMemberList();
    }

    /**
     * Must run only after a successful fetch, with beans holding at least one data entry and
     * groupPersonAdapter already built, since both are used without null checks.
     */
    private void initDate() {
        //群名称
        groupNameTextView.setText(beans.getData().get(0).getGroupName());
        //群成员数量
        String count = beans.getData().get(0).getMembers().size() + "";
        tvHeaderCenter.setText(getResources().getString(R.string.group_member, count));
        //开启退出按钮和开关
        exitButton.setVisibility(View.VISIBLE);
        switchLinearLayout.setVisibility(View.VISIBLE);

        disturbSwitch.setEnabled(true);
        // The switch is on when messageFlg is not 0, so 1 (muted) shows as on and 0 (receiving) as
        // off.
        disturbSwitch.setChecked(!(beans.getData().get(0).getMessageFlg() == 0));
        disturbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (type != 0) {
                    // A switch that already matches the stored flag was put back, so nothing is sent.
                    if (b == (beans.getData().get(0).getMessageFlg() != 0)) {
                        return;
                    }
                    // The request asks for the opposite of the stored flag: a stored 0 sends 1, a
                    // stored 1 sends 0.
                    setGroupMessageRecetie(beans.getData().get(0).getMessageFlg() == 0 ? 1 : 0);
                } else {
                    disturbSwitch.setChecked(!b);
                    Toast.makeText(GroupChatSetting.this, "系统群不可编辑", Toast.LENGTH_SHORT).show();
                }
            }
        });

        bindView();
    }

    private void bindView() {
        // One listener serves the three grid actions; each one starts its page only when
        // isFastClick returns true.
        groupPersonAdapter.setOnClickListener(new GroupChatListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isFastClick()) {
                    Intent intent = new Intent(GroupChatSetting.this, PersonalDynamicListActivity.class);
                    // The position indexes the same member list the adapter was built from, so
                    // position 3 opens the member at index 3.
                    intent.putExtra("friendUid", beans.getData().get(0).getMembers().get(position).getUid());
                    startActivity(intent);
                }
            }

            @Override
            public void onAddClick() {
                if (isFastClick()) {
                    Intent intent = new Intent(GroupChatSetting.this, AddGroupChatActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("beans", beans);
                    startActivity(intent);
                }
            }

            @Override
            public void onDeleteClick() {
                if (isFastClick()) {
                    Intent intent = new Intent(GroupChatSetting.this, DeleteGroupChatActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("beans", beans);
                    startActivity(intent);
                }
            }
        });
    }

    private void getMemberList() {
        new HttpImpl().getGroupInfo(groupId, new HttpInterface() {
            @Override
            public void success(String response) {
                try {
                    // Any exception in this block, including a missing data entry or a null owner
                    // id in the steps below, ends in the parse-failure toast.
                    beans = gson.fromJson(response, GetGroupInfoBean.class);
                    if (beans.getMeta().isSuccess()) {
                        // Example: groupFlg 2 with ownerUid equal to the saved uid gives type 1;
                        // groupFlg 2 with another owner gives type 2; any other groupFlg gives
                        // type 0.
                        if (beans.getData().get(0).getGroupFlg() == 2) {
                            if (SharePreferenceUtil.getUid().equals(beans.getData().get(0).getOwnerUid())) {
                                //群主
                                type = 1;
                            } else {
                                //除群主外其他群成员
                                type = 2;
                            }
                        } else {
                            type = 0;
                        }
                        //按bean这个集合长度 来决定item数量
                        groupPersonAdapter = new GroupChatListAdapter(GroupChatSetting.this, beans.getData().get(0).getMembers(), type);
                        recyclerView.setAdapter(groupPersonAdapter);
                        initDate();
                    }
                } catch (Exception e) {
                    ToastUtils.showSingleToast("实体类解析失败");
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        });
    }

    @OnClick({R.id.tv_header_left, R.id.getMore_LinearLayout, R.id.changGroupName_LinearLayout, R.id.exit_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getMore_LinearLayout:
                //显示更多
                if (groupPersonAdapter != null) {
                    groupPersonAdapter.setIsAll();
                }
                break;
            case R.id.changGroupName_LinearLayout:
                //修改群名字
                if (isFastClick()) {
                    if (type!=0) {
                        Intent intent = new Intent(this, ChangeGroupNameActivity.class);
                        intent.putExtra("groupId", groupId);
                        // Request code 101 is matched in onActivityResult, which stores the name
                        // only for result code 200.
                        startActivityForResult(intent, 101);
                    } else {
                        Toast.makeText(GroupChatSetting.this, "系统群不可编辑", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.exit_Button:
                //退出群聊
                if (type != 0) {
                    // Only the confirm button leads to leaveGroupChat.
                    new ShowDeleDialog(getActivity(), new ShowDeleDialog.onBtnClickListener() {
                        @Override
                        public void onSure() {
                            leaveGroupChat();
                        }

                        @Override
                        public void onExit() {

                        }
                    }, "确定", "取消", "提示", "您确定要退出群聊吗？").show();
                } else {
                    Toast.makeText(GroupChatSetting.this, "系统群不可编辑", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_header_left:
                //修改过群名时 把新群名返回给上一页面
                if (!TextUtils.isEmpty(newGroupName)) {
                    Intent intent = getIntent();
                    intent.putExtra("newGroupName", newGroupName);
                    setResult(200, intent);
                }
                finish();
                break;
        }
    }

    /**
     * 设置群消息免打扰  0接收，1屏蔽
     *
     * @param messageFlg
     */
    private void setGroupMessageRecetie(final int messageFlg) {
        new HttpImpl().SetGroupMessageReceive(messageFlg, groupId, new HttpInterface() {
            @Override
            public void success(String response) {
                // This local beans shadows the field, so the field is reached through
                // GroupChatSetting.this below.
                ResultBean beans = new Gson().fromJson(response, ResultBean.class);
                if (beans.getMeta().isSuccess()) {
                    // The stored flag is updated before the SDK call, so it already matches the
                    // switch the user set.
                    GroupChatSetting.this.beans.getData().get(0).setMessageFlg(messageFlg);

                    // The block and unblock calls throw HyphenateException and run on a new
                    // thread. Any switch change on failure is posted back to the main looper.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                if (messageFlg == 0) {
                                    EMClient.getInstance().groupManager().unblockGroupMessage(groupId);
                                } else {
                                    EMClient.getInstance().groupManager().blockGroupMessage(groupId);
                                }
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flag is put back first, so the listener that runs
                                        // when the switch is put back sees no change.
                                        GroupChatSetting.this.beans.getData().get(0).setMessageFlg(messageFlg == 0 ? 1 : 0);
                                        if (messageFlg == 0) {
                                            disturbSwitch.setChecked(true);
                                        } else {
                                            disturbSwitch.setChecked(false);
                                        }
                                        ToastUtil.showText("消息免打扰失败!");
                                    }
                                });
                            }
                        }
                    }.start();

                } else {
                    // The server refused the change and the stored flag was not changed. Example:
                    // stored 1, the user turns the switch off, 0 is sent and refused;
                    // setChecked(true) then makes the listener see true against flag 1 and return
                    // without sending.
                    if (messageFlg == 0) {
                        disturbSwitch.setChecked(true);
                    } else {
                        disturbSwitch.setChecked(false);
                    }
                    ToastUtil.showText("消息免打扰失败!");
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * 退出群聊
     */
    public void leaveGroupChat() {
        new HttpImpl().LeaveGroupRequest(groupId, new HttpInterface() {
            @Override
            public void success(String response) {
                ResultBean beans = new Gson().fromJson(response, ResultBean.class);
                if (beans.getMeta().isSuccess()) {
                    ToastUtil.showText("删除退出成功");
                    // GroupInChat resets this flag in onCreate and checks it in onResume, so the
                    // chat page behind this one closes once this page finishes.
                    GroupFlag.LeaveGroupFlag = true;
                    finish();
                } else {
                    ToastUtil.showText("退出群聊失败!");
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        });
    }


    /**
     * 获取群 操作页面的返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name is only kept here; it is passed back to the previous page by the header back
        // button or onKeyDown.
        if (requestCode == 101 && resultCode == 200 && data != null) {
            //获取 新的群名字
            newGroupName = data.getStringExtra("newGroupName");
        }
    }

    /**
     * 按键按下时 把新群名设置为返回结果
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set for any key pressed down, even when newGroupName is still null;
        // GroupInChat ignores an empty name.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = getIntent();
            intent.putExtra("newGroupName", newGroupName);
            setResult(200, intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
