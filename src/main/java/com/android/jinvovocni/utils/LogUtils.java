/*
 * Thin wrappers that send info lines, error lines and exceptions with their stack trace to
 * android.util.Log.
 */
package com.android.jinvovocni.utils;

import android.util.Log;

/**
 * Logging through android.util.Log.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        // String.valueOf logs a null msg as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void epn(Exception e) {
        Log.e("LogUtils", "exception", e);
    }
}
