/*
 * Lists knowledge-point statistics for an exam, one row per TestKnowLedgeInfoBean. Each row shows
 * a title numbered from 1, the lost question count, lost marks, total marks, the personal and
 * class score rates as percentages, and the difficulty. The personal rate is coloured red when it
 * is below the class rate and green otherwise. setData replaces the list and redraws all rows.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.bean.home.taskReport.TestKnowLedgeInfoBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

/**
 * 考试知识点统计分析
 */

public class TestKnowledgeInfoAdapter extends RecyclerView.Adapter<TestKnowledgeInfoAdapter.MyViewHolder> {
    private Context mContext;
    private List<TestKnowLedgeInfoBean> data;

    public TestKnowledgeInfoAdapter(Context context, List<TestKnowLedgeInfoBean> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * The new list replaces the old one outright, and every row is rebound.
     */
    public void setData(List<TestKnowLedgeInfoBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params, and RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_knowledge_info, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TestKnowLedgeInfoBean bean = data.get(position);
        // Numbering comes from the position rather than the bean, so position 0 shows "1."
        // followed by the knowledge name.
        holder.tvQuestionTitle.setText((position + 1) + "." + bean.knowledgeName);
        holder.tvLossNum.setText(bean.lostQueNum);
        holder.tvLossMark.setText(bean.lostScore);
        holder.tvTotalMark.setText(bean.totalScore);
        // The percent sign is added here, so the bean's rate values are expected to be bare
        // numbers.
        holder.tvOwnHaveMark.setText(bean.personalScoreRate + "%");
        holder.tvClassHaveMark.setText(bean.classScoreRate + "%");
        holder.tvQuestionDifficulty.setText(bean.difficultyDegree);
        // Both rates go through Double.valueOf before comparing. Equal rates count as not below,
        // so 80 against 80 is green and 75 against 80 is red. The colour is set in both branches
        // because rows are recycled.
        if(Double.valueOf(bean.personalScoreRate)<Double.valueOf(bean.classScoreRate)){
            holder.tvOwnHaveMark.setTextColor(UiUtil.getColor(R.color.base_red));
        }else{
            holder.tvOwnHaveMark.setTextColor(UiUtil.getColor(R.color.base_green));

        }
        holder.tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {

        // A null list shows zero items.
        return data == null ? 0 : data.size();
    }

    private MonthChooseListAdapter.OnClickListener onClickListener;

    public void setOnClickListener(MonthChooseListAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;

    }

    public interface OnClickListener {
        void onClick(int position, String item);
    }

    /**
     * Views are looked up once per holder, so binding only sets text and colours.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionTitle;
        TextView tvLossNum;
        TextView tvLossMark;
        TextView tvTotalMark;
        TextView tvOwnHaveMark;
        TextView tvClassHaveMark;
        TextView tvQuestionDifficulty;
        TextView tvPush;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionTitle = (TextView) itemView.findViewById(R.id.tv_question_title);
            tvLossNum = (TextView) itemView.findViewById(R.id.tv_loss_num);
            tvLossMark = (TextView) itemView.findViewById(R.id.tv_loss_mark);
            tvTotalMark = (TextView) itemView.findViewById(R.id.tv_total_mark);
            tvOwnHaveMark = (TextView) itemView.findViewById(R.id.tv_own_have_mark);
            tvClassHaveMark = (TextView) itemView.findViewById(R.id.tv_class_have_mark);
            tvQuestionDifficulty = (TextView) itemView.findViewById(R.id.tv_question_difficulty);
            tvPush = (TextView) itemView.findViewById(R.id.tv_push);
        }
    }
}
