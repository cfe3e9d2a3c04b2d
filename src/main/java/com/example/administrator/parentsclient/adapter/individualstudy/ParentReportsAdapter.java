/*
 * Shows a list of papers from PaperListBean, one row per entry with its title, a send time and a
 * fixed tag image, and reports row taps to a registered listener. setList replaces the list and
 * redraws, the item count follows its size, and only the last row reveals a footer view.
 */
package com.example.administrator.parentsclient.adapter.individualstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.papers.PaperListBean;
import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.List;

/**
 * 家长报告适配器
 */
public class ParentReportsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<PaperListBean.DataBean.ListBean> list;
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private IClickListener iClickListener;

    public interface IClickListener {
        void onItemClick(int position);
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * Stores the caller's list reference itself, so getList returns that same object.
     */
    public void setList(List<PaperListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PaperListBean.DataBean.ListBean> getList() {
        return list;
    }

    public ParentReportsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_testpaper);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView item_titleTv = holder.getView(R.id.item_titleTv);
        TextView item_sendTv = holder.getView(R.id.item_timeTv);
        ImageView item_tagIv = holder.getView(R.id.item_tagIv);
        ImageView view = holder.getView(R.id.item_nextIv);
        View footer_view = holder.getView(R.id.footer_view);

        //点击试题查看详情
        holder.getmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on, so it is the row's place when
                // it was last bound.
                iClickListener.onItemClick(position);
            }
        });
        // A null entry leaves the row's texts and footer as the recycled view last had them, while
        // its click listener is still attached.
        if (list != null && list.get(position) != null) {
            PaperListBean.DataBean.ListBean itemBean = list.get(position);
            item_titleTv.setText(itemBean.getPaperTitle());
            // createTime goes through DateUtil.longToYYMMDD and is prefixed with a push-time
            // label.
            item_sendTv.setText("推送时间：" + DateUtil.longToYYMMDD(itemBean.getCreateTime()));
            item_tagIv.setImageResource(R.drawable.finish);
            // Only the last position shows the footer; setting GONE on the other rows is needed
            // because a recycled row may still show it.
            if (position == getItemCount() - 1)
                footer_view.setVisibility(View.VISIBLE);
            else
                footer_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no row binds before setList supplies one.
        return list != null ? list.size() : 0;
    }

}
