// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.util.storage;

import java.io.File;

public final class StorageUtil {

    private static final StorageUtil instance = new StorageUtil();

    public static StorageUtil getInstance() {
        return instance;
    }

    /** Whether the log directory exists or could be made. */
    public boolean checkStorage() {
        File dir = new File(b.a(StorageType.TYPE_LOG));
        return dir.isDirectory() || dir.mkdirs();
    }
}
