/*
 * Lists exported error papers as tappable rows, reusing the item_testpaper layout. The caller
 * supplies entries through setList, which triggers a full rebind. Each bound row shows the paper
 * title, a push-time label formatted by DateUtil.longToYYMMDD, a status icon and a footer on the
 * final row. Row taps send only the position to the registered IClickListener, which resolves the
 * entry through getList.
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
import com.example.administrator.parentsclient.bean.error.ErrorExportBean;
import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.List;

public class ErrorPortAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context          context;
    private List<ErrorExportBean.DataBean.ListBean> list;
    private IClickListener iClickListener;

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * Holds the given reference rather than a copy. notifyDataSetChanged redraws every visible
     * row, not just the changed ones.
     */
    public void setList(List<ErrorExportBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ErrorExportBean.DataBean.ListBean> getList() {
        return list;
    }

    public ErrorPortAdapter(Context context) {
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
        // The position captured here is the bind-time index passed on to the listener.
        holder.getmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickListener.onItemClick(position);
            }
        });
        // Null entries are skipped entirely, so their row shows whatever a reused holder last
        // displayed.
        if (list.get(position) != null) {
            ErrorExportBean.DataBean.ListBean itemBean = list.get(position);
            item_titleTv.setText(itemBean.getPaperTitle());
            item_sendTv.setText("推送时间："+ DateUtil.longToYYMMDD(itemBean.getCreateTime()));
            // Status 1 selects the finished drawable. Every other value falls through to
            // unfinished.
            if (itemBean.getPaperStatus()==1) {
                item_tagIv.setImageResource(R.drawable.finish);
            } else {
                item_tagIv.setImageResource(R.drawable.unfinished);
            }
            // The footer is shown or hidden on every bind because holders are recycled. For
            // example, with 4 entries only position 3 gets it.
            if (position== getItemCount()-1){
                footer_view.setVisibility(View.VISIBLE);
            }else {
                footer_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so binding never starts on a null list.
        return list!=null?list.size():0;
    }

    public  interface IClickListener{
       void onItemClick(int position);
    }

}
