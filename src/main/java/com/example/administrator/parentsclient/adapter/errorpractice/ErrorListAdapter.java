/*
 * Shows paper entries as tappable rows built from the item_testpaper layout. setList swaps in a
 * new list and rebinds every row. onBindViewHolder fills each row with the title, a push-time
 * label, a finished or unfinished icon, and a footer on the last row only. A tap passes only the
 * row position to the IClickListener, so the caller looks the entry up through getList.
 */
package com.example.administrator.parentsclient.adapter.errorpractice;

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

public class ErrorListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context          context;
    private List<PaperListBean.DataBean.ListBean> list;
    private IClickListener iClickListener;

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * Stores the caller's list reference itself. Later edits to that list appear only after
     * another notify call.
     */
    public void setList(List<PaperListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PaperListBean.DataBean.ListBean> getList() {
        return list;
    }

    public ErrorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_testpaper);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView item_titleTv = holder.getView(R.id.item_titleTv);
        TextView item_sendTv  = holder.getView(R.id.item_timeTv);
        ImageView item_tagIv  = holder.getView(R.id.item_tagIv);
        ImageView item_nextIv = holder.getView(R.id.item_nextIv);
        View      footer_view = holder.getView(R.id.footer_view);
        // The click hands over the position captured at bind time.
        holder.getmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickListener.onItemClick(position);
            }
        });
        // For a null entry nothing is set, so the recycled row keeps the views it last showed.
        if (list.get(position) != null) {
            PaperListBean.DataBean.ListBean itemBean = list.get(position);
            item_titleTv.setText(itemBean.getPaperTitle());
            item_sendTv.setText("推送时间："+DateUtil.longToYYMMDD(itemBean.getCreateTime()));
            // Only status 1 shows the finished icon. Any other value, such as 0, shows unfinished.
            if (itemBean.getPaperStatus()==1) {
                item_tagIv.setImageResource(R.drawable.finish);
            } else {
                item_tagIv.setImageResource(R.drawable.unfinished);
            }
            // Both branches are set because holders are reused. With 3 items, only position 2
            // shows the footer.
            if (position== getItemCount()-1){
                footer_view.setVisibility(View.VISIBLE);
            }else {
                footer_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before setList is first called.
        return list!=null?list.size():0;
    }

    public  interface IClickListener{
       void onItemClick(int position);
    }

}
