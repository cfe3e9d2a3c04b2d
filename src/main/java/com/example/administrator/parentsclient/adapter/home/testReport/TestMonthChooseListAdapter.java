/*
 * Lists selectable report names and highlights the one whose name equals choose. Each bind colours
 * the matching name orange and all others in the base text colour, and writes the result into the
 * bean's checked flag. A click passes the position, name, id and the bean's nested list to the
 * listener. It then makes that name the chosen one and redraws so the old highlight clears.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.taskReport.TestChooseMonthBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择成绩单适配器
 */

public class TestMonthChooseListAdapter extends RecyclerView.Adapter<TestMonthChooseListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Selection is kept by name, so several beans with the same name are all highlighted. The
     * constructor replaces the empty default, possibly with null.
     */
    private String choose ="";
    private List<TestChooseMonthBean> data;

    public TestMonthChooseListAdapter(Context context, List<TestChooseMonthBean> data,String choose) {
        this.mContext = context;
        this.data = data;
        this.choose = choose;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_choose_name, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TestChooseMonthBean bean = data.get(position);
        holder.tvSubject.setText(bean.name);

        // A null or empty choose highlights nothing.
        if(!TextUtils.isEmpty(choose) && choose.equals(bean.name)){
            holder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.base_orange));
            // The checked flag is updated only for rows that get bound, so beans that have never
            // been on screen keep their earlier value.
            bean.checked = true;
        }else{
            holder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.text_base));
            bean.checked = false;
        }
        holder.tvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener a click neither reports nor changes the selection.
                if (onClickListener != null) {
                    onClickListener.onClick(position, bean.name, bean.id, bean.list);
                    choose = bean.name;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }

    /**
     * Unlike the constructor, this method takes an ArrayList; it replaces the list and redraws
     * while keeping the current choose.
     */
    public void setData(ArrayList<TestChooseMonthBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;

    }

    public interface OnClickListener {
        void onClick(int position, String item, String examId, ArrayList<TestChooseMonthBean> list);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvSubject;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);

        }
    }

}
