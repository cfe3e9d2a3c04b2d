/*
 * Binds one row per question with its number and three scoring rates, reusing rows through a
 * ButterKnife ViewHolder kept in the view's tag. Each rate passes through rate(), which blanks
 * nulls and formats integers with the exam_rate string. The personal rate is coloured only when it
 * and the class average are both known.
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
import com.example.administrator.parentsclient.bean.Other.SubjectScoringRateListBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

/**
 * 每题得分率：题号、个人、班级平均、年级平均得分率（整数百分比，可能为 null）。
 * 个人得分率低于班级平均时为红色，否则为绿色。
 */
public class SubjectScoringRateListAdapter extends BaseAdapter {
    private Context context;
    private List<SubjectScoringRateListBean> list;

    public SubjectScoringRateListAdapter(Context context, List<SubjectScoringRateListBean> list) {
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
        // One holder per inflated row, stored in the tag so recycled rows skip the view lookups.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subject_scoring_rate, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubjectScoringRateListBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitleNumName());
        // All three rates go through the same null-tolerant formatter, so a missing class or grade
        // average just leaves its cell empty.
        holder.tvMyRate.setText(rate(bean.getMyScoreingRate()));
        holder.tvClassRate.setText(rate(bean.getClassTitltAvg()));
        holder.tvGradeRate.setText(rate(bean.getGradeTitltAvg()));
        // A rate strictly below the class average is red, and an equal or higher one is green;
        // e.g. 60 against 75 is red, 75 against 75 green.
        if (bean.getMyScoreingRate() != null && bean.getClassTitltAvg() != null) {
            holder.tvMyRate.setTextColor(UiUtil.getColor(bean.getMyScoreingRate() < bean.getClassTitltAvg()
                    ? R.color.base_red : R.color.base_green));
        }
        return convertView;
    }

    /**
     * Returns "" for null instead of formatting null into the text; otherwise the integer is the
     * format argument of R.string.exam_rate.
     */
    private String rate(Integer rate) {
        return rate == null ? "" : context.getString(R.string.exam_rate, rate);
    }

    /**
     * Holds the four row TextViews, bound by ButterKnife when the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_my_rate)
        TextView tvMyRate;
        @BindView(R.id.tv_class_rate)
        TextView tvClassRate;
        @BindView(R.id.tv_grade_rate)
        TextView tvGradeRate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
