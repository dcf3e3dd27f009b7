package com.android.jinvovocni.utils;

import java.util.regex.Pattern;

/**
 * Checks run when a form is submitted: mobile number and ID card number (with check digit).
 */
public class Validate {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for an 11-digit mainland mobile number starting 13-19.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * True for an 18-character ID card number of valid form whose last character is the
     * GB 11643 check code of the first 17 digits.
     */
    public static boolean isLegalId(String id) {
        if (id == null) {
            return false;
        }
        String card = id.trim().toUpperCase();
        if (card.length() != 18 || !StrUtils.isIDCard(card)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }
}
