/*
 * Wraps a RecyclerView item view and returns its child views by id. Each lookup is cached in a
 * SparseArray, so findViewById runs once per id for each holder. creatViewHolder inflates a layout
 * with the parent's layout params but without attaching it, then wraps the result in a new holder.
 */
package com.example.administrator.parentsclient.adapter.individualstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView 通用的 ViewHolder: 按 id 取子 View 并缓存
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    private View mView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mView = itemView;
    }

    public static BaseViewHolder creatViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = mView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getmView() {
        return mView;
    }
}
