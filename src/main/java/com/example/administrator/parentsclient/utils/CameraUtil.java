/*
 * Launches the camera to save a photo to a new timestamped PNG, or shows an error toast when no SD
 * card is available.
 */
package com.example.administrator.parentsclient.utils;

import android.app.Activity;

import com.example.administrator.parentsclient.application.MyApplication;

import java.io.File;

/**
 * 启动相机 获取拍摄的相片
 */
public class CameraUtil {
    public static void openCamera(Activity context) {
        // 获取全局的变量
        MyApplication application = (MyApplication) context.getApplicationContext();
        if (FileUtil.isExitsSdcard()) {
// 创建文件
            String curPicPath = FileUtil.getRootPath(context) + "/"
                    + System.currentTimeMillis() + ".png";
            // The name is the current millisecond count, e.g. 1234 gives root/1234.png. The path
            // is kept on the application object so it outlives this call.
            application.setCurPicPath(curPicPath);
            File descFile = new File(curPicPath);
// 启动相机
            FileUtil.startActionCapture(context, descFile, 10);
        } else {
            ToastUtil.showText("sd卡不可用");
        }
    }
}
