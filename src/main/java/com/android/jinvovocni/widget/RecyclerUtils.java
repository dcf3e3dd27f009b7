package com.android.jinvovocni.widget;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes used by the sliding list rows.
 */
public class RecyclerUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
