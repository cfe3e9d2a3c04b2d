/*
 * Binds a list of interactive practice entries to rows that show each entry's report name and send
 * time, and passes row taps to an optional listener. The constructor gives the list to the base
 * adapter and keeps the same reference in data for lookups by position.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseRecyclerViewAdapter;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.InteractivePracticeListBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

public class InteractivePracticeListAdapter extends BaseRecyclerViewAdapter<InteractivePracticeListBean.DataBean.listDateBean> {
    private List<InteractivePracticeListBean.DataBean.listDateBean> data;
    private Context mContext;
    private OnClickListener onClickListener;

    public InteractivePracticeListAdapter(Context context, List<InteractivePracticeListBean.DataBean.listDateBean> realList) {
        super(realList, context);
        this.mContext = context;
        this.data = realList;
    }

    @Override
    protected BaseViewHolder baseCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as ClassReportListAdapter, so both holders look up the same
        // three view ids.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_interactive_practice_list, null));
    }

    @Override
    protected void baseBindViewHolder(BaseViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tvPracticeTitle.setText(data.get(position).getReportName());
        // The time is taken preformatted from getSendTimeString, with no DateUtil conversion. It
        // is appended after the report_send_time string and a space.
        viewHolder.tvPracticeTime.setText(UiUtil.getString(R.string.report_send_time) + " " + data.get(position).getSendTimeString());
        viewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The listener is checked when the tap happens, so a tap before
                    // setOnClickListener does nothing. It receives the position captured at bind
                    // and the report name.
                    onClickListener.onClick(position, data.get(position).getReportName());
                }
            }
        });
    }

    public interface OnClickListener {
        void onClick(int position, String chooseMonth);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends BaseViewHolder {
        TextView tvPracticeTitle;
        TextView tvPracticeTime;
        LinearLayout viewAll;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvPracticeTitle = itemView.findViewById(R.id.tv_practice_title);
            tvPracticeTime = itemView.findViewById(R.id.tv_practice_time);
            viewAll = itemView.findViewById(R.id.view_all);
        }
    }
}
