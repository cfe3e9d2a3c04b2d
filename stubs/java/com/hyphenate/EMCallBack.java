// Stand-in for the Hyphenate IM SDK, written for this project: an in-memory chat client without network.
package com.hyphenate;

/**
 * Result of EMClient.login.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
