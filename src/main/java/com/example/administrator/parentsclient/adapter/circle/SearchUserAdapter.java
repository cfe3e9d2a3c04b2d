/*
 * Shows parents found by a search. Each row has the avatar, the name and a "parent of" line built
 * from the child's name. Two optional callbacks receive the row's position and bean: one for
 * tapping the avatar and one for tapping the add button.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.FriendSearchBean;

import java.util.ArrayList;

/**
 * 搜索到的家长: 头像、姓名、谁的家长、加好友
 */
public class SearchUserAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Must be non-null, because getCount reads its size directly. It is held by reference, so the
     * caller's changes appear after notifyDataSetChanged.
     */
    private ArrayList<FriendSearchBean.ListDataBean> datas;
    private OnSearchUserListener onSearchUserListener;

    public SearchUserAdapter(Activity activity, ArrayList<FriendSearchBean.ListDataBean> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    public void setOnSearchUserListener(OnSearchUserListener onSearchUserListener) {
        this.onSearchUserListener = onSearchUserListener;
    }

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_user, parent, false);
        }
        final FriendSearchBean.ListDataBean bean = datas.get(position);
        ImageView ivHeadphoto = (ImageView) convertView.findViewById(R.id.iv_headphoto);
        // The avatar is center-cropped, with head_error as the placeholder.
        Glide.with(activity).load(bean.getHeadImageUrl())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.head_error))
                .into(ivHeadphoto);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_whose_parent)).setText(
                TextUtils.isEmpty(bean.getChildName()) ? "" : bean.getChildName() + activity.getString(R.string.his_parent));
        // Position and bean are captured per bind, so taps report the row's current data after
        // recycling.
        ivHeadphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchUserListener != null) {
                    onSearchUserListener.onHeadPhotoClick(position, bean);
                }
            }
        });
        // The add button calls only onAdd; the row itself has no click handler in this adapter.
        convertView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchUserListener != null) {
                    onSearchUserListener.onAdd(position, bean);
                }
            }
        });
        return convertView;
    }

    public interface OnSearchUserListener {
        /**
         * pos is the row index at the time the row was bound.
         */
        void onAdd(int pos, FriendSearchBean.ListDataBean dataBean);

        void onHeadPhotoClick(int pos, FriendSearchBean.ListDataBean dataBean);
    }
}
