// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.util.b;

import android.util.Log;

import java.io.File;

/** The SDK's log: logcat, and the name of the log file it would upload. */
public final class a {

    private static String logFile;
    private static int level = Log.DEBUG;

    /** Sets the log directory and the lowest level that is logged. */
    public static void a(String dir, int logLevel) {
        logFile = dir == null ? null : new File(dir, "nelp.log").getPath();
        level = logLevel;
    }

    /** The log file path, or null before a(dir, level). */
    public static String b() {
        return logFile;
    }

    public static void c(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public static void a(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    /** Called after a log file was uploaded; the stand-in has nothing to do then. */
    public static void a() {
    }
}
