// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * 把轴上的数值变成标签文字。
 */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
