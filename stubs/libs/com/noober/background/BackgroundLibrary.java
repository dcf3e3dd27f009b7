/*
 * Stand-in for the BackgroundLibrary (com.noober.background), written for this project from the
 * app's callers; it is not the vendor's code. The library reads background attributes in
 * layouts; this project's layouts carry none, so inject only logs and leaves the activity's
 * LayoutInflater to AppCompat.
 */
package com.noober.background;

import android.content.Context;
import android.util.Log;

public final class BackgroundLibrary {

    private BackgroundLibrary() {
    }

    public static void inject(Context context) {
        Log.d("BackgroundLibrary", "inject " + (context == null ? null : context.getClass().getName()));
    }
}
