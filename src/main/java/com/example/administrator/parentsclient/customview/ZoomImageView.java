/*
 * Shows a drawable through a single Matrix (scale type MATRIX) that starts as a fit-center
 * transform and is changed by gestures. Pinches and double taps go through zoom, which limits the
 * scale to between the fit scale and four times it. Drags translate the matrix directly. After
 * every change, fixBounds re-centers or pins the image edges, and only then is the matrix applied.
 * A new drawable or a new view size recomputes the fit and discards any zoom.
 */
package com.example.administrator.parentsclient.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 能缩放的图片 (查看大图用): 图片先完整居中显示; 两指捏合缩放 (最大 4 倍),
 * 放大后单指拖动, 双击在原始大小和 2 倍之间切换
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * Both limits are multiples of initScale, not of the drawable's pixel size.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * The one transform that every gesture changes; each change ends with setImageMatrix so the
     * view redraws with it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Buffer reused by getCurrentScale to avoid allocating during gestures.
     */
    private final float[] values = new float[9];
    /** 图片完整居中显示时的缩放比例, 以它为 1 倍 */
    private float initScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is required, or the image matrix would be ignored.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector reports the distance as previous position minus current, so the
                // negated values move the image along with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                // At fit scale fixBounds re-centers the image, so dragging has no visible effect
                // until it is zoomed in.
                fixBounds();
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example with initScale 0.5: at 0.5 the target is 1.0, so the factor is 2; at
                // 1.2, which is at least 1.0, the target drops back to 0.5.
                float target = getCurrentScale() < initScale * DOUBLE_TAP_SCALE ? initScale * DOUBLE_TAP_SCALE : initScale;
                zoom(target / getCurrentScale(), e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable resets the fit and any zoom.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable there is nothing to transform, so normal ImageView handling applies.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event; drags and double taps are handled only while no
        // pinch is in progress.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // 放大后拖动时不让外层 (如 ViewPager) 抢走触摸
        if (getParent() != null) {
            // Only while the image is zoomed past fit does the parent lose interception, so at fit
            // scale a parent can still take horizontal swipes.
            getParent().requestDisallowInterceptTouchEvent(getCurrentScale() > initScale);
        }
        // Every event is consumed while a drawable is present, so the detectors always receive the
        // whole gesture.
        return true;
    }

    /**
     * 按 View 大小把图片完整显示在中间
     */
    private void fitCenter() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Returns early when the view is not sized yet or the drawable has no intrinsic size,
        // because no fit scale can be computed.
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // Example: view 1080x1920, image 2000x1000: min(0.54, 1.92) = 0.54, so the image shows at
        // 1080x540 and is moved down (1920 - 540) / 2 = 690.
        initScale = Math.min((float) width / dw, (float) height / dh);
        matrix.reset();
        matrix.postScale(initScale, initScale);
        matrix.postTranslate((width - dw * initScale) / 2f, (height - dh * initScale) / 2f);
        setImageMatrix(matrix);
    }

    private void zoom(float factor, float focusX, float focusY) {
        float scale = getCurrentScale();
        // Example with initScale 0.5, current 1.8, factor 1.5: 2.7 is limited to 2.0, so the
        // matrix is scaled by 2.0 / 1.8 about the focus point.
        float target = Math.max(initScale, Math.min(initScale * MAX_SCALE, scale * factor));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        fixBounds();
        setImageMatrix(matrix);
    }

    private float getCurrentScale() {
        matrix.getValues(values);
        // Only uniform scaling and translation are ever applied, so MSCALE_X is the current scale
        // on both axes.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片比 View 小的方向居中, 比 View 大的方向不留空边
     */
    private void fixBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the drawable's bounds through the matrix to get where the image now sits on screen.
        matrix.mapRect(rect);
        int width = getWidth();
        int height = getHeight();
        float dx = 0;
        float dy = 0;
        // Example: view width 1000, image width 800 at left 50: dx = 100 - 50 = 50, which centers
        // it; a wider image is instead pinned so no empty edge shows.
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }
}
