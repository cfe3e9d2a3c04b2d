// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.animation;

/**
 * 动画的缓动方式。这个替代版本的图表不做动画，直接画出结果。
 */
public class Easing {

    /**
     * Only two options; the library's EasingOption has many more.
     */
    public enum EasingOption {
        Linear,
        EaseInSine
    }
}
