/*
 * Writes log messages to Android logcat and, when a directory is set and the level allows, appends
 * them to a file named from the time of `init`. Every public level method passes through
 * `logInternal`. It records the time and thread id on the calling thread, then queues the real
 * work on one background thread, so entries are handled in call order. Until `init` supplies a
 * directory, file output is skipped. `logLevel` is a shared static that the queued task reads when
 * it runs, not when it is queued.
 */
package com.netease.neliveplayer.util.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/*
 * 日志类：包含日志记录到磁盘操作
 * 级别：参照android.util.Log
 */
public final class FileLogger {
    // 日志文件保存路径(不含文件名)
    private static String logDir;
    // 日志文件名
    private static String logFileName;
    /**
     * Messages below this level still reach logcat but are not written to the file.
     */
    private static int logLevel = Log.DEBUG;
    private static final DateFormat logTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.ms", Locale.getDefault());
    /**
     * Each `init` call produces a new file name with one-second resolution, so two `init` calls in
     * the same second share one file.
     */
    private static final DateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
    // 日志执行器
    private static final Executor logExecutor = Executors.newSingleThreadExecutor();

    public static void init(String logPath, int level) {
        logDir = logPath;
        logLevel = level;
        logFileName = fileNameFormat.format(new Date()) + ".log";
    }

    public static void info(String tag, String body) {
        logInternal(Log.INFO, tag, body, null);
    }

    public static void errorNoThrowable(String tag, String body) {
        error(tag, body, null);
    }

    public static void error(String tag, String body, final Throwable tr) {
        logInternal(Log.ERROR, tag, body, tr);
    }

    public static void debug(String tag, String body) {
        logInternal(Log.DEBUG, tag, body, null);
    }

    public static void warn(String tag, String body) {
        logInternal(Log.WARN, tag, body, null);
    }

    private static void logInternal(final int level, final String tag, final String body, final Throwable throwable) {
        // Captured before queuing so the entry shows when the call happened, not when the task
        // ran.
        final long time = System.currentTimeMillis();
        final long threadId = Thread.currentThread().getId();
        logExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String timeStr = logTimeFormat.format(new Date(time));
                // This logcat print happens for every level, before the level and directory check
                // below.
                Log.println(level, tag, threadId + "/" + body + "\n"
                        + Log.getStackTraceString(throwable));
                // With the default DEBUG level, an INFO message is written to the file and a DEBUG
                // message is not skipped either, since DEBUG > DEBUG is false.
                if (logLevel > level || TextUtils.isEmpty(logDir)) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(timeStr).append(": ").append(tag).append(": ").append(body).append("\n");
                if (throwable != null) {
                    sb.append(Log.getStackTraceString(throwable)).append("\n");
                }
                writeToFile(sb.toString(), getLogFilePath());
            }
        });
    }

    /**
     * 关闭日志
     */
    public static void disable() {
        // ASSERT is the highest Android priority, so every level these methods pass (DEBUG to
        // ERROR) fails the check and only logcat output remains.
        logLevel = Log.ASSERT;
    }

    private static boolean writeToFile(String text, String fullPath) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(fullPath)) {
            return false;
        }

        boolean result = true;

        com.netease.neliveplayer.util.storage.StorageUtil.getInstance().checkStorage();
        try {
            // The second argument opens the file in append mode, so each entry is added to the end
            // of the same file. Any I/O error makes the method return false.
            BufferedWriter writer = new BufferedWriter(new FileWriter(fullPath, true));
            writer.write(text);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Creates the directory if it is missing and adds a slash only when needed: "/a/logs" and
     * "/a/logs/" both give "/a/logs/<name>.log".
     */
    public static String getLogFilePath() {
        File file = new File(logDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return logDir + (logDir.endsWith("/") ? "" : "/") + logFileName;
    }
}
