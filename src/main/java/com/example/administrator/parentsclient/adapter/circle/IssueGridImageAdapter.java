/*
 * Shows the pictures picked for a new post in a RecyclerView, followed by an add tile while fewer
 * than selectMax are picked. Two view types share one layout, and each holder records at creation
 * whether it is the add tile. Taps on the add tile go to the constructor's listener, while taps
 * and long-presses on pictures go to OnItemClickListener with the current adapter position. The
 * caller owns list changes and must notify the adapter after setList or any reordering.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布时选的图片, 末尾一格是"添加图片" (选满 selectMax 张后不再显示); 图片可长按拖动排序 (见 callback.MyCallBack)
 */
public class IssueGridImageAdapter extends RecyclerView.Adapter<IssueGridImageAdapter.ViewHolder> {
    /**
     * TYPE_ADD marks the trailing add tile and TYPE_PICTURE any picked image.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Activity activity;
    /**
     * Starts empty so that only the add tile shows before any picture is picked.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures; reaching it removes the add tile from the count.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;

    public IssueGridImageAdapter(Activity activity, onAddPicClickListener mOnAddPicClickListener) {
        this.activity = activity;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Replaces the reference without notifying, so notifyDataSetChanged must follow.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Returns the live list, so removals or reorders by the caller change what the adapter shows.
     */
    public List<LocalMedia> getList() {
        return list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // E.g. 3 picked with selectMax 9 gives 4 items, the last being the add tile; 9 picked
        // gives 9 items and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits exactly at index list.size(); when the list is full the count equals
        // its size, so no position reaches it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_issue_image, parent, false);
        // RecyclerView reuses a holder only for the same view type, so the addType flag fixed here
        // stays correct.
        return new ViewHolder(view, viewType == TYPE_ADD);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder.isAddType()) {
            holder.ivImage.setImageResource(R.drawable.issue_add_picture);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // Cleared so that pressing the add tile never goes to onItemLongClick.
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        // Picture paths are local files, loaded centre-cropped with a default image until they are
        // ready.
        Glide.with(activity).load(new File(list.get(position).getPath()))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_default))
                .into(holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time instead of capturing position,
                    // because moves can shift items without a rebind. It can be
                    // RecyclerView.NO_POSITION while a change is pending.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long-press is consumed only when a listener exists and it returns true.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick(holder.getAdapterPosition(), v, holder);
            }
        });
    }

    /**
     * Caches the image view; addType never changes after construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        private boolean addType;

        public ViewHolder(View view, boolean addType) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            this.addType = addType;
        }

        /**
         * 是不是"添加图片"那一格
         */
        public boolean isAddType() {
            return addType;
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Reports taps and long-presses on picture cells; the holder is passed so the caller can act
     * on that exact cell.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        boolean onItemLongClick(int position, View v, ViewHolder holder);
    }
}
