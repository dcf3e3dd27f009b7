/*
 * Robolectric tests that open the main screen's shop tab and check its web page and the JavaScript
 * bridge behind it. Each test reaches the tab through openShopTab, which starts the in-process
 * AppServer, builds MainActivity, clicks the tab and drains the main looper around the click.
 * Afterwards, page() and um() reach the fragment's static web view and the bridge object
 * registered under "um". Preferences and logins are set before the tab opens, so they are in place
 * when the page loads.
 */
package com.android.jinvovocni.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.ui.fragment.mainfrag.BuFrament;
import com.android.jinvovocni.utils.SharedPrefData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The web shop tab (BU): the configured shop page in the main screen, with the same bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShopWebViewFragmentTest {

    private static MainActivity openShopTab() {
        AppServer.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Queued main-looper work must run before the tab bar is searched, or the tab views may
        // not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        // The clicked view is the third child of the third child of bottom_tab_bar, so reordering
        // that bar changes which tab this opens.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        bar.getChildAt(2).performClick();
        // Draining again lets the fragment switch and page load finish before the caller inspects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static ShadowWebView page() {
        // mWebView is static, so this shadows whichever web view the shop fragment last stored
        // there.
        return shadowOf(ShopWebViewFragment.mWebView);
    }

    private static ShopWebViewFragment.InJavaScriptLocalObj um() {
        // Yields null if nothing is registered under "um", and the calling test then fails with a
        // NullPointerException.
        return (ShopWebViewFragment.InJavaScriptLocalObj) page().getJavascriptInterface("um");
    }

    @Test
    public void theShopTabShowsTheConfiguredShopWithTheUsersTokenAndBackOnItsRootLeavesTheApp() {
        AppServer.logIn("13800000002");
        SharedPrefData.putString("bu_url", "https://mall.example/bu?channel=app");
        MainActivity main = openShopTab();
        Fragment shown = null;
        // The last non-hidden fragment in the manager's list wins, so with two visible fragments
        // the later one is checked.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                shown = fragment;
            }
        }
        assertTrue(shown instanceof BuFrament);
        assertEquals("https://mall.example/bu?channel=app", page().getLastLoadedUrl());
        assertEquals("https://mall.example", page().getLastAdditionalHttpHeaders().get("Referer"));
        // The cookie carries "token=" plus the token issued to the logged-in number, here
        // token-13800000002.
        assertTrue(CookieManager.getInstance().getCookie("https://mall.example").contains("token=token-13800000002"));

        // Starting a page at the shop's bare host stands for being on the root page, where back_bu
        // stays invisible.
        page().getWebViewClient().onPageStarted(ShopWebViewFragment.mWebView, "https://mall.example", null);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.back_bu).getVisibility());
        // Back on the root page sends a CATEGORY_HOME intent instead of finishing MainActivity,
        // which the next two asserts check.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theShopTabSaysWhenTheStoredConfigHasANewerVersion() throws Exception {
        // A stored android_code of 2 counts as newer than the running build, so getVersionInfo
        // reports canUpdate as 1.
        SharedPrefData.putInt("android_code", 2);
        openShopTab();
        assertEquals(1, new JSONObject(um().getVersionInfo()).getInt("canUpdate"));
        um().checkUpdate();
        assertEquals(VersionUpdateActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void itsLauncherOpensTheWebScreenOnTheUrl() {
        MainActivity main = openShopTab();
        // The URL travels as the "url" extra, and resolveActivity confirms the target activity is
        // declared in the manifest.
        ShopWebViewFragment.toMyActivity(main, "https://mall.example/goods/9105");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        assertEquals("https://mall.example/goods/9105", started.getStringExtra("url"));
    }

    @Test
    public void aForgottenPayPasswordOnTheShopTabKeepsTheMainScreenUnderItsDialog() {
        MainActivity main = openShopTab();
        // The pay-password dialog opens over MainActivity, and the activity must keep running
        // beneath it.
        um().foundPayPwd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPageOnTheShopTabThatAsksToShareShowsTheShareButtonWhichOpensTheCard() {
        AppServer.logIn("13800000002");
        openShopTab();
        View tab = (View) ShopWebViewFragment.mWebView.getParent();
        um().shareGoods("山楂糕", "酸甜开胃", "99", "129", "8.5", "", "https://mall.example/goods/9105", "10", "9105");
        // Lets any main-looper work queued by the bridge call run before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        View share = tab.findViewById(R.id.shop_web_other_lay);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_onclick).getVisibility());
        // isShown needs this view and all its ancestors visible, and getGlobalVisibleRect needs
        // part of it on screen.
        assertTrue(share.isShown() && share.getGlobalVisibleRect(new Rect()));
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // The popup's title must match the first argument passed to shareGoods.
        assertEquals("山楂糕", ((TextView) sheet.getContentView().findViewById(R.id.tv_shop_title)).getText().toString());
    }
}
