package com.android.jinvovocni.utils;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small app-wide helpers: dates, epoch timestamps and running code on the main thread.
 */
public class AppUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The day of the given epoch milliseconds as "yyyy-MM-dd".
     */
    public static String getDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * The current time in epoch seconds.
     */
    public static int getSecondTimestamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * The current time in epoch seconds, as text.
     */
    public static String getTime() {
        return String.valueOf(getSecondTimestamp());
    }

    /**
     * Runs the task on the main thread: at once when already there, otherwise posted to it.
     */
    public static void runOnUiThread(Runnable task) {
        if (task == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }
}
