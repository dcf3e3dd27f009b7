/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's
 * callers; it is not the vendor's code. The app's handle on the WeChat app: register the app id,
 * ask whether WeChat is installed, send a request, and read WeChat's answer from an intent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to WeChat; false when it is incomplete or cannot be delivered. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent and passes it to the handler; false if none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
