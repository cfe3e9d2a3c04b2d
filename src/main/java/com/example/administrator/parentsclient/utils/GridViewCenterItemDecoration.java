/*
 * Gives every item of a two-column RecyclerView grid an 8 dp margin on the outer edges and half of
 * that on inner edges, so two neighbouring items add up to the same 8 dp gap.
 */
package com.example.administrator.parentsclient.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.parentsclient.application.MyApplication;

public class GridViewCenterItemDecoration extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int space = ScreenUtil.dip2px(MyApplication.getContext(), 8);
        int length = state.getItemCount();
        // The offsets applied depend on the adapter position of the view passed in and on the
        // total item count.
        int i = parent.getChildAdapterPosition(view);
            int left,right,top,bottom;
            // Even positions are in the left column. With space at 16 px (8 dp at density 2), a
            // left item gets 16 left and 8 right, and its right-hand neighbour gets 8 left and 16
            // right.
            if (i%2==0){
                left = space;
                right = space/2;
            }
            else {
                left = space/2;
                right = space;
            }
            // Positions 0 and 1 form the top row and get the full top margin; the last two
            // positions get the full bottom margin.
            if(i==0||i==1){
                top = space;
                bottom = space/2;
            }
            else if (i==length-1||i==length-2){
                top = space/2;
                bottom = space;
            }
            else {
                top = space/2;
                bottom = space/2;
            }
            outRect.set(left, top, right, bottom);
    }
}
