/*
 * Robolectric tests of the shopkeeper dashboard, StoreManagementAct, against the in-process shop
 * server. open() logs in, builds the dashboard and waits until the store_infoshow pref is
 * non-empty, which the tests take as the sign that the store info has arrived. started() taps a
 * view and reports the class of the next started activity, or null when the tap started none. The
 * tests read the statistics views and the ranking fragments' views from the fragment manager. They
 * also scroll the page to each part and check the extras of the intents that the entries start.
 * Stores 16 and 1 are open, and store 17 is closed.
 */
package com.android.jinvovocni.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.ui.store.fragment.LiulanFragment;
import com.android.jinvovocni.ui.store.fragment.PinglFragment;
import com.android.jinvovocni.ui.store.fragment.SellFragment;
import com.android.jinvovocni.ui.task.MyTaskActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import shopserver.ShopServer;

/** The shopkeeper's dashboard: its state and statistics, rankings, order entries and areas. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StoreManagementActTest {

    static String text(View root, int id) {
        // Casts to TextView, so the id must name a TextView or a subclass of it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dashboard of the logged-in shopkeeper, once the store info has come. */
    static StoreManagementAct open(String phone) {
        AppServer.server();
        AppServer.logIn(phone);
        StoreManagementAct act = Robolectric.buildActivity(StoreManagementAct.class).setup().get();
        // Polling goes through AppServer.waitUntil because the store info arrives asynchronously,
        // after setup() returns.
        AppServer.waitUntil("the store info", () -> !SharedPrefData.getString("store_infoshow", "").isEmpty());
        return act;
    }

    private static String started(StoreManagementAct act, int id) {
        // Idling after the click lets anything the click posted run before the started intent is
        // read.
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(act).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsTheStoreItsOrderAndTaskStatisticsAndTheCountersItKeeps() {
        ShopServer server = AppServer.server();
        // The extra order belongs to store 16, has state "2", a price of 50.00 and a PV of 60. It
        // is added before the dashboard opens, so the first load already counts it.
        JsonObject order = JsonParser.parseString("{\"id\":9016,\"store_id\":\"16\",\"jww_nickname\":\"阿花\",\"state\":\"2\","
                + "\"order_price_amount\":\"50.00\",\"order_pv_amount\":\"60\",\"order_detail\":[{\"product_id\":\"4\",\"buy_quantity\":1}]}")
                .getAsJsonObject();
        // Stamping the order with the current time puts it in today's and this month's figures,
        // giving one order for each, 50.00 in sales and "60/100" in consumption.
        order.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        synchronized (server.store) {
            server.store.getAsJsonArray("store_orders").add(order);
        }
        StoreManagementAct act = open("13800000016");
        View root = act.getWindow().getDecorView();
        // Both the unfinished label and the receiving count must have arrived before the other
        // views are checked.
        AppServer.waitUntil("the statistics", () -> "未完成".equals(text(root, R.id.tv_wwc)) && "2".equals(text(root, R.id.tv_receiving_goods)));

        JsonObject info = server.userByPhone("13800000016").getAsJsonObject("store_info");
        assertEquals(info.get("store_name").getAsString(), text(root, R.id.tv_store_name));
        assertEquals("店铺ID：ST1016", text(root, R.id.tv_store_id));
        assertEquals("萌导", text(root, R.id.tv_mengzu));
        assertEquals(View.GONE, act.findViewById(R.id.ll_shengji).getVisibility());
        assertEquals("50.00", text(root, R.id.tv_byxiaoshou));
        assertEquals("1", text(root, R.id.tv_jrorder));
        assertEquals("1", text(root, R.id.tv_byorder));
        assertEquals("60/100", text(root, R.id.tv_byxiaofei));
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_receiving_goods).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.sl_store).getVisibility());
        // Loading the dashboard also stores these prefs: open_store, VK authorisation 1, channel
        // C16, 2 fans and 3 goods.
        assertTrue(SharedPrefData.getBoolean("open_store", false));
        assertEquals(1, SharedPrefData.getInt("is_vk_auth", 0));
        assertEquals("C16", SharedPrefData.getString("channel", ""));
        assertEquals(2, SharedPrefData.getInt("fans_number", 0));
        assertEquals(3, SharedPrefData.getInt("goods_number", 0));
    }

    @Test
    public void buyAndCommentTabsRankTheTopThree() {
        StoreManagementAct act = open("13800000001");
        TabLayout tabs = act.findViewById(R.id.tablayout);
        // Selecting the third tab and idling comes before the sell and comment fragments' views
        // are looked up.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View sell = null;
        View comments = null;
        for (Fragment fragment : act.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SellFragment) {
                sell = fragment.getView();
            } else if (fragment instanceof PinglFragment) {
                comments = fragment.getView();
            }
        }
        // The views are copied into final locals so the polling lambda can capture them.
        View bought = sell;
        View commented = comments;
        // Each ranking list fills on its own, so the wait covers a field from each list before the
        // remaining fields are checked.
        AppServer.waitUntil("the rankings", () -> "补水面膜 10片".equals(text(bought, R.id.tv_commodity3))
                && "大壮".equals(text(bought, R.id.tv_fans2)) && "小萌".equals(text(commented, R.id.tv_fans3))
                && "无线耳机 Pro".equals(text(commented, R.id.tv_commodity2))
                && "春季穿搭发现".equals(text(commented, R.id.tv_find1)) && "平台新规解读".equals(text(commented, R.id.tv_consultation1)));

        // paid orders only: 阿花 three, 大壮 one; 豆豆's order is still to pay
        assertEquals("阿花", text(bought, R.id.tv_fans1));
        assertEquals("", text(bought, R.id.tv_fans3));
        assertEquals("无线耳机 Pro", text(bought, R.id.tv_commodity1));
        assertEquals("大壮", text(commented, R.id.tv_fans1));
        assertEquals("智能手机 X1", text(commented, R.id.tv_commodity1));
    }

    /** The rankings' browse tab (LiulanFragment) of the dashboard. */
    private static View browseTab(StoreManagementAct act) {
        // Returns the view of the last LiulanFragment in the fragment manager, or null if there is
        // none.
        View browsed = null;
        for (Fragment fragment : act.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiulanFragment) {
                browsed = fragment.getView();
            }
        }
        return browsed;
    }

    @Test
    public void theBrowseTabRanksTheTopVisitorsAndWhatTheyBrowsed() {
        StoreManagementAct act = open("13800000001");
        View tab = browseTab(act);
        // The wait checks one field of each browse ranking: visitors, finds, consultations and
        // goods.
        AppServer.waitUntil("the browse rankings", () -> "阿花".equals(text(tab, R.id.tv_fans1))
                && "好物开箱".equals(text(tab, R.id.tv_find2)) && "萌主成长指南".equals(text(tab, R.id.tv_consultation2))
                && "补水面膜 10片".equals(text(tab, R.id.tv_commodity3)));

        // 阿花 browsed four times, 大壮 and 小美 twice, 胖虎 once
        assertEquals("大壮", text(tab, R.id.tv_fans2));
        assertEquals("小美", text(tab, R.id.tv_fans3));
        assertEquals("春季穿搭发现", text(tab, R.id.tv_find1));
        assertEquals("平台新规解读", text(tab, R.id.tv_consultation1));
        assertEquals("无线耳机 Pro", text(tab, R.id.tv_commodity1));
    }

    @Test
    public void onAPhoneThePageScrollsToEachPartAndTheRankingsAndAnOpenStoreOffersNoReopening() {
        StoreManagementAct act = open("13800000001");
        View browsed = browseTab(act);
        AppServer.waitUntil("the browse rankings", () -> "阿花".equals(text(browsed, R.id.tv_fans1)));
        ScrollView page = act.findViewById(R.id.sl_store);
        for (View part : new View[]{act.findViewById(R.id.ll_all_oder), act.findViewById(R.id.ll_customermt),
                act.findViewById(R.id.btn_novice_strategy), act.findViewById(R.id.tablayout),
                browsed.findViewById(R.id.tv_fans1), act.findViewById(R.id.tv_byorder), act.findViewById(R.id.tv_zuorenwu)}) {
            // The part's offset inside the scroll content is found by adding each view's top while
            // climbing parents up to the ScrollView. A fan row inside a ranking fragment therefore
            // adds the tops of its containers too.
            int top = 0;
            for (View v = part; v != page; v = (View) v.getParent()) {
                top += v.getTop();
            }
            page.scrollTo(0, top);
            // A frame is run after scrolling so the layout settles before visibility is measured.
            StoreScreens.frame();
            assertTrue(part.getGlobalVisibleRect(new Rect()));
        }
        // For an open store the reopening button is not shown.
        assertFalse(act.findViewById(R.id.btn_application_reopens).isShown());
    }

    @Test
    public void orderEntriesOpenTheStoreOrdersByStatusTodayAndThisMonth() {
        StoreManagementAct act = open("13800000001");
        int[] entries = {R.id.ll_tobe_paid, R.id.ll_receiving_goods, R.id.ll_completed, R.id.ll_all_oder};
        // The four order entries start OrderToreActivity with tostatus "1" to "4", in the order
        // listed.
        for (int i = 0; i < entries.length; i++) {
            act.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(act).getNextStartedActivity();
            assertEquals(OrderToreActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), next.getStringExtra("tostatus"));
        }
        LocalDate today = LocalDate.now();
        // The year is followed by a zero-padded month and day, so the date has the form
        // yyyy-MM-dd.
        String date = today.getYear() + "-" + String.format("%02d-%02d", today.getMonthValue(), today.getDayOfMonth());
        act.findViewById(R.id.ll_jinrdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent day = shadowOf(act).getNextStartedActivity();
        assertEquals("11", day.getStringExtra("tostatus"));
        assertEquals(date + " 00:00", day.getStringExtra("data1"));
        // Today's orders span the date from "00:00" to "24:00".
        assertEquals(date + " 24:00", day.getStringExtra("data2"));
        act.findViewById(R.id.ll_benydd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent month = shadowOf(act).getNextStartedActivity();
        // substring(0, 8) keeps "yyyy-MM-", so the month starts on day "01". It ends on
        // lengthOfMonth, which is always 28 to 31 and so always has two digits.
        assertEquals(date.substring(0, 8) + "01 00:00", month.getStringExtra("data1"));
        assertEquals(date.substring(0, 8) + today.lengthOfMonth() + " 24:00", month.getStringExtra("data2"));
    }

    @Test
    public void anOpenStoreOpensItsManagementAreas() {
        StoreManagementAct act = open("13800000001");
        assertEquals(ShopOpeningMntActivity.class.getName(), started(act, R.id.ll_cmt));
        assertEquals(ServiceMntActivity.class.getName(), started(act, R.id.ll_servecemt));
        assertEquals(CustomermntActivity.class.getName(), started(act, R.id.ll_customermt));
        assertEquals(PansLstActivity.class.getName(), started(act, R.id.ll_fansmt));
    }

    @Test
    public void aClosedStoreRefusesItsAreasAndAsksForReopening() {
        // Store 17 is closed: the reopening panel shows and the page itself is hidden.
        StoreManagementAct act = open("13800000017");
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_application_reopens).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.sl_store).getVisibility());
        assertFalse(SharedPrefData.getBoolean("open_store", true));
        // Each of these three areas starts nothing and shows "店铺未开启".
        for (int id : new int[]{R.id.ll_servecemt, R.id.ll_customermt, R.id.ll_fansmt}) {
            assertNull(started(act, id));
            assertEquals("店铺未开启", ShadowToast.getTextOfLatestToast());
        }
        // the goods area has no such check
        assertEquals(ShopOpeningMntActivity.class.getName(), started(act, R.id.ll_cmt));

        // Asking for reopening records application_reopens as 1 and finishes the dashboard.
        act.findViewById(R.id.btn_application_reopens).performClick();
        assertEquals(1, SharedPrefData.getInt("application_reopens", 0));
        assertTrue(act.isFinishing());
    }

    @Test
    public void thePartnerEntryShowsForItsStoreAndOpensThePartnerPage() {
        AppServer.logIn("13800000016");
        // The controller is kept so the test can pause and resume the same dashboard later.
        ActivityController<StoreManagementAct> controller =
                Robolectric.buildActivity(StoreManagementAct.class).setup();
        StoreManagementAct act = controller.get();
        View partner = act.findViewById(R.id.img_partner);
        // The partner image counts as loaded once its drawable is a bitmap created from
        // R.mipmap.partner_equity.
        AppServer.waitUntil("the partner's art", () -> ((ImageView) partner).getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) ((ImageView) partner).getDrawable()).getBitmap()).getCreatedFromResId() == R.mipmap.partner_equity);
        assertEquals(View.VISIBLE, partner.getVisibility());
        partner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(PartnerActivity.class.getName(), next.getComponent().getClassName());
        // The partner page starts with type 1.
        assertEquals(1, next.getIntExtra("type", -1));

        // Each resume asks the ISVALIDI_LIFE endpoint once more, so the count must grow by exactly
        // one.
        int asked = AppServer.server().requestsTo(HttpAPI.ISVALIDI_LIFE).size();
        controller.pause().resume();
        AppServer.waitUntil("the check again", () -> AppServer.server().requestsTo(HttpAPI.ISVALIDI_LIFE).size() == asked + 1);

        StoreManagementAct closed = open("13800000017");
        // For closed store 17, the i-life answer hides the partner entry.
        AppServer.waitUntil("the i-life answer", () -> closed.findViewById(R.id.img_partner).getVisibility() == View.GONE);
    }

    @Test
    public void theTaskStrategyRecordsAndUpgradeEntries() {
        StoreManagementAct act = open("13800000001");
        assertEquals(MyTaskActivity.class.getName(), started(act, R.id.tv_zuorenwu));
        assertEquals(OpenStoreActivity.class.getName(), started(act, R.id.rl_openstore));
        act.findViewById(R.id.btn_novice_strategy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(act).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebViewAPI.NOVICE_RAIDERS, web.getStringExtra("url"));
        // the upgrade row shows for a 萌主 (vk_type 11) alone, and only says so
        assertEquals("萌主", text(act.getWindow().getDecorView(), R.id.tv_mengzu));
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_shengji).getVisibility());
        // The upgrade row starts nothing and only shows "系统维护中".
        assertNull(started(act, R.id.ll_shengji));
        assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());
    }
}
