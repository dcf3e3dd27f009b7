/*
 * Robolectric tests drive MyStoreActivity against the in-process AppServer, logged in under a test
 * phone number. They check the views it shows, the activities it starts, what it logs and what it
 * writes to SharedPrefData. open builds the screen with the two status extras, and tab switches
 * the bottom tab and drains the main looper. web takes the next started activity and requires it
 * to be the shop web view. Server answers arrive asynchronously, so each test polls with until
 * before reading rows. The store-card test deliberately overwrites the cached profile that the
 * login left in SharedPrefData.
 */
package com.android.jinvovocni.ui.store;

import static com.android.jinvovocni.ui.store.StoreScreens.row;
import static com.android.jinvovocni.ui.store.StoreScreens.text;
import static com.android.jinvovocni.ui.store.StoreScreens.texts;
import static com.android.jinvovocni.ui.store.StoreScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens;
import com.android.jinvovocni.ui.store.fragment.ClassFrament;
import com.android.jinvovocni.ui.store.fragment.storefrag.WeFragment;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.wxapi.WXEntryActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** My store as its customers see it: the four tabs, sharing, goods, articles and the store card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyStoreActivityTest {

    /**
     * Logging in first means the requests the screen fires during setup carry this account's
     * session. The status values are passed as strings under the same extra keys that the
     * dashboard sets in the first test.
     */
    private static MyStoreActivity open(String phone, String openStatus, String storeStatus) {
        AppServer.logIn(phone);
        Intent intent = new Intent().putExtra("open_status", openStatus).putExtra("store_status", storeStatus);
        // setup() runs create, start and resume, so the screen has already sent its first requests
        // when this returns.
        return Robolectric.buildActivity(MyStoreActivity.class, intent).setup().get();
    }

    /**
     * Position counts the four bottom tabs from zero, so 3 is the last tab. The tab buttons are
     * reached as the third child of the bottom bar, so this depends on that layout's child order.
     */
    private static void tab(MyStoreActivity store, int position) {
        ((ViewGroup) ((ViewGroup) store.findViewById(R.id.bottom_tab_bar)).getChildAt(2)).getChildAt(position).performClick();
        // Draining the main looper lets the fragment switch queued by the click run before the
        // caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent web(MyStoreActivity store) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be read only once. If nothing was started, next is null and the following
        // line fails with a NullPointerException rather than an assertion.
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void opensFromTheDashboardOnItsHomeTabAndLeadsToTheStoreInformation() {
        // The screen is entered through the management dashboard, so the extras come from its real
        // click and not from open().
        StoreManagementAct act = StoreManagementActTest.open("13800000017");
        act.findViewById(R.id.ll_store_name).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        // For this account the dashboard passes open status "2" and store status "0". With these
        // values the incomplete-information banner is visible.
        assertEquals("2", intent.getStringExtra("open_status"));
        assertEquals("0", intent.getStringExtra("store_status"));
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class, intent).setup().get();
        View root = store.getWindow().getDecorView();
        // The goods row appearing shows that the home tab's list request has been answered and
        // bound.
        until("the store's goods", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "有机大米 5kg") != null);
        assertEquals("小七的店铺", text(root, R.id.tv_store_name));

        // the information is incomplete: the banner leads to it, and so does the edit on the last tab
        assertEquals(View.VISIBLE, store.findViewById(R.id.rl_head_close).getVisibility());
        store.findViewById(R.id.rl_head_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StoreInformationActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        // On the last tab the banner is hidden and the right-hand text becomes the edit action,
        // which leads to the same information screen.
        tab(store, 3);
        assertEquals(View.GONE, store.findViewById(R.id.rl_head_close).getVisibility());
        assertEquals(store.getString(R.string.action_editstore), text(root, R.id.tv_right_text));
        store.findViewById(R.id.tv_right_text).performClick();
        assertEquals(StoreInformationActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesTheStoreAndTheOpenStoreInviteToWeChat() {
        MyStoreActivity store = open("13800000001", "1", "1");
        View share = store.findViewById(R.id.tv_right_text);
        // The right-hand text cycles on each click: the first click shows both share entries, the
        // second hides them, and the third opens the share panel with its label switched to the
        // cancel text.
        assertFalse(store.findViewById(R.id.tv_share).isShown());
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.findViewById(R.id.tv_share).isShown() && store.findViewById(R.id.tv_sharet).isShown());
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(store.findViewById(R.id.tv_sharet).isShown());
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, store.findViewById(R.id.rl_onclick_share).getVisibility());
        assertEquals("取消", text(store.getWindow().getDecorView(), R.id.tv_right_text));

        // Each row holds an entry view id, the WeChat target view id inside the share dialog, and
        // the URL the activity should log. The ids are kept as strings so all three fit one array,
        // and they are parsed back at use.
        String[][] shares = {
                {String.valueOf(R.id.tv_share), String.valueOf(R.id.ll_share_weix), WebViewAPI.APP_STORE + "/1?phone=13800000001"},
                {String.valueOf(R.id.tv_sharet), String.valueOf(R.id.ll_share_circlefriends), WebViewAPI.OPEN_STORE + "/ST1001"}};
        for (String[] each : shares) {
            store.findViewById(Integer.parseInt(each[0])).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Picking an entry closes the panel before its share dialog shows.
            assertEquals(View.GONE, store.findViewById(R.id.rl_onclick_share).getVisibility());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(Integer.parseInt(each[1])).performClick();
            // This matches the exact log message, so it depends on the activity logging the URL
            // behind that fixed prefix.
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> ("storeurl===" + each[2]).equals(log.msg)));
            until("WeChat's answer", () -> {
                // The WeChat entry is started from the application context, so the application's
                // shadow is read here rather than the store activity's.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next != null && WXEntryActivity.class.getName().equals(next.getComponent().getClassName());
            });
        }
    }

    @Test
    public void browsesTheStoreGoodsByCategory() {
        MyStoreActivity store = open("13800000001", "1", "1");
        tab(store, 1);
        View root = store.getWindow().getDecorView();
        TabLayout categories = root.findViewById(R.id.tablayout);
        // Four category tabs appear once the category request is answered. Tab 0 is the all-goods
        // tab and tab 2 is the category with id "2" used below.
        until("the categories", () -> categories.getTabCount() == 4);
        assertEquals("全部商品", categories.getTabAt(0).getText().toString());
        assertEquals("美妆个护", categories.getTabAt(2).getText().toString());
        categories.getTabAt(2).select();
        // page() stays null until the pager creates the fragment for category "2", so both a
        // missing page and an empty list are waited out.
        until("the category's goods", () -> page(store, "2") != null && !texts(page(store, "2"), R.id.tv_cmddityname).isEmpty());
        assertEquals("[补水面膜 10片]", texts(page(store, "2"), R.id.tv_cmddityname).toString());

        row(page(store, "2"), R.id.rl_onclick, R.id.tv_cmddityname, "补水面膜 10片").performClick();
        // The goods URL combines the store id, the goods id and a token built from the logged-in
        // phone.
        assertEquals(WebViewAPI.STORE_GOODS + "1/goods/3?token=token-13800000001&app_name=ohmyjvv_logintokenCq",
                web(store).getStringExtra("url"));
        // Opening goods records type "3" and that goods' id in SharedPrefData; the articles test
        // checks the values used for discoveries and news.
        assertEquals("3", SharedPrefData.getString("tjtype", ""));
        assertEquals("3", SharedPrefData.getString("tjproduct_id", ""));
    }

    /** The view of the goods page of the category, once it is made. */
    private static View page(MyStoreActivity store, String category) {
        // Matches the category page by its "id" argument. The result is null while no such
        // fragment exists or while its view is not yet made.
        ClassFrament page = HomeScreens.fragment(store, ClassFrament.class, shown -> category.equals(shown.getArguments().getString("id")));
        return page == null ? null : page.getView();
    }

    @Test
    public void browsesTheStoreDiscoveriesAndNews() {
        MyStoreActivity store = open("13800000001", "1", "1");
        tab(store, 2);
        View root = store.getWindow().getDecorView();
        until("the discoveries", () -> row(root, R.id.rl_onclick, R.id.tv_title, "春季穿搭发现") != null);
        row(root, R.id.rl_onclick, R.id.tv_title, "春季穿搭发现").performClick();
        // A discovery records type "1" and opens the service page by its id.
        assertEquals(WebViewAPI.STORE_SERVICE + "1/service/1", web(store).getStringExtra("url"));
        assertEquals("1", SharedPrefData.getString("tjtype", ""));

        ((TabLayout) root.findViewById(R.id.tablayout)).getTabAt(1).select();
        until("the news", () -> row(root, R.id.rl_onclick, R.id.tv_title, "平台新规解读") != null);
        row(root, R.id.rl_onclick, R.id.tv_title, "平台新规解读").performClick();
        // A news item records type "2" and its own id, and opens the news detail URL.
        assertEquals(WebViewAPI.NEWS_DETAIL + "3", web(store).getStringExtra("url"));
        assertEquals("2", SharedPrefData.getString("tjtype", ""));
        assertEquals("3", SharedPrefData.getString("tjproduct_id", ""));
    }

    @Test
    public void theStoreCardShowsTheProfileAsTheServerHasIt() throws Exception {
        MyStoreActivity store = open("13800000001", "1", "1");
        // The cached profile is given an old store name and the store id is blanked. The card can
        // then show the expected values only if it fetches the profile from the server.
        JSONObject stale = new JSONObject(SharedPrefData.getString("UserInfo", ""));
        stale.getJSONObject("store_info").put("store_name", "旧店名");
        SharedPrefData.putString("UserInfo", stale.toString());
        SharedPrefData.putString("store_id", "");
        tab(store, 3);
        View card = null;
        // Keeps the last WeFragment found; card stays null if the last tab's fragment was never
        // added.
        for (Fragment fragment : store.getSupportFragmentManager().getFragments()) {
            card = fragment instanceof WeFragment ? fragment.getView() : card;
        }
        // Copied into a separate local because the lambda below needs a variable that is never
        // reassigned.
        View root = card;
        until("the fresh profile", () -> "小萌的店".equals(text(root, R.id.tv_store_name)));
        assertEquals("店铺ID：ST1001", text(root, R.id.tv_store_id));
        assertEquals("王小萌", text(root, R.id.tv_hopkeepersname));
        assertEquals("138****0001", text(root, R.id.tv_hopkeepersphone));
        // The fetched profile is written back, restoring the store id and replacing the stale name
        // in the cached JSON.
        assertEquals("1", SharedPrefData.getString("store_id", ""));
        assertEquals("小萌的店", new JSONObject(SharedPrefData.getString("UserInfo", "")).getJSONObject("store_info").getString("store_name"));
    }
}
