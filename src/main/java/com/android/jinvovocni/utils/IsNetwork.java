/*
 * Checks that an active network is both available and connected, asking the application context's
 * ConnectivityManager; a null context, manager or network info gives false.
 */
package com.android.jinvovocni.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a network is available, for the web screens' error page.
 */
public class IsNetwork {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Stricter than CheckNetUtil.isNetworkConnected, which skips the isAvailable check.
        return info != null && info.isAvailable() && info.isConnected();
    }
}
