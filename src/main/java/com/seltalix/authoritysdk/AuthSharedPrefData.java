/*
 * Reads and writes strings in the private preferences file authority_data, separate from the app's
 * own preferences.
 */
package com.seltalix.authoritysdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.jinvovocni.MachineApplication;

/**
 * The auth SDK's own preferences (tokens, rand, expiry), kept apart from the app's.
 */
public class AuthSharedPrefData {
    private static final String FILE_NAME = "authority_data";

    private static SharedPreferences getPreferences() {
        // Needs MachineApplication.mContext set before any call; the preferences are fetched on
        // every call.
        return MachineApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but a getString right after already sees the new
        // value.
        getPreferences().edit().putString(key, value).apply();
    }
}
