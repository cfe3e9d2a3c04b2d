package com.example.administrator.parentsclient.adapter.circle.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.example.administrator.parentsclient.adapter.circle.IssueGridImageAdapter;

import java.util.Collections;

/**
 * 选图网格的拖动排序: 长按后把图片拖到别的位置; "添加图片"格不动, 也不能侧滑删除
 */
public class MyCallBack extends ItemTouchHelper.Callback {
    private IssueGridImageAdapter adapter;

    public MyCallBack(IssueGridImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (((IssueGridImageAdapter.ViewHolder) viewHolder).isAddType()) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (((IssueGridImageAdapter.ViewHolder) target).isAddType()) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // 逐格挪过去, 中间的图片各让一格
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
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * 只由长按开始拖动 (startDrag)
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
