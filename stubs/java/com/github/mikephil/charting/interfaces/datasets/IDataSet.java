// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/**
 * 一组数据点及其画法。
 */
public interface IDataSet<T extends Entry> {

    /**
     * The library interface declares many more methods than these, such as getYMax.
     */
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    YAxis.AxisDependency getAxisDependency();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setValueTextSize(float size);

    float getValueTextSize();

    void setValueTextColor(int color);

    int getValueTextColor();

    boolean isHighlightEnabled();
}
