/*
 * Fills the micro-course comment rows with the commenter's avatar, name, time and text, reusing
 * rows the ListView recycles.
 */
package com.example.administrator.parentsclient.adapter;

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
import com.example.administrator.parentsclient.bean.Response.SearchMicroCourseCommentsResultDataListBean;

import java.util.List;

/**
 * 微课的评论: 头像, 评论人, 时间, 内容
 */
public class CommentListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Shared with the caller by reference; the caller must call notifyDataSetChanged after
     * changing it.
     */
    private List<SearchMicroCourseCommentsResultDataListBean> list;

    public CommentListAdapter(Activity activity, List<SearchMicroCourseCommentsResultDataListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled one keeps its layout and just gets new
        // content below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_micro_class_comment, parent, false);
        }
        // Views are looked up on every bind because this adapter keeps no view holder.
        SearchMicroCourseCommentsResultDataListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getCreateUserName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getCommentContent());
        // The default avatar shows while loading and when the head image is missing or fails;
        // Glide is tied to the activity's lifecycle.
        Glide.with(activity).load(bean.getHeadImage())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_touxiang).error(R.mipmap.icon_touxiang))
                .into((ImageView) convertView.findViewById(R.id.iv_head));
        return convertView;
    }
}
