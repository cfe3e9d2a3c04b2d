/*
 * Lifecycle hooks for an update check: its start, its finish, and a failure carrying the
 * Throwable.
 */
package com.example.administrator.parentsclient.utils.updateapp.callback;

/**
 * Filename:    BaseCallback
 * Description: 基类回掉
 */
public interface BaseCallback {
    void checkUpdateStart();

    void checkUpdateFinish();

    void checkUpdateFailure(Throwable e);
}
