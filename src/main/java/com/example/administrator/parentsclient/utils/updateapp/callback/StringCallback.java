/*
 * Adds a success hook that receives the update check's result as a string.
 */
package com.example.administrator.parentsclient.utils.updateapp.callback;

public interface StringCallback extends BaseCallback {
    void checkUpdateSuccess(String updateInfo);
}
