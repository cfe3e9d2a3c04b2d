/*
 * Shows a fixed five-row list from the item_error layout, each row holding a web view and a toggle
 * icon. One on/off flag per row is kept in booleanList. Tapping a row's icon flips its flag,
 * rebinds every row so the icons match the flags, then tells the IClickListener which position
 * changed. Callers read the current selection through getBooleanList.
 */
package com.example.administrator.parentsclient.adapter.errorpractice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.view.MyWebView;

import java.util.ArrayList;
import java.util.List;

public class ErrorRecycleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private IClickListener iClickListener;
    private IClickNameListener iClickNameListener;
    /**
     * Holds one flag per row, indexed by position. Its size must match getItemCount, because
     * binding reads it by position.
     */
    private List<Boolean> booleanList = new ArrayList<>();

    public ErrorRecycleAdapter(Context context) {
        this.context = context;
        // getItemCount is constant, so this fills exactly 5 false flags before any bind happens.
        for (int i = 0; i < getItemCount(); i++) {
            booleanList.add(false);
        }
    }

    /**
     * Returns the live list, so the caller sees each toggle and any changes it makes reach the
     * adapter.
     */
    public List<Boolean> getBooleanList() {
        return booleanList;
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiClickNameListener(IClickNameListener iClickNameListener) {
        this.iClickNameListener = iClickNameListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_error);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final MyWebView questionName_tv = holder.getView(R.id.questionName_tv);
        ImageView choose_iv = holder.getView(R.id.choose_iv);
        View bottom_view = holder.getView(R.id.bottom_view);
        RelativeLayout content_rl = holder.getView(R.id.content_rl);
        // The web view only scrolls sideways here. Vertical scrollbars stay off.
        questionName_tv.setHorizontalScrollBarEnabled(true);
        questionName_tv.setVerticalScrollBarEnabled(false);
        // Position 4 is the last of the 5 rows, so only it shows the bottom spacer. The else
        // branch resets recycled holders.
        if (position==4){
            bottom_view.setVisibility(View.VISIBLE);
        }else {
            bottom_view.setVisibility(View.GONE);
        }
        if (booleanList.get(position)){
            choose_iv.setImageResource(R.drawable.chose);
        }else {
            choose_iv.setImageResource(R.drawable.nochose);
        }
        choose_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag. For example, row 2 goes from false to true, and the next
                // bind shows the chose icon.
                if (booleanList.get(position)){
                    booleanList.set(position,false);
                }else {
                    booleanList.set(position,true);
                }
                // The rebind runs before the listener call, so icons already show the new state
                // when the caller reacts.
                notifyDataSetChanged();
                for (Boolean aBoolean : booleanList) {
                    Log.e("ErrorRecycleAdapter", "aBoolean:" + aBoolean);
                }
                iClickListener.onItemCircleClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 5 and does not depend on any data.
        return 5;
    }

    public interface IClickListener {
        void onItemCircleClick(int position);
    }

    public interface IClickNameListener {
        void onItemNameClick(int position);
    }
}
