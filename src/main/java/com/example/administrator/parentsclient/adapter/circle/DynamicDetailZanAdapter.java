/*
 * Binds the people who liked a dynamic into rows of avatar and name, loading avatars with Glide.
 * Avatar taps go to an optional OnZanListener. The list starts empty and is swapped whole by
 * setDatas, which refreshes the view. No click listener is set on the row itself, only on the
 * avatar.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.DynamicDetailZanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情里点过赞的人 (头像和名字), 点头像看此人的动态
 */
public class DynamicDetailZanAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Starts empty rather than null so the list can be shown before any data arrives.
     */
    private List<DynamicDetailZanBean.DataBean.ListBean> datas = new ArrayList<>();
    private OnZanListener onZanListener;

    public DynamicDetailZanAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnZanListener(OnZanListener onZanListener) {
        this.onZanListener = onZanListener;
    }

    /**
     * Keeps the given list by reference and redraws at once; a later change to that list needs
     * another refresh to show.
     */
    public void setDatas(List<DynamicDetailZanBean.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dynamic_zan, parent, false);
        }
        // Final so the avatar listener below reports this row's bean.
        final DynamicDetailZanBean.DataBean.ListBean bean = datas.get(position);
        ImageView ivHeadphoto = (ImageView) convertView.findViewById(R.id.iv_headphoto);
        Glide.with(activity).load(bean.getHeadImageUrl())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.head_error))
                .into(ivHeadphoto);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        // A fresh listener on each bind keeps a recycled row from reporting the person it showed
        // before; taps do nothing while no listener is set.
        ivHeadphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onZanListener != null) {
                    onZanListener.onHeadClick(bean);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives only the tapped person's bean, since rows here carry no other action.
     */
    public interface OnZanListener {
        void onHeadClick(DynamicDetailZanBean.DataBean.ListBean bean);
    }
}
