/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's
 * callers; it is not the vendor's code. Creates the IWXAPI handle, which here talks to the plain
 * stand-in WeChat app (WXAppStandIn) instead of a real WeChat install.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /** checkSignature is accepted and ignored: the stand-in has no signature to check. */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXAppStandIn(context, appId);
    }
}
