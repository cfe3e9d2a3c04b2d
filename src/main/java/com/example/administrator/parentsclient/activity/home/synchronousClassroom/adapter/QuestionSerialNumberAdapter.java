/*
 * Shows question numbers colored by each question's result and marks the selected number with a
 * dot background. On each bind, the item's result code picks a color and a dot drawable. These are
 * passed to setNumIsChecked, which compares the item's number with the stored choice. The choice
 * changes through setChoose, or when a number is tapped while a listener is registered. A tap also
 * reports the position and number and rebinds every row.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.QuestionStudentAnswerBean;

import java.util.List;

/**
 * 作业讲解页面选择题目序号
 */
public class QuestionSerialNumberAdapter extends RecyclerView.Adapter<QuestionSerialNumberAdapter.MyViewHolder> {
    private List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> data;
    private Context mContext;
    /**
     * Question number that is currently selected. It is compared with each item's number by exact
     * string equality, with no trimming.
     */
    private String choose = "";

    public QuestionSerialNumberAdapter(Context mContext, List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_number,null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvQuestionNum.setText(data.get(position).getQuestionNo());
        String id = data.get(position).getQuestionNo();
        // Only the codes "1" (green), "-1" (orange) and "0" (gray) reach setNumIsChecked. An empty
        // code or any other value skips it, so this bind sets no colors or background on the view.
        if (!TextUtils.isEmpty(data.get(position).getCurrect())){
            switch (data.get(position).getCurrect()){
                case "1":
                    setNumIsChecked(id, holder.tvQuestionNum, R.color.base_green, R.drawable.dot_green);
                    break;
                case "-1":
                    setNumIsChecked(id, holder.tvQuestionNum, R.color.base_orange, R.drawable.dot_orange);
                    break;
                case "0":
                    setNumIsChecked(id, holder.tvQuestionNum, R.color.text_dot_gray, R.drawable.dot_gray);
                    break;
            }
        }
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener is registered, tapping does not move the selection.
                if (onClickListener != null){
                    onClickListener.onClick(position,data.get(position).getQuestionNo());
                    choose = data.get(position).getQuestionNo();
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only stores the value and does not redraw. The caller must notify the adapter before the new
     * selection appears.
     */
    public void setChoose(String choose) {
        this.choose = choose;
    }

    /**
     * 选中的题号显示圆点背景和白色文字，未选中的显示白色背景和对应颜色文字
     * @param id
     * @param tvQuestionNum
     * @param textColor
     * @param imageId
     */

    private void setNumIsChecked(String id, TextView tvQuestionNum, int textColor, int imageId) {
        // Example: with choose "3", an item numbered "3" with code "-1" gets the orange dot and
        // white text. An item numbered "4" with the same code gets a white background and orange
        // text.
        if (!TextUtils.isEmpty(choose) && choose.equals(id)) {
            tvQuestionNum.setBackgroundResource(imageId);
            tvQuestionNum.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            tvQuestionNum.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvQuestionNum.setTextColor(mContext.getResources().getColor(textColor));

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvQuestionNum;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNum = (TextView) itemView.findViewById(R.id.tv_question_num);
        }
    }

    private QuestionSerialNumberAdapter.OnClickListener onClickListener;

    public void setOnClickListener(QuestionSerialNumberAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void onClick(int position,String questionNo);
    }
}
