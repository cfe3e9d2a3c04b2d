// Stand-in for the WeChat OpenSDK, written for this project: a billing stand-in, no WeChat app behind it.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    /** Type of a pay request and of its response. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
