// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.proxy.d.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** The SDK's upload_log database. */
public class a {

    /** The open database, or null when there is no context to open it with. */
    public SQLiteDatabase a;

    public void a(Context context) {
        if (context == null) {
            return;
        }
        a = context.openOrCreateDatabase("neliveplayer_log.db", Context.MODE_PRIVATE, null);
        a.execSQL("CREATE TABLE IF NOT EXISTS upload_log(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " sdkInfo TEXT, sdkLog TEXT, status INTEGER, createTime TEXT)");
    }

    /** All rows, oldest first. */
    public List<b> b() {
        List<b> records = new ArrayList<>();
        if (a == null) {
            return records;
        }
        Cursor cursor = a.rawQuery("SELECT id, sdkInfo, sdkLog, status, createTime FROM upload_log ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                b record = new b();
                record.a = cursor.getInt(0);
                record.b = cursor.getString(1);
                record.c = cursor.getString(2);
                record.d = cursor.getInt(3);
                record.e = cursor.getString(4);
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /** The id of the newest row, or -1. */
    public int a() {
        if (a == null) {
            return -1;
        }
        Cursor cursor = a.rawQuery("SELECT MAX(id) FROM upload_log", null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
