/*
 * Shows a paper's question numbers as tappable cells in a RecyclerView, coloured by each item's
 * right/wrong flag. onBindViewHolder chooses a red, green or gray colour-and-dot pair from the
 * flag and passes it to setNumIsChecked. That method checks the number against the shared choose
 * field. The matching cell gets the dot background with white text, and every other cell gets a
 * white background with the coloured text. A tap reports the position and number to the listener,
 * stores the number in choose and rebinds all rows, so the previous highlight is redrawn plain.
 */
package com.example.administrator.parentsclient.adapter;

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
     * Question number currently highlighted; while it is empty no cell gets the dot background
     * until a tap or setChoose sets it.
     */
    private String choose = "";

    public PagerQuestionSerialNumberAdapter(Context mContext, List<ParentPagerDetailBean.DataBean.DetailInfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public PagerQuestionSerialNumberAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_number, null));
    }

    @Override
    public void onBindViewHolder(PagerQuestionSerialNumberAdapter.MyViewHolder holder, final int position) {
        holder.tvQuestionNum.setText(data.get(position).getQuestionNum());
        final String id = data.get(position).getQuestionNum();
        // Flag 0 gives red and 1 gives green; any other value, for example 2, falls to the gray
        // default.
        switch (data.get(position).getRightWrongFlg()) {
            case 0:
                setNumIsChecked(id, holder.tvQuestionNum, R.color.base_red, R.drawable.dot_red);
                break;
            case 1:
                setNumIsChecked(id, holder.tvQuestionNum, R.color.base_green, R.drawable.dot_green);
                break;
            default:
                setNumIsChecked(id, holder.tvQuestionNum, R.color.text_dot_gray, R.drawable.dot_gray);
                break;
        }
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing at all, not even moving the
                // highlight.
                if (onClickListener != null) {
                    onClickListener.onClick(position, data.get(position).getQuestionNum());
                    choose = data.get(position).getQuestionNum();
                    // A full refresh is needed because the previously highlighted cell may be at
                    // any position and must be reset to white.
                    notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Only stores the value; rows already bound keep their look until the adapter is notified of a
     * change.
     */
    public void setChoose(String choose) {
        this.choose = choose;
    }

    /**
     * 选中后的背景颜色
     *
     * @param id
     * @param tvQuestionNum
     * @param color         题号正确失败
     * @param bg
     */
    private void setNumIsChecked(String id, TextView tvQuestionNum, int color, int bg) {
        // The colour argument is used only for unselected cells; a selected cell always shows
        // white text on the given drawable.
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

    /**
     * A single listener slot, so a later setOnClickListener call replaces the earlier one.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onClick(int position, String questionNum);
    }
}
