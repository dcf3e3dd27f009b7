/*
 * Declares BuFrament as a subclass of ShopWebViewFragment with no members of its own.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import com.android.jinvovocni.WebView.ShopWebViewFragment;

public class BuFrament extends ShopWebViewFragment {
}
