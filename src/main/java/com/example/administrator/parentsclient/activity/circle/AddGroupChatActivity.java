/*
 * Lets the user pick friends to add to an existing group chat, then submits them. On creation it
 * reads the group id and group info from the intent and requests the friend list for that group.
 * It turns each friend into a group-member object, and only after that does initView build the two
 * lists and register listeners. searchData backs the vertical list and is refilled by the
 * debounced search handler. chooseData backs the horizontal strip of picked members and changes on
 * list taps. Confirming shows a dialog, sends the picked members and finishes on success.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.AddOrDeleteMemberHeadAdapter;
import com.example.administrator.parentsclient.adapter.circle.AddOrDeleteMemberListAdapter;
import com.example.administrator.parentsclient.adapter.circle.ShowDeleDialog;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Grouper.GetGroupInfoBean;
import com.example.administrator.parentsclient.bean.circle.AddorDeleteMemeberToGroupBean;
import com.example.administrator.parentsclient.bean.circle.GetFriendListForAddGroupBean;
import com.example.administrator.parentsclient.bean.common.ResultStringBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加群成员
 */
public class AddGroupChatActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.searchFriend_EditText)
    EditText searchFriendEditText;
    @BindView(R.id.choose_list)
    RecyclerView chooseList;
    @BindView(R.id.all_list)
    RecyclerView allList;

    /**
     * Shows chooseData in the horizontal strip, so it must be notified whenever chooseData
     * changes.
     */
    private AddOrDeleteMemberHeadAdapter chooseAdapter;
    private AddOrDeleteMemberListAdapter allAdapter;
    //群id
    private String groupId;
    /**
     * Group info passed in by the caller; addGroupChatMember appends the picked members to the
     * member list of its first data entry.
     */
    private GetGroupInfoBean beans;

    //选中的
    List<GetGroupInfoBean.DataBean.MembersBean> chooseData = new ArrayList<>();
    //好友列表
    private List<GetGroupInfoBean.DataBean.MembersBean> baseData;
    //搜索结果
    List<GetGroupInfoBean.DataBean.MembersBean> searchData = new ArrayList<>();

    /**
     * Time of the most recent text change, read by the handler to drop stale search messages.
     */
    private long startTime;
    /**
     * Debounces the search: every text change queues a message 600 ms ahead, and a message
     * searches only if at least 500 ms have passed since the latest change. Typing at 0 and 300 ms
     * queues messages at 600 and 900 ms. The first sees 300 ms and does nothing; the second sees
     * 600 ms and searches once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //停顿时间不少于500毫秒执行搜索
            if ((System.currentTimeMillis() - startTime) >= 500) {
                // An empty query matches every member, since contains with an empty string is
                // true, so clearing the box restores the full list minus the current user.
                String find = searchFriendEditText.getText().toString().trim();
                //清空查询结果
                searchData.clear();
                // baseData is set before initView registers the text watcher, so it is non-null
                // whenever a message arrives.
                for (GetGroupInfoBean.DataBean.MembersBean member : baseData) {
                    //名字和备注都模糊匹配
                    if (member.getName().contains(find) || member.getNickname().contains(find)) {
                        if (!member.getUid().equals(SharePreferenceUtil.getUid())){
                            searchData.add(member);
                        }
                    }
                }
                // searchData is the same list instance the list adapter holds, so refilling it in
                // place and notifying is enough; list positions index into searchData.
                allAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Binds views first so the header fields exist before their text is set; the lists are built
     * later, only once the friend-list request succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_chat);
        ButterKnife.bind(this);
        //群id
        groupId = getIntent().getStringExtra("groupId");
        //群成员信息
        beans = (GetGroupInfoBean) getIntent().getSerializableExtra("beans");
        //设置标题
        tvHeaderLeft.setText("取消");
        tvHeaderCenter.setText("添加成员");
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText("确定");
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base_orange));
        getAddGroupChatMemberList();
    }

    /**
     * Runs once, from the successful friend-list response, and assumes baseData is filled;
     * searchData starts as baseData without the current user.
     */
    private void initView() {
        LinearLayoutManager listManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        chooseAdapter = new AddOrDeleteMemberHeadAdapter(this, chooseData);
        chooseList.setLayoutManager(listManager);
        chooseList.setAdapter(chooseAdapter);

        //排除自己
        for (GetGroupInfoBean.DataBean.MembersBean member : baseData) {
            if (!member.getUid().equals(SharePreferenceUtil.getUid())){
                searchData.add(member);
            }
        }

        LinearLayoutManager memManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        allAdapter = new AddOrDeleteMemberListAdapter(this, searchData, 2);
        allList.setLayoutManager(memManager);
        allList.setAdapter(allAdapter);

        // The position is an index into searchData at tap time and the element is a member object
        // taken from baseData, so deselecting removes that same object from chooseData.
        allAdapter.setOnClickListener(new AddOrDeleteMemberHeadAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean isSelect) {
                if (isSelect) {
                    chooseData.add(searchData.get(position));
                } else {
                    chooseData.remove(searchData.get(position));
                }
                chooseAdapter.notifyDataSetChanged();
            }
        });

        //搜索框
        searchFriendEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                startTime = System.currentTimeMillis();
                // Each change queues one more message; older ones are not removed but are filtered
                // out by the time check in the handler.
                handler.sendEmptyMessageDelayed(1, 600);
            }
        });

        //返回
        llHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddGroupChatActivity.this.finish();
            }
        });

        //确定添加
        llHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the dialog text below, which reads the first one or two picked names.
                if (chooseData.size() == 0) {
                    ToastUtil.showText("请至少选择一个群员");
                    return;
                }
                final StringBuffer sb = new StringBuffer();
                sb.append("确定要添加");
                // One pick names that member; more picks name the first two and the total, so
                // picks A, B, C give "(A、B)等3名群员吗?".
                if (chooseData.size() == 1) {
                    sb.append("群员(" + chooseData.get(0).getName() + ")吗?");
                } else {
                    sb.append("(" + chooseData.get(0).getName() + "、" + chooseData.get(1).getName() + ")等" + chooseData.size() + "名群员吗?");
                }
                new ShowDeleDialog(getActivity(), new ShowDeleDialog.onBtnClickListener() {
                    @Override
                    public void onSure() {
                        //加群员
                        addGroupChatMember();
                    }

                    @Override
                    public void onExit() {
                    }
                }, "确定", "取消", "", sb + "").show();
            }
        });
    }

    /**
     * 可添加的好友列表
     */
    private void getAddGroupChatMemberList() {
        // A failed meta only shows a toast, and fail and netError do nothing; in those cases
        // initView never runs and the screen keeps empty lists with no listeners.
        new HttpImpl().getFriendListForAddGroup(groupId, new HttpInterface() {
            @Override
            public void success(String data) {
                GetFriendListForAddGroupBean beans = new Gson().fromJson(data, GetFriendListForAddGroupBean.class);
                if (beans.getMeta().isSuccess()) {
                    baseData = new ArrayList<>();
                    for (GetFriendListForAddGroupBean.DataBean friend : beans.getData()) {
                        GetGroupInfoBean.DataBean.MembersBean member = new GetGroupInfoBean.DataBean.MembersBean();
                        //已在群中的设为选中
                        if ("1".equals(friend.getInThisGroupFlg())) {
                            member.setChecked(true);
                        } else {
                            member.setChecked(false);
                        }
                        // The name comes from the friend's own name and the nickname from the memo
                        // name; the search handler matches against both.
                        member.setName(friend.getName());
                        member.setNickname(friend.getMemoName());
                        member.setUid(friend.getUid());
                        member.setHuanxinId(friend.getHuanxinId());
                        member.setHeadImageUrl(friend.getHuanxinId());
                        member.setHeadImageUrl(friend.getHeadImageUrl());
                        member.setInThisGroupFlg(friend.getInThisGroupFlg());
                        baseData.add(member);
                    }
                    // Builds the lists only now, because initView reads baseData.
                    initView();
                } else {
                    ToastUtil.showText("获取好友列表失败！");
                }
            }

            @Override
            public void fail(String data) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * 加入群员
     */
    private void addGroupChatMember() {
        // The request carries the current user's uid, the group id, and one entry per picked
        // member with uid, chat id and nickname.
        AddorDeleteMemeberToGroupBean bean = new AddorDeleteMemeberToGroupBean();
        bean.setUid(SharePreferenceUtil.getUid());
        bean.setParentCircleGroupId(groupId);
        List<AddorDeleteMemeberToGroupBean.GroupMembersBean> lists = new ArrayList<>();
        // Requires beans to hold at least one data entry; the local group info is changed here,
        // before the request is sent, whatever its outcome.
        for (GetGroupInfoBean.DataBean.MembersBean parentsBean : chooseData) {
            AddorDeleteMemeberToGroupBean.GroupMembersBean member = new AddorDeleteMemeberToGroupBean.GroupMembersBean();
            member.setUid(parentsBean.getUid());
            member.setHuanxinId(parentsBean.getHuanxinId());
            member.setNickname(parentsBean.getNickname());
            lists.add(member);
            //把选中的加入原群
            beans.getData().get(0).getMembers().add(parentsBean);
        }
        bean.setGroupMembers(lists);
        new HttpImpl().addMemeberToGroup(bean, new HttpInterface() {
            @Override
            public void success(String data) {
                // On success the activity closes and the toast shows the server's data string; a
                // failed meta keeps the screen and the selection so confirm can be tapped again.
                ResultStringBean bean = gson.fromJson(data,ResultStringBean.class);
                if (bean.getMeta().isSuccess()){
                    finish();
                    Toast.makeText(AddGroupChatActivity.this,bean.getData(),Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AddGroupChatActivity.this,"添加群员失败！",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String data) {

            }

            @Override
            public void netError() {

            }
        });
    }
}
