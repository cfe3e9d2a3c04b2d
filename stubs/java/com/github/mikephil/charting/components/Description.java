// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

/**
 * 描述文字：开启时画在图表右下角。
 */
public class Description extends ComponentBase {

    /**
     * Text size stays at the inherited 10 here; the library's description defaults to 8.
     */
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
