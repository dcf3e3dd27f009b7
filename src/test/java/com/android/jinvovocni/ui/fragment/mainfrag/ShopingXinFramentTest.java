/*
 * Robolectric tests of the 萌主专区 tab, the bottom-bar tab that openShopTab opens after logging in
 * and setting IdentityCategory to 1. shown() finds the fragment currently visible in the bottom
 * tab container, so a test can tell when a tap has switched tabs. Each test taps banner pages,
 * ads, grid items or title-bar entries through ShopScreens.tap. It then reads the opened web URL,
 * the latest toast or dialog, the started Intent or the request parameters the server recorded.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import static com.android.jinvovocni.ui.ShopScreens.lastRequest;
import static com.android.jinvovocni.ui.ShopScreens.openedUrl;
import static com.android.jinvovocni.ui.ShopScreens.tap;
import static com.android.jinvovocni.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.ui.ShopScreens;
import com.android.jinvovocni.ui.SproutOwnerActivity;
import com.android.jinvovocni.utils.SharedPrefData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The 萌主专区 tab in the main screen: banner, ads, the six-goods preview and its entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShopingXinFramentTest {
    /**
     * Appended to the H5 links that the tab opens for this user.
     */
    private static final String TOKEN = "?token=token-13800000012&app_name=ohmyjvv_logintokenCq";
    private MainActivity main;

    /** The tab as the shop part's 萌主 sees it once its goods are in. */
    private View openShopTab() {
        // The server is fetched before logging in; its return value is not kept.
        AppServer.server();
        AppServer.logIn("13800000012");
        // as the login screen sets it for a 萌主 (isVuser 1, cq_grade 0)
        SharedPrefData.putInt("IdentityCategory", 1);
        main = ShopScreens.openShopTab();
        View tab = shown().getView();
        RecyclerView grid = tab.findViewById(R.id.index_uxiang_list);
        // Both the adapter count and the laid-out child count must be 6, so that getChildAt(0) to
        // getChildAt(5) are bound rows.
        AppServer.waitUntil("the 萌主 goods", () -> grid.getAdapter().getItemCount() == 6 && grid.getChildCount() == 6);
        return tab;
    }

    private Fragment shown() {
        // Returns the first fragment in the tab container that is not hidden, or null if there is
        // none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.bottom_tab_bar_content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theTabShowsTheBannerTheCartCountAndTheFirstSixGoods() {
        View tab = openShopTab();

        assertEquals("萌主专区", text(tab, R.id.tv_title));
        AppServer.waitUntil("the cart count", () -> "2".equals(text(tab, R.id.tv_shopping_number)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_shopping_number).getVisibility());
        RecyclerView grid = tab.findViewById(R.id.index_uxiang_list);
        View first = grid.getChildAt(0);
        assertEquals("智能手机 X1", text(first, R.id.tv_cmddityname));
        assertEquals("¥1999.00", text(first, R.id.tv_cmdprice));
        assertEquals("坚果礼盒", text(grid.getChildAt(5), R.id.tv_cmddityname));
        // The goods request carries vktype 11, and the ad request carries adlocation 3.
        assertEquals("11", lastRequest(HttpAPI.XS_GOODS).param("vktype"));
        assertEquals("3", lastRequest(HttpAPI.GETTAB_LIST).param("adlocation"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPhoneTheTitleBarIsOneRowWithTheCartBadgeAndTheBannerBeginsBelowIt() {
        View tab = openShopTab();
        AppServer.waitUntil("the cart count", () -> "2".equals(text(tab, R.id.tv_shopping_number)));
        // Advancing the clock 100 ms lets delayed posts run before the positions are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        HomeScreens.assertTitleBarInOneRow(tab, R.id.tv_title);
        // 100 dp is converted to pixels with the screen density before it is compared with the
        // banner's top.
        assertTrue(HomeScreens.top(tab.findViewById(R.id.banner)) < 100 * tab.getResources().getDisplayMetrics().density);
    }

    @Test
    public void theBannerOpensItsPageAndAPictureOnlyBannerNothing() {
        View tab = openShopTab();
        ViewGroup pager = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        // The two pages are separate children; the second page has no link, so tapping it opens
        // nothing.
        AppServer.waitUntil("the banner pages", () -> pager.getChildCount() == 2);

        tap(pager.getChildAt(1));
        assertNull(openedUrl(main));
        tap(pager.getChildAt(0));
        assertEquals("https://h5.shop.example/activity/meng", openedUrl(main));
    }

    @Test
    public void anAdOpensItsPageWithTheTokenOrACommunityPage() {
        View tab = openShopTab();

        // The ads arrive asynchronously, so the first image is tapped again until an activity is
        // queued; peek leaves that activity for openedUrl to read.
        AppServer.waitUntil("the first ad", () -> {
            tap(tab.findViewById(R.id.iv_image1));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals("https://h5.shop.example/activity/meng-gift" + TOKEN, openedUrl(main));
        tap(tab.findViewById(R.id.iv_image4));
        assertNull(openedUrl(main));

        tap(tab.findViewById(R.id.iv_image2));
        // This ad switches the bottom tab to the community page instead of opening a URL.
        assertTrue(shown() instanceof CommunityFrament);
    }

    @Test
    public void aProductOpensForAMengzhuAndOthersArePromptedToBecomeOne() {
        View tab = openShopTab();
        RecyclerView grid = tab.findViewById(R.id.index_uxiang_list);

        tap(grid.getChildAt(1).findViewById(R.id.rl_onclick));
        assertEquals("https://h5.shop.example/goods/2" + TOKEN, openedUrl(main));

        // With IdentityCategory 0, the same tap shows a prompt dialog instead of opening the
        // product, and its centre button dismisses it without opening anything.
        SharedPrefData.putInt("IdentityCategory", 0);
        tap(grid.getChildAt(1).findViewById(R.id.rl_onclick));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("成为萌主才能享受更多购买优惠！", ((TextView) prompt.findViewById(R.id.prompt_message)).getText().toString());
        tap(prompt.findViewById(R.id.prompt_center));
        assertFalse(prompt.isShowing());
        assertNull(openedUrl(main));
    }

    @Test
    public void theTitleBarAndBecomingAMengzhuOpenTheirPagesAndTwoEntriesAreUnderUpkeep() {
        View tab = openShopTab();

        tap(tab.findViewById(R.id.rl_message));
        assertEquals(WebViewH5API.APP_CANEWS + TOKEN, openedUrl(main));
        tap(tab.findViewById(R.id.rl_headshoppingcar));
        assertEquals(WebViewH5API.APP_CART + TOKEN, openedUrl(main));
        tap(tab.findViewById(R.id.iv_lijiumeng));
        assertEquals(WebViewAPI.OPEN_STORE, openedUrl(main));
        tap(tab.findViewById(R.id.ll_meng));
        assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());
        // The toast record is reset so that the second assertion cannot pass on the first entry's
        // toast.
        ShadowToast.reset();
        tap(tab.findViewById(R.id.ll_newMeng));
        assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void moreOpensAllMengGoodsAndTheirPromptBringsTheAreaBackToTop() {
        View tab = openShopTab();
        ScrollView area = tab.findViewById(R.id.sv_parent);
        area.scrollTo(0, 100);
        assertTrue(area.getScrollY() > 0);

        tap(tab.findViewById(R.id.ll_gd));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(SproutOwnerActivity.class.getName(), more.getComponent().getClassName());
        // the 萌主 prompt of that screen answers OK when confirmed
        shadowOf(main).receiveResult(more, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, area.getScrollY());
    }
}
