/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's
 * callers; it is not the vendor's code. BaseReq is the common part of every request the app hands
 * to IWXAPI.sendReq: a transaction id, the user's openId and the request type.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Caller-chosen id, echoed back in the matching response. */
    public String transaction;
    public String openId;

    /** The command type: 1 auth, 2 send message, 5 pay. */
    public abstract int getType();

    /** Whether the request carries what the WeChat app needs to answer it. */
    public abstract boolean checkArgs();
}
