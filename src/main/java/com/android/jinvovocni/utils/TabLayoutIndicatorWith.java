package com.android.jinvovocni.utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Makes a TabLayout's indicator as wide as each tab's text instead of the whole tab.
 */
public class TabLayoutIndicatorWith {

    public static void setIndicatorWidth(TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
