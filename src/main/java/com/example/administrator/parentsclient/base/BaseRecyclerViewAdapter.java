/*
 * Adapter base that shows a single error-layout row when the list is empty and otherwise hands
 * view creation and binding to subclasses.
 */
package com.example.administrator.parentsclient.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.parentsclient.R;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder> {
    private Context mContext;
    private List<T> data;
    /**
     * The two values only need to differ from each other; getItemViewType returns one of them.
     */
    private final int EMPTY_TYPE = 404;
    private final int ITEM_TYPE = 1;

    public BaseRecyclerViewAdapter(List<T> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With the getItemViewType below, subclasses always receive ITEM_TYPE as viewType.
        return
                viewType == EMPTY_TYPE ? new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.include_error_layout, parent, false))
                        :
                        baseCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The placeholder row is left unbound.
        if (getItemViewType(position) != EMPTY_TYPE)
            baseBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row: 0 items gives a count of 1, 3 items gives 3; the
        // list is held by reference, so changes to it show after a notify call.
        return data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && data.size() == 0 ? EMPTY_TYPE : ITEM_TYPE;
    }

    protected abstract BaseViewHolder baseCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void baseBindViewHolder(BaseViewHolder holder, int position);
}
