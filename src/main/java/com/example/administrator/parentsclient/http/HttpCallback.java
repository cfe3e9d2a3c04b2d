/*
 * Base callback for HTTP requests. Every hook is an empty default, so a subclass overrides only
 * the ones it needs: success text, failure code and message, transfer progress or a decoded
 * Bitmap.
 */
package com.example.administrator.parentsclient.http;

import android.graphics.Bitmap;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;

public abstract class HttpCallback {

    /**
     * @param response            返回信息
     */
    public void onSuccess(String response) {
    }

    /**
     * 失败时调用
     *
     * @param errorNo  状态码
     * @param strMsg   错误信息
     */
    public void onFailure(int errorNo, String strMsg) {
    }

    /**
     * 文件传输进度
     *
     * @param currentBytes
     * @param totalBytes
     */
    public void onProgress(long currentBytes, long totalBytes) {
    }

    public void onBitmapSuccess(Bitmap bitmap) {
    }

    public void onNetConnectFailure(){
        // By default a network failure shows the net_error string as a toast; override this to
        // replace that.
        ToastUtil.showText(UiUtil.getString(R.string.net_error));
    }
}
