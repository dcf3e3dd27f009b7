/*
 * Converts a dp value to whole pixels using the screen's density.
 */
package com.android.jinvovocni.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
