package com.android.jinvovocni.utils;

import java.util.regex.Pattern;

/**
 * Tells whether a text is a plain amount such as "20", "0" or "12.50".
 */
public class IsMoney {

    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?$");

    /**
     * True for a non-negative decimal number; false for null, empty or any other text.
     */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str.trim()).matches();
    }
}
