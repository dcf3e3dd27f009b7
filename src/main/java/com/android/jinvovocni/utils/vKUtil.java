package com.android.jinvovocni.utils;

/**
 * Applies the user's 萌主 level (vk_type) after login or a profile refresh.
 */
public class vKUtil {

    /**
     * Stores vk_type and derives pref "shopingstype" from it: 1 (the 萌主 goods lists show the
     * sell button) for a 萌主 level (11 萌主, 21 萌导, 31 萌督, 41 萌达, 51 萌咖, any positive
     * number), else 0.
     */
    public static void vkUtil(String vk_type) {
        String type = vk_type == null ? "" : vk_type.trim();
        SharedPrefData.putString("vk_type", type);
        int level = 0;
        try {
            level = Integer.parseInt(type);
        } catch (NumberFormatException ignored) {
        }
        SharedPrefData.putInt("shopingstype", level > 0 ? 1 : 0);
    }
}
