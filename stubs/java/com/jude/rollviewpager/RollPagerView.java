// Stand-in for RollViewPager (com.jude.rollviewpager), written for this project.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 一个显示给定 PagerAdapter 各页的 ViewPager。设置了播放间隔（大于 0）且多于一页时，
 * 每隔这么久翻到下一页，最后一页之后回到第一页。
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int playDelay;
    private int animationDuration;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the ViewPager is added, and attrs go only to super. RollViewPager also draws a page
        // indicator (dots by default) over the pages and reads its play delay and other settings
        // from XML attributes; this stub does neither.
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 自动翻页的间隔（毫秒），0 表示不自动翻页 */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        restartPlay();
    }

    public int getPlayDelay() {
        return playDelay;
    }

    /** 翻页动画的时长（毫秒）；这个版本只记录下来，翻页用 ViewPager 自己的动画 */
    public void setAnimationDurtion(int duration) {
        animationDuration = duration;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        restartPlay();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private void restartPlay() {
        handler.removeCallbacks(nextPage);
        if (playDelay > 0 && isAttachedToWindow()) {
            handler.postDelayed(nextPage, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
