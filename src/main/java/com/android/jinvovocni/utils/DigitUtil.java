package com.android.jinvovocni.utils;

/**
 * Masks personal numbers for display.
 */
public class DigitUtil {

    /**
     * "13812345678" → "138****5678". Anything shorter than 7 characters is returned as it is
     * (null as "").
     */
    public static String phoneHide(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Keeps the first 4 and last 4 characters of an ID card number and stars the rest:
     * "110101199003071234" → "1101**********1234". Numbers of 8 characters or fewer are
     * returned as they are (null as "").
     */
    public static String idCardHide(String idCard) {
        if (idCard == null) {
            return "";
        }
        if (idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(idCard.substring(idCard.length() - 4));
        return sb.toString();
    }
}
