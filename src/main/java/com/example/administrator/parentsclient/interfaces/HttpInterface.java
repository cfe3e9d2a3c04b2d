package com.example.administrator.parentsclient.interfaces;

/**
 * 无回调数据   状态码 + 错误内容   回调接口
 */

public interface HttpInterface {
    /**
     * Only a message string comes back on success; there is no payload.
     */
    void success(String message);
    void fail(String errorMsg);
    void netError();
}
