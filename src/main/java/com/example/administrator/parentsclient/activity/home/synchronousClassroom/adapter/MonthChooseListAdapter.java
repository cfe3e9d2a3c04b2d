/*
 * Shows a list of names taken from SubjectChooseBean items and highlights the one that matches the
 * current choice. The choice comes from the constructor. A tap replaces it with the tapped item's
 * name, and then every row is rebound so the highlight moves. Binding also writes each bean's
 * checked flag, so the flags in the list match the latest bind. A registered listener receives the
 * tapped item's id and name.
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
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;

import java.util.List;

/**
 * 同步课堂月份选择
 */
public class MonthChooseListAdapter extends RecyclerView.Adapter<MonthChooseListAdapter.MyViewHolder> {
    private List<SubjectChooseBean> data;
    private Context mContext;
    /**
     * Name of the highlighted item. A null or empty value highlights nothing, because
     * TextUtils.isEmpty treats both as empty.
     */
    private String choose = "";

    public MonthChooseListAdapter(Context mContext, List<SubjectChooseBean> data, String choose) {
        this.mContext = mContext;
        this.data = data;
        this.choose = choose;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_month_text,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvSubject.setText(data.get(position).getSubjectName());
        // Spaces are removed from both strings before they are compared, so a choice of "Mar 2"
        // matches an item named "Mar2". Any item that matches is highlighted and flagged, so more
        // than one row can be orange.
        if (!TextUtils.isEmpty(choose) && choose.replace(" ","").equals(data.get(position).getSubjectName().replace(" ",""))){
            holder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.base_orange));
            data.get(position).setChecked(true);
        }else {
            holder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.text_base));
            data.get(position).setChecked(false);
        }
        holder.tvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener is set, a tap changes neither the choice nor the display.
                if (onClickListener != null){
                    onClickListener.onClick(data.get(position).getSubjectId(),data.get(position).getSubjectName());
                    choose = data.get(position).getSubjectName();
                    // A full refresh is needed because the row that was highlighted before must
                    // also be recolored, not only the tapped one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvSubject;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
        }
    }
    private MonthChooseListAdapter.OnClickListener onClickListener;

    public void setOnClickListener(MonthChooseListAdapter.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void onClick(int subjectId,String subjectName);
    }
}
