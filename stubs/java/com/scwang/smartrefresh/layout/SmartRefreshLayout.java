// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 简单的下拉刷新、上拉加载布局。第一个子 View 是内容。
 * <p>
 * 内容已在顶部时向下拖动，或已在底部时向上拖动，手指移动超过 {@link #PULL_THRESHOLD_DP} dp 后松开，
 * 就开始刷新或加载更多，并调用对应的监听；finishRefresh / finishLoadmore 结束这个状态。
 * 开启自动加载（默认开启）时，内容（第一个子 View 本身，如 RecyclerView、ListView、ScrollView）
 * 滚动到底部也会开始加载更多。
 * 这个版本不画头部和底部，拖动时只让内容跟着手指移动一半的距离。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** 松开后开始刷新 / 加载所需的手指移动距离 */
    public static final int PULL_THRESHOLD_DP = 80;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private RefreshState state = RefreshState.None;

    private final int touchSlop;
    private final int threshold;
    private float downY;
    private boolean pulling;

    /** 内容滚动到底部时自动加载更多 */
    private final View.OnScrollChangeListener scrollWatcher = new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View content, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (enableAutoLoadmore && enableLoadmore && isEnabled() && !pulling && state == RefreshState.None
                    && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View content = getContent();
        return enableRefresh && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContent();
        return enableLoadmore && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                super.dispatchTouchEvent(ev);
                // 接收整个手势，才能看到后面的拖动
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && state == RefreshState.None && isEnabled()) {
                    if (dy > touchSlop && canPullDown()) {
                        pulling = true;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < -touchSlop && canPullUp()) {
                        pulling = true;
                        setState(RefreshState.PullToUpLoad);
                    }
                    if (pulling) {
                        // 拖动归刷新布局处理，子 View 收到取消
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pulling) {
                    onPull(dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    onRelease(ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onPull(float dy) {
        View content = getContent();
        boolean down = state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh;
        // 只能朝开始的方向拖
        int offset = (int) (down ? Math.max(dy, 0) : Math.max(-dy, 0));
        if (content != null) {
            content.setTranslationY(down ? offset / 2f : -offset / 2f);
        }
        float percent = offset / (float) threshold;
        if (down) {
            setState(offset >= threshold ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (multiPurposeListener != null) {
                // The callbacks get null where the real layout passes its header or footer. They
                // also get threshold where it passes the header or footer height, and 0 where it
                // passes the extend height.
                multiPurposeListener.onHeaderPulling(null, percent, offset, threshold, 0);
            }
        } else {
            setState(offset >= threshold ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterPulling(null, percent, offset, threshold, 0);
            }
        }
    }

    private void onRelease(boolean released) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
        if (released && state == RefreshState.ReleaseToRefresh) {
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderReleased(null, threshold, 0);
            }
            startRefresh();
        } else if (released && state == RefreshState.ReleaseToLoad) {
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterReleased(null, threshold, 0);
            }
            startLoadmore();
        } else {
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderStartAnimator(null, threshold, 0);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
        if (refreshListener == null && multiPurposeListener == null) {
            finishRefresh();
        }
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterStartAnimator(null, threshold, 0);
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadmore(this);
        }
        if (loadmoreListener == null && multiPurposeListener == null) {
            finishLoadmore();
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (oldState != newState && multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, oldState, newState);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Below API 23 the scroll watcher is never set, so the content reaching its bottom never
        // starts loading more by itself. The real layout loads more automatically on those API
        // levels too.
        if (child == getContent() && Build.VERSION.SDK_INT >= 23) {
            child.setOnScrollChangeListener(scrollWatcher);
        }
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The real no-argument finishRefresh and finishLoadmore keep the refreshing or loading
        // state shown for about a second after it started. This stub ends the state at once.
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(null, success);
            }
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterFinish(null, success);
            }
        }
        return this;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
