/*
 * Lays out all of an adapter's items left to right in one row and scrolls them horizontally by
 * drag or fling; a tap calls the item click listener. When the data changes, every item view is
 * rebuilt from the adapter at the next measure or layout. Scrolling is tracked as mOffset, the
 * distance the content has moved left, which layout and scrollToOffset keep within bounds. Touch
 * handling shares mDragging between the intercept and touch callbacks, so a drag steals events
 * from the items while a tap still reaches them.
 */
package com.example.administrator.parentsclient.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向的列表: 条目从左往右排成一行, 左右拖动或快速滑动查看, 点条目回调 OnItemClickListener。
 * 条目数不多 (题号、已选的成员头像), 所以一次把 Adapter 的全部条目都建出来, 不做复用
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /** 数据变了, 下次测量时重建全部条目 */
    private boolean mDataChanged = true;
    /** 内容向左滚过的距离 */
    private int mOffset;
    /**
     * Runs the fling; computeScroll reads its current x as the new offset on each frame.
     */
    private final Scroller mScroller;
    /**
     * Created on the first touch event and recycled in endTouch, so it exists only during a
     * gesture.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * How far the finger must move sideways before a touch counts as a drag instead of a tap.
     */
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * mDownX is where the finger went down, used for the slop test; mLastX is the previous
     * position, used for per-move scroll deltas.
     */
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    /**
     * Both callbacks only mark the data as changed and request layout, so several changes in a row
     * cause a single rebuild.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer trigger rebuilds here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts scrolled fully left.
        mOffset = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * 滚到让第 position 个条目靠左显示
     */
    @Override
    public void setSelection(int position) {
        // Works only on items that are already built, so before the first layout it does nothing.
        if (position >= 0 && position < getChildCount()) {
            // Converts the item's on-screen left into content coordinates. With padding 10, offset
            // 50 and an item whose left is 110, the target offset is 150, which scrolls that item
            // to the left edge, subject to clamping.
            scrollToOffset(getChildAt(position).getLeft() + mOffset - getPaddingLeft());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Items must exist before they can be measured, so a pending rebuild happens here.
        rebuildIfChanged();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int maxChildHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // Items get unlimited width so each keeps its natural size, and their height is capped by
        // the space inside the padding unless the parent leaves height unspecified.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxChildHeight), MeasureSpec.AT_MOST);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
        }
        // The desired width is the sum of item widths plus padding, for example 80 + 100 + 60 + 8
        // + 8 = 256, and resolveSize cuts it down to what the parent allows.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        rebuildIfChanged();
        // The width or the content may have shrunk since the last layout, for example after items
        // were removed, so the offset is clamped again before placing the items.
        mOffset = clampOffset(mOffset);
        // Items are placed edge to edge, starting mOffset pixels left of the padding.
        int childLeft = getPaddingLeft() - mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, getPaddingTop(), childLeft + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
    }

    /**
     * 数据变了就按 Adapter 重新建全部条目
     */
    private void rebuildIfChanged() {
        if (!mDataChanged) {
            return;
        }
        // The flag is cleared first, so when measure and layout both call this, only the first
        // call rebuilds.
        mDataChanged = false;
        // Removes views without requesting a new layout, so a rebuild during measure does not
        // loop.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No convertView is passed, so every item is created fresh, and an adapter that reuses
            // views gets no views to reuse.
            View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // Adds the view without requesting a new layout, for the same reason as the removal
            // above.
            addViewInLayout(child, -1, params, true);
        }
    }

    /**
     * Sums measured widths, so it is only accurate after onMeasure.
     */
    private int getContentWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private int clampOffset(int offset) {
        // maxOffset is the content width minus the visible width. With content 500 and a visible
        // width of 300, the maximum is 200, so 250 clamps to 200 and -10 clamps to 0; content
        // narrower than the view allows no scrolling at all.
        int maxOffset = Math.max(0, getContentWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
        return Math.max(0, Math.min(offset, maxOffset));
    }

    private void scrollToOffset(int offset) {
        offset = clampOffset(offset);
        // delta is the old offset minus the new one. Going from 40 to 70 gives -30, which shifts
        // every item 30 pixels left without a new layout pass.
        int delta = mOffset - offset;
        if (delta != 0) {
            mOffset = offset;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(delta);
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Called while drawing. While the fling runs, it applies the scroller's position and
        // schedules the next frame; it stops once computeScrollOffset returns false.
        if (mScroller.computeScrollOffset()) {
            scrollToOffset(mScroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = mDownX;
                // 还在惯性滑动时按下: 停住, 这次触摸算拖动
                mDragging = !mScroller.isFinished();
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Once a drag starts this returns true, so the touched item gets a cancel and this view
        // receives the rest of the gesture; a tap is never intercepted and reaches the item.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = mDownX;
                // Keeps a drag state set during interception, and also treats a touch that stops a
                // running fling as a drag, so it does not count as a tap.
                mDragging = mDragging || !mScroller.isFinished();
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    startDrag(x);
                }
                if (mDragging) {
                    // Moving the finger left by 20 pixels makes mLastX - x equal 20, which raises
                    // the offset by 20 and scrolls the content left.
                    scrollToOffset(mOffset + (int) (mLastX - x));
                    mLastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // The velocity is measured in pixels per second and capped at the platform
                    // maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getXVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // The velocity is negated because a rightward finger speed means the
                        // offset should shrink. clampOffset(Integer.MAX_VALUE) gives the largest
                        // allowed offset as the fling bound.
                        mScroller.fling(mOffset, 0, -velocity, 0, 0, clampOffset(Integer.MAX_VALUE), 0, 0);
                        postInvalidateOnAnimation();
                    }
                } else {
                    // An up event that never became a drag counts as a tap at that point.
                    clickChildAt(ev.getX(), ev.getY());
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
        }
        // Always consumes the event, so this view keeps receiving the whole gesture.
        return true;
    }

    private void startDrag(float x) {
        mDragging = true;
        // Restarts the delta from the point where the slop was crossed, so the content does not
        // jump by the slop distance.
        mLastX = x;
        if (getParent() != null) {
            // Stops ancestors, such as a vertical scroller, from taking the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * 点在哪个条目上就回调哪个条目
     */
    private void clickChildAt(float x, float y) {
        // The hit test uses item bounds in this view's coordinates, which is the space the event's
        // x and y are in. The first item that contains the point gets the callback, with its
        // adapter position and id.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                performItemClick(child, i, mAdapter.getItemId(i));
                return;
            }
        }
    }
}
