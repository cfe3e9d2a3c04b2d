/*
 * Fills micro-course grid cells with cover, subject, video name and like count, caching the four
 * child views in a holder stored as the row's tag. The subject text is one value for the whole
 * grid, set through setSubjectName rather than read from each item.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.GetCoursewareOrMicroCourseInfoListResultDataListBean;

import java.util.List;

/**
 * 资源推荐--微课的格子: 封面 (没有封面时是学科底图), 学科, 微课名, 点赞数
 */
public class MicroClassListAdapter extends BaseAdapter {
    private Context context;
    private List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;
    /**
     * Null until setSubjectName is called, so cells bound before then show no subject; a change
     * takes effect only on the next bind.
     */
    private String subjectName;

    public MicroClassListAdapter(Context context, List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The caller must call notifyDataSetChanged afterwards for visible cells to pick up the new
     * name.
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_micro_class, parent, false);
            holder = new ViewHolder();
            holder.ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.tvSubject = (TextView) convertView.findViewById(R.id.tv_subject);
            holder.tvVideoName = (TextView) convertView.findViewById(R.id.tv_video_name);
            holder.tvLikeNum = (TextView) convertView.findViewById(R.id.tv_like_num);
            // The holder is stored as the tag so recycled rows skip the four findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetCoursewareOrMicroCourseInfoListResultDataListBean bean = list.get(position);
        holder.tvSubject.setText(subjectName);
        holder.tvVideoName.setText(bean.getVideoName());
        // A missing like count shows "0" instead of an empty field.
        holder.tvLikeNum.setText(bean.getVideoLikeNum() == null ? "0" : bean.getVideoLikeNum());
        // The subject background shows while loading and when the cover is missing or fails.
        Glide.with(context).load(bean.getPicPath())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_subject_bg).error(R.mipmap.icon_subject_bg))
                .into(holder.ivPic);
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivPic;
        TextView tvSubject;
        TextView tvVideoName;
        TextView tvLikeNum;
    }
}
