// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.proxy.b.a;

/** Device facts for the SDK's log header. */
public final class a_2 {

    public static final class a {

        /** Device id; the stand-in has none. */
        public static String g() {
            return "unknown";
        }

        /** Network type; the stand-in has none. */
        public static String e() {
            return "unknown";
        }

        /** Mobile operator; null, so the log header leaves it out. */
        public static String f() {
            return null;
        }
    }
}
