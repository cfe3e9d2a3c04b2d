/*
 * Feeds a list of per-subject score records into a ListView, one row per record, showing subject
 * name, own score, class highest score and full score. getView inflates a row only when no
 * recycled view is offered. It binds that row's TextViews once through ViewHolder and keeps the
 * holder in the view's tag. Later calls with a recycled view reuse the holder instead of looking
 * the views up again.
 */
package com.example.administrator.parentsclient.adapter.home.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.suggestion.HomeVariousDisciplinesScoreBean;

import java.util.List;

public class HomeVariousDisciplinesScoreAdapter extends BaseAdapter{

    private Context context;
    private List<HomeVariousDisciplinesScoreBean> mScoreList;

    public HomeVariousDisciplinesScoreAdapter(Context context, List<HomeVariousDisciplinesScoreBean> scoreList) {
        this.context = context;
        mScoreList = scoreList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows; a list of 3 beans gives 3
        // rows.
        return mScoreList != null ? mScoreList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mScoreList != null ? mScoreList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Rows are identified by position alone, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the ListView has no recycled row to offer, so a new row is
        // inflated and its holder is created and stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_various_disciplines_score_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set in its tag when it was first inflated,
            // so no view lookup is repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        HomeVariousDisciplinesScoreBean bean = mScoreList.get(position);

        // 课程名称
        holder.subjectNameTv.setText(bean.getSubjectName() + "");

        // 我的分数
        holder.myScoreTv.setText(String.valueOf(bean.getMyScore()));

        // 班级最高分
        holder.classHighestScoreTv.setText(String.valueOf(bean.getClassHighestScore()));

        // 满分分数
        holder.totalScoreTv.setText(String.valueOf(bean.getTotalScore()));

        // The same row view is returned whether it was newly inflated or recycled. Its texts are
        // always overwritten for the current position.
        return convertView;
    }

    /**
     * Holds a row's four TextViews. The annotations tie each field to a layout id, and
     * ButterKnife.bind fills them when the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.subject_name_tv)
        TextView subjectNameTv;
        @BindView(R.id.my_score_tv)
        TextView myScoreTv;
        @BindView(R.id.class_highest_score_tv)
        TextView classHighestScoreTv;
        @BindView(R.id.total_score_tv)
        TextView totalScoreTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
