// Stand-in for the WeChat OpenSDK, written for this project: a billing stand-in, no WeChat app behind it.
package com.tencent.mm.opensdk.modelbase;

/** A request sent to WeChat through IWXAPI.sendReq. */
public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
