/*
 * Stand-in for the youth Banner library (com.youth.banner), written for this project from the
 * app's callers; it is not the vendor's code. Told which page (0-based, in the order of the
 * images given) the user tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
