/*
 * Lists the knowledge points a student lost marks on, each with its lost score and a tick box. A
 * header holds a select-all box, and a footer follows the last row. booleanList holds one tick
 * state per point, all ticked at start, and callers reach it through getBooleanList. Both click
 * handlers change that list and call notifyDataSetChanged, and each bind redraws the item tick and
 * the header tick from it. With no data, one row is still shown, holding only the header.
 */
package com.example.administrator.parentsclient.adapter.papers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.bean.papers.LosePointListBean;
import com.example.administrator.parentsclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LosePointsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<LosePointListBean.DataBean> list;
    /**
     * One tick flag per point, in list order. It is filled once in the constructor, so its size
     * matches the list passed there.
     */
    private List<Boolean> booleanList = new ArrayList<>();

    public LosePointsAdapter(Context context, List<LosePointListBean.DataBean> list) {
        this.context = context;
        this.list = list;
        if (list != null) {
            booleanList.clear();
            for (int i = 0; i < list.size(); i++) {
                booleanList.add(true);
            }
        }

    }

    /**
     * Returns the live list rather than a copy, so callers see and can change the ticks.
     */
    public List<Boolean> getBooleanList() {
        return booleanList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_losepoint);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView view = holder.getView(R.id.title_tv);
        final RelativeLayout title_rl = holder.getView(R.id.title_rl);
        RelativeLayout content_rl = holder.getView(R.id.content_rl);
        TextView knowladge_tv = holder.getView(R.id.knowladge_tv);
        View footer_view = holder.getView(R.id.footer_view);
        ImageView top_chose_iv = holder.getView(R.id.chose_iv);
        ImageView item_chose_iv = holder.getView(R.id.item_chose_iv);
        TextView txt_item_lose_mark = holder.getView(R.id.txt_item_lose_mark);

        // With empty data, the single row from getItemCount shows only the header part.
        if (list == null || list.size() == 0) {
            title_rl.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.GONE);
        } else {
            title_rl.setVisibility(View.GONE);
            content_rl.setVisibility(View.VISIBLE);
            initView(position, title_rl, footer_view, top_chose_iv, item_chose_iv);
            knowladge_tv.setText((position + 1) + ". " + list.get(position).getKnowledgeName());
            txt_item_lose_mark.setText(list.get(position).getLostfraction() + "分");
        }
        // Select-all toggle: if any point is unticked, all become ticked, otherwise all become
        // unticked. So true,false,true turns into all true, while true,true turns into all false.
        top_chose_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list == null || list.size() == 0){
                    ToastUtil.showText("暂时没有对应知识点");
                    return;
                }
                if (booleanList.contains(false)) {
                    for (int i = 0; i < booleanList.size(); i++) {
                        booleanList.set(i, true);
                    }
                } else {
                    for (int i = 0; i < booleanList.size(); i++) {
                        booleanList.set(i, false);
                    }
                }
                notifyDataSetChanged();
                for (Boolean aBoolean : booleanList) {
                    Log.e("LosePointsAdapter", "aBoolean:" + aBoolean);
                }

            }
        });
        // Flips the tick of this row's point only. The header tick follows on the redraw, since it
        // reads the whole list.
        item_chose_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对应位置取反
                if (booleanList.get(position)) {
                    booleanList.set(position, false);
                } else {
                    booleanList.set(position, true);
                }
                notifyDataSetChanged();
                for (Boolean aBoolean : booleanList) {
                    Log.e("LosePointsAdapter", "aBoolean:" + aBoolean);
                }
            }
        });

    }

    /**
     * Shows the header only on the first row and the footer only on the last. It then draws the
     * row tick from its own flag, and draws the header tick as ticked only when no flag is false.
     */
    private void initView(int position, RelativeLayout title_rl, View footer_view, ImageView top_chose_iv, ImageView item_chose_iv) {
        //头部
        if (position == 0) {
            title_rl.setVisibility(View.VISIBLE);
        } else {
            title_rl.setVisibility(View.GONE);
        }
        //尾部
        if (position == (getItemCount() - 1)) {
            footer_view.setVisibility(View.VISIBLE);
        } else {
            footer_view.setVisibility(View.GONE);
        }
        if (booleanList == null || booleanList.size() == 0) {
            return;
        } else {
            if (booleanList.get(position)) {
                item_chose_iv.setImageResource(R.drawable.chose);
            } else {
                item_chose_iv.setImageResource(R.drawable.nochose);
            }
            if (booleanList.contains(false)) {
                top_chose_iv.setImageResource(R.drawable.nochose);
            } else {
                top_chose_iv.setImageResource(R.drawable.chose);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for null or empty data so that the header row can still be shown.
        return list == null || list.size() == 0 ? 1 : list.size();
    }
}
