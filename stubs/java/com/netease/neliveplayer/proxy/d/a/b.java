// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.proxy.d.a;

/** One row of the upload_log table. */
public class b {

    /** id */
    public int a;
    /** sdkInfo (JSON) */
    public String b;
    /** sdkLog (log file path) */
    public String c;
    /** status */
    public int d;
    /** createTime */
    public String e;
}
