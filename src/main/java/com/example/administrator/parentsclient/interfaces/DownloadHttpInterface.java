/*
 * Download result callback: saved path and file name, an error message, or a network error.
 */
package com.example.administrator.parentsclient.interfaces;

/**
 * 下载 回调接口
 */

public interface DownloadHttpInterface {
    void success(String path,String fileName);
    void fail(String errorMsg);
    void netError();
}
