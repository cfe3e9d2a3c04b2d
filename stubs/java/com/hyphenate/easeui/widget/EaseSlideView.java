// Stand-in for the project's EaseUI module (Hyphenate chat UI), written for this project.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A list row that slides left to show a delete button behind its right edge.
 * The row's own view is set with setContentView. The list that holds the rows passes its touch
 * events to the row under the finger through onRequireTouchEvent, so the list keeps handling
 * taps, long presses and vertical scrolling itself.
 */
public class EaseSlideView extends ViewGroup {

    /** The row is closed. */
    public static final int SLIDE_STATUS_OFF = 0;
    /** A horizontal drag has started. */
    public static final int SLIDE_STATUS_START_SCROLL = 1;
    /** The row is fully open and the delete button shows. */
    public static final int SLIDE_STATUS_ON = 2;

    public interface OnSlideListener {
        /** status is one of the SLIDE_STATUS_ values. */
        void onSlide(View view, int status);

        /** The delete button of the row at position was tapped. */
        void onSlideDelClick(int position);
    }

    private final TextView deleteView;
    private final int deleteWidth;
    private final int touchSlop;
    private View contentView;
    private OnSlideListener onSlideListener;
    private int position;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public EaseSlideView(Context context) {
        this(context, null);
    }

    public EaseSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteWidth = (int) (80 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        deleteView = new TextView(context);
        deleteView.setText("删除");
        deleteView.setTextColor(Color.WHITE);
        deleteView.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
        deleteView.setGravity(Gravity.CENTER);
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSlideListener != null) {
                    onSlideListener.onSlideDelClick(position);
                }
            }
        });
        addView(deleteView);
    }

    public void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        addView(view, 0);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    /** The adapter position passed to onSlideDelClick. */
    public void setPosition(int position) {
        this.position = position;
    }

    /** Closes the row (no callback). */
    public void shrink() {
        dragging = false;
        scrollTo(0, 0);
    }

    /**
     * Touch events of the list, passed on for this row. A mostly horizontal drag slides the row;
     * on release it opens fully when dragged past half of the button, otherwise it closes.
     */
    public void onRequireTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = event.getY();
                lastX = x;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = Math.abs(x - downX);
                    float dy = Math.abs(event.getY() - downY);
                    if (dx > touchSlop && dx > dy) {
                        dragging = true;
                        lastX = x;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        notifySlide(SLIDE_STATUS_START_SCROLL);
                    }
                } else {
                    int scroll = getScrollX() + (int) (lastX - x);
                    scrollTo(Math.max(0, Math.min(deleteWidth, scroll)), 0);
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (getScrollX() > deleteWidth / 2) {
                        scrollTo(deleteWidth, 0);
                        notifySlide(SLIDE_STATUS_ON);
                    } else {
                        scrollTo(0, 0);
                        notifySlide(SLIDE_STATUS_OFF);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void notifySlide(int status) {
        if (onSlideListener != null) {
            onSlideListener.onSlide(this, status);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (contentView != null) {
            LayoutParams lp = contentView.getLayoutParams();
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = contentView.getMeasuredHeight();
        }
        deleteView.measure(MeasureSpec.makeMeasureSpec(deleteWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        deleteView.layout(width, 0, width + deleteWidth, height);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
