/*
 * File and folder helpers on external storage. They check the storage state, give the app's
 * external files folder and a secretPaper folder under it, start the camera writing to a given
 * file, and delete or rename paths. Each deletion and the rename ignore the result reported by
 * File.
 */
package com.example.administrator.parentsclient.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.example.administrator.parentsclient.application.MyApplication;

import java.io.File;

public class FileUtil {

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 应用在外部存储上的文件夹
     */
    public static String getRootPath(Activity activity) {
        return activity.getExternalFilesDir(null).getAbsolutePath();
    }

    /**
     * 秘卷下载的文件夹
     */
    public static String getSecretPaperDownloadPath() {
        // The path is built from the application context, so this works without an activity. The
        // secretPaper folder is not created here.
        return MyApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + "/secretPaper";
    }

    /**
     * 拍照, 照片存到 file
     */
    public static void startActionCapture(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // Only a regular file is deleted; a folder or a missing path is left alone.
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除文件夹和其中的一切
     */
    public static void deleteDirectory(String path) {
        File dir = new File(path);
        // listFiles is null when path is not a folder, so a plain file path skips the loop and is
        // still removed by dir.delete.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // The walk is depth-first, because File.delete cannot remove a folder that
                    // still has contents.
                    deleteDirectory(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    public static void rename(String from, String to) {
        new File(from).renameTo(new File(to));
    }
}
