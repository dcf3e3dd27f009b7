/*
 * Robolectric tests open OrderToreActivity from the StoreManagementAct hub, logged in as a store
 * owner. They read the selected tab's list through page() and inspect the requests that ShopServer
 * records for the store-order endpoint. Each hub entry should select its own tab and send its own
 * state parameter, and today's entry also sends a one-day time range. The date filter is driven
 * through AppServer.pickDate on the picker dialog: one pick sets the start and the next sets the
 * end. An end that is not later than the start must be refused without sending a request.
 */
package com.android.jinvovocni.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.ui.store.fragment.StoreAllOrderFragment;
import com.android.jinvovocni.utils.AppUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

/** The store's orders: the hub's order entries open their tab, the date filter narrows the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h6000dp")
public class OrderToreActivityTest {
    private ShopServer server;

    @Before
    public void logIn() {
        server = AppServer.server();
        AppServer.logIn("13718000001");
    }

    /**
     * A fresh hub is built for each call, and the orders screen is built from the intent that the
     * hub's clicked entry started.
     */
    private OrderToreActivity openFromHub(int entry) {
        StoreManagementAct hub = Robolectric.buildActivity(StoreManagementAct.class).setup().get();
        hub.findViewById(entry).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        return Robolectric.buildActivity(OrderToreActivity.class, intent).setup().get();
    }

    /**
     * Returns the list view of the first fragment of the given type. It throws AssertionError when
     * none exists, so a missing page fails with its name.
     */
    private static View page(OrderToreActivity orders, Class<? extends Fragment> type) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycler_statisticcs);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void allOrdersListsTheStoresOrdersWithTheirGoods() {
        OrderToreActivity orders = openFromHub(R.id.ll_all_oder);
        View list = page(orders, StoreAllOrderFragment.class);
        // Waiting for a known total shows that the orders have been answered and bound.
        AppServer.waitUntil("the orders", () -> AppServer.texts(list).contains("¥126.00"));

        List<String> shown = AppServer.texts(list);
        assertEquals(0, ((TabLayout) orders.findViewById(R.id.tablayout)).getSelectedTabPosition());
        assertTrue(shown.toString(), shown.contains("阿萌的小店"));
        assertTrue(shown.contains("待支付"));
        assertTrue(shown.contains("合计金额(含运费:8.00)"));
        assertTrue(shown.contains("补水面膜 10片"));
        assertTrue(shown.contains("¥59.00"));
        assertTrue(shown.contains("2件"));
        assertTrue(shown.contains("PV:6"));
        assertTrue(shown.contains("待收货"));
        assertTrue(shown.contains("¥399.00"));
        assertTrue(shown.contains("已取消"));
    }

    @Test
    public void eachHubEntryOpensItsTabAndAsksForItsState() {
        // Today's date is taken before the screens open, so it matches the date the activity uses
        // as long as the day does not change during the test.
        String today = AppUtil.getDate(System.currentTimeMillis());
        // These are parallel arrays. For example, the completed entry opens tab 3 and asks for
        // state "4", and today's entry opens tab 0 with state "-1".
        int[] entries = {R.id.ll_tobe_paid, R.id.ll_receiving_goods, R.id.ll_completed, R.id.ll_jinrdd};
        int[] tabs = {1, 2, 3, 0};
        String[] states = {"1", "2", "4", "-1"};
        ShopServer.Request asked = null;
        for (int i = 0; i < entries.length; i++) {
            // The request count is taken before opening, so sent() looks only at requests made by
            // this screen.
            int before = server.requestsTo(HttpAPI.STORE_ORDER).size();
            OrderToreActivity orders = openFromHub(entries[i]);
            String state = states[i];
            AppServer.waitUntil("the orders in state " + state, () -> sent(before, state) != null);
            // After the loop, asked holds today's request, which is the last entry.
            asked = sent(before, state);
            assertEquals(tabs[i], ((TabLayout) orders.findViewById(R.id.tablayout)).getSelectedTabPosition());
        }
        // today's orders: the all-orders tab asks for the day from its first to its last minute
        assertEquals(today + " 00:00", asked.param("start_time"));
        // The end of the day is sent as 24:00, not as 23:59.
        assertEquals(today + " 24:00", asked.param("end_time"));
    }

    /**
     * Returns the first request after the given index whose state parameter matches, or null if
     * there is none yet. The index must not exceed the current number of recorded requests.
     */
    private ShopServer.Request sent(int after, String state) {
        List<ShopServer.Request> sent = server.requestsTo(HttpAPI.STORE_ORDER);
        for (ShopServer.Request request : sent.subList(after, sent.size())) {
            if (state.equals(request.param("state"))) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void aPickedRangeNarrowsTheShownTabAndANewPickReplacesIt() {
        OrderToreActivity orders = openFromHub(R.id.ll_all_oder);
        View list = page(orders, StoreAllOrderFragment.class);
        AppServer.waitUntil("the orders", () -> AppServer.texts(list).contains("¥399.00"));

        // The right-hand text opens the date picker. The first pick sets the start and the second
        // sets the end.
        orders.findViewById(R.id.tv_right_text).performClick();
        AppServer.pickDate(ShadowDialog.getLatestDialog(), 2026, 1, 1);
        AppServer.pickDate(ShadowDialog.getLatestDialog(), 2026, 1, 31);
        // The order outside the first range disappearing shows the filtered answer has been
        // applied.
        AppServer.waitUntil("the January orders", () -> !AppServer.texts(list).contains("¥399.00"));
        assertTrue(AppServer.texts(list).contains("¥126.00"));
        assertTrue(AppServer.texts(list).contains("¥99.00"));
        assertEquals("2026-01-01", ((TextView) orders.findViewById(R.id.tv_starttime)).getText().toString());
        assertEquals("2026-01-31", ((TextView) orders.findViewById(R.id.tv_endtime)).getText().toString());

        // A new pair of picks replaces the old range rather than adding to it, so the order that
        // fell only within the first range disappears.
        orders.findViewById(R.id.tv_right_text).performClick();
        AppServer.pickDate(ShadowDialog.getLatestDialog(), 2026, 2, 1);
        AppServer.pickDate(ShadowDialog.getLatestDialog(), 2026, 2, 28);
        AppServer.waitUntil("the February orders", () -> AppServer.texts(list).contains("¥399.00"));
        assertFalse(AppServer.texts(list).contains("¥126.00"));
        assertTrue(AppServer.texts(list).contains("¥89.00"));
    }

    @Test
    public void anEndBeforeTheStartIsRefusedAndThePickerStaysOpen() {
        OrderToreActivity orders = openFromHub(R.id.ll_all_oder);
        orders.findViewById(R.id.tv_right_text).performClick();
        // The same dialog is used for both picks, since the picker stays open after the start is
        // chosen.
        Dialog picker = ShadowDialog.getLatestDialog();
        AppServer.pickDate(picker, 2026, 1, 20);
        // Counting after the start pick means only the refused end pick could add a request.
        int before = server.requestsTo(HttpAPI.STORE_ORDER).size();
        AppServer.pickDate(picker, 2026, 1, 20);

        // Picking the same day as the end is refused with a toast, so the end must be strictly
        // later than the start. The picker stays open, the end field stays empty and no request is
        // sent.
        assertEquals("结束时间要晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        assertEquals("", ((TextView) orders.findViewById(R.id.tv_endtime)).getText().toString());
        assertEquals(before, server.requestsTo(HttpAPI.STORE_ORDER).size());
    }
}
