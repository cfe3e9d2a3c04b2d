/*
 * Lets a group owner pick members to remove from a group chat and send the removal request. The
 * group comes from the "beans" Intent extra; every member except the current user is copied into
 * baseData, and searchData is the filtered view of baseData that the vertical list shows. Ticking
 * a row in that list adds the same member object to chooseData, which the horizontal strip shows.
 * The search box rebuilds searchData after typing pauses. The header confirm button asks in a
 * dialog before deleteGroupChatMember sends the uid, huanxinId and nickname of each chosen member
 * together with groupId.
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
import com.example.administrator.parentsclient.bean.common.ResultStringBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除群成员 (群主): 与添加群成员同一布局, 列表是群里除自己外的成员
 */
public class DeleteGroupChatActivity extends BaseActivity {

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
     * chooseAdapter renders chooseData (the picked members) and allAdapter renders searchData, so
     * each adapter is refreshed after its own list changes.
     */
    private AddOrDeleteMemberHeadAdapter chooseAdapter;
    private AddOrDeleteMemberListAdapter allAdapter;
    //群id
    private String groupId;
    //选中的
    private List<GetGroupInfoBean.DataBean.MembersBean> chooseData = new ArrayList<>();
    //群成员 (不含自己)
    private List<GetGroupInfoBean.DataBean.MembersBean> baseData = new ArrayList<>();
    //搜索结果
    private List<GetGroupInfoBean.DataBean.MembersBean> searchData = new ArrayList<>();

    /**
     * Time of the latest edit in the search box; the handler measures the pause since this moment.
     */
    private long startTime;
    /**
     * Debounces the search: every edit posts a message 600 ms later, and a message runs the search
     * only if at least 500 ms have passed since the last edit. Example: edits at t=0 and t=300
     * post messages for t=600 and t=900; at t=600 only 300 ms have passed, so it is skipped; at
     * t=900 600 ms have passed, so the search runs once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //停顿时间不少于500毫秒执行搜索
            if ((System.currentTimeMillis() - startTime) >= 500) {
                String find = searchFriendEditText.getText().toString().trim();
                // Rebuilt from baseData rather than from the previous result, so shortening the
                // query brings matches back; the entries are the same objects as in baseData.
                searchData.clear();
                for (GetGroupInfoBean.DataBean.MembersBean member : baseData) {
                    //名字和群昵称都模糊匹配
                    if (member.getName().contains(find) || member.getNickname().contains(find)) {
                        searchData.add(member);
                    }
                }
                // Only allAdapter is refreshed; chooseData is not touched by a search, so picks
                // made under an earlier query stay selected.
                allAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_chat);
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        // The members are read from the first DataBean of this extra, so the extra must hold at
        // least one.
        GetGroupInfoBean beans = (GetGroupInfoBean) getIntent().getSerializableExtra("beans");
        tvHeaderLeft.setText("取消");
        tvHeaderCenter.setText("删除成员");
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText("确定");
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base_orange));
        //排除自己; 复制一份, 成员都可勾选
        for (GetGroupInfoBean.DataBean.MembersBean member : beans.getData().get(0).getMembers()) {
            // The current user is left out by uid, so the owner can never pick themself.
            if (!member.getUid().equals(SharePreferenceUtil.getUid())) {
                // Copies are made and start unchecked, so ticking rows here never changes the
                // beans passed in the Intent.
                GetGroupInfoBean.DataBean.MembersBean copy = new GetGroupInfoBean.DataBean.MembersBean();
                copy.setUid(member.getUid());
                copy.setHuanxinId(member.getHuanxinId());
                copy.setName(member.getName());
                copy.setNickname(member.getNickname());
                copy.setHeadImageUrl(member.getHeadImageUrl());
                copy.setChecked(false);
                baseData.add(copy);
            }
        }
        // With no query yet, the list shows every member.
        searchData.addAll(baseData);
        initView();
    }

    private void initView() {
        chooseAdapter = new AddOrDeleteMemberHeadAdapter(this, chooseData);
        chooseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chooseList.setAdapter(chooseAdapter);

        // The adapter is bound to searchData, so row positions in its callbacks index the filtered
        // list, not baseData.
        allAdapter = new AddOrDeleteMemberListAdapter(this, searchData, 2);
        allList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        allList.setAdapter(allAdapter);
        allAdapter.setOnClickListener(new AddOrDeleteMemberHeadAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean isSelect) {
                if (isSelect) {
                    // Adds the object from the filtered list, which is the same object held in
                    // baseData, so the pick still matches after the list is filtered again.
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
                // Every edit queues a new message and none are cancelled; the elapsed-time check
                // in the handler drops all but the last.
                handler.sendEmptyMessageDelayed(1, 600);
            }
        });

        //返回
        llHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //确定删除
        llHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops before any dialog when nothing is selected.
                if (chooseData.size() == 0) {
                    ToastUtil.showText("请至少选择一个群员");
                    return;
                }
                StringBuffer sb = new StringBuffer();
                sb.append("确定要删除");
                // The prompt names one member directly, and for more it names the first two plus
                // the count. Example: members A, B and C picked gives "(A、B)等3名群员吗?".
                if (chooseData.size() == 1) {
                    sb.append("群员(" + chooseData.get(0).getName() + ")吗?");
                } else {
                    sb.append("(" + chooseData.get(0).getName() + "、" + chooseData.get(1).getName() + ")等" + chooseData.size() + "名群员吗?");
                }
                // The request is sent only from onSure; onExit just closes the dialog and keeps
                // the selection.
                new ShowDeleDialog(getActivity(), new ShowDeleDialog.onBtnClickListener() {
                    @Override
                    public void onSure() {
                        deleteGroupChatMember();
                    }

                    @Override
                    public void onExit() {
                    }
                }, "确定", "取消", "", sb + "").show();
            }
        });
    }

    /**
     * 删除群员
     */
    private void deleteGroupChatMember() {
        AddorDeleteMemeberToGroupBean bean = new AddorDeleteMemeberToGroupBean();
        // The current user's uid is sent with groupId, next to the list of members to remove.
        bean.setUid(SharePreferenceUtil.getUid());
        bean.setParentCircleGroupId(groupId);
        List<AddorDeleteMemeberToGroupBean.GroupMembersBean> lists = new ArrayList<>();
        // Only uid, huanxinId and nickname of each chosen member go into the request.
        for (GetGroupInfoBean.DataBean.MembersBean chosen : chooseData) {
            AddorDeleteMemeberToGroupBean.GroupMembersBean member = new AddorDeleteMemeberToGroupBean.GroupMembersBean();
            member.setUid(chosen.getUid());
            member.setHuanxinId(chosen.getHuanxinId());
            member.setNickname(chosen.getNickname());
            lists.add(member);
        }
        bean.setGroupMembers(lists);
        new HttpImpl().deleteMemeberFromGroup(bean, new HttpInterface() {
            @Override
            public void success(String data) {
                ResultStringBean bean = gson.fromJson(data, ResultStringBean.class);
                // On success the screen closes and the server's data text is shown as the toast;
                // otherwise a fixed failure toast is shown and the selection stays.
                if (bean.getMeta().isSuccess()) {
                    finish();
                    Toast.makeText(DeleteGroupChatActivity.this, bean.getData(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DeleteGroupChatActivity.this, "删除群员失败！", Toast.LENGTH_SHORT).show();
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
