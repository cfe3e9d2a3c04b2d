// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.util.storage;

import java.io.File;

/** Directories of the SDK's files. */
public final class b {

    /** The directory for files of this type, under the temporary directory (the app cache on a device). */
    public static String a(StorageType type) {
        return new File(System.getProperty("java.io.tmpdir"), "neliveplayer/" + type.name().toLowerCase()).getPath();
    }
}
