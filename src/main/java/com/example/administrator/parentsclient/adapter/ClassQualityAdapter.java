/*
 * Binds second-classroom course cells with a cover image, course name and subject. A tap is
 * reported to the listener with the course's id, name, path id and cover, plus the subject name
 * actually displayed. The subject name passed to the constructor is a fallback used whenever a
 * course carries none.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.grade.ClassicSearchListBean;

import java.util.List;

/**
 * 第二课堂的课程格子: 封面, 课程名, 学科; 点一格把课程交给 OnClickListener
 */
public class ClassQualityAdapter extends RecyclerView.Adapter<ClassQualityAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; the caller's changes show only after it notifies the adapter.
     */
    private List<ClassicSearchListBean.DataList> list;
    /**
     * 页签的学科名, 课程自己没带学科名时显示它
     */
    private String subjectName;
    private OnClickListener onClickListener;

    public ClassQualityAdapter(Context context, List<ClassicSearchListBean.DataList> list, String subjectName) {
        this.context = context;
        this.list = list;
        this.subjectName = subjectName;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassicSearchListBean.DataList bean = list.get(position);
        // The resolved name is also captured for the click, so the listener receives the same
        // subject text the cell shows; for example, a course with an empty subject on a "Math" tab
        // sends "Math".
        final String name = TextUtils.isEmpty(bean.getSubjectName()) ? subjectName : bean.getSubjectName();
        holder.tvCourseName.setText(bean.getClassicCourseName());
        holder.tvSubjectName.setText(name);
        // The subject background stands in both while loading and when the cover is missing or
        // fails.
        Glide.with(context).load(bean.getThumbnail())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_subject_bg).error(R.mipmap.icon_subject_bg))
                .into(holder.ivThumbnail);
        // A fresh listener is set on each bind so a recycled cell never reports the course it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setOnClickListener, or with a null listener, are ignored.
                if (onClickListener != null) {
                    onClickListener.onClick(bean.getClassicCourseId(), bean.getClassicCourseName(), bean.getPathId(),
                            bean.getThumbnail(), name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumbnail;
        TextView tvCourseName;
        TextView tvSubjectName;

        ViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = (ImageView) itemView.findViewById(R.id.iv_thumbnail);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            tvSubjectName = (TextView) itemView.findViewById(R.id.tv_subject_name);
        }
    }

    public interface OnClickListener {
        void onClick(String classicCourseId, String classicCourseName, String pathId, String thumbnail, String subjectName);
    }
}
