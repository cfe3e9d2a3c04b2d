/*
 * Collects device and network details into a JSON record for the player, keeps a small table of
 * pending log uploads, and sends each log file together with that record over HTTP. The
 * constructor fills a_4 through b(), then posts a task that retries every stored record: those
 * whose file still exists are uploaded and the rest are dropped. a(boolean) saves the current
 * record and log path as a new row. The lazily built helper from a() supplies the database for all
 * row operations.
 */
package com.netease.neliveplayer.proxy.d;

import android.database.Cursor;
import android.os.Build;

import com.netease.neliveplayer.d;
import com.netease.neliveplayer.proxy.d.a.a;
import com.netease.neliveplayer.util.storage.StorageType;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    /**
     * Stays -1 until a(true) stores a row, and then holds the value returned by the helper's a().
     */
    public int d_3;

    public static String e = "http://sdkstats.live.126.net/sdklog/uploadsdklog";
    public boolean f;
    public String c;
    /**
     * Sent as form fields with each upload; url starts as no_pull_url and b() adds the remaining
     * fields.
     */
    public JSONObject a_4;
    private int g;
    public a b_3;
    private String h;
    private DateFormat i;

    public b(int loglevel){
        this.i = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SSS", Locale.CHINA);
        this.a_4 = new JSONObject();
        this.d_3 = -1;
        this.g = loglevel;
        h = com.netease.neliveplayer.util.storage.b.a(StorageType.TYPE_LOG);
        com.netease.neliveplayer.util.b.a.a(h, this.g);
        c = com.netease.neliveplayer.util.b.a.b();
        try {
            a_4.put("url", "no_pull_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // b() must run here, before a(true) can store a_4, because it adds create_time and the
        // device fields.
        com.netease.neliveplayer.util.b.a.c("NELogUtils", b());
        final List<com.netease.neliveplayer.proxy.d.a.b> records = a().b();
        // Stored rows are fetched on the calling thread, but uploads run on the handler named
        // NELogUtils, and each record is tried on its own so that one failure does not stop the
        // loop.
        com.netease.neliveplayer.util.d.a.a().a("NELogUtils").post(new Runnable() {
            @Override
            public void run() {
                try {
                    Iterator<com.netease.neliveplayer.proxy.d.a.b> iterator = records.iterator();
                    while (iterator.hasNext()){
                        com.netease.neliveplayer.proxy.d.a.b nextLog = iterator.next();
                        try{
                            JSONObject sdkInfo = new JSONObject(nextLog.b);
                            File file = new File(nextLog.c);
                            // A row whose log file is gone cannot be uploaded, so only that row is
                            // deleted.
                            if (file.exists()) {
                                b.this.a(sdkInfo, nextLog.c, nextLog.a);
                            } else {
                                b.this.a(nextLog.a);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     *存储log信息到db
     */
    public final void a(boolean logEnabled)
    {
        this.f = logEnabled;
        if (this.f){
            JSONObject sdkInfo = this.a_4;
            String logPath = this.c;
            com.netease.neliveplayer.proxy.d.a.b record = new com.netease.neliveplayer.proxy.d.a.b();
            record.b = sdkInfo.toString();
            record.c = logPath;
            record.d = 0;
            record.e = sdkInfo.optString("create_time");

            a dbHelper = a();
            if (dbHelper.a != null) {
                Cursor cursor = null;
                try {
                    cursor = dbHelper.a.rawQuery("SELECT id FROM upload_log ORDER BY id DESC", null);
                    // Keeps at most four older rows before the insert: with ids 1 to 7, position 3
                    // of the descending list is id 4, ids below 4 are deleted, and the insert
                    // leaves five rows; with four or fewer rows nothing is removed.
                    if (cursor.getCount() > 4) {
                        cursor.moveToPosition(3);
                        int logId = cursor.getInt(0);
                        dbHelper.a.delete("upload_log", "id < ?", new String[] { String.valueOf(logId) });
                    }
                    // New rows start with status 0 and take createTime from the create_time
                    // milliseconds that b() put into the JSON.
                    dbHelper.a.execSQL("INSERT INTO upload_log(sdkInfo,sdkLog,status,createTime) VALUES(?,?,?,?)", new Object[] { record.b, record.c, record.d, record.e});
                } catch (Exception e){
                    e.printStackTrace();
                } finally {
                    if (cursor != null){
                        cursor.close();
                    }
                }
            }
            this.d_3 = a().a();
        }
    }

    /**
     * Removes one upload row by id and does nothing when the helper has no database.
     */
    private void a(int id) {
        a dbHelper = a();
        if (dbHelper.a != null) {
            dbHelper.a.delete("upload_log", "id = ?", new String[] { String.valueOf(id) });
        }
    }

    private a a(){
        // The helper is built and given d.a() only on first use, and is then reused by every row
        // operation.
        if (this.b_3 == null) {
            this.b_3 = new a();
            this.b_3.a(d.a());
        }
        return this.b_3;
    }

    public final void a(JSONObject sdkInfo, String logPath, int recordId) {
        String url = e;
        HashMap<String, String> params = new HashMap<>();
        Iterator<String> keys = sdkInfo.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every top-level field becomes a string form parameter, so nested values are sent as
            // their JSON text.
            params.put(key, sdkInfo.opt(key).toString());
        }
        HashMap<String, String> file = new HashMap<>();
        file.put("sdkLog", logPath);
        a_2 request = new a_2(url, params, file);
        boolean result = request.a();
        boolean hasFiles = request.a.size() > 0;
        // Cleanup runs only when the request reports success or has files and the two-argument
        // check also passes; the log file is then deleted and, unless recordId is -1, its row as
        // well.
        if (result || hasFiles) {
            if (request.a(hasFiles, result)) {
                com.netease.neliveplayer.util.b.a.a();
                File file1 = new File(logPath);
                if (file1.exists()) {
                    com.netease.neliveplayer.util.b.a.a("NELogUtils", "delete log file: " + file1.delete() + "  " + logPath);
                }
                if (recordId != -1) {
                    a(recordId);
                }
            }
        }
    }
    private String b() {

        StringBuilder builder = new StringBuilder();
        try {
            a_4.put("type", 1);
            a_4.put("platform", 0);
            builder.append("create_time = " + this.i.format(new Date()) + "\n");
            a_4.put("create_time", System.currentTimeMillis());
            builder.append("vendor = " + Build.MANUFACTURER + "\n");
            a_4.put("manufacturer", Build.MODEL);
            builder.append("model = " + Build.MODEL + "\n");
            builder.append("cpuABI = " + Build.CPU_ABI + "\n");
            builder.append("osVersion = " + Build.VERSION.RELEASE + "\n");
            String str = com.netease.neliveplayer.proxy.b.a.a_2.a.g();
            builder.append("device_id = " + str + "\n");
            a_4.put("device_id", str);
            str = com.netease.neliveplayer.proxy.b.a.a_2.a.e();
            builder.append("network = " + str + "\n");
            a_4.put("network", str);
            str = com.netease.neliveplayer.proxy.b.a.a_2.a.f();
            builder.append("isp = " + str + "\n");
            // isp is left out of the JSON when it is null or the literal string "null", but it is
            // still written to the text.
            if ((str != null) && (!"null".equals(str))) {
                a_4.put("isp", str);
            }
            builder.append("sdk_version = v1.3.1-and\n");
            a_4.put("sdk_version", "v1.3.1-and");
            builder.append("\r\n");
        } catch (Exception e) {
        }
        return builder.toString();
    }
}
