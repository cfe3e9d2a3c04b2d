/*
 * Builds the per-subject score rows of the total report. Each row shows the student's score with
 * the class or grade average and highest, plus a rounded difference coloured by its sign. Views
 * are bound once per row into a ButterKnife holder and reused through the row's tag.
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
import com.example.administrator.parentsclient.bean.Response.GetMyScoreListBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

/**
 * 总报告的"与平均分差距"：每科的得分、平均分、最高分和差距。
 * 每项的 classGradeFlag 决定比的是班级（true）还是年级（false）。
 */
public class PointDifListAdapter extends BaseAdapter {
    private Context context;
    private List<GetMyScoreListBean> list;

    public PointDifListAdapter(Context context, List<GetMyScoreListBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_point_dif, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetMyScoreListBean bean = list.get(position);
        // Both comparison values come from the same side, class when the flag is true and grade
        // otherwise, so average and highest never mix class and grade.
        Float average = bean.isClassGradeFlag() ? bean.getClassAverageScore() : bean.getGradeAverageScore();
        Float highest = bean.isClassGradeFlag() ? bean.getClassHighestScore() : bean.getGradeHighestScore();
        holder.tvSubject.setText(bean.getSubjectName());
        holder.tvScore.setText(UiUtil.getString(R.string.myScore) + " " + bean.getExamScore());
        holder.tvAvg.setText(UiUtil.getString(R.string.exam_average) + " " + average);
        holder.tvHighest.setText(UiUtil.getString(R.string.exam_highest) + " " + highest);
        // The difference is shown only when both score and average exist; otherwise the field is
        // cleared so a recycled row drops its old value.
        if (bean.getExamScore() != null && average != null) {
            // Rounded to one decimal: score 85 against average 78.46 gives round(65.4) = 65, so
            // 6.5.
            float dif = Math.round((bean.getExamScore() - average) * 10) / 10.0F;
            // Positive values get a plus sign, e.g. "+6.5"; zero shows "0.0", and negative values
            // already carry their minus.
            holder.tvDif.setText(dif > 0 ? "+" + dif : String.valueOf(dif));
            // Zero counts as on par and is green like a gain; only a negative gap is red.
            holder.tvDif.setTextColor(UiUtil.getColor(dif >= 0 ? R.color.base_green : R.color.base_red));
        } else {
            holder.tvDif.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_avg)
        TextView tvAvg;
        @BindView(R.id.tv_highest)
        TextView tvHighest;
        @BindView(R.id.tv_dif)
        TextView tvDif;

        ViewHolder(View view) {
            // Binds the annotated fields against the row view, which must contain all five ids.
            ButterKnife.bind(this, view);
        }
    }
}
