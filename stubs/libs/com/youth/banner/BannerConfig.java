/*
 * Stand-in for the youth Banner library (com.youth.banner), written for this project from the
 * app's callers; it is not the vendor's code. The style and indicator-position values the app
 * passes to Banner.
 */
package com.youth.banner;

public final class BannerConfig {

    /** Banner style: a row of round page indicators. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator position: centred at the bottom. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
