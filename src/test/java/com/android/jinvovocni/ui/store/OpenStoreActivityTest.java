/*
 * Robolectric tests cover a member's order screens: the order list in OpenStoreActivity, its
 * detail, the cancel screen, and the club and store-hub variants of the list. All of them run
 * against AppServer's ShopServer, whose JSON store the tests read, and sometimes extend, under a
 * lock on that store. Before each test the member logs in and a web base address is stored for the
 * repay link. The open and detail helpers build a screen and wait until its rows hold the expected
 * order number. state reads an order's order_state straight from the server data. Some tests
 * change qualifiers partway through, and one appends orders that it removes again in a finally
 * block.
 */
package com.android.jinvovocni.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.club.ClubOpenStoreActivity;
import com.android.jinvovocni.ui.club.ClubberManagerActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.CustomDialog;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import shopserver.ShopServer;

/** A member's own orders: the list, paying, tracking, the detail, cancelling, receipt, service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OpenStoreActivityTest {
    /**
     * The server's JSON store is also touched by the server while it answers requests, so every
     * read or change here synchronizes on it.
     */
    private ShopServer server;

    @Before
    public void logIn() {
        server = AppServer.server();
        AppServer.logIn("13720000001");
        // The repay page URL is built from this base; the paying test checks that prefix.
        SharedPrefData.putString("spa_url", "https://spa.shop.example");
    }

    private static OpenStoreActivity open() {
        OpenStoreActivity orders = Robolectric.buildActivity(OpenStoreActivity.class, AppServer.openFromMyTab(R.id.tv_mOrder)).setup().get();
        // Waiting for the first order number shows that the list request has been answered and its
        // rows bound.
        AppServer.waitUntil("the orders", () -> AppServer.texts(list(orders)).contains("订单编号：VK202601050001"));
        return orders;
    }

    /**
     * The list and the detail both use the view id openstore_order, so this serves both screens.
     */
    private static ViewGroup list(Activity screen) {
        return screen.findViewById(R.id.openstore_order);
    }

    private static View row(Activity screen, String orderSn) {
        return AppServer.rowShowing(list(screen), "订单编号：" + orderSn);
    }

    private int state(int order) {
        synchronized (server.store) {
            // Looks the order up by its numeric id given as a string, not by its order number.
            return ShopServer.find(server.store.getAsJsonArray("vk_orders"), "id", String.valueOf(order)).get("order_state").getAsInt();
        }
    }

    private static OpenStoreDetailActivity detail(OpenStoreActivity orders, String orderSn) {
        row(orders, orderSn).findViewById(R.id.tv_xiangq).performClick();
        // setQualifiers affects activities built after it, so only the detail, and any detail
        // built later in the same test, gets the phone size.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp"); // the list's rows are read taller, the detail at a phone's size
        OpenStoreDetailActivity detail = Robolectric.buildActivity(OpenStoreDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        AppServer.waitUntil("the detail", () -> AppServer.texts(list(detail)).contains("订单编号：" + orderSn));
        return detail;
    }

    @Test
    public void theListShowsEachOrderWithTheButtonsOfItsState() {
        OpenStoreActivity orders = open();
        assertEquals("萌粉订单", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        // Each pair holds an order number and the state label its row must show.
        String[][] states = {{"VK202601050001", "待支付"}, {"VK202601060002", "已发货"}, {"VK202601070003", "已完成"},
                {"VK202601080004", "已取消"}, {"VK202601090005", "待发货"}};
        for (String[] order : states) {
            List<String> shown = AppServer.texts(row(orders, order[0]));
            assertTrue(shown.toString(), shown.contains(order[1]));
            // The first argument is the failure message. Pay and cancel are visible only for the
            // unpaid label, and tracking only for a shipped or completed order.
            assertEquals(order[1], order[1].equals("待支付"), row(orders, order[0]).findViewById(R.id.tv_pay).getVisibility() == View.VISIBLE);
            assertEquals(order[1], order[1].equals("待支付"), row(orders, order[0]).findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
            assertEquals(order[1], order[1].startsWith("已发") || order[1].equals("已完成"), row(orders, order[0]).findViewById(R.id.tv_wuliu).getVisibility() == View.VISIBLE);
        }
        assertTrue(AppServer.texts(row(orders, "VK202601050001")).contains("¥399.00"));
        // That order belongs to the club's list and must not appear among the member's own orders.
        assertFalse(AppServer.texts(list(orders)).contains("订单编号：VK202601150008"));
    }

    @Test
    public void payingOpensTheRepayPageAndTheOrderStaysUnpaid() {
        OpenStoreActivity orders = open();
        row(orders, "VK202601050001").findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), pay.getComponent().getClassName());
        // The repay link uses the order's id, 201, not its order number.
        assertEquals("https://spa.shop.example/#/vk/repay/201", pay.getStringExtra("url"));

        // Opening and finishing the web page without paying leaves the order in state 1.
        Robolectric.buildActivity(ShopWebViewActivity.class, pay).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, state(201));
    }

    @Test
    public void trackingOpensTheShipmentPage() {
        OpenStoreActivity orders = open();
        row(orders, "VK202601060002").findViewById(R.id.tv_wuliu).performClick();
        Intent track = shadowOf(orders).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), track.getComponent().getClassName());
        // Tracking uses the order's id, 202, in a query parameter on the other host.
        assertEquals(WebViewH5API.NEW_HOST + "/home/vk/expressInfo?orderId=202", track.getStringExtra("url"));
    }

    @Test
    public void theDetailShowsTheOrderAndItsConsignee() {
        OpenStoreDetailActivity detail = detail(open(), "VK202601070003");
        List<String> shown = AppServer.texts(list(detail));
        assertTrue(shown.toString(), shown.contains("已完成"));
        assertTrue(shown.contains("收货人:  会员小萌"));
        assertTrue(shown.contains("13720000001"));
        assertTrue(shown.contains("浙江省杭州市西湖区文三路1号"));
        assertTrue(shown.contains("¥199.00"));
        assertTrue(shown.contains("2026-01-10 18:00:00确认收货"));
        assertTrue(shown.contains("订单生成时间：2026-01-07 12:00:00"));
        // A completed order's detail shows none of the three action buttons.
        for (int button : new int[]{R.id.tv_cancel, R.id.tv_pay, R.id.tv_take}) {
            assertFalse(detail.findViewById(button).isShown());
        }
    }

    @Test
    public void anUnpaidOrdersDetailOffersPayAndCancelOnly() {
        OpenStoreDetailActivity detail = detail(open(), "VK202601050001");
        // getGlobalVisibleRect returns true only if part of the button lies on screen at the phone
        // size, which is a stronger check than isShown.
        assertTrue(detail.findViewById(R.id.tv_pay).getGlobalVisibleRect(new Rect()));
        assertTrue(detail.findViewById(R.id.tv_cancel).getGlobalVisibleRect(new Rect()));
        assertFalse(detail.findViewById(R.id.tv_take).isShown());
    }

    @Test
    public void anUnpaidOrderIsCancelledWithAReason() {
        OpenStoreActivity orders = open();
        row(orders, "VK202601100006").findViewById(R.id.tv_cancel).performClick();
        OpenStoreCancelActivity cancel = Robolectric.buildActivity(OpenStoreCancelActivity_.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        assertTrue(AppServer.texts(cancel.findViewById(R.id.recycler_commodity)).contains("体验礼包"));
        // The cancel button stays disabled until a reason is chosen.
        assertFalse(cancel.findViewById(R.id.btn_cancel).isEnabled());

        cancel.findViewById(R.id.tv_chose).performClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.rb_2).performClick();
        // Picking the second radio button in the reason dialog writes its text into the chooser
        // and enables the button.
        assertEquals("不喜欢了", ((TextView) cancel.findViewById(R.id.tv_chose)).getText().toString());
        assertTrue(cancel.findViewById(R.id.btn_cancel).isEnabled());
        cancel.findViewById(R.id.btn_cancel).performClick();

        // The screen finishes only after the server accepts the cancel, so its finishing signals
        // the answer.
        AppServer.waitUntil("the cancel", cancel::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // After the cancel, order 206 has state 0 and the chosen reason text is stored on it.
        assertEquals(0, state(206));
        JsonObject order;
        synchronized (server.store) {
            order = ShopServer.find(server.store.getAsJsonArray("vk_orders"), "id", "206");
        }
        assertEquals("不喜欢了", order.get("cancel_reason").getAsString());
    }

    @Test
    public void aShippedOrderIsReceivedFromTheDetailOnlyOnce() {
        OpenStoreActivity orders = open();
        OpenStoreDetailActivity detail = detail(orders, "VK202601110007");
        // Drains the first detail's pending main-looper work before the second detail for the same
        // order is opened.
        shadowOf(Looper.getMainLooper()).idle();
        // The second screen stands for a stale copy that still offers the receive button after the
        // first one has been used.
        OpenStoreDetailActivity again = detail(orders, "VK202601110007");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_take).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay).getVisibility());

        detail.findViewById(R.id.tv_take).performClick();
        AppServer.waitUntil("the receipt", detail::isFinishing);
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        // Receiving moves order 207 to state 8.
        assertEquals(8, state(207));

        // The server refuses a second receipt, so the stale screen shows the failure toast and
        // stays open.
        again.findViewById(R.id.tv_take).performClick();
        AppServer.waitUntil("the refusal", () -> "收货失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void customerServiceIsAskedAboutTheOrder() {
        OpenStoreDetailActivity detail = detail(open(), "VK202601090005");
        // The log is cleared so that the first entry under the tag read below is the message sent
        // to customer service.
        ShadowLog.clear();
        detail.findViewById(R.id.icon_image).performClick();
        String asked = ShadowLog.getLogsForTag("Unicorn").get(0).msg;
        // The message must name the service centre and carry the order number and the member's
        // phone.
        assertTrue(asked, asked.contains("客服中心") && asked.contains("VK202601090005") && asked.contains("13720000001"));
    }

    @Test
    public void theClubAndTheStoreHubListTheirOwnOrderTypes() {
        ClubberManagerActivity club = Robolectric.buildActivity(ClubberManagerActivity.class, AppServer.openFromMyTab(R.id.ll_mnt)).setup().get();
        club.findViewById(R.id.iv_openOrder).performClick();
        ClubOpenStoreActivity clubOrders = Robolectric.buildActivity(ClubOpenStoreActivity.class, shadowOf(club).getNextStartedActivity()).setup().get();
        AppServer.waitUntil("the club's orders", () -> AppServer.texts(list(clubOrders)).contains("订单编号：VK202601150008"));
        // The club's list shows club orders only, not the member's own orders.
        assertFalse(AppServer.texts(list(clubOrders)).contains("订单编号：VK202601050001"));

        AppServer.server(); // the my tab's answers are in, so none of them rewrites the login below
        AppServer.logIn("13718000001");
        StoreManagementAct hub = Robolectric.buildActivity(StoreManagementAct.class).setup().get();
        hub.findViewById(R.id.rl_openstore).performClick();
        OpenStoreActivity storeOrders = Robolectric.buildActivity(OpenStoreActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // the club screen may still be asking too: read the store hub's own request
        AppServer.waitUntil("the store hub's orders", () -> hubRequest() != null
                && storeOrders.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("开店订单", ((TextView) storeOrders.findViewById(R.id.tv_title)).getText().toString());
        // The hub's list asks with order_type "1". The empty-state view is expected because that
        // account has no such orders in the server data.
        assertEquals("1", hubRequest().param("order_type"));
    }

    /**
     * Scans every request to the order-list endpoint and keeps the last one carrying the hub
     * account's token. Returns null if the hub has not asked yet.
     */
    private ShopServer.Request hubRequest() {
        ShopServer.Request asked = null;
        for (ShopServer.Request request : server.requestsTo(HttpAPI.VK_OREDERLIST)) {
            if ("token-13718000001".equals(request.token())) {
                asked = request;
            }
        }
        return asked;
    }

    /** The orders the list holds (its rows without the refresh header and the footer). */
    private static int orders(XRecyclerView list) {
        // For example, 12 adapter items mean 10 orders.
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void comingBackAfterTheSecondPageShowsNoOrderTwice() {
        JsonArray all;
        synchronized (server.store) {
            all = server.store.getAsJsonArray("vk_orders");
            // Appends five copies of order 201 with new ids and numbers. The list then holds more
            // than one page: 10 orders on the first page, and 12 in total once the second page
            // loads.
            for (int i = 1; i <= 5; i++) {
                JsonObject more = ShopServer.find(all, "id", "201").deepCopy();
                more.addProperty("id", 210 + i);
                more.addProperty("order_sn", "VK20260201000" + i);
                all.add(more);
            }
        }
        // The finally block removes exactly the five appended orders, so later tests see the
        // original data even if this one fails.
        try {
            ActivityController<OpenStoreActivity> screen = Robolectric.buildActivity(OpenStoreActivity.class,
                    AppServer.openFromMyTab(R.id.tv_mOrder)).setup();
            XRecyclerView list = screen.get().findViewById(R.id.openstore_order);
            AppServer.waitUntil("the first page", () -> orders(list) == 10);
            AppServer.waitUntil("the second page", () -> {
                // Scrolls to the footer and lets the load-more step run. If the second page is not
                // in yet, an idle scroll state is reported to start loading again on the next
                // poll.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (orders(list) == 12) {
                    return true;
                }
                list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                return false;
            });

            // back from an order's page: the list is asked for again
            int asked = server.requestsTo(HttpAPI.VK_OREDERLIST).size();
            // Pausing and resuming stands in for coming back from an order's page, which makes the
            // screen ask for the list again.
            screen.pause().resume();
            // Waits for the new request and for no OkHttp calls to be running, so every answer has
            // been received before the count is read.
            AppServer.waitUntil("the list again", () -> server.requestsTo(HttpAPI.VK_OREDERLIST).size() > asked
                    && OkhttpUtil.getClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            // An order added twice would push the count past 12.
            assertTrue(String.valueOf(orders(list)), orders(list) <= 12);
        } finally {
            synchronized (server.store) {
                for (int i = 0; i < 5; i++) {
                    all.remove(all.size() - 1);
                }
            }
        }
    }
}
