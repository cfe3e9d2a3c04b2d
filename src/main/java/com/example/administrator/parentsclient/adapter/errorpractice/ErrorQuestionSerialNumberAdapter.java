/*
 * Shows one cell per question number, coloured by whether that answer was wrong, right or not
 * attempted, and highlights the one selected number. The selection is kept in choose as a
 * question-number string. setNumIsChecked compares each cell's number with it to choose between a
 * white background with coloured text and a coloured dot background with white text. A tap reports
 * the position and number, stores that number in choose, and rebinds all cells so the previous
 * highlight clears.
 */
package com.example.administrator.parentsclient.adapter.errorpractice;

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

public class ErrorQuestionSerialNumberAdapter extends RecyclerView.Adapter<ErrorQuestionSerialNumberAdapter.MyViewHolder> {

    private Context mContext;
    private List<ParentPagerDetailBean.DataBean.DetailInfoBean> data;
    private OnClickListener onClickListener;
    /**
     * Empty means no cell is highlighted. Otherwise it holds the question number of the selected
     * cell.
     */
    private String choose="";

    /**
     * The list is kept for the adapter's lifetime, and getItemCount reads its size directly.
     */
    public ErrorQuestionSerialNumberAdapter(Context mContext, List<ParentPagerDetailBean.DataBean.DetailInfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_number,null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvQuestionNum.setText(data.get(position).getQuestionNum());
        String id = data.get(position).getQuestionNum();
        // Flag 0 uses red, 1 uses green, and any other value uses gray. For example, question "3"
        // with flag 0 and choose "3" gets the red dot background with white text. With choose "5"
        // it gets a white background with red text.
        switch (data.get(position).getRightWrongFlg()){
            //设置背景
            case 0://错误
                setNumIsChecked(id,holder.tvQuestionNum,R.color.base_red,R.drawable.dot_red);
                break;
            case 1://正确
                setNumIsChecked(id,holder.tvQuestionNum,R.color.base_green,R.drawable.dot_green);
                break;
            default://未做题
                setNumIsChecked(id,holder.tvQuestionNum,R.color.text_dot_gray,R.drawable.dot_gray);
                break;
        }
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing and the selection does not change.
                if(onClickListener != null){
                    onClickListener.onClick(position,data.get(position).getQuestionNum());
                    choose=data.get(position).getQuestionNum();
                    // A full rebind is needed because both the newly chosen cell and the
                    // previously chosen one change appearance.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Does not redraw. The caller has to trigger a notify for the new highlight to appear.
     */
    public void setChoose(String choose){
        this.choose=choose;
    }

    private void setNumIsChecked(String id,TextView tvQuestionNum,int textId,int backId){
        // Matching is by question-number string, so cells with equal numbers highlight together.
        if(TextUtils.isEmpty(choose)||!choose.equals(id)){
            tvQuestionNum.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvQuestionNum.setTextColor(mContext.getResources().getColor(textId));
        }else {
            tvQuestionNum.setBackgroundResource(backId);
            tvQuestionNum.setTextColor(mContext.getResources().getColor(R.color.white));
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
            tvQuestionNum = itemView.findViewById(R.id.tv_question_num);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(int position,String id);
    }
}
