package com.android.jinvovocni.live;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Keeps track of whether one of the app's screens is in front: the base activities report each
 * onResume and onPause here. The live room asks it whether the app is shown and whether the
 * device is locked, so playback only runs while somebody can see it.
 */
public class Lockscreen {

    private static int resumedCount = 0;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private Lockscreen() {
    }

    /** The activity came to the front. */
    public static synchronized void onResume(Activity activity) {
        resumedCount++;
        topActivity = new WeakReference<>(activity);
    }

    /** The activity left the front. */
    public static synchronized void onPause(Activity activity) {
        if (resumedCount > 0) {
            resumedCount--;
        }
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }

    /** True while one of the app's screens is resumed. */
    public static synchronized boolean isAppForeground() {
        return resumedCount > 0;
    }

    /** The screen that is resumed now, or null. */
    public static synchronized Activity getTopActivity() {
        return topActivity.get();
    }

    /** True when the keyguard covers the screen. */
    public static boolean isScreenLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
