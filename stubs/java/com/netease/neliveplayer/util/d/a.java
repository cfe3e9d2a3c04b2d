// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.util.d;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/** Named background threads of the SDK. */
public final class a {

    private static final a instance = new a();

    private final Map<String, Handler> handlers = new HashMap<>();

    public static a a() {
        return instance;
    }

    /** A handler on the background thread of this name, started on first use. */
    public synchronized Handler a(String name) {
        Handler handler = handlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(name, handler);
        }
        return handler;
    }
}
