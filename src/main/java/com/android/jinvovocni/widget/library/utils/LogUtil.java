package com.android.jinvovocni.widget.library.utils;

import android.util.Log;

/**
 * Debug logging of the address picker; off when DEBUG is false.
 */
public class LogUtil {
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }
}
