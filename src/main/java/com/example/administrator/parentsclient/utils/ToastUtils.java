/*
 * Both methods go straight to ToastUtil.showText, so they behave the same.
 */
package com.example.administrator.parentsclient.utils;

/**
 * 提示, 与 ToastUtil 共用一个 Toast
 */
public class ToastUtils {

    public static void showToast(String text) {
        ToastUtil.showText(text);
    }

    public static void showSingleToast(String text) {
        ToastUtil.showText(text);
    }
}
