/*
 * Data for one line chart: x-axis labels with matching y values, the two axis titles, a y maximum
 * and a reverse flag. Each value in yList belongs to the label at the same index in xList, and the
 * class stores the two lists without checking their sizes. All fields are plain properties set by
 * the caller before drawing.
 */
package com.example.administrator.parentsclient.bean.Other;

import java.util.List;

/**
 * 折线图数据（成绩进步、排名）
 */
public class LineChartBean {

    private List<String> xList;
    private List<Float> yList;
    private String xName;
    private String yName;
    /**
     * A float, so the maximum can be fractional, like the y values it bounds.
     */
    private float yMax;
    private boolean reverse;

    public List<String> getxList() {
        return xList;
    }

    public void setxList(List<String> xList) {
        this.xList = xList;
    }

    public List<Float> getyList() {
        return yList;
    }

    public void setyList(List<Float> yList) {
        this.yList = yList;
    }

    public String getxName() {
        return xName;
    }

    public void setxName(String xName) {
        this.xName = xName;
    }

    public String getyName() {
        return yName;
    }

    public void setyName(String yName) {
        this.yName = yName;
    }

    public float getyMax() {
        return yMax;
    }

    public void setyMax(float yMax) {
        this.yMax = yMax;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }
}
