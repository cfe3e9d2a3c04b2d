package com.example.administrator.parentsclient.utils.updateapp.callback;

import java.io.File;

/**
 * Filename:    DownloadCallback
 * Description: DownloadCallback
 */


public interface DownloadCallback extends BaseCallback {
    /**
     * 下载apk成功
     */
    void downloadSuccess(File apk);

    /**
     * 下载中
     */
    void downloadProgress(long current, long total);
}
