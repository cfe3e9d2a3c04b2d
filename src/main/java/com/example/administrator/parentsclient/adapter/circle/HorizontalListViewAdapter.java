/*
 * Loads the avatar of each chosen friend into a horizontal strip, one circular image per entry in
 * the list passed in, reusing recycled item views.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;
import com.example.administrator.parentsclient.view.MyCircleImageView;

import java.util.ArrayList;

/**
 * 创建群聊时已选好友的头像横条
 */
public class HorizontalListViewAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Kept by reference: the caller adds or removes friends in this same list and must notify the
     * adapter to redraw.
     */
    private ArrayList<AddressListBean.DataBean> data;

    public HorizontalListViewAdapter(Activity activity, ArrayList<AddressListBean.DataBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_add_or_delete_memberlist_head, parent, false);
        }
        MyCircleImageView head = convertView.findViewById(R.id.head_ImageView);
        // head_error serves as both the placeholder and the error image, so a missing or failed
        // avatar URL still shows the default head.
        Glide.with(activity).load(data.get(position).getHeadImgUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.head_error).error(R.mipmap.head_error))
                .into(head);
        return convertView;
    }
}
