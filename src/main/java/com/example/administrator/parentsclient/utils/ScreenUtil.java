/*
 * Converts dp to pixels and finds the status bar height from the top of the window's visible area.
 */
package com.example.administrator.parentsclient.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

public class ScreenUtil {

    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, truncated
        // to 5.
        return (int) (dip * density + 0.5f);
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
