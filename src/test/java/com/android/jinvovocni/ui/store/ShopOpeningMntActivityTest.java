/*
 * Robolectric tests that drive the store's goods screen against the in-process shop server from
 * AppServer.server(). Each test logs a shopkeeper in, sets the VK-authorisation and channel prefs,
 * and builds the screen. It then polls with until() for the rows and the total that load
 * asynchronously, taps row buttons, and checks the toasts, the visible list and the server's JSON.
 * That JSON is shared by every test and is edited only while synchronized on the store object.
 * Tests that change seeded goods put them back in a finally block so later tests see the original
 * data.
 */
package com.android.jinvovocni.ui.store;

import static com.android.jinvovocni.ui.store.StoreScreens.row;
import static com.android.jinvovocni.ui.store.StoreScreens.text;
import static com.android.jinvovocni.ui.store.StoreScreens.texts;
import static com.android.jinvovocni.ui.store.StoreScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.ui.MyTab;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The goods on sale in my store, and the goods of my VK channel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3200dp-xxhdpi")
public class ShopOpeningMntActivityTest {

    /** The goods screen of a logged-in shopkeeper whose store is or is not VK-authorised. */
    static ShopOpeningMntActivity open(String phone, int vkAuth, String channel) {
        // The login and both prefs are written before buildActivity, so the screen's setup already
        // runs with them in place.
        AppServer.logIn(phone);
        SharedPrefData.putInt("is_vk_auth", vkAuth);
        SharedPrefData.putString("channel", channel);
        return Robolectric.buildActivity(ShopOpeningMntActivity.class).setup().get();
    }

    /**
     * Returns the "goods" array of the store with this id, which holds product ids as string
     * primitives; callers edit it in place under the store lock to change what the server believes
     * is on sale.
     */
    static JsonArray goodsOf(String storeId) {
        return ShopServer.find(AppServer.server().store.getAsJsonArray("stores"), "id", storeId).getAsJsonArray("goods");
    }

    /** The names of the VK goods that the server has in the channel. */
    static List<String> channel(String channel) {
        // Names are collected in vk_goods order, because tests compare this list with the screen's
        // titles using equals, so order matters. The lock keeps the scan from interleaving with
        // server-side edits made under the same object.
        List<String> names = new ArrayList<>();
        synchronized (AppServer.server().store) {
            for (JsonElement goods : AppServer.server().store.getAsJsonArray("vk_goods")) {
                if (goods.getAsJsonObject().get("product_channel").getAsString().equals(channel)) {
                    names.add(goods.getAsJsonObject().get("product_name").getAsString());
                }
            }
        }
        return names;
    }

    static void menu(ListView menu, int position) {
        // Clicks the child at this index with position and id both equal to it; a child index
        // matches the adapter position only while the list is unscrolled. Idling the main looper
        // runs whatever the click posted.
        menu.performItemClick(menu.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheGoodsOnSaleInMyStore() {
        // Reaches the goods screen the way a user does: from store 1's dashboard, tapping the
        // goods area and building the screen from the intent that the tap started.
        StoreManagementAct act = StoreManagementActTest.open("13800000001");
        act.findViewById(R.id.ll_cmt).performClick();
        ShopOpeningMntActivity goods = Robolectric.buildActivity(ShopOpeningMntActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        View root = goods.getWindow().getDecorView();
        // The row count and the total text arrive separately, so the wait needs both: three rows
        // and a total of 3.
        until("the store's goods", () -> texts(root, R.id.tv_commodity_title).size() == 3
                && "上架商品总数：3".equals(text(root, R.id.tv_cdTotal)));

        assertEquals("[智能手机 X1, 无线耳机 Pro, 补水面膜 10片]", texts(root, R.id.tv_commodity_title).toString());
        // For this shopkeeper the channel/store tab bar stays hidden and only the store's own
        // goods show.
        assertEquals(View.GONE, goods.findViewById(R.id.rg_tab_bar).getVisibility());
        View phone = row(root, R.id.rl_item, R.id.tv_commodity_title, "智能手机 X1");
        assertEquals("手机", text(phone, R.id.tv_commodity_content));
        assertEquals("市场价：￥2399.00", text(phone, R.id.commodity_market_value));
        // The price line joins the yuan price and the BU points, here 1999.00 and 20 giving
        // "¥1999.00+20BU".
        assertEquals("¥1999.00+20BU", text(phone, R.id.tommodity_price));
        assertEquals("下架", text(phone, R.id.btn_lower_shelf));

        // Tapping a row opens the web view at STORE_GOODS plus "1/goods/1", for store 1 and
        // product 1. It also leaves tjtype "3" and tjproduct_id "1" in the prefs.
        phone.performClick();
        Intent web = shadowOf(goods).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebViewAPI.STORE_GOODS + "1/goods/1", web.getStringExtra("url"));
        assertEquals("3", SharedPrefData.getString("tjtype", ""));
        assertEquals("1", SharedPrefData.getString("tjproduct_id", ""));
    }

    @Test
    public void takesAProductOffSaleUnlessItIsOffAlready() {
        // Store 17 is logged in without VK authorisation and with an empty channel, so only its
        // store goods load.
        ShopOpeningMntActivity goods = open("13800000017", 0, "");
        View root = goods.getWindow().getDecorView();
        until("the store's goods", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "有机大米 5kg") != null);
        MyTab.settle(); // the count too, before the new count that the test waits for
        // taken off elsewhere meanwhile
        synchronized (AppServer.server().store) {
            // Removing id "5" on the server makes the rice look already taken off elsewhere.
            // JsonPrimitive equality compares values, so this removes the seeded "5".
            goodsOf("17").remove(new JsonPrimitive("5"));
        }
        View rice = row(root, R.id.rl_item, R.id.tv_commodity_title, "有机大米 5kg");
        rice.findViewById(R.id.btn_lower_shelf).performClick();
        AppServer.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下架失败", ShadowToast.getTextOfLatestToast());
        // A refused take-off leaves the row on screen.
        assertNotNull(row(root, R.id.rl_item, R.id.tv_commodity_title, "有机大米 5kg"));

        synchronized (AppServer.server().store) {
            // Putting "5" back makes the second tap a real take-off.
            goodsOf("17").add(new JsonPrimitive("5"));
        }
        // The count is read after the restore, so if store 17 held four ids the expected total is
        // "上架商品总数：3".
        int before = goodsOf("17").size();
        // Clearing the toast makes the wait below stop on the new answer and not on the earlier
        // "下架失败".
        ShadowToast.reset();
        rice.findViewById(R.id.btn_lower_shelf).performClick();
        AppServer.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // Success is checked on the server too: id "5" is gone from store 17's goods.
        assertFalse(goodsOf("17").contains(new JsonPrimitive("5")));
        until("the new count", () -> ("上架商品总数：" + (before - 1)).equals(text(root, R.id.tv_cdTotal))
                && row(root, R.id.rl_item, R.id.tv_commodity_title, "有机大米 5kg") == null);
    }

    @Test
    public void switchesBetweenMyVkChannelGoodsAndMyStoreGoods() {
        // A VK-authorised shopkeeper with channel C16 lands on the channel's goods first.
        ShopOpeningMntActivity goods = open("13800000016", 1, "C16");
        View root = goods.getWindow().getDecorView();
        List<String> channel = channel("C16");
        // The screen must list exactly the server's C16 names in the same order, with a total
        // equal to their count.
        until("the channel's goods", () -> texts(root, R.id.tv_commodity_title).equals(channel)
                && ("上架商品总数：" + channel.size()).equals(text(root, R.id.tv_cdTotal)));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.rg_tab_bar).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.ll_fl).getVisibility());
        View first = row(root, R.id.rl_item, R.id.tv_commodity_title, channel.get(0));
        // Channel rows offer "删除" in place of "下架", and their market-value line shows a growth
        // value.
        assertEquals("删除", text(first, R.id.btn_lower_shelf));
        assertTrue(text(first, R.id.commodity_market_value).startsWith("成长值:  "));

        // rb_um switches to the store's own goods, which brings the category filter into view.
        goods.findViewById(R.id.rb_um).performClick();
        until("the store's goods", () -> texts(root, R.id.tv_commodity_title).size() == 3 && "上架商品总数：3".equals(text(root, R.id.tv_cdTotal)));
        assertEquals("[智能手机 X1, 丝绒口红, 蓝牙音箱]", texts(root, R.id.tv_commodity_title).toString());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_fl).getVisibility());
        assertEquals("下架", text(row(root, R.id.rl_item, R.id.tv_commodity_title, "丝绒口红"), R.id.btn_lower_shelf));
        ListView categories = goods.findViewById(R.id.recycler_classification);
        assertEquals("[全部, 数码家电, 美妆个护, 食品生鲜]", texts(categories, R.id.item_content).toString());
        // Picking the second category, 数码家电, narrows the three goods to the two digital ones.
        menu(categories, 1);
        until("the category's goods", () -> "[智能手机 X1, 蓝牙音箱]".equals(texts(root, R.id.tv_commodity_title).toString()));

        goods.findViewById(R.id.rb_openstore).performClick();
        // The channel is read again from the server, so the list is compared with its current
        // state when switching back.
        until("the channel's goods again", () -> texts(root, R.id.tv_commodity_title).equals(channel("C16")));
        assertEquals(View.GONE, goods.findViewById(R.id.ll_fl).getVisibility());
    }

    @Test
    public void removesAProductFromMyVkChannelUnlessItLeftAlready() {
        ShopOpeningMntActivity goods = open("13800000016", 1, "C16");
        View root = goods.getWindow().getDecorView();
        // Store 16 on channel C16 must show 五常大米 before the test can tap it.
        until("the channel's goods", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "五常大米") != null);
        // The count is taken before the tap, so the expected total afterwards is one less.
        int count = channel("C16").size();
        row(root, R.id.rl_item, R.id.tv_commodity_title, "五常大米").findViewById(R.id.btn_lower_shelf).performClick();
        AppServer.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        until("the row gone", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "五常大米") == null);
        assertEquals("上架商品总数：" + (count - 1), text(root, R.id.tv_cdTotal));
        assertFalse(channel("C16").contains("五常大米"));
        // The server does not delete a removed channel product; it moves it to channel "0".
        assertTrue(channel("0").contains("五常大米"));

        // a product that is no longer in the channel
        ShadowToast.reset();
        View first = row(root, R.id.rl_item, R.id.tv_commodity_title, channel("C16").get(0));
        // The first remaining C16 product is the target. Moving it to C99 on the server makes it
        // look as if it left the channel already, while the screen still shows it.
        JsonObject gone = ShopServer.find(AppServer.server().store.getAsJsonArray("vk_goods"), "product_name", channel("C16").get(0));
        synchronized (AppServer.server().store) {
            gone.addProperty("product_channel", "C99");
        }
        try {
            first.findViewById(R.id.btn_lower_shelf).performClick();
            AppServer.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("下架失败", ShadowToast.getTextOfLatestToast());
            // The refused removal keeps the row on screen.
            assertNotNull(row(root, R.id.rl_item, R.id.tv_commodity_title, gone.get("product_name").getAsString()));
        } finally {
            synchronized (AppServer.server().store) {
                // Moving the product back into C16 keeps the seeded channel intact for the other
                // tests, even if an assertion above failed.
                gone.addProperty("product_channel", "C16");
            }
        }
    }

    @Test
    public void twoChannelProductsRemovedQuicklyBothLeaveTheList() {
        JsonArray vkGoods = AppServer.server().store.getAsJsonArray("vk_goods");
        JsonArray before;
        synchronized (AppServer.server().store) {
            // The deep copy keeps a snapshot of vk_goods that the finally block restores. Products
            // 103 and 104 are moved into C16 so the channel has enough goods for two removals.
            before = vkGoods.deepCopy();
            ShopServer.find(vkGoods, "id", "103").addProperty("product_channel", "C16");
            ShopServer.find(vkGoods, "id", "104").addProperty("product_channel", "C16");
        }
        try {
            ShopOpeningMntActivity goods = open("13800000016", 1, "C16");
            View root = goods.getWindow().getDecorView();
            List<String> channel = channel("C16");
            until("the channel's goods", () -> texts(root, R.id.tv_commodity_title).equals(channel)
                    && ("上架商品总数：" + channel.size()).equals(text(root, R.id.tv_cdTotal)));

            // the second tap comes before the first answer
            row(root, R.id.rl_item, R.id.tv_commodity_title, channel.get(0)).findViewById(R.id.btn_lower_shelf).performClick();
            // Both taps are made before the first answer arrives. The screen has to drop each row
            // by name, so neither answer may bring back the other row.
            row(root, R.id.rl_item, R.id.tv_commodity_title, channel.get(1)).findViewById(R.id.btn_lower_shelf).performClick();
            // Both removals succeeded only when the server's C16 list and the screen's titles both
            // equal the original list minus its first two names.
            until("both answers", () -> channel("C16").equals(channel.subList(2, channel.size()))
                    && texts(root, R.id.tv_commodity_title).equals(channel.subList(2, channel.size())));
            assertEquals("上架商品总数：" + (channel.size() - 2), text(root, R.id.tv_cdTotal));
        } finally {
            synchronized (AppServer.server().store) {
                // The array is emptied element by element and then refilled from the snapshot, so
                // the same array object stays inside the store and other code holding it sees the
                // restored goods.
                while (vkGoods.size() > 0) {
                    vkGoods.remove(0);
                }
                vkGoods.addAll(before);
            }
        }
    }
}
