/*
 * Tests the add-goods screen opened for a result from the goods screen, in two modes. One puts
 * catalogue goods on sale in a store; the other adds VK goods without a channel to the store's
 * channel. add waits for the goods screen's categories, clicks its add button and checks request
 * code 1001. It then builds ShopOpeningAndActivity from the recorded intent. Tests tap a row's
 * btn_lower_shelf and compare the toast with the server's goods and channel data, reading them
 * through helpers from ShopOpeningMntActivityTest.
 */
package com.android.jinvovocni.ui.store;

import static com.android.jinvovocni.ui.store.ShopOpeningMntActivityTest.channel;
import static com.android.jinvovocni.ui.store.ShopOpeningMntActivityTest.goodsOf;
import static com.android.jinvovocni.ui.store.ShopOpeningMntActivityTest.menu;
import static com.android.jinvovocni.ui.store.ShopOpeningMntActivityTest.open;
import static com.android.jinvovocni.ui.store.StoreScreens.row;
import static com.android.jinvovocni.ui.store.StoreScreens.text;
import static com.android.jinvovocni.ui.store.StoreScreens.texts;
import static com.android.jinvovocni.ui.store.StoreScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.ui.MyTab;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Putting catalogue goods on sale in my store, and VK goods into my channel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xxhdpi")
public class ShopOpeningAndActivityTest {

    /** The add screen as the goods screen opens it, once that has the categories. */
    private static ShopOpeningAndActivity add(ShopOpeningMntActivity goods) {
        // the goods screen's first answers land before it reloads on the add screen's result
        MyTab.settle();
        // The add button is clicked only after the goods screen shows four categories, so its own
        // loading is done.
        AppServer.waitUntil("the categories", () -> ((ListView) goods.findViewById(R.id.recycler_classification)).getCount() == 4);
        goods.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add screen must be started for a result with request code 1001. The goods screen
        // later gets its answer through that code.
        ShadowActivity.IntentForResult asked = shadowOf(goods).getNextStartedActivityForResult();
        assertEquals(1001, asked.requestCode);
        return Robolectric.buildActivity(ShopOpeningAndActivity.class, asked.intent).setup().get();
    }

    private static void tap(View root, String name) {
        // Clears the last toast so the wait ends on this tap's answer.
        ShadowToast.reset();
        row(root, R.id.rl_item, R.id.tv_commodity_title, name).findViewById(R.id.btn_lower_shelf).performClick();
        AppServer.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void putsACatalogueProductOnSaleAndMyGoodsShowIt() {
        ShopOpeningMntActivity goods = open("13800000017", 0, "");
        ShopOpeningAndActivity add = add(goods);
        View root = add.getWindow().getDecorView();
        ListView categories = add.findViewById(R.id.recycler_classification);
        assertEquals("[全部, 数码家电, 美妆个护, 食品生鲜]", texts(categories, R.id.item_content).toString());
        // The code search box is hidden in catalogue mode and visible in VK mode.
        assertEquals(View.GONE, add.findViewById(R.id.search_code).getVisibility());
        // the screen's first answer (all categories) lands before the tap, or it could replace the tapped one's
        until("the catalogue goods", () -> !texts(root, R.id.tv_commodity_title).isEmpty());
        // Index 3 selects the fourth category. Every row must then belong to it.
        menu(categories, 3);
        until("the food goods", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "坚果礼盒") != null);
        assertTrue(texts(root, R.id.tv_commodity_title).stream().allMatch(name -> name.equals("坚果礼盒") || name.equals("有机大米 5kg")));
        View nuts = row(root, R.id.rl_item, R.id.tv_commodity_title, "坚果礼盒");
        assertEquals("上架", text(nuts, R.id.btn_lower_shelf));
        assertEquals("¥99.00", text(nuts, R.id.tommodity_price));

        tap(root, "坚果礼盒");
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        // Putting the product on sale adds its id as a string to store 17's goods on the server.
        assertTrue(goodsOf("17").contains(new JsonPrimitive("7")));
        until("the row gone", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "坚果礼盒") == null);

        add.findViewById(R.id.iv_title_back).performClick();
        assertTrue(add.isFinishing());
        assertEquals(1001, shadowOf(add).getResultCode());
        // Back returns code 1001 with the openshop extra. Forwarding it makes the goods screen
        // reload and show the product.
        assertEquals("2", shadowOf(add).getResultIntent().getStringExtra("openshop"));
        shadowOf(goods).receiveResult(new Intent(goods, ShopOpeningAndActivity.class), 1001, shadowOf(add).getResultIntent());
        View list = goods.getWindow().getDecorView();
        until("my goods again", () -> row(list, R.id.rl_item, R.id.tv_commodity_title, "坚果礼盒") != null);
    }

    @Test
    public void findsUnassignedVkGoodsByNameAndAddsThemToMyChannel() {
        ShopOpeningMntActivity goods = open("13800000016", 1, "C16");
        ShopOpeningAndActivity add = add(goods);
        View root = add.getWindow().getDecorView();
        // VK mode first lists exactly the goods that the server holds in channel "0".
        until("the goods in no channel", () -> texts(root, R.id.tv_commodity_title).equals(channel("0")));
        assertEquals(View.VISIBLE, add.findViewById(R.id.search_code).getVisibility());

        ((EditText) add.findViewById(R.id.et_seach)).setText("木耳");
        until("the goods found", () -> "[黑木耳礼盒]".equals(texts(root, R.id.tv_commodity_title).toString()));
        assertEquals("成长值:  25", text(row(root, R.id.rl_item, R.id.tv_commodity_title, "黑木耳礼盒"), R.id.commodity_market_value));
        tap(root, "黑木耳礼盒");
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        // The product moves into the store's channel, and its row leaves the list.
        assertTrue(channel("C16").contains("黑木耳礼盒"));
        until("the row gone", () -> texts(root, R.id.tv_commodity_title).isEmpty());

        // clearing asks once, for every name
        int asked = AppServer.server().requestsTo(HttpAPI.VKGLIST_NOCHANNEL).size();
        // Clearing must send exactly one more no-channel query, with an empty product_name.
        // get(asked) is the first request sent after the count was taken.
        add.findViewById(R.id.tv_clenr).performClick();
        until("all the goods in no channel", () -> !texts(root, R.id.tv_commodity_title).isEmpty()
                && texts(root, R.id.tv_commodity_title).equals(channel("0")));
        assertEquals("", AppServer.server().requestsTo(HttpAPI.VKGLIST_NOCHANNEL).get(asked).param("product_name"));
        assertEquals(asked + 1, AppServer.server().requestsTo(HttpAPI.VKGLIST_NOCHANNEL).size());
    }

    @Test
    public void goodsThatAnotherStoreOrChannelTookMeanwhileAreRefused() {
        ShopOpeningMntActivity goods = open("13800000016", 1, "C16");
        ShopOpeningAndActivity add = add(goods);
        View root = add.getWindow().getDecorView();
        until("the goods in no channel", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "红枣夹核桃") != null);
        // The product object is found once and changed under the lock, moving it to another
        // channel so the tap is refused.
        JsonObject dates = ShopServer.find(AppServer.server().store.getAsJsonArray("vk_goods"), "id", "105");
        synchronized (AppServer.server().store) {
            dates.addProperty("product_channel", "C99");
        }
        try {
            tap(root, "红枣夹核桃");
            assertEquals("上架失败", ShadowToast.getTextOfLatestToast());
            assertNotNull(row(root, R.id.rl_item, R.id.tv_commodity_title, "红枣夹核桃"));
        } finally {
            synchronized (AppServer.server().store) {
                dates.addProperty("product_channel", "0");
            }
        }

        // the store's own goods: one that is on sale already
        add.findViewById(R.id.rb_um).performClick();
        until("the catalogue goods", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "无线耳机 Pro") != null);
        synchronized (AppServer.server().store) {
            // Adding product "2" to store 16's goods makes it already on sale, so putting it on
            // again is refused. The finally block removes it again.
            goodsOf("16").add(new JsonPrimitive("2"));
        }
        try {
            tap(root, "无线耳机 Pro");
            assertEquals("上架失败", ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (AppServer.server().store) {
                goodsOf("16").remove(new JsonPrimitive("2"));
            }
        }
    }
}
