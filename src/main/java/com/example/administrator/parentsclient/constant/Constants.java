/*
 * Holds a shared constant, the folder on external storage where downloaded PDF files are saved.
 */
package com.example.administrator.parentsclient.constant;

import android.os.Environment;

public class Constants {
    /**
     * 课件 pdf 下载到的文件夹
     */
    public static final String PDF_FILEPATH = Environment.getExternalStorageDirectory() + "/ParentsClient/pdf/";
}
