/*
 * Binds each subject's name, score over full marks and class average into a grid cell, caching the
 * three TextViews in a ButterKnife ViewHolder stored as the row's tag. Padding entries whose
 * fields are null render as blank text. The score's colour compares the child's score with the
 * class average.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Other.SubjectPointListBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

/**
 * 总报告的各科成绩格：科目、得分/满分、班级平均分。
 * totalScore 是孩子的得分，examScore 是该科满分（GeneralReportFragment 这样填）；
 * 为凑满两列补上的空项各值为 null，显示为空格。
 */
public class SubjectPointAdapter extends BaseAdapter {
    private Context context;
    private List<SubjectPointListBean> list;

    public SubjectPointAdapter(Context context, List<SubjectPointListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        // The holder is created once per inflated row and read back from the tag afterwards, so
        // scrolling does not repeat the view lookups.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subject_point, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubjectPointListBean bean = list.get(position);
        holder.tvSubject.setText(bean.getSubjectName() == null ? "" : bean.getSubjectName());
        // The score line needs both numbers; e.g. totalScore 87 and examScore 100 show "87/100",
        // while either being null leaves it blank.
        if (bean.getTotalScore() != null && bean.getExamScore() != null) {
            holder.tvScore.setText(bean.getTotalScore() + "/" + bean.getExamScore());
        } else {
            holder.tvScore.setText("");
        }
        // Colour is chosen only when a class average exists: a score equal to or above it is
        // green, and a lower or null score is red. For example, 87 against an average of 80 is
        // green and 75 is red.
        if (bean.getClassAvg() != null) {
            holder.tvClassAvg.setText(UiUtil.getString(R.string.class_average_score) + " " + bean.getClassAvg());
            holder.tvScore.setTextColor(UiUtil.getColor(bean.getTotalScore() != null && bean.getTotalScore() >= bean.getClassAvg()
                    ? R.color.base_green : R.color.base_red));
        } else {
            holder.tvClassAvg.setText("");
        }
        return convertView;
    }

    /**
     * ButterKnife fills the three fields from the row view in the constructor; they are not
     * private because the generated binder assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_class_avg)
        TextView tvClassAvg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
