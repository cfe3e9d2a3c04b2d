// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * 保存图表的缩放矩阵。缩放不会小于最小缩放值（默认 1）。
 * 这个替代版本画图时总是显示全部数据，缩放只被记录下来。
 */
public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();
    private float minScaleX = 1f;
    private float minScaleY = 1f;

    /** 换成新的矩阵（缩放低于最小值时提高到最小值），需要时重画图表 */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        // Only the minimum scale is enforced and newMatrix is not changed; MPAndroidChart also
        // limits maximum scale and translation and copies the result into newMatrix.
        limitScale();
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }

    private void limitScale() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        values[Matrix.MSCALE_X] = Math.max(values[Matrix.MSCALE_X], minScaleX);
        values[Matrix.MSCALE_Y] = Math.max(values[Matrix.MSCALE_Y], minScaleY);
        matrixTouch.setValues(values);
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public void setMinimumScaleX(float scale) {
        minScaleX = Math.max(scale, 1f);
        limitScale();
    }

    public void setMinimumScaleY(float scale) {
        minScaleY = Math.max(scale, 1f);
        limitScale();
    }

    public float getScaleX() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getScaleY() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_Y];
    }
}
