package com.android.jinvovocni.ui.fragment.mainfrag;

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
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.ui.SproutOwnerActivity;
import com.android.jinvovocni.utils.SharedPrefData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 萌主专区 tab in the main screen: banner, ads, the six-goods preview and its entries. */
@RunWith(RobolectricTestRunner.class)
public class ShopingXinFramentTest {
    private static final String TOKEN = "?token=token-13800000012&app_name=ohmyjvv_logintokenCq";
    private MainActivity main;

    /** Opens the app's main screen as the shop part's 萌主 and taps the 萌主专区 tab. */
    private View openShopTab() {
        AppServer.server();
        AppServer.logIn("13800000012");
        // as the login screen sets it for a 萌主 (isVuser 1, cq_grade 0)
        SharedPrefData.putInt("IdentityCategory", 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = shown().getView();
        RecyclerView grid = tab.findViewById(R.id.index_uxiang_list);
        AppServer.waitUntil("the 萌主 goods", () -> grid.getAdapter().getItemCount() == 6 && grid.getChildCount() == 6);
        return tab;
    }

    private Fragment shown() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.bottom_tab_bar_content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private String openedUrl() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(ShopWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        assertEquals("11", AppServer.server().requestsTo(HttpAPI.XS_GOODS).get(0).param("vktype"));
        assertEquals("3", AppServer.server().requestsTo(HttpAPI.GETTAB_LIST).get(0).param("adlocation"));
    }

    @Test
    public void theBannerOpensItsPageAndAPictureOnlyBannerNothing() {
        View tab = openShopTab();
        ViewGroup pager = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        AppServer.waitUntil("the banner pages", () -> pager.getChildCount() == 2);

        click(pager.getChildAt(1));
        assertNull(openedUrl());
        click(pager.getChildAt(0));
        assertEquals("https://h5.shop.example/activity/meng", openedUrl());
    }

    @Test
    public void anAdOpensItsPageWithTheTokenOrACommunityPage() {
        View tab = openShopTab();

        AppServer.waitUntil("the first ad", () -> {
            click(tab.findViewById(R.id.iv_image1));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals("https://h5.shop.example/activity/meng-gift" + TOKEN, openedUrl());
        click(tab.findViewById(R.id.iv_image4));
        assertNull(openedUrl());

        click(tab.findViewById(R.id.iv_image2));
        assertTrue(shown() instanceof CommunityFrament);
    }

    @Test
    public void aProductOpensForAMengzhuAndOthersArePromptedToBecomeOne() {
        View tab = openShopTab();
        RecyclerView grid = tab.findViewById(R.id.index_uxiang_list);

        click(grid.getChildAt(1).findViewById(R.id.rl_onclick));
        assertEquals("https://h5.shop.example/goods/2" + TOKEN, openedUrl());

        SharedPrefData.putInt("IdentityCategory", 0);
        click(grid.getChildAt(1).findViewById(R.id.rl_onclick));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("成为萌主才能享受更多购买优惠！", ((TextView) prompt.findViewById(R.id.prompt_message)).getText().toString());
        click(prompt.findViewById(R.id.prompt_center));
        assertFalse(prompt.isShowing());
        assertNull(openedUrl());
    }

    @Test
    public void becomingAMengzhuOpensTheStorePageAndTheTwoEntriesAreUnderUpkeep() {
        View tab = openShopTab();

        click(tab.findViewById(R.id.iv_lijiumeng));
        assertEquals(WebViewAPI.OPEN_STORE, openedUrl());
        click(tab.findViewById(R.id.ll_meng));
        assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(tab.findViewById(R.id.ll_newMeng));
        assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void moreOpensAllMengGoodsAndTheirPromptBringsTheAreaBackToTop() {
        View tab = openShopTab();
        ScrollView area = tab.findViewById(R.id.sv_parent);
        area.scrollTo(0, 100);
        assertTrue(area.getScrollY() > 0);

        click(tab.findViewById(R.id.ll_gd));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(SproutOwnerActivity.class.getName(), more.getComponent().getClassName());
        // the 萌主 prompt of that screen answers OK when confirmed
        shadowOf(main).receiveResult(more, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, area.getScrollY());
    }
}
