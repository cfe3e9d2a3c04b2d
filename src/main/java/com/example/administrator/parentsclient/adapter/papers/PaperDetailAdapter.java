/*
 * Shows a prepared paper's question numbers as gray dots, and the dot at the chosen position is
 * drawn filled with white text. Data arrives through setData, which redraws, and until then the
 * list has no items. A tap reports the position to the listener, then makes it the chosen one and
 * redraws.
 */
package com.example.administrator.parentsclient.adapter.papers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.papers.PrepareDetailResultBean;

import java.util.List;

public class PaperDetailAdapter extends RecyclerView.Adapter<PaperDetailAdapter.MyViewHolder> {
    private List<PrepareDetailResultBean.DataBean> data;
    private Context mContext;
    /**
     * Position of the chosen dot. It starts at 0, so the first number is drawn as chosen until
     * another is picked.
     */
    private int choose;
    public PaperDetailAdapter(Context context) {
        mContext = context;
    }
    public void setData(List<PrepareDetailResultBean.DataBean> data) {
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_paper_question_number, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (data==null||data.size()==0){
            return;
        }
        holder.tvQuestionNum.setText(data.get(position).getQuestionNum());
       setNumIsChecked(position,holder.tvQuestionNum,R.color.text_dot_gray,R.drawable.dot_gray);
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps move the choice only when a listener is set.
                if (onClickListener!=null){
                    onClickListener.onClick(position);
                    choose=position;
                    notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Does not redraw; the new position shows at the next bind.
     */
    public void setChoose(int choose) {
        this.choose = choose;
    }

    /**
     * 设置序号点是否选中
     * @param color 字体的颜色
     * @param bg 背景
     */
    private void setNumIsChecked(int postion, TextView tvQuestionNum, int color, int bg) {
        // Matching is by position rather than by question number, so the choice stays on the same
        // index when setData brings a new list. For example, choose 2 highlights the third dot of
        // any list.
        if (postion==choose){
            tvQuestionNum.setBackgroundResource(bg);
            tvQuestionNum.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            tvQuestionNum.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvQuestionNum.setTextColor(mContext.getResources().getColor(color));
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items.
        return data!=null?data.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionNum;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNum = (TextView) itemView.findViewById(R.id.tv_question_num);
        }
    }
    private PaperDetailAdapter.OnClickListener onClickListener;

    public void setOnClickListener(PaperDetailAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
