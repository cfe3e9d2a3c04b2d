// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.proxy.d;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A multipart upload of the SDK's log to its stats server. The stand-in sends nothing (there is
 * no network service behind it), so every upload fails and the log stays for a later try.
 */
public class a_2 {

    /** The files that exist among those named for the upload. */
    public final List<File> a = new ArrayList<>();

    public a_2(String url, HashMap<String, String> params, HashMap<String, String> files) {
        for (String path : files.values()) {
            File file = new File(path);
            if (file.exists()) {
                a.add(file);
            }
        }
    }

    /** Sends the upload; false, it was not sent. */
    public boolean a() {
        return false;
    }

    /** Whether the server accepted the upload; false, nothing was sent. */
    public boolean a(boolean hasFiles, boolean sent) {
        return false;
    }
}
