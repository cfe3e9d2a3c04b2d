/*
 * Declares the app's custom push-receive permission name as a compile-time string constant.
 */
package com.example.administrator.parentsclient;

public final class Manifest {
    public static final class permission
    {
        public static final String MIPUSH_RECEIVE="com.example.administrator.parentsclient.permission.MIPUSH_RECEIVE";
    }
}
