/*
 * Lists the user's groups and opens a group chat when one is tapped. onCreateView finds the list
 * and the empty layout, creates a fresh datalist and sets up the adapter and click handler. Each
 * onResume then reloads the groups from the server. The response fills datalist in place, notifies
 * the adapter and toggles the empty layout. A tap records the group name for the chat UI and in
 * preferences, then starts GroupInChat with the group id and chatType 2.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.GroupInChat;
import com.example.administrator.parentsclient.adapter.circle.GroupListAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.GroupsListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;

public class GroupFragmentr2 extends BaseFragment {
    LinearLayout layout;
    /**
     * Static, so it is shared by all instances of this fragment; onCreateView replaces it with a
     * new list each time the view is built.
     */
    private static ArrayList<GroupsListBean.DataBean> datalist;
    public LoadingDialog dialog;
    private ListView listv;
    private GroupListAdapter adapterlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_r2, container, false);
        listv = (ListView) view.findViewById(R.id.id_quanzi_qzlb_listview);
        layout = (LinearLayout) view.findViewById(R.id.none_ll);

        datalist = new ArrayList<GroupsListBean.DataBean>();
        init();
        return view;
    }

    private void init() {
        // The adapter is built over datalist; later changes are made to that list in place and
        // followed by notifyDataSetChanged.
        adapterlist = new GroupListAdapter(getActivity(), datalist);
        listv.setAdapter(adapterlist);

        listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isFastClick()) {
                    SharePreferenceUtil.getLoginInfo().getHuanxinUser();
                    String userId = datalist.get(i).getGroupId();
                    // An id made only of whitespace counts as empty and shows the toast instead of
                    // opening the chat.
                    if (!TextUtils.isEmpty(userId.toString().trim())) {
                        Intent intent = new Intent(getActivity(), GroupInChat.class);

                        String type = "1";
                        // Sets the EaseUI nickname for the group id to the group name, and saves
                        // the same name in preferences under the group id plus _name, so group g7
                        // is stored under the key g7_name.
                        EaseUserUtils.getUserInfo(datalist.get(i).getGroupId())
                                .setNickname(datalist.get(i).getGroupName());
                        SharePreferenceUtil.setValue(getContext(), datalist.get(i).getGroupId() + "_name",
                                datalist.get(i).getGroupName());

                        String groupid = userId;
                        String headStr = datalist.get(i).getGroupName().toString();
                        // GroupInChat receives the id twice, as groupid and as the trimmed userId,
                        // along with type "1", the group name as head text, and chatType 2 for a
                        // group.
                        intent.putExtra("groupid", groupid);
                        intent.putExtra("group_inchattype", type);
                        intent.putExtra("group_incharheadstr", headStr);
                        intent.putExtra("chatType", 2);//2是群组
                        intent.putExtra("userId", userId.toString().trim());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "该用户账号不正确！", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    /**
     * 获取小组数据
     */
    public void getGroupListData() {
        new HttpImpl().getGroupsData(new HttpInterface() {

            @Override
            public void success(String response) {
                Log.e("DB","小组名字"+response);
                Gson gson = new Gson();
                GroupsListBean bean = gson.fromJson(response, GroupsListBean.class);
                if (bean.getMeta().isSuccess()) {
                    // A null data list shows a toast and returns before the empty layout is
                    // updated.
                    if (bean.getData() == null) {
                        ToastUtil.showText("还没有小组");
                        return;
                    }
                    // An empty list leaves datalist untouched, so groups from an earlier load stay
                    // shown: with 3 groups loaded before, an empty response still shows 3 and
                    // hides the empty layout.
                    if (!(bean.getData().size() == 0)) {
                        datalist.clear();
                        datalist.addAll(bean.getData());
                        adapterlist.notifyDataSetChanged();
                    }
                } else {
                    // On a failure reported by the server, the server's message is shown and the
                    // empty layout still follows the current datalist.
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
                if (datalist == null || datalist.size() == 0) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
            }

            // Request failures and network errors change nothing.
            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreateView, so coming back from
        // a chat refreshes the list.
        getGroupListData();

    }
}
