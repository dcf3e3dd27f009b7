package com.android.jinvovocni.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The installed app's version and a short description of the device.
 */
public class VersionManager {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The versionName, or "" when unknown.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The versionCode, or 0 when unknown.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * "brand model, Android release, app versionName (versionCode)", also written to the log.
     */
    public static String getDeviceInfo(Context context) {
        String info = Build.BRAND + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + ", app " + getVersionName(context) + " (" + getVersionCode(context) + ")";
        LogUtils.i("VersionManager", info);
        return info;
    }
}
