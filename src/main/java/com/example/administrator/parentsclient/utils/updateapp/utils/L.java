/*
 * Writes error-level log lines under Q.TAG_NAME, but only while Q.isDebug is true; otherwise both
 * methods do nothing.
 */
package com.example.administrator.parentsclient.utils.updateapp.utils;

import android.util.Log;

import com.example.administrator.parentsclient.utils.updateapp.Q;

/**
 * Filename:    L
 * Description: 日志工具类
 */


public class L {

    public static void e(String msg) {
        if (Q.isDebug) {
            Log.e(Q.TAG_NAME, msg);
        }
    }

    public static void e(Throwable e) {
        if (e == null) {
            return;
        }

        if (Q.isDebug) {
            // Builds one multi-line entry from the exception message and then the class, method
            // and line number of every stack frame, so the whole trace goes out in a single Log.e
            // call.
            StackTraceElement[] elements = e.getStackTrace();

            StringBuilder msg = new StringBuilder();
            msg.append("\nExceptionMsg：").append(e.getMessage());

            for (StackTraceElement element : elements) {
                msg.append("\nClassName：").append(element.getClassName())
                        .append("\nMethodName：").append(element.getMethodName())
                        .append("\nLineNumber：").append(element.getLineNumber());
            }
            Log.e(Q.TAG_NAME, msg.toString());
        }
    }
}
