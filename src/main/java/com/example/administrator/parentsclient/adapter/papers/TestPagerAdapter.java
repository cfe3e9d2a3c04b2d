/*
 * Shows a list of papers as rows of title, push time, a status icon and a footer under the last
 * row. The owner supplies the data through setList and a click listener through setiClickListener.
 * RecyclerView then asks getItemCount for the row count and calls onBindViewHolder for each
 * visible row, which reads the matching list element. A tap is reported back to the listener as a
 * row position.
 */
package com.example.administrator.parentsclient.adapter.papers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.bean.papers.PaperListBean;
import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.List;

public class TestPagerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Holds the caller's list itself rather than a copy, so later changes to it show only after
     * setList or another notify call.
     */
    private List<PaperListBean.DataBean.ListBean> list;
    private IClickListener iClickListener;

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * Replaces the whole data set and redraws every row; passing null leaves the list empty
     * through getItemCount.
     */
    public void setList(List<PaperListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PaperListBean.DataBean.ListBean> getList() {
        return list;
    }

    public TestPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not read.
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_testpaper);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView item_titleTv = holder.getView(R.id.item_titleTv);
        TextView item_sendTv = holder.getView(R.id.item_timeTv);
        ImageView item_tagIv = holder.getView(R.id.item_tagIv);
        ImageView view = holder.getView(R.id.item_nextIv);
        View footer_view = holder.getView(R.id.footer_view);
        // The position is captured when the row is bound, and the listener must have been set
        // before any row is tapped.
        holder.getmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickListener.onItemClick(position);
            }
        });

        // Guards against a null element; when one is met, the row's views keep whatever a recycled
        // holder last showed.
        if (list != null && list.get(position) != null) {
            PaperListBean.DataBean.ListBean itemBean = list.get(position);
            item_titleTv.setText(itemBean.getPaperTitle());
            item_sendTv.setText("推送时间：" + DateUtil.longToYYMMDDHHMMSS(itemBean.getCreateTime()));
            // Only status 1 shows the finished icon; any other value, including 0 or unknown
            // codes, shows the unfinished one.
            if (itemBean.getPaperStatus() == 1) {
                item_tagIv.setImageResource(R.drawable.finish);
            } else {
                item_tagIv.setImageResource(R.drawable.unfinished);
            }

            // 判断是否显示最后一条的foot
            if (position == getItemCount() - 1) {
                // With 5 papers only position 4 shows the footer; the GONE branch is needed
                // because a recycled holder may still have it visible.
                footer_view.setVisibility(View.VISIBLE);
            } else {
                footer_view.setVisibility(View.GONE);
            }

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
