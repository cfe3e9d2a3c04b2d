/*
 * ItemTouchHelper callback that reorders the picked images in IssueGridImageAdapter's list by
 * dragging in four directions, with swiping turned off.
 */
package com.example.administrator.parentsclient.adapter.circle.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.example.administrator.parentsclient.adapter.circle.IssueGridImageAdapter;

import java.util.Collections;

/**
 * 拖动给选好的图片排序: 只有图片能拖, 也不能拖到"添加图片"那一格上; 长按由界面调用 startDrag 开始
 */
public class MyCallBack extends ItemTouchHelper.Callback {
    private IssueGridImageAdapter adapter;

    public MyCallBack(IssueGridImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The add cell returns no movement flags, so it can never be picked up.
        if (((IssueGridImageAdapter.ViewHolder) viewHolder).isAddType()) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so onSwiped is never triggered.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (((IssueGridImageAdapter.ViewHolder) target).isAddType()) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Adjacent swaps shift the items in between instead of exchanging only the two ends.
        // Dragging 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A], which matches what
        // notifyItemMoved(0, 2) describes.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(adapter.getList(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(adapter.getList(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A drag begins only when the screen calls startDrag.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
