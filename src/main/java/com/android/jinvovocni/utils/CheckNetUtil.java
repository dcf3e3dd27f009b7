/*
 * Reports whether the device has a connected network, asking the application context's
 * ConnectivityManager and returning false whenever the context, the manager or the network info is
 * null.
 */
package com.android.jinvovocni.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class CheckNetUtil {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false, and so does a network that exists but is not yet
        // connected.
        return info != null && info.isConnected();
    }
}
