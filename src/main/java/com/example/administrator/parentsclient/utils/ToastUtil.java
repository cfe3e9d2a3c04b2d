/*
 * Shows short toasts through one static Toast built on the application context, so any caller can
 * show one without holding a Context.
 */
package com.example.administrator.parentsclient.utils;

import android.widget.Toast;

import com.example.administrator.parentsclient.application.MyApplication;

/**
 * 提示: 只用一个 Toast, 新的提示替换正在显示的
 */
public class ToastUtil {
    /**
     * Null until the first call, then replaced on every call.
     */
    private static Toast toast;

    public static void showText(String text) {
        // Cancelling the old toast first makes the new text appear at once instead of queuing
        // behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showText(int resId) {
        showText(MyApplication.getContext().getString(resId));
    }
}
