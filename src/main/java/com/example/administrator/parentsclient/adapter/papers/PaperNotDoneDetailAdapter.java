/*
 * Shows the question numbers of a paper not yet done, all in gray text. The chosen number is drawn
 * on an orange dot in white. The choice is kept as a question number string and is set either by a
 * tap or by setChoose. A tap reports the position and number to the listener, then moves the
 * choice and redraws.
 */
package com.example.administrator.parentsclient.adapter.papers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.papers.ParentPagerDetailBean;

import java.util.List;

public class PaperNotDoneDetailAdapter extends RecyclerView.Adapter<PaperNotDoneDetailAdapter.MyViewHolder> {
    private List<ParentPagerDetailBean.DataBean.DetailInfoBean> data;
    private Context mContext;
    /**
     * Question number of the chosen item; empty means none is chosen.
     */
    private String choose = "";

    public PaperNotDoneDetailAdapter(Context context, List<ParentPagerDetailBean.DataBean.DetailInfoBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_paper_question_number, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvQuestionNum.setText(data.get(position).getQuestionNum());
        String id = data.get(position).getQuestionNum();
        // Every item gets the same colour and dot, since no result is shown here; only the choice
        // changes how a number looks.
        setNumIsChecked(id, holder.tvQuestionNum, R.color.text_dot_gray, R.drawable.dot_paper_orange);
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps move the choice only when a listener is set.
                if (onClickListener != null) {
                    onClickListener.onClick(position, data.get(position).getQuestionNum());
                    choose = data.get(position).getQuestionNum();
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Does not redraw; the new choice shows after the next bind or notify.
     */
    public void setChoose(String choose) {
        this.choose = choose;
    }

    /**
     * 设置序号点是否选中
     *
     * @param color         字体的颜色
     * @param bg            背景
     */
    private void setNumIsChecked(String id, TextView tvQuestionNum, int color, int bg) {
        // Matching is by question number text, so items sharing a number are all drawn as chosen.
        if (!TextUtils.isEmpty(choose) && choose.equals(id)) {
            tvQuestionNum.setBackgroundResource(bg);
            tvQuestionNum.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvQuestionNum.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvQuestionNum.setTextColor(mContext.getResources().getColor(color));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNum = (TextView) itemView.findViewById(R.id.tv_question_num);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * Gets the tapped item's adapter position and its question number.
         */
        void onClick(int position, String questionNum);
    }
}
