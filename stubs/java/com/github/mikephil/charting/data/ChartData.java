// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一个图表的全部数据集。
 */
public class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        this.mDataSets = dataSets;
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets == null ? 0 : mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        // An out-of-range index or a null list throws here; the library returns null.
        return mDataSets.get(index);
    }

    /** 所有数据集的点数之和 */
    public int getEntryCount() {
        int count = 0;
        for (int i = 0; i < getDataSetCount(); i++) {
            count += mDataSets.get(i).getEntryCount();
        }
        return count;
    }

    /**
     * Recomputed on every call, so changed entries show at once; the library caches bounds until
     * notifyDataChanged.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < getDataSetCount(); i++) {
            T set = mDataSets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                min = Math.min(min, set.getEntryForIndex(j).getY());
            }
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < getDataSetCount(); i++) {
            T set = mDataSets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                max = Math.max(max, set.getEntryForIndex(j).getY());
            }
        }
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < getDataSetCount(); i++) {
            T set = mDataSets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                min = Math.min(min, set.getEntryForIndex(j).getX());
            }
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < getDataSetCount(); i++) {
            T set = mDataSets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                max = Math.max(max, set.getEntryForIndex(j).getX());
            }
        }
        return max;
    }

    /** 所有数据集是否画出数值 */
    public void setDrawValues(boolean enabled) {
        for (int i = 0; i < getDataSetCount(); i++) {
            mDataSets.get(i).setDrawValues(enabled);
        }
    }

    public void setValueTextSize(float size) {
        for (int i = 0; i < getDataSetCount(); i++) {
            mDataSets.get(i).setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (int i = 0; i < getDataSetCount(); i++) {
            mDataSets.get(i).setValueTextColor(color);
        }
    }
}
