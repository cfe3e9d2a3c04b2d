/*
 * Searches users by the text in the header field, pages through the results, and lets the user
 * send a friend request or open a user's personal feed. dataBeanList is handed to the adapter when
 * the adapter is built, and the search handler then changes it in place and notifies or
 * re-attaches the adapter so the list redraws. pageNum is shared by the search button, the refresh
 * and load-more listeners and the request callbacks: it is set or stepped before getSearchdatas
 * and decides whether a response replaces the list or extends it. closeRefresh ends the loading
 * indicators after every outcome and turns load-more on only while the list holds rows.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.SearchUserAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.FriendAskBean;
import com.example.administrator.parentsclient.bean.circle.FriendSearchBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 用户搜索页面
 */

public class SearchUserActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.group_header_left)
    TextView groupHeaderLeft;
    @BindView(R.id.group_header_centeredit)
    EditText etSearch;
    @BindView(R.id.group_header_right)
    TextView tvSearch;
    @BindView(R.id.ll_header_center)
    LinearLayout ll;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    private SearchUserAdapter adapter;
    private String searchstr;
    /**
     * friendUid, childName and message are overwritten on each adapter click and only serve that
     * click's request or Intent.
     */
    private String friendUid;
    private String childName;
    private String message;
    /**
     * The same list instance the adapter was built with, so it is mutated in place and never
     * reassigned.
     */
    private ArrayList<FriendSearchBean.ListDataBean> dataBeanList;
    private int pageNum = 1;// 当前页，默认从第1页开始

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        dataBeanList = new ArrayList<>();
        adapter = new SearchUserAdapter(this, dataBeanList);
        lv.setAdapter(adapter);
        onListener();

        // Both gestures start disabled; closeRefresh switches load-more on once results exist.
        refreshView.setEnableLoadmore(false);
        refreshView.setEnableRefresh(false);
        refreshView.setEnableAutoLoadmore(false);

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts at page 1, so its response replaces the list.
                pageNum = 1;
                getSearchdatas();
            }
        });

        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNum is incremented before the request and is rolled back if the request
                // fails, so the next load-more asks for the same page; it is not rolled back when
                // the page comes back empty.
                pageNum++;
                getSearchdatas();
            }
        });
    }

    @OnClick({R.id.iv_header_left, R.id.group_header_left, R.id.group_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.group_header_left:
                finish();
                break;
            case R.id.group_header_right:
                // A new search always restarts at page 1, so its results replace whatever the
                // previous query left.
                pageNum = 1;
                getSearchdatas();
                break;
        }
    }

    /**
     * 获取用户搜索数据
     */
    private void getSearchdatas() {
        new HttpImpl().getSearchListData(new HttpInterface() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                FriendSearchBean bean = gson.fromJson(response, FriendSearchBean.class);
                // A null or empty result clears the list on page 1 and changes nothing on later
                // pages.
                if (!(bean.getData() == null || bean.getData().getList().size() == 0)) {
                    // On page 1 the results replace the list and the adapter is re-attached so the
                    // ListView rebuilds its rows; later pages append and only notify. For example,
                    // page 1 with 10 users followed by page 2 with 5 leaves 15 rows.
                    if (pageNum == 1) {
                        dataBeanList.clear();
                        dataBeanList.addAll(bean.getData().getList());
                        lv.setAdapter(adapter);
                    } else {
                        dataBeanList.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                } else if (pageNum == 1) {
                    dataBeanList.clear();
                    adapter.notifyDataSetChanged();
                }
                // Called on every success path so the refresh or load-more indicator always stops.
                closeRefresh();
            }

            @Override
            public void fail(String str) {
                if (pageNum > 1) {
                    pageNum--;
                }
                closeRefresh();
            }

            @Override
            public void netError() {
                if (pageNum > 1) {
                    pageNum--;
                }
                closeRefresh();
            }
        }, etSearch.getText().toString(), pageNum);
    }

    // 结束刷新/加载，并按数据显示或隐藏列表
    private void closeRefresh() {
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
            // For example, an empty first page switches load-more off and hides the list, while a
            // non-empty list keeps load-more on even when the last page added nothing.
            if (dataBeanList.size() > 0) {
                refreshView.setEnableLoadmore(true);
                lv.setVisibility(View.VISIBLE);
            } else {
                refreshView.setEnableLoadmore(false);
                lv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 发送好友请求
     * @param friendUid 待添加好友的uid
     * @param message 留言
     */
    private void sendFriendAskPost(String friendUid, String message) {
        new HttpImpl().sendFriendAsk(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                FriendAskBean bean = gson.fromJson(response, FriendAskBean.class);
                // Within a successful response, data equal to 1 shows the success toast and any
                // other value shows the failure toast; an unsuccessful meta shows nothing.
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() == 1) {
                        ToastUtil.showText(R.string.send_requset_success);
                    } else {
                        ToastUtil.showText(R.string.send_requset_fail);
                    }
                }
            }

            @Override
            public void fail(String str) {

            }

            @Override
            public void netError() {

            }
        }, friendUid, message);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onListener() {
        adapter.setOnSearchUserListener(new SearchUserAdapter.OnSearchUserListener() {
            @Override
            public void onAdd(int pos, FriendSearchBean.ListDataBean dataBean) {
                friendUid = dataBean.getUid();
                childName = dataBean.getChildName();
                // The request message is built from two string resources placed around the child's
                // name.
                message = UiUtil.getString(R.string.i_am) + childName + UiUtil.getString(R.string.his_parent);
                sendFriendAskPost(friendUid, message);
            }

            @Override
            public void onHeadPhotoClick(int pos, FriendSearchBean.ListDataBean dataBean) {
                // Head-photo taps open that user's personal feed, keyed by uid.
                friendUid = dataBean.getUid();
                Intent intent = new Intent(SearchUserActivity.this, PersonalDynamicListActivity.class);
                intent.putExtra("friendUid", friendUid);
                startActivity(intent);
            }
        });
    }
}
