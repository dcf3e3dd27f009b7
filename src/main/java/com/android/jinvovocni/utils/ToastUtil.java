/*
 * Shows toasts through the application context and does nothing when the context is null; the
 * two-argument form uses Toast.LENGTH_SHORT.
 */
package com.android.jinvovocni.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; the duration may be given.
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        // The application context means the toast keeps no reference to the calling activity.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
