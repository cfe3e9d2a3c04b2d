/*
 * Fills a ListView of growth-trail rows, one per DataBean, showing six scoring and exercise
 * figures plus a subject or knowledge-point label, depending on type. Each row's label,
 * recent-score and exercise texts are colored green or red by comparing the student's recent
 * scoring rate and exercise volume with the class averages. setCurrentPos marks one row with a
 * gray background and redraws the list. Rows whose bean allows drilling down show the lable_next
 * marker.
 */
package com.example.administrator.parentsclient.adapter.home.shortcut.growthtrail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.shortcut.growthtrail.GrowthTrailBean;
import com.example.administrator.parentsclient.view.LabelView;

import java.util.List;

public class GrowthTrailAdapter extends BaseAdapter {
    private List<GrowthTrailBean.DataBean> mListData;
    private Context context;
    /**
     * Position of the highlighted row; -1 matches no position, so no row starts highlighted.
     */
    private int mCurrentPos = -1;
    /**
     * A value of 0 labels rows by subject name with a narrower 0.8 weight; any other value labels
     * them by knowledge point with a 1.3 weight.
     */
    private int type;

    public GrowthTrailAdapter(Context context, List<GrowthTrailBean.DataBean> list,int type) {
        this.context = context;
        this.mListData = list;
        this.type = type;
    }

    public int getCount() {
        // The list given to the constructor must be non-null. It is held rather than copied, so
        // changes to it show after notifyDataSetChanged.
        return this.mListData.size();
    }

    public Object getItem(int i) {
        return this.mListData.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row keeps its ViewHolder in the tag, so the view lookups happen only when a
        // row is first inflated.
        if (view == null) {
            view = (LayoutInflater.from(context).inflate(R.layout.item_growth_trail, viewGroup, false));
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final GrowthTrailBean.DataBean dataBean = this.mListData.get(position);
        if (dataBean != null) {
            // Raw values are shown as given, and a null value shows as 0%.
            setViewDatas(viewHolder.tv_practice_scores, dataBean.getPersonalExerciseVolume());
            setViewDatas(viewHolder.tv_all_scores, dataBean.getTotalScoringRate());
            setViewDatas(viewHolder.tv_class_average_scores, dataBean.getClassAverageScoringRate());
            setViewDatas(viewHolder.tv_class_high_scores, dataBean.getClassHighestScoringRate());
            setViewDatas(viewHolder.tv_recent_scores, dataBean.getRecentScoringRate());
            setViewDatas(viewHolder.tv_average_practice_scores, dataBean.getClassAverageExerciseVolume());


            if(type == 0) {
                LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f);
                viewHolder.tv_subject.setLayoutParams(rl);
                viewHolder.tv_subject.setText(dataBean.getSubjectName());
            }
            else {
                LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.3f);
                viewHolder.tv_subject.setLayoutParams(rl);
                viewHolder.tv_subject.setText(dataBean.getKnowledgePointName());
            }


            // Rates arrive as strings that may carry a percent sign. For example, a recent rate of
            // 72% and a class average of 80% become 72 and 80. With an exercise volume of 15
            // against a class average of 10, the label turns black, the recent score red and the
            // exercise figure green.
            float recentScores = convertFloat(dataBean.getRecentScoringRate());
            float allScores = convertFloat(dataBean.getTotalScoringRate());
            float classAverageScores = convertFloat(dataBean.getClassAverageScoringRate());
            float classHighScores = convertFloat(dataBean.getClassHighestScoringRate());
            float practiceScores = dataBean.getPersonalExerciseVolume();
            float averagePracticeScores = dataBean.getClassAverageExerciseVolume();


            // 成绩不低于班级平均分，且练习量不低于平均练习量，绿色表示进步
            // 成绩和练习量同时低于平均值，红色表示退步
            // 成绩低于班级平均分，但练习量超平均值，黑色表示
            //成绩高于平均班级平均分，但练习量低于平均值 黑色
            if (recentScores >= classAverageScores && practiceScores >= averagePracticeScores) {
                    setViewColor(viewHolder.tv_subject, R.color.base_green);
            } else if (recentScores < classAverageScores && practiceScores < averagePracticeScores) {
                    setViewColor(viewHolder.tv_subject, R.color.base_red);
            } else {
                    setViewColor(viewHolder.tv_subject, R.color.black);
            }

            //绿色不低于班级平均成绩，红色低于班级平均成绩
            if (recentScores >= classAverageScores) {
                setViewColor(viewHolder.tv_recent_scores, R.color.base_green);
            } else {
                setViewColor(viewHolder.tv_recent_scores, R.color.base_red);
            }


            /**
             * 练习量   绿色不低于平均练习量，红色低于平均练习量
             */
            if (practiceScores >= averagePracticeScores) {
                setViewColor(viewHolder.tv_practice_scores, R.color.base_green);
            } else {
                setViewColor(viewHolder.tv_practice_scores, R.color.base_red);
            }

            // Every branch sets the background, so a recycled row never keeps a stale highlight.
            if(mCurrentPos == position)
            {
                viewHolder.layout_line.setBackgroundColor(Color.parseColor("#d5d5d5"));
            }
            else
                viewHolder.layout_line.setBackgroundResource(R.drawable.shape_content_white_border);

            // The marker shows if either flag equals 1. INVISIBLE keeps its space, so the row
            // layout does not shift.
            if (dataBean.getContinueClickFlag() == 1|| dataBean.getChildNodes() == 1) {
                viewHolder.lable_next.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lable_next.setVisibility(View.INVISIBLE);
            }

        }


        return view;
    }

    /**
     * Redraws all rows so that both the old and the new highlighted row update.
     */
    public void setCurrentPos(int pos)
    {
        mCurrentPos = pos;
        notifyDataSetChanged();
    }
    private float convertFloat(String data) {
        // Null or empty text becomes 0. Any other text must parse as a float once % signs are
        // removed, or Float.valueOf throws NumberFormatException.
        float result = TextUtils.isEmpty(data) ? 0 : Float.valueOf(data.replace("%", ""));
        return result;
    }

    private void setViewBg(TextView tv) {
        if (tv != null)
            tv.setBackgroundResource(R.drawable.shape_gray_border);
    }

    private void setViewBg(RelativeLayout view) {
        if (view != null)
            view.setBackgroundResource(R.drawable.shape_gray_border);
    }

    /**
     * A null tv leaves nothing set; null data shows 0%, and anything else shows in its
     * String.valueOf form.
     */
    private void setViewDatas(TextView tv, Object datas) {
        if (tv != null && datas != null)
            tv.setText(String.valueOf(datas));
        if (tv != null && datas == null)
            tv.setText("0%");
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_subject;
        @BindView(R.id.tv_recent_scores)
        TextView tv_recent_scores;
        @BindView(R.id.tv_all_scores)
        TextView tv_all_scores;
        @BindView(R.id.tv_class_average_scores)
        TextView tv_class_average_scores;
        @BindView(R.id.tv_class_high_scores)
        TextView tv_class_high_scores;
        @BindView(R.id.tv_practice_scores)
        TextView tv_practice_scores;
        @BindView(R.id.tv_average_practice_scores)
        TextView tv_average_practice_scores;
        @BindView(R.id.layout_line)
        LinearLayout layout_line;
        @BindView(R.id.lable_next)
        LabelView lable_next;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * color is a resource ID resolved against the adapter's context, not a color value.
     */
    private void setViewColor(TextView tv, int color) {
        tv.setTextColor(context.getResources().getColor(color));
    }
}
