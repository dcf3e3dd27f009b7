/*
 * Reads and writes app settings in one private SharedPreferences file, opened through the static
 * MachineApplication.mContext, so that context must be set before any call. Getters return
 * defValue when the key is missing.
 */
package com.android.jinvovocni.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.jinvovocni.MachineApplication;

/**
 * The app's preferences: one SharedPreferences file read and written by key.
 */
public class SharedPrefData {
    private static final String FILE_NAME = "jinvovocni_data";

    /**
     * Looked up on every call rather than kept in a field; the platform hands back the same
     * instance for the same file name.
     */
    private static SharedPreferences getPreferences() {
        return MachineApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // getString straight after already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
