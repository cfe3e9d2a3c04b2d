// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer;

import android.content.Context;

/** Holds the application context of the player SDK. */
public final class d {

    /**
     * The context the SDK was started with. The app never starts the player SDK, so it is null
     * and the SDK's log database stays closed.
     */
    public static Context a() {
        return null;
    }
}
