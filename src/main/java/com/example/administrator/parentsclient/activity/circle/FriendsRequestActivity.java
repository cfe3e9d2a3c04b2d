/*
 * Shows the friend requests the current user has received and lets them accept or delete each one.
 * getFriendRequestPost loads the first page and replaces datas, which RequestAdapter renders row
 * by row. Each row's agree and delete buttons call the server with that row's ids. Both use a
 * callback built by answered, which on success reloads the whole list, so a handled request drops
 * out of it.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.FriendAskBean;
import com.example.administrator.parentsclient.bean.circle.FriendAskListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子-好友申请: 收到的申请, 可以同意 (成为好友) 或删除
 */
public class FriendsRequestActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The single list shared by the request callbacks and RequestAdapter; it is replaced as a
     * whole on every load.
     */
    private List<FriendAskListBean.DataBean.ListBean> datas = new ArrayList<>();
    private RequestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_request);
        ButterKnife.bind(this);
        adapter = new RequestAdapter();
        lv.setAdapter(adapter);
        getFriendRequestPost();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取好友申请 (第一页 20 条)
     */
    private void getFriendRequestPost() {
        new HttpImpl().getFriendRequest(new HttpInterface() {
            @Override
            public void success(String response) {
                FriendAskListBean bean = new Gson().fromJson(response, FriendAskListBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Cleared before adding, so a reload after agree or delete replaces the rows
                    // instead of appending to them.
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    // The list and the empty label are toggled together, so exactly one of them is
                    // visible after a successful load.
                    lv.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
                    tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String msg) {
            }

            @Override
            public void netError() {
            }
        }, "20", "1");
    }

    /**
     * 同意或删除之后: data 为 1 表示成功, 重新获取列表
     */
    private HttpInterface answered(final int successText, final int failText) {
        return new HttpInterface() {
            @Override
            public void success(String response) {
                FriendAskBean bean = new Gson().fromJson(response, FriendAskBean.class);
                if (bean.getMeta().isSuccess() && bean.getData() == 1) {
                    ToastUtil.showText(successText);
                    // Refetching the list is what removes the handled request from the screen;
                    // datas is not edited locally.
                    getFriendRequestPost();
                } else {
                    ToastUtil.showText(failText);
                }
            }

            @Override
            public void fail(String msg) {
            }

            @Override
            public void netError() {
            }
        };
    }

    /**
     * Plain BaseAdapter over datas with no view holder, so the child views are looked up on every
     * bind.
     */
    private class RequestAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(FriendsRequestActivity.this).inflate(R.layout.item_friend_request, parent, false);
            }
            // Final so the click listeners below capture this row's request.
            final FriendAskListBean.DataBean.ListBean bean = datas.get(position);
            Glide.with(FriendsRequestActivity.this).load(bean.getHeadImageUrl())
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.head_error))
                    .into((ImageView) convertView.findViewById(R.id.iv_headphoto));
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
            ((TextView) convertView.findViewById(R.id.tv_message)).setText(bean.getMessage());
            // The listeners are set again on every bind, so a recycled row acts on its current
            // request and not on the one it showed before.
            convertView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing sends the requester's uid and the request's friendValidationInfoId.
                    new HttpImpl().agreeRequest(answered(R.string.circle_friend_added, R.string.circle_operation_fail),
                            bean.getUid(), bean.getFriendValidationInfoId());
                }
            });
            convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting needs only friendValidationInfoId.
                    new HttpImpl().friendRequestDelete(answered(R.string.delete_success, R.string.delete_fail_please_again),
                            bean.getFriendValidationInfoId());
                }
            });
            return convertView;
        }
    }
}
