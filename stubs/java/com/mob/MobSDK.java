// Stand-in for MobSDK (ShareSDK's base), written for this project: no share service behind it.
package com.mob;

import android.content.Context;

/**
 * init is empty in this stub, while the real MobSDK.init sets up the SDK with the given context.
 */
public class MobSDK {

    /** Nothing needs setting up for the stand-in share service. */
    public static void init(Context context) {
    }
}
