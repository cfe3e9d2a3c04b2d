/*
 * Fills one row per knowledge point with its name, lost question count, lost and total scores,
 * personal and class score rates, and difficulty. Both rates go through doubleToString, so they
 * always show two decimals before the percent sign. The personal rate is coloured against the
 * class rate: red when strictly lower and green otherwise. Each holder caches its eight views, so
 * binding only sets text, colour and a click handler.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseRecyclerViewAdapter;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.KnowledgeParsingBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.text.DecimalFormat;
import java.util.List;

public class KnowLedgeListAdapter extends BaseRecyclerViewAdapter<KnowledgeParsingBean.DataBean.ListBean> {
    private List<KnowledgeParsingBean.DataBean.ListBean> data;
    private MonthChooseListAdapter.OnClickListener onClickListener;
    private Context mContext;

    public KnowLedgeListAdapter(Context context, List<KnowledgeParsingBean.DataBean.ListBean> realList) {
        super(realList, context);
        this.mContext = context;
        this.data = realList;
    }

    @Override
    protected BaseViewHolder baseCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it to the parent here.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_parsing, parent, false));
    }

    @Override
    protected void baseBindViewHolder(BaseViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final KnowledgeParsingBean.DataBean.ListBean bean = data.get(position);
        // Rows are numbered from 1 by adding one to the 0-based position, so position 2 shows "3."
        // before the name.
        viewHolder.tvQuestionTitle.setText((position + 1) + "." + bean.getKnowledgeName());
        // Concatenating with "" turns each value into a String, so the CharSequence overload of
        // setText is used.
        viewHolder.tvLossNum.setText(bean.getLostQueNum() + "");
        viewHolder.tvLossMark.setText(bean.getLostScore() + "");
        viewHolder.tvTotalMark.setText(bean.getTotalScore() + "");
        viewHolder.tvOwnHaveMark.setText(doubleToString(bean.getPersonalScoreRate()) + "%");
        // Equal rates count as green, and only a strictly lower personal rate turns red. A
        // personal 75.0 against a class 80.5 shows "75.00%" in red.
        if (bean.getPersonalScoreRate() < bean.getClassScoreRate()) {
            viewHolder.tvOwnHaveMark.setTextColor(UiUtil.getColor(R.color.base_red));
        } else {
            viewHolder.tvOwnHaveMark.setTextColor(UiUtil.getColor(R.color.base_green));
        }
        viewHolder.tvClassHaveMark.setText(doubleToString(bean.getClassScoreRate()) + "%");
        viewHolder.tvQuestionDifficulty.setText(bean.getDifficultyDegree() + "");
        viewHolder.tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public interface OnClickListener {
        void onClick(int position, String chooseMonth);
    }

    public void setOnClickListener(MonthChooseListAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    //类方法，保留两位小数，并且转为字符串类型

    public static String doubleToString(double num) {
//使用0.00不足位补0，#.##仅保留有效位

        return new DecimalFormat("0.00").format(num);
    }
    /**
     * Looks up the row's eight text views once per inflated row, so later binds reuse them.
     */
    class MyViewHolder extends BaseViewHolder {
        TextView tvQuestionTitle,tvLossNum,tvLossMark,tvTotalMark,tvOwnHaveMark,tvClassHaveMark,tvQuestionDifficulty,tvPush;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionTitle = itemView.findViewById(R.id.tv_question_title);
            tvLossNum = itemView.findViewById(R.id.tv_loss_num);
            tvLossMark = itemView.findViewById(R.id.tv_loss_mark);
            tvTotalMark = itemView.findViewById(R.id.tv_total_mark);
            tvOwnHaveMark = itemView.findViewById(R.id.tv_own_have_mark);
            tvClassHaveMark = itemView.findViewById(R.id.tv_class_have_mark);
            tvQuestionDifficulty = itemView.findViewById(R.id.tv_question_difficulty);
            tvPush = itemView.findViewById(R.id.tv_push);
        }
    }
}
