package com.android.jinvovocni.utils;

import java.util.regex.Pattern;

/**
 * Format checks used while typing on the certification screens.
 */
public class StrUtils {

    /** Chinese characters, optionally joined by the middle dot of transliterated names. */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");

    /** 18 digits (the last may be X) with a plausible birth date, or the old 15-digit form. */
    private static final Pattern ID_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern ID_15 = Pattern.compile(
            "^[1-9]\\d{5}\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");

    /**
     * True when the text is a Chinese name: only Chinese characters (and "·"), at least two.
     */
    public static boolean isName(String name) {
        return name != null && name.length() >= 2 && NAME.matcher(name).matches();
    }

    /**
     * True when the text has the form of a mainland ID card number (18 or 15 characters).
     */
    public static boolean isIDCard(String id) {
        return id != null && (ID_18.matcher(id).matches() || ID_15.matcher(id).matches());
    }
}
