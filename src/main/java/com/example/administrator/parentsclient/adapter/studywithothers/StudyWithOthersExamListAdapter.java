/*
 * Lists exam history entries, each with a date, an exam name and a score with a unit string from
 * resources. The caller sets the list with setList, which redraws all rows, and registers a
 * listener that receives the tapped position. Binding reads the element at the row's position, and
 * only the final row shows its footer view.
 */
package com.example.administrator.parentsclient.adapter.studywithothers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultDataListBean;
import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.List;

/**
 * 考试列表
 */
public class StudyWithOthersExamListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private IClickListener iClickListener;
    /**
     * A null list gives zero rows.
     */
    private List<SelectExamHistoryInfoResultDataListBean> list;

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setList(List<SelectExamHistoryInfoResultDataListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public StudyWithOthersExamListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all rows, so viewType is not used.
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_examlist);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView item_titleTv = holder.getView(R.id.item_titleTv);
        TextView item_timeTv = holder.getView(R.id.item_timeTv);
        TextView score_tv = holder.getView(R.id.score_tv);
        ImageView item_tagIv = holder.getView(R.id.item_tagIv);
        ImageView item_nextIv = holder.getView(R.id.item_nextIv);
        View footer_view = holder.getView(R.id.footer_view);

        if (list != null) {
            // The exam time is a long that DateUtil turns into a date-only text.
            item_timeTv.setText(DateUtil.longToYYMMDD(list.get(position).getExamTime()));
            item_titleTv.setText(list.get(position).getExamName());
            // String concatenation turns the score into text before the resource suffix is added;
            // a score of 85 would read as 85 followed by the point string.
            score_tv.setText(list.get(position).getExamScore() + context.getString(R.string.P0204_tv_point));
        }

        // The position is fixed at bind time, and a listener must be registered before any row is
        // clicked.
        holder.getmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickListener.onItemClick(position);
            }
        });

        // 判断是否显示最后的foot
        if (position == getItemCount() - 1) {
            // For 4 exams only position 3 shows the footer; the else branch clears it on recycled
            // holders.
            footer_view.setVisibility(View.VISIBLE);
        } else {
            footer_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public interface IClickListener {
        void onItemClick(int position);
    }
}
