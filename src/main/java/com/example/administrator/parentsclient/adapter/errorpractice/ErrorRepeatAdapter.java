/*
 * Lists repeat-practice papers as tappable rows from the item_testpaper layout. setList replaces
 * the entries and redraws every row. Binding writes the title, a push-time label with date and
 * clock time from longToYYMMDDHHMMSS, a finished or unfinished icon, and the footer on the last
 * row. Row taps pass the position to the IClickListener, and the caller fetches the entry through
 * getList.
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
import com.example.administrator.parentsclient.bean.error.ErrorRepeatBean;
import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.List;

public class ErrorRepeatAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context          context;
    private List<ErrorRepeatBean.DataBean.ListBean> list;
    private IClickListener iClickListener;

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * Keeps the reference passed in. Edits made to it afterwards need another notify call to be
     * drawn.
     */
    public void setList(List<ErrorRepeatBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ErrorRepeatBean.DataBean.ListBean> getList() {
        return list;
    }

    public ErrorRepeatAdapter(Context context) {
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

        // The listener gets the position as captured when this row was bound.
        holder.getmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickListener.onItemClick(position);
            }
        });
        // A null entry is left untouched, so a recycled row keeps its earlier content.
        if (list.get(position) != null) {
            ErrorRepeatBean.DataBean.ListBean itemBean = list.get(position);
            item_titleTv.setText(itemBean.getPaperTitle());
            // Uses the longer formatter, so the time of day is shown along with the date.
            item_sendTv.setText("推送时间："+ DateUtil.longToYYMMDDHHMMSS(itemBean.getCreateTime()));
            // Only status 1 counts as finished. All other values show the unfinished icon.
            if (itemBean.getPaperStatus()==1) {
                item_tagIv.setImageResource(R.drawable.finish);
            } else {
                item_tagIv.setImageResource(R.drawable.unfinished);
            }
            // Reset on every bind since holders are reused. With 2 entries, position 1 alone gets
            // the footer.
            if (position== getItemCount()-1){
                footer_view.setVisibility(View.VISIBLE);
            }else {
                footer_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Treats a missing list as zero rows until setList supplies one.
        return list!=null?list.size():0;
    }

    public  interface IClickListener{
       void onItemClick(int position);
    }

}
