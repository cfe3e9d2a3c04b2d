/*
 * Binds a list of class report entries to rows that show each report's name and send time, and
 * passes row taps to an optional listener. The constructor hands the list to the base adapter and
 * keeps the same reference in data, so baseBindViewHolder reads each row's item by position. The
 * listener is read when a tap happens, not when the row is bound, so setOnClickListener can be
 * called before or after binding.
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
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ClassReportListBean;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

public class ClassReportListAdapter extends BaseRecyclerViewAdapter<ClassReportListBean.DataBean.listDateBean> {
    private List<ClassReportListBean.DataBean.listDateBean> data;
    private Context mContext;
    private OnClickListener onClickListener;

    public ClassReportListAdapter(Context context, List<ClassReportListBean.DataBean.listDateBean> realList) {
        super(realList, context);
        this.mContext = context;
        this.data = realList;
    }

    @Override
    public BaseViewHolder baseCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_interactive_practice_list, null));
    }

    @Override
    protected void baseBindViewHolder(BaseViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tvPracticeTitle.setText(data.get(position).getReportName());
        // Unlike InteractivePracticeListAdapter, which shows a preformatted string, this formats
        // the raw send time with DateUtil.dataToStr1.
        viewHolder.tvPracticeTime.setText(UiUtil.getString(R.string.report_send_time) + " " + DateUtil.dataToStr1(data.get(position).getSendTime()));
        viewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The position passed here is the value captured when this row was bound. The
                    // second argument, named chooseMonth in the interface, receives the report
                    // name.
                    onClickListener.onClick(position, data.get(position).getReportName());
                }
            }
        });
    }

    /**
     * Callback for row taps. It receives the bound position and that item's report name.
     */
    public interface OnClickListener {
        void onClick(int position, String chooseMonth);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Caches the three row views once per inflated row, so each bind only sets text and a click
     * handler.
     */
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
