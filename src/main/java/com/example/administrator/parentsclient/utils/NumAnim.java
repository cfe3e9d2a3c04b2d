/*
 * Counts a TextView up from 0 to num over duration milliseconds with a ValueAnimator.
 */
package com.example.administrator.parentsclient.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class NumAnim {

    /**
     * 数字从 0 涨到 num 的动画, 结束时显示 num
     */
    public static void startAnim(final TextView textView, float num, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, num);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a Float, so the text reads like "12.0" and not "12". The
                // last update shows num itself.
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
