// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.util.storage;

public enum StorageType {
    TYPE_LOG
}
