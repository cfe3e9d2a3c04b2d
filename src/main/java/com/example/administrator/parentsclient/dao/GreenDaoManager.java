/*
 * Lazily opens the app database once and hands out one shared DaoSession for it.
 */
package com.example.administrator.parentsclient.dao;

import com.example.administrator.parentsclient.application.MyApplication;

/**
 * greenDAO 数据库 (已下载的密卷) 的入口, 第一次用时打开
 */
public class GreenDaoManager {
    private static final String DB_NAME = "parents_client.db";
    private static GreenDaoManager instance;
    private DaoSession mDaoSession;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), DB_NAME);
        // The writable database is opened on the first getInstance call; DevOpenHelper means a
        // schema version change would delete stored data.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized, so concurrent first calls cannot open the database twice.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
