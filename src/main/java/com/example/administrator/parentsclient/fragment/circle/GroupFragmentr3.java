/*
 * Loads a contact list from the server into a ListView and opens a chat screen when a contact is
 * tapped. getAddresslistdata runs once from onCreateView and again from updateDate. On a
 * successful response it replaces listdata, rebuilds the static GroupMainActivity.personMap from
 * Huanxin id to uid, and sets a new adapter. A tapped contact with a non-blank Huanxin id first
 * has its nickname, name and avatar cached, then GroupInChat starts with that id. The fail and
 * netError callbacks do nothing.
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
import com.example.administrator.parentsclient.activity.circle.GroupMainActivity;
import com.example.administrator.parentsclient.adapter.circle.GroupAddressListAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupFragmentr3 extends BaseFragment {
    private ListView listView;
    /**
     * Filled by the request callback and indexed by list position in the click handler; the same
     * list is handed to each new adapter.
     */
    private ArrayList<AddressListBean.DataBean> listdata;
    private GroupAddressListAdapter adapter;
    private LinearLayout layout;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_r3, container, false);
        listView = view.findViewById(R.id.id_groupfragmentr3_listview);
        layout = view.findViewById(R.id.none_ll);
        // Created before the request starts because both the response callback and the click
        // handler read it.
        listdata = new ArrayList<>();
        getAddresslistdata();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Nothing happens unless isFastClick() returns true.
                if (isFastClick()) {
                    SharePreferenceUtil.getLoginInfo().getHuanxinUser();
                    // The clicked position i is used directly as the index into listdata.
                    String id = listdata.get(i).getHuanxinId();
                    // A blank id such as "   " trims to empty and falls through to the toast in
                    // the else branch.
                    if (id != null && !TextUtils.isEmpty(id.toString().trim())) {
                        if (id != null && !"".equals(id)) {
                            EaseUserUtils.getUserInfo(id).setNickname(listdata.get(i).getNickname());
                            // Preference keys are the untrimmed id plus a suffix, so id "abc"
                            // gives "abc_name" and "abc_user_Image".
                            SharePreferenceUtil.setValue(getContext(), id + "_name", listdata.get(i).getName());
                            SharePreferenceUtil.setValue(getContext(), id + "_user_Image", listdata.get(i).getHeadImgUrl());
                            //进入聊天页面
                            Intent intent = new Intent(getActivity(), GroupInChat.class);
                            intent.putExtra("group_inchattype", "0");
                            intent.putExtra("group_incharheadstr", listdata.get(i).getName());
                            intent.putExtra("chatType", 1);
                            // The chat screen receives the trimmed id, while the cache keys above
                            // use the id as stored.
                            intent.putExtra("userId", id.toString().trim());
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getActivity(), "该用户账号不正确！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return view;
    }

    /**
     * Public entry point that lets the host re-fetch the list after the view exists.
     */
    public void updateDate() {
        getAddresslistdata();
    }

    private void getAddresslistdata() {
        Log.e("DB", "拉取服务器通讯数据");
        new HttpImpl().getAddresssListData(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.e("DB", "数据接收成功" + response);
                Gson gson = new Gson();
                AddressListBean addressListBean = gson.fromJson(response, AddressListBean.class);

                if (addressListBean.getMeta().isSuccess()) {
                    Log.e("DB", "数据list成功" + SharePreferenceUtil.getLoginInfo().getUid());
                    // A successful response with zero items leaves listdata and the current
                    // adapter untouched, so earlier entries stay on screen.
                    if (addressListBean.getData().size() != 0) {
                        listdata.clear();
                        listdata.addAll(addressListBean.getData());
                        // The static map is replaced rather than merged; if two contacts share a
                        // Huanxin id, the later one's uid wins.
                        GroupMainActivity.personMap = new HashMap<>();
                        for (int i = 0; i < listdata.size(); i++) {
                            GroupMainActivity.personMap.put(listdata.get(i).getHuanxinId(), listdata.get(i).getUid());
                        }
                        // When the fragment is detached, listdata and personMap are still updated,
                        // but no adapter is set.
                        if (getActivity() != null) {
                            adapter = new GroupAddressListAdapter(getActivity(), listdata);
                            listView.setAdapter(adapter);
                        }
                    } else {
                        Log.e("DB", "数据list没有数据");
                    }
                } else {
                    Log.e("DB", "联系人链接失败");
                    ToastUtil.showText(addressListBean.getMeta().getMessage());
                }
                // The placeholder appears only when listdata is empty, for example a first load
                // that returns no items or fails with nothing loaded before.
                if (listdata != null && listdata.size() == 0) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
            }

            // Neither fail nor netError touches the placeholder or the list, so the previous state
            // stays.
            @Override
            public void fail(String error) {

            }

            @Override
            public void netError() {

            }
        });
    }


}
