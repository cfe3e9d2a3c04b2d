package com.example.administrator.parentsclient.utils.updateapp.request;

/**
 * Filename:    IRequest
 * Description: 网络请求
 */
public interface IRequest {
    /**
     * Starts the network request; results go through the callbacks.
     */
    void request();
}
