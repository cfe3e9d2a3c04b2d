/*
 * Shows a paper's question numbers as dots coloured by result: red for wrong, green for right,
 * gray otherwise. The question whose number equals choose is drawn with a filled dot and white
 * text. The others get a white background with the result colour as text. Tapping a number reports
 * its position and number to the listener, then makes it the chosen one and redraws.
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

public class PagerQuestionSerialNumberAdapter extends RecyclerView.Adapter<PagerQuestionSerialNumberAdapter.MyViewHolder> {
    private List<ParentPagerDetailBean.DataBean.DetailInfoBean> data;
    private Context mContext;
    /**
     * Question number of the chosen dot; empty means none is drawn as chosen.
     */
    private String choose="";
    public PagerQuestionSerialNumberAdapter(Context context, List<ParentPagerDetailBean.DataBean.DetailInfoBean> data) {
        mContext = context;
        this.data=data;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_number, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvQuestionNum.setText(data.get(position).getQuestionNum());
        String id = data.get(position).getQuestionNum();
        // Flag 0 means wrong and 1 means right; any other value is drawn as not answered.
        switch (data.get(position).getRightWrongFlg()){
            case 0://错的
                setNumIsChecked(id,holder.tvQuestionNum,R.color.base_red,R.drawable.dot_red);
                break;
            case 1://对的
                setNumIsChecked(id,holder.tvQuestionNum,R.color.base_green,R.drawable.dot_green);
                break;
            default://未答题
                setNumIsChecked(id,holder.tvQuestionNum,R.color.text_dot_gray,R.drawable.dot_gray);
                break;
        }
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The choice only moves when a listener is set; without one, a tap does nothing.
              if (onClickListener!=null){
                  onClickListener.onClick(position,data.get(position).getQuestionNum());
                  choose=data.get(position).getQuestionNum();
                  notifyDataSetChanged();
              }
            }
        });
    }
    /**
     * Does not redraw; the new choice shows after the next notify or bind.
     */
    public void setChoose(String choose) {
        this.choose = choose;
    }

    /**
     * 设置序号点是否选中
     * @param color 字体的颜色
     * @param bg 背景
     */
    private void setNumIsChecked(String id, TextView tvQuestionNum, int color, int bg) {
        // Matching is by question number text, so every item whose number equals choose is drawn
        // as chosen.
        if (!TextUtils.isEmpty(choose)&&choose.equals(id)){
            tvQuestionNum.setBackgroundResource(bg);
            tvQuestionNum.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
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

    /**
     * Receives the tapped item's adapter position and its question number.
     */
    public interface OnClickListener {
        void onClick(int position,String id);
    }
}
