/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), written for this project from the app's
 * callers; it is not the vendor's code. A plain stand-in for the QQ app: a share to QQ or to
 * Qzone is logged and answered, on the main thread after the call returns, with onCancel (the
 * user backed out), so nothing is shared. onActivityResultData has no pending QQ result to read.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Tencent {

    private static final String TAG = "Tencent";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.d(TAG, "shareToQQ (app " + appId + ") " + params);
        answerCancel(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        Log.d(TAG, "shareToQzone (app " + appId + ") " + params);
        answerCancel(listener);
    }

    /** Returns false: the stand-in never starts a QQ screen, so no result is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
                                               IUiListener listener) {
        return false;
    }

    private static void answerCancel(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }
}
