/*
 * Stand-in for the Baidu mobile statistics SDK (com.baidu.mobstat), written for this project from
 * the app's callers; it is not the vendor's code. Page starts and ends are only logged.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public final class StatService {

    private static final String TAG = "StatService";

    private StatService() {
    }

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }
}
