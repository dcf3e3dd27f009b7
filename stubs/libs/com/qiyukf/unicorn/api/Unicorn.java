/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), written for this project
 * from the app's callers; it is not the vendor's code. A plain stand-in: asking for the service
 * chat is logged and opens nothing.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public final class Unicorn {

    private static final String TAG = "Unicorn";

    private Unicorn() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "openServiceActivity " + title + " " + source);
    }
}
