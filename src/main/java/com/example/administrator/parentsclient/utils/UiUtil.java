/*
 * Fetches strings and colors through MyApplication.getContext, so callers need no Context; dip2Px
 * still takes one and hands it to ScreenUtil.dip2px.
 */
package com.example.administrator.parentsclient.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.example.administrator.parentsclient.application.MyApplication;

/**
 * 取资源和换算尺寸, 不用传 Context
 */
public class UiUtil {

    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat.getColor returns the resolved ARGB value, not the resource id.
        return ContextCompat.getColor(MyApplication.getContext(), resId);
    }

    public static int dip2Px(Context context, int dip) {
        return ScreenUtil.dip2px(context, dip);
    }
}
