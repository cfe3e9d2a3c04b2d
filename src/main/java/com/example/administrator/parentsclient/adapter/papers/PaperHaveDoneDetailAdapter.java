/*
 * Shows question numbers as dots coloured by correctness: green for "1", orange for "-1" and gray
 * for "0". The item whose id equals choose is drawn with a filled dot and white text. The rest get
 * a white background with the status colour as text. Tapping reports the position and id to the
 * listener, then makes that id the choice and redraws.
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
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.QuestionSerialNumberBean;

import java.util.List;

public class PaperHaveDoneDetailAdapter extends RecyclerView.Adapter<PaperHaveDoneDetailAdapter.MyViewHolder> {
    private List<QuestionSerialNumberBean> data;
    private Context mContext;
    /**
     * Id of the chosen item; empty means none is chosen.
     */
    private String choose="";
    public PaperHaveDoneDetailAdapter(Context context, List<QuestionSerialNumberBean> data) {
        mContext = context;
        this.data=data;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_number, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The text shown is the item's number, while selection works on its id, so the two values
        // can differ.
        holder.tvQuestionNum.setText(data.get(position).getNum());
        String id = data.get(position).getId();
        // Only these three strings restyle the number in this bind.
        switch (data.get(position).getCurrect()){
            case "1":
                setNumIsChecked(id,holder.tvQuestionNum,R.color.base_green,R.drawable.dot_green);
                break;
            case "-1":
                setNumIsChecked(id,holder.tvQuestionNum,R.color.base_orange,R.drawable.dot_orange);
                break;
            case "0":
                setNumIsChecked(id,holder.tvQuestionNum,R.color.base_gray_1,R.drawable.dot_gray);
                break;
        }
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The choice only moves when a listener is set.
              if (onClickListener!=null){
                  onClickListener.onClick(position,data.get(position).getId());
                  choose=data.get(position).getId();
                  notifyDataSetChanged();
              }
            }
        });
    }
    /**
     * Does not redraw; the new id shows after the next bind or notify.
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
        // Every item whose id equals choose is drawn as chosen.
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

    public interface OnClickListener {
        void onClick(int position, String id);
    }
}
