/*
 * Runs the screen where a parent picks friends from their contact list to create a group chat,
 * then opens that chat. refreshData fetches the contacts and gives the list adapter a fresh
 * all-zero int array, one slot per row. horizontalListSetting rebuilds the strip list hdatalist,
 * the selection count and the group name qunname from the adapter's static listzt and cf. The
 * Finish button reads these, builds a PostMakeChat with getMemberslist and passes it to makeGroup,
 * which on success stores the name and starts GroupInChat. Those three values and several views
 * are static and shared by the static and instance methods, and the Back text and back key both
 * lead through a confirmation popup.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.GroupMakeChatListAdapter;
import com.example.administrator.parentsclient.adapter.circle.HorizontalListViewAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;
import com.example.administrator.parentsclient.bean.circle.GetMakeGroupBean;
import com.example.administrator.parentsclient.bean.circle.PostMakeChat;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.customview.HorizontalListView;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopExitWindow;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：选择好友创建群聊
 */
public class GroupMakeChat extends BaseActivity {

    /**
     * Container that badNetwork and noData hide or show together with the horizontal strip and the
     * Finish button.
     */
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    private GroupMakeChatListAdapter listAdapter;
    /**
     * Replaced by a new list on each successful, non-empty load; it is public static, so it
     * outlives a single load.
     */
    public static ArrayList<AddressListBean.DataBean> listdata;
    private ListView listv;
    /**
     * Static so that the static horizontalListSetting can update the strip, the Finish label and
     * the hint.
     */
    private static HorizontalListView horizontalListView;
    private TextView finishTv;
    private TextView startGroupChatTv;
    private static TextView completeTv;
    private static HorizontalListViewAdapter hListViewAdapter;
    /**
     * One int per contact row, all zero when created in refreshData and handed to the list
     * adapter.
     */
    private int[] listzt;
    private static TextView mTvHint;
    @BindView(R.id.refresh_tv) TextView refreshTv;
    @BindView(R.id.refresh_ll) LinearLayout refreshLl;
    @BindView(R.id.noData_tv) TextView noDataTv;
    /**
     * Number of selected rows, as last computed by horizontalListSetting.
     */
    private static int count = 0;
    /**
     * Backs hListViewAdapter; horizontalListSetting clears and refills this same instance so the
     * adapter's reference stays valid, and then it notifies the adapter.
     */
    static ArrayList<AddressListBean.DataBean> hdatalist = new ArrayList<AddressListBean.DataBean>();
    /**
     * Group name sent to the server and used as the chat title; for example, selected memo names B
     * and C give student name + parent text + "、B、C".
     */
    private static String qunname;
    /**
     * Shared by the Back text and onKeyDown, which checks it to decide whether to dismiss a popup
     * or open a new one.
     */
    private ShowPopExitWindow alertExitWindow;

    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_make_chat);
        ButterKnife.bind(this);
        // initView must run first, because the load callbacks started by initData use listv,
        // horizontalListView and completeTv.
        initView();
        initData();
        hListViewAdapter = new HorizontalListViewAdapter(GroupMakeChat.this, hdatalist);
        horizontalListView.setAdapter(hListViewAdapter);
    }

    private void initView() {
        mTvHint = findViewById(R.id.tv_content_hint);
        listv = findViewById(R.id.id_groupmakechat_listview);
        finishTv = findViewById(R.id.group_headermakehat_left);
        startGroupChatTv = findViewById(R.id.group_headermakehat_center);
        completeTv = findViewById(R.id.group_headermakehat_right);
        horizontalListView = findViewById(R.id.id_groupmakechat_horlistview);

        finishTv.setText(getString(R.string.back));
        startGroupChatTv.setText(getString(R.string.group_head_addfriend2));
        completeTv.setText(getString(R.string.P0111_tv_finish));
        completeTv.setTextColor(getResources().getColor(R.color.text_orange));

        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup asks for confirmation; the activity finishes only through the exit
                // callback.
                alertExitWindow = new ShowPopExitWindow(BaseActivity.getActivity(), 8, getString(R.string.exit_content), new ShowPopExitWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        finish();
                    }
                });
                alertExitWindow.showAtLocationPopupWindow(v);
            }
        });

        completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count is reset when the friend list loads and updated by horizontalListSetting(),
                // so the button does nothing until at least one friend is picked.
                if(count!=0) {
                    PostMakeChat postbean = new PostMakeChat();
                    // The creator is identified from the stored login info, and their nickname is
                    // the student name plus a fixed suffix.
                    postbean.setNickname(SharePreferenceUtil.getLoginInfo().getStudentName() + "家长");
                    postbean.setUid(SharePreferenceUtil.getLoginInfo().getUid());
                    postbean.setHuanxinid(SharePreferenceUtil.getLoginInfo().getHuanxinUser());
                    postbean.setGroupName(qunname);
                    postbean.setDesc(" ");
                    postbean.setPublicFlag(true);
                    // Group settings sent as-is: public, at most 500 members, invites allowed.
                    postbean.setGroupFlg(2);
                    postbean.setMaxusers(500);
                    postbean.setMembersOnly(false);
                    postbean.setAllowinvites(true);

                    // Holds only the ticked friends; the creator travels separately in the uid and
                    // huanxinid fields.
                    List<PostMakeChat.GroupMembersBean> groupMembers = getMemberslist();
                    postbean.setGroupMembers(groupMembers);

                    makeGroup(postbean);
                }
            }
        });
    }

    private void initData() {
        refreshData();
    }

    /**
     * Every result path ends in badNetwork, which is where the loading indicator opened here is
     * cancelled.
     */
    private void refreshData() {
        showLoading();
        new HttpImpl().getAddresssListData(new HttpInterface() {
            @Override
            public void success(String response) {
                AddressListBean bean;
                Log.e("DB","数据接收成功"+response);
                Gson gson = new Gson();
                bean = gson.fromJson(response,AddressListBean.class);
                if (bean.getMeta().isSuccess()) {
                    badNetwork(false);
                    Log.e("DB","数据list成功"+SharePreferenceUtil.getLoginInfo().getUid());
                    // A non-empty list replaces the adapter and zeroes the selection, but
                    // hdatalist and the strip keep their contents until horizontalListSetting runs
                    // again.
                    if(bean.getData().size() != 0) {
                        listdata = new ArrayList<>();
                        listdata.addAll(bean.getData());
                        listzt = new int[listdata.size()];
                        count = 0;
                        listAdapter = new GroupMakeChatListAdapter(BaseActivity.getActivity(), listdata, listzt);
                        listv.setAdapter(listAdapter);
                        noData(false);
                    }else{
                        Log.e("DB","数据list没有数据");
                        // badNetwork(false) has already shown the content, so this call hides it
                        // again and shows the empty-list text instead.
                        noData(true);
                    }
                }else {
                    Log.e("DB","联系人链接失败");
                    ToastUtil.showText(bean.getMeta().getMessage());
                    badNetwork(true);
                }
            }

            @Override
            public void fail(String message) {
                badNetwork(true);
            }

            @Override
            public void netError() {
                badNetwork(true);
            }
        });
    }

    /**
     * true shows the retry row and hides the strip, content and Finish button; false reverses
     * this. Both branches cancel loading.
     */
    private void badNetwork(boolean net){
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            horizontalListView.setVisibility(View.GONE);
            contentRl.setVisibility(View.GONE);
            completeTv.setVisibility(View.GONE);
        }else{
            refreshLl.setVisibility(View.GONE);
            horizontalListView.setVisibility(View.VISIBLE);
            contentRl.setVisibility(View.VISIBLE);
            completeTv.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    /**
     * Leaves refreshLl as it is, so callers first use badNetwork(false) to hide the retry row.
     */
    private void noData(boolean noData){
        if (noData) {
            horizontalListView.setVisibility(View.GONE);
            contentRl.setVisibility(View.GONE);
            noDataTv.setVisibility(View.VISIBLE);
            completeTv.setVisibility(View.GONE);
        }else{
            horizontalListView.setVisibility(View.VISIBLE);
            contentRl.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.GONE);
            completeTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes everything from scratch on each call: listzt {0,1,0,1} gives hdatalist [cf[1],
     * cf[3]], count 2, the label "Finish(2)" and a hidden hint. It reads and writes only static
     * state.
     */
    public static void horizontalListSetting(){
        count = 0;
        qunname = SharePreferenceUtil.getLoginInfo().getStudentName()+ UiUtil.getString(R.string.parent);
        hdatalist.clear();
        // listzt and cf are read with the same index, so they must have the same length and row
        // order.
        for(int i = 0; i < GroupMakeChatListAdapter.listzt.length; i++) {
            if(GroupMakeChatListAdapter.listzt[i] != 0) {
                hdatalist.add(GroupMakeChatListAdapter.cf.get(i));
                count ++;
                qunname = qunname+"、"+GroupMakeChatListAdapter.cf.get(i).getMemoName();
            }
        }
        hListViewAdapter.notifyDataSetChanged();
        completeTv.setText(getActivity().getString(R.string.P0111_tv_finish)+"("+count+")");
        if(count>0) {
            mTvHint.setVisibility(View.GONE);
        }else{
            // The hint is shown again once every selection is cleared (count 0).
            mTvHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Treats the response's data string as the new group id. It counts as success only when meta
     * reports success and the data is non-null, non-empty and lacks the marker text checked here.
     */
    private void makeGroup(PostMakeChat postbean){
        new HttpImpl().MakeGroupChat(new HttpInterface() {
            @Override
            public void success(String response) {
                GetMakeGroupBean bean;
                Gson gson = new Gson();
                bean = gson.fromJson(response,GetMakeGroupBean.class);
                if(bean.getMeta().isSuccess()){
                    if(bean.getData()!= null && !bean.getData().isEmpty() && !bean.getData().contains("失败")){
                        String groupid = bean.getData();
                        Log.e("DB","群组创建测试群组ID为"+groupid);
                        SharePreferenceUtil.getLoginInfo().getHuanxinUser();
                        String User2 = groupid;
                        // Also rejects an id made only of whitespace, which passed the earlier
                        // isEmpty check.
                        if (!TextUtils.isEmpty(User2.toString().trim())) {
                            EaseUserUtils.getUserInfo(User2.toString()).setNickname(qunname);
                            // The group name is saved locally under the key "<groupid>_name", for
                            // example "123_name".
                            SharePreferenceUtil.setValue(GroupMakeChat.this, User2 + "_name", qunname);
                            Intent chat = new Intent(BaseActivity.getActivity(), GroupInChat.class);
                            String inchattype = "1";
                            // GroupInChat receives the group id twice (groupid and userId), along
                            // with chat type 2 and the group name as its header.
                            chat.putExtra("groupid", String.valueOf(User2));
                            chat.putExtra("group_inchattype", inchattype);
                            chat.putExtra("group_incharheadstr", qunname);//群组名称
                            chat.putExtra("chatType", 2);
                            chat.putExtra("userId", User2.toString().trim());
                            startActivity(chat);
                        } else {
                            Toast.makeText(BaseActivity.getActivity(), "该用户账号不正确！", Toast.LENGTH_SHORT).show();
                        }
                        // Runs whether or not the chat was opened, so a valid server reply always
                        // closes this screen.
                        finish();
                    }else{
                        // Every failure path, including fail and netError, shows the same toast
                        // and leaves the selection in place for a retry.
                        ToastUtils.showSingleToast(getString(R.string.buildingfail));
                    }
                }else {
                    ToastUtils.showSingleToast(getString(R.string.buildingfail));
                }
            }

            @Override
            public void fail(String message) {
                ToastUtils.showSingleToast(getString(R.string.buildingfail));
            }

            @Override
            public void netError() {
                ToastUtils.showSingleToast(getString(R.string.buildingfail));
            }
        },postbean);
    }

    /**
     * Builds one member for each nonzero listzt slot, copying the Huanxin id, uid and memo name
     * from cf at the same index. A null memo name becomes the text "null" through the string
     * concatenation.
     */
    private List<PostMakeChat.GroupMembersBean> getMemberslist(){
        PostMakeChat.GroupMembersBean membersBean;
        List<PostMakeChat.GroupMembersBean> groupMembersBeans = new ArrayList<>();

        for(int i = 0; i < GroupMakeChatListAdapter.listzt.length; i++) {
            if(GroupMakeChatListAdapter.listzt[i] != 0) {
                membersBean = new PostMakeChat.GroupMembersBean();
                String hxid = GroupMakeChatListAdapter.cf.get(i).getHuanxinId();
                membersBean.setHuanxinId(hxid);
                String uid = GroupMakeChatListAdapter.cf.get(i).getUid();
                membersBean.setUid(uid);
                String nickname = GroupMakeChatListAdapter.cf.get(i).getMemoName();
                membersBean.setNickname(""+nickname);
                groupMembersBeans.add(membersBean);
            }
        }

        return groupMembersBeans;
    }

    /**
     * Only refresh_tv is bound here; tapping it reruns the whole contact load.
     */
    @OnClick(R.id.refresh_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv:
                refreshData();
                break;
        }
    }

    /**
     * Always consumes the back key (returns true) and forwards all other keys to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If a popup exists and isCancle() is false, this press dismisses it; otherwise a new
            // popup is built and shown anchored to the Back text.
            if (alertExitWindow != null && !alertExitWindow.isCancle()) {
                alertExitWindow.canclePopUpWindow();
            } else {
                alertExitWindow = new ShowPopExitWindow(getActivity(), 8, getString(R.string.exit_content), new ShowPopExitWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        finish();
                    }
                });
                alertExitWindow.showAtLocationPopupWindow(finishTv);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
