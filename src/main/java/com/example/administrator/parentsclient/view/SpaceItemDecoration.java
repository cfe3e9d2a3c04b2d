/*
 * Adds the same inset on all four sides of every item, half of space each. Two neighbors together
 * leave a full space between them, while the list's outer edges get only half.
 */
package com.example.administrator.parentsclient.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距: 每个条目四周各留 space 的一半, 相邻两条目之间正好是 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: space 10 gives 5 per side and a 10 px gap; space 9 gives 4 per side
        // and a gap of 8.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
