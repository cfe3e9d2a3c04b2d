// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

/**
 * 图例：开启时在图表底部列出各数据集的颜色和名称。
 */
public class Legend extends ComponentBase {
}
